/*
 * Holds one shared BindingFactory, created when this class is initialized.
 */
package app.ads;

public abstract class BindingFactoryHolder {
    public static final BindingFactory DEFAULT = new BindingFactory();
}
