/*
 * Holds one shared DefaultTimeoutProvider, created when the class is initialized.
 */
package app.ads;

public abstract class ProviderHolder {
   public static final DefaultTimeoutProvider defaultProvider = new DefaultTimeoutProvider();
}
