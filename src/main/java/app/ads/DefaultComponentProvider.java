/*
 * Provider whose get() returns a new DefaultComponent on every call.
 */
package app.ads;

public final class DefaultComponentProvider implements Provider {
   @Override
   public final Object get() {
      return new DefaultComponent();
   }
}
