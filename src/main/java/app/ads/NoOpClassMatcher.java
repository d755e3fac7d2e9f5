/*
 * A resolver that reports every class as unsupported and throws IllegalStateException if resolve
 * is still called.
 */
package app.ads;

public final class NoOpClassMatcher implements ClassSchemaResolver {
   @Override
   public final boolean isSupported(Class clazz) {
      return false;
   }

   @Override
   public final ClassSchema resolve(Class clazz) {
      throw new IllegalStateException("This should never be called.");
   }
}
