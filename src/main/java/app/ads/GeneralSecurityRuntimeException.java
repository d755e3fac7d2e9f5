/*
 * Unchecked wrapper for exceptions; call() runs a ThrowingSupplier and rethrows any Exception it
 * throws as this type, keeping it as the cause.
 */
package app.ads;

public final class GeneralSecurityRuntimeException extends RuntimeException {
   public GeneralSecurityRuntimeException(Exception cause) {
      super(cause);
   }

   public static Object call(ThrowingSupplier supplier) {
      try {
         Object result = supplier.get();
         return result;
      } catch (Exception e) {
         throw new GeneralSecurityRuntimeException(e);
      }
   }

   public GeneralSecurityRuntimeException(String message) {
      super(message);
   }
}
