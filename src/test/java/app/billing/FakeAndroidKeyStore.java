/*
 * For tests, install registers a JCA provider named "AndroidKeyStore". It maps the KeyStore type
 * and the AES KeyGenerator to the nested Store and Generator. Generator takes the alias from
 * KeyGenParameterSpec, makes a key with SunJCE's AES generator and puts it in the static KEYS map,
 * which Store then serves. Every Store instance therefore sees the keys. The map is never cleared,
 * so keys outlive individual tests in one JVM.
 */
package app.billing;

import android.security.keystore.KeyGenParameterSpec;

import java.io.InputStream;
import java.io.OutputStream;
import java.security.Key;
import java.security.KeyStore;
import java.security.KeyStoreSpi;
import java.security.Provider;
import java.security.SecureRandom;
import java.security.Security;
import java.security.cert.Certificate;
import java.security.spec.AlgorithmParameterSpec;
import java.util.Collections;
import java.util.Date;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.Map;

import javax.crypto.KeyGenerator;
import javax.crypto.KeyGeneratorSpi;
import javax.crypto.SecretKey;

/**
 * Robolectric has no AndroidKeyStore, so EncryptedSharedPreferences (the purchase cache) cannot open
 * there. For tests only, this registers a software "AndroidKeyStore" that keeps the generated AES keys in
 * memory; the cache code itself runs unchanged.
 */
public final class FakeAndroidKeyStore {
    /**
     * A static, unsynchronized map shared by Generator and all Store instances; entries persist
     * for the JVM's life.
     */
    private static final Map<String, Key> KEYS = new HashMap<>();

    public static synchronized void install() {
        // Any provider already under this name makes the call return, so calling install from
        // every test registers it once.
        if (Security.getProvider("AndroidKeyStore") != null) return;
        // An anonymous subclass is needed because Provider's constructor is protected.
        Provider provider = new Provider("AndroidKeyStore", 1.0, "test key store") {};
        // JCA creates these classes reflectively from the names, so both need to stay public with
        // public no-arg constructors.
        provider.put("KeyStore.AndroidKeyStore", Store.class.getName());
        provider.put("KeyGenerator.AES", Generator.class.getName());
        Security.addProvider(provider);
    }

    public static final class Store extends KeyStoreSpi {
        @Override public Key engineGetKey(String alias, char[] password) { return KEYS.get(alias); }
        /**
         * Only secret keys are kept, so there are no certificates.
         */
        @Override public Certificate[] engineGetCertificateChain(String alias) { return null; }
        @Override public Certificate engineGetCertificate(String alias) { return null; }
        /**
         * Reports the current time on every call; creation times are not recorded.
         */
        @Override public Date engineGetCreationDate(String alias) { return new Date(); }
        @Override public void engineSetKeyEntry(String alias, Key key, char[] password, Certificate[] chain) { KEYS.put(alias, key); }
        /**
         * Only key-object entries are supported; encoded keys and certificate entries throw.
         */
        @Override public void engineSetKeyEntry(String alias, byte[] key, Certificate[] chain) { throw new UnsupportedOperationException(); }
        @Override public void engineSetCertificateEntry(String alias, Certificate cert) { throw new UnsupportedOperationException(); }
        @Override public void engineDeleteEntry(String alias) { KEYS.remove(alias); }
        @Override public Enumeration<String> engineAliases() { return Collections.enumeration(KEYS.keySet()); }
        @Override public boolean engineContainsAlias(String alias) { return KEYS.containsKey(alias); }
        @Override public int engineSize() { return KEYS.size(); }
        @Override public boolean engineIsKeyEntry(String alias) { return KEYS.containsKey(alias); }
        @Override public boolean engineIsCertificateEntry(String alias) { return false; }
        @Override public String engineGetCertificateAlias(Certificate cert) { return null; }
        /**
         * Store and load do nothing; keys live only in KEYS.
         */
        @Override public void engineStore(OutputStream stream, char[] password) {}
        @Override public void engineLoad(InputStream stream, char[] password) {}
        @Override public void engineLoad(KeyStore.LoadStoreParameter param) {}
    }

    public static final class Generator extends KeyGeneratorSpi {
        private final KeyGenerator aes;
        private String alias;

        public Generator() throws Exception {
            // SunJCE is named so that its software AES generator is the one used.
            aes = KeyGenerator.getInstance("AES", "SunJCE");
        }

        /**
         * Init without a spec leaves alias unset.
         */
        @Override protected void engineInit(SecureRandom random) {}

        /**
         * Any spec other than KeyGenParameterSpec throws ClassCastException. A key size of 0 or
         * less falls back to 256 bits.
         */
        @Override protected void engineInit(AlgorithmParameterSpec params, SecureRandom random) {
            KeyGenParameterSpec spec = (KeyGenParameterSpec) params;
            alias = spec.getKeystoreAlias();
            aes.init(spec.getKeySize() > 0 ? spec.getKeySize() : 256);
        }

        @Override protected void engineInit(int keySize, SecureRandom random) { aes.init(keySize); }

        /**
         * The key is stored under the alias from the last spec init, or under null if none was
         * given.
         */
        @Override protected SecretKey engineGenerateKey() {
            SecretKey key = aes.generateKey();
            KEYS.put(alias, key);
            return key;
        }
    }
}
