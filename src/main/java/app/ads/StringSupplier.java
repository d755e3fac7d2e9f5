package app.ads;

public final class StringSupplier implements Provider {
   @Override
   public final Object get() {
      // Fails fast if the module returns null.
      return (String)Checks.requireNonNull(StringModule.provideString());
   }
}
