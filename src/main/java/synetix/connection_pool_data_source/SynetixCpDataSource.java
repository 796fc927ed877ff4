package synetix.connection_pool_data_source;

/**
 * A data source that stands in front of a real one, named by an EDN delegate spec.
 */
public interface SynetixCpDataSource {

    void setDelegateSpec(String spec);

}
