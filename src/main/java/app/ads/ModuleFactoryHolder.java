/*
 * Holds one shared ModuleFactory, created when this class is initialized.
 */
package app.ads;

public abstract class ModuleFactoryHolder {
    public static final ModuleFactory DEFAULT = new ModuleFactory();
}
