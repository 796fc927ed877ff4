package synetix.xa_data_source;

/**
 * A data source that stands in front of a real one, named by an EDN delegate spec.
 */
public interface SynetixDataSource {

    void setDelegateSpec(String spec);

}
