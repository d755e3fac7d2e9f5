package app.ads;

/**
 * Holds one shared DefaultFactory, created when the class is loaded.
 */
public abstract class DefaultFactoryHolder {
    public static final DefaultFactory instance = new DefaultFactory();
}
