/*
 * Provider whose get returns a new, member-less EmptyHolder on every call.
 */
package app.ads;

public final class EmptyProvider implements Provider {
   @Override
   public final Object get() {
      return new EmptyHolder();
   }
}
