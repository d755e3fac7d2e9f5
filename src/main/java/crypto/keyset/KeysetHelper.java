/*
 * Static wrappers over Tink that move keysets through readers and writers in two modes. One mode
 * encrypts the keyset under a master key AEAD bound to associated data; the other writes cleartext
 * and requires a SecretKeyAccess argument.
 */
package crypto.keyset;

import com.google.crypto.tink.Aead;
import com.google.crypto.tink.CleartextKeysetHandle;
import com.google.crypto.tink.KeysetHandle;
import com.google.crypto.tink.KeysetReader;
import com.google.crypto.tink.KeysetWriter;
import com.google.crypto.tink.SecretKeyAccess;

import java.io.IOException;
import java.security.GeneralSecurityException;

public abstract class KeysetHelper {

  public static KeysetHandle parseKeyset(KeysetReader reader, Aead masterKeyAead, byte[] associatedData) throws IOException, GeneralSecurityException {
    return KeysetHandle.readWithAssociatedData(reader, masterKeyAead, associatedData);
  }

  public static KeysetHandle readKeyset(KeysetReader reader, SecretKeyAccess access) throws IOException, GeneralSecurityException {
    // The access value is only checked for null and is never passed on, so it gates the cleartext
    // path by requiring callers to hold one.
    if (access == null) {
      throw new NullPointerException("SecretKeyAccess cannot be null");
    }
    return CleartextKeysetHandle.read(reader);
  }

  public static void writeKeyset(KeysetHandle handle, KeysetWriter writer, Aead masterKeyAead, byte[] associatedData) throws IOException, GeneralSecurityException {
    // Ciphertext written here must be read back by parseKeyset with the same master key and
    // associated data, or decryption fails.
    handle.writeWithAssociatedData(writer, masterKeyAead, associatedData);
  }

  public static void storeKeyset(KeysetHandle handle, KeysetWriter writer, SecretKeyAccess access) throws IOException {
    if (access == null) {
      throw new NullPointerException("SecretKeyAccess cannot be null");
    }
    CleartextKeysetHandle.write(handle, writer);
  }

}
