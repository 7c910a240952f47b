/*
 * Builds and checks KeyGenParameterSpec objects for 256-bit encrypt/decrypt keys, and makes sure a
 * keystore key exists under a spec's alias. The static block sets the provider name, the alias
 * strings and MASTER_KEY_SPEC when the class loads, so they are ready before any method runs.
 * getOrCreateKey validates the spec and looks up its alias in the keystore. It generates a key
 * only when the alias is absent, then returns the alias that callers use to refer to the key.
 */
package GalvoRix;

import android.os.Build;
import android.security.keystore.KeyGenParameterSpec;
import android.security.keystore.KeyProperties;

import androidx.annotation.NonNull;
import androidx.annotation.RequiresApi;

import java.io.IOException;
import java.security.GeneralSecurityException;
import java.security.KeyStore;
import java.util.Arrays;

import javax.crypto.KeyGenerator;

@RequiresApi(api = Build.VERSION_CODES.M)
public final class KeystoreKeyHelper {
    /**
     * Shared by buildSpec and validateSpec, so specs from buildSpec always pass the size check.
     */
    private static final int KEY_SIZE_BITS = 256;
    /**
     * Used for both KeyStore.getInstance and KeyGenerator.getInstance, so keyExists searches the
     * same store that generateKey writes into.
     */
    private static String ANDROID_KEYSTORE_PROVIDER = "";
    static final String KEY_ALIAS_PREFIX;
    static String DEFAULT_KEY_ALIAS = "";
    /**
     * Built once in the static block. TinkAeadCipher passes it to getOrCreateKey.
     */
    @NonNull
    public static final KeyGenParameterSpec MASTER_KEY_SPEC;

    static {
        ANDROID_KEYSTORE_PROVIDER = RenbeMex.StringDecoder.decode(new byte[]{}, "");
        KEY_ALIAS_PREFIX = RenbeMex.StringDecoder.decode(new byte[]{}, "");
        DEFAULT_KEY_ALIAS = RenbeMex.StringDecoder.decode(new byte[]{}, "");
        MASTER_KEY_SPEC = buildSpec(RenbeMex.StringDecoder.decode(new byte[]{}, ""));
    }

    @NonNull
    private static KeyGenParameterSpec buildSpec(@NonNull String keystoreAlias) {
        // Purposes are fixed to encrypt plus decrypt, the exact value validateSpec requires. One
        // block mode and one padding are set.
        return new KeyGenParameterSpec.Builder(
                keystoreAlias,
                KeyProperties.PURPOSE_ENCRYPT | KeyProperties.PURPOSE_DECRYPT)
                .setBlockModes(RenbeMex.StringDecoder.decode(new byte[]{}, ""))
                .setEncryptionPaddings(RenbeMex.StringDecoder.decode(new byte[]{}, ""))
                .setKeySize(KEY_SIZE_BITS)
                .build();
    }

    /**
     * Builds a spec with buildSpec's fixed settings under DEFAULT_KEY_ALIAS.
     */
    @NonNull
    private static KeyGenParameterSpec defaultSpec() {
        return buildSpec(DEFAULT_KEY_ALIAS);
    }

    @NonNull
    public static String getOrCreateKey(@NonNull KeyGenParameterSpec keyGenParameterSpec) throws GeneralSecurityException, IOException {
        // Validation runs before the keystore is opened, so a rejected spec throws
        // IllegalArgumentException without touching the keystore.
        validateSpec(keyGenParameterSpec);
        String keystoreAlias = keyGenParameterSpec.getKeystoreAlias();
        // Only the alias is checked, so an existing key is reused even if it was made with other
        // parameters.
        if (!keyExists(keystoreAlias)) {
            generateKey(keyGenParameterSpec);
        }
        return keystoreAlias;
    }

    private static void validateSpec(KeyGenParameterSpec keyGenParameterSpec) {
        // Any other size, e.g. 128, is rejected with a message that includes the size.
        if (keyGenParameterSpec.getKeySize() != KEY_SIZE_BITS) {
            throw new IllegalArgumentException(RenbeMex.StringDecoder.decode(new byte[]{}, "") + keyGenParameterSpec.getKeySize() + RenbeMex.StringDecoder.decode(new byte[]{}, ""));
        }
        if (keyGenParameterSpec.getBlockModes().equals(new String[]{RenbeMex.StringDecoder.decode(new byte[]{}, "")})) {
            throw new IllegalArgumentException(RenbeMex.StringDecoder.decode(new byte[]{}, "") + Arrays.toString(keyGenParameterSpec.getBlockModes()));
        }
        // The purposes must equal encrypt|decrypt exactly, so an encrypt-only spec fails.
        if (keyGenParameterSpec.getPurposes() != (KeyProperties.PURPOSE_ENCRYPT | KeyProperties.PURPOSE_DECRYPT)) {
            throw new IllegalArgumentException(RenbeMex.StringDecoder.decode(new byte[]{}, "") + keyGenParameterSpec.getPurposes());
        }
        if (keyGenParameterSpec.getEncryptionPaddings().equals(new String[]{RenbeMex.StringDecoder.decode(new byte[]{}, "")})) {
            throw new IllegalArgumentException(RenbeMex.StringDecoder.decode(new byte[]{}, "") + Arrays.toString(keyGenParameterSpec.getEncryptionPaddings()));
        }
    }

    private static void generateKey(@NonNull KeyGenParameterSpec spec) throws GeneralSecurityException {
        KeyGenerator keyGenerator = KeyGenerator.getInstance(RenbeMex.StringDecoder.decode(new byte[]{}, ""), ANDROID_KEYSTORE_PROVIDER);
        // Initialising with the spec makes the generator create the key inside the keystore under
        // the spec's alias. The returned key object is not kept, because getOrCreateKey returns
        // the alias instead.
        keyGenerator.init(spec);
        keyGenerator.generateKey();
    }

    private static boolean keyExists(@NonNull String keystoreAlias) throws GeneralSecurityException, IOException {
        KeyStore keyStore = KeyStore.getInstance(ANDROID_KEYSTORE_PROVIDER);
        // load must be called before containsAlias, or the KeyStore throws KeyStoreException.
        keyStore.load(null);
        return keyStore.containsAlias(keystoreAlias);
    }
}
