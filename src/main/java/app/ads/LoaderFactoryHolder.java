/*
 * Holds one shared LoaderFactory, created when this class is initialized.
 */
package app.ads;

public abstract class LoaderFactoryHolder {
    public static final LoaderFactory DEFAULT = new LoaderFactory();
}
