/*
 * Holds one shared ConfigFactory, created when this class is initialized.
 */
package app.ads;

public abstract class ConfigFactoryHolder {
    public static final ConfigFactory DEFAULT = new ConfigFactory();
}
