/*
 * Holds one shared ObjectProvider, created when this class is initialized.
 */
package app.ads;

public abstract class ObjectProviderHolder {
    public static final ObjectProvider FACTORY = new ObjectProvider();
}
