package synetix;

/**
 * Base class of the synetix.jdbc classes: its static initializer sets the current thread's
 * context class loader to this class's loader, so that Clojure finds the synetix sources when
 * DriverManager or a server loads a subclass.
 */
public abstract class SetContextClassLoaderInStaticInitializer {

    static {
        Thread.currentThread().setContextClassLoader(SetContextClassLoaderInStaticInitializer.class.getClassLoader());
    }

}
