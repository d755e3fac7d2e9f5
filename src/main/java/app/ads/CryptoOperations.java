package app.ads;

import ads_mobile_sdk.KeyHandle;

import com.google.common.util.concurrent.x_2;

/**
 * Key and crypto operations that return asynchronous results of type x_2.
 */
public interface CryptoOperations {
   x_2 encrypt(KeyHandle keyId, byte[] plaintext);

   x_2 encryptWithAad(KeyHandle keyId, byte[] plaintext, byte[] aad);

   x_2 generateKey();

   x_2 getPublicKey();
}
