/*
 * Provider that returns StringModule.provideString() and fails through the Dagger null check if
 * that value is null.
 */
package app.ads;

public final class StringSupplier implements Provider {
   @Override
   public final Object get() {
      return (String)dagger.internal.Preconditions.checkNotNullFromProvides(StringModule.provideString());
   }
}
