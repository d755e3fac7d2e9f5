/*
 * Provider whose get creates a new DefaultComponent on every call.
 */
package app.ads;

public final class DefaultFactory implements Provider {
   @Override
   public final Object get() {
      return new DefaultComponent();
   }
}
