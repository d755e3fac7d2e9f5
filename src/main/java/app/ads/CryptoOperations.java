package app.ads;

import ads_mobile_sdk.KeyHandle;

import com.google.common.util.concurrent.ListenableFuture;

/**
 * Key and crypto operations that return asynchronous results as ListenableFuture.
 */
public interface CryptoOperations {
   ListenableFuture encrypt(KeyHandle keyId, byte[] plaintext);

   ListenableFuture encryptWithAad(KeyHandle keyId, byte[] plaintext, byte[] aad);

   ListenableFuture generateKey();

   ListenableFuture getPublicKey();
}
