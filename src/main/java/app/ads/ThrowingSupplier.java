/*
 * Supplier whose get() may throw GeneralSecurityException; GeneralSecurityRuntimeException.call
 * wraps such failures.
 */
package app.ads;

import java.security.GeneralSecurityException;

public interface ThrowingSupplier {
   Object get() throws GeneralSecurityException;
}
