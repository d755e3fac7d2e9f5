/*
 * Holds one shared ClientFactory, created when this class is initialized.
 */
package app.ads;

public abstract class ClientFactoryHolder {
    public static final ClientFactory DEFAULT = new ClientFactory();
}
