/*
 * compute yields a tag; verifyTag reports a bad tag by throwing, not by returning.
 */
package crypto.keyset;

import java.security.GeneralSecurityException;

public interface MessageAuthenticator {

  void verifyTag(byte[] tag, byte[] message) throws GeneralSecurityException;
  byte[] compute(byte[] input) throws GeneralSecurityException;

}
