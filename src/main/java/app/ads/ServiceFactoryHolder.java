/*
 * Holds one shared ServiceFactory, created when this class is initialized.
 */
package app.ads;

public abstract class ServiceFactoryHolder {
    public static final ServiceFactory DEFAULT = new ServiceFactory();
}
