/*
 * Wraps a Tink Aead whose keyset is stored in SharedPreferences and protected by a master key in
 * the Android keystore, and offers string encryption with Base64 ciphertext. getInstance lazily
 * creates one shared instance. The constructor registers Tink, makes sure the keystore key for
 * MASTER_KEY_SPEC exists, and then loads or creates a keyset whose preference name and file end in
 * the package name. After construction aead never changes, so encrypt and decrypt only read it.
 */
package GalvoRix;

import android.content.Context;
import android.os.Build;
import android.text.TextUtils;

import androidx.annotation.RequiresApi;

import com.google.crypto.tink.Aead;
import com.google.crypto.tink.KeysetHandle;
import com.google.crypto.tink.aead.AeadFactory;
import com.google.crypto.tink.config.TinkConfig;
import com.google.crypto.tink.integration.android.AndroidKeysetManager;
import com.google.crypto.tink.subtle.Base64;

import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;

/**
 * 基于 Tink Aead 的加解密，主密钥存放在 Android Keystore 中
 */
@RequiresApi(api = Build.VERSION_CODES.M)
public class TinkAeadCipher {
    
    /**
     * The first Context given to getInstance sets packageName, and later contexts are ignored.
     */
    private static TinkAeadCipher instance; 
    private static final String KEYSET_NAME_PREFIX = RenbeMex.StringDecoder.decode(new byte[]{}, "");
    private static final String PREF_FILE_PREFIX = RenbeMex.StringDecoder.decode(new byte[]{}, "");


    /**
     * Appended to the keyset's preference name and file name, so each package keeps its own
     * keyset.
     */
    private final String packageName; 
    private final Aead aead; 

    /**
     * Being synchronized means concurrent first calls build only one instance. If the constructor
     * throws, instance stays null and the next call tries again.
     */
    public static synchronized TinkAeadCipher getInstance(Context context) throws GeneralSecurityException, IOException {
        if (instance == null) {
            instance = new TinkAeadCipher(context);
        }

        return instance; 
    }


    private TinkAeadCipher(Context context) throws GeneralSecurityException, IOException {
        // 注册 Tink 配置
        TinkConfig.register();

        // 获取包名
        this.packageName = context.getPackageName();

        // 获取或创建 Keystore 密钥
        String keystoreKeyId = KeystoreKeyHelper.getOrCreateKey(KeystoreKeyHelper.MASTER_KEY_SPEC);

        ixneTor_2.TemplateId templateId = ixneTor_2.TemplateId.KCqKb4n_cakemerge;


        // 构建 KeysetHandle
        KeysetHandle keysetHandle = new AndroidKeysetManager.Builder()
                .withKeyTemplate(ixneTor_2.AeadTemplate.hsbujOL_cakemerge.getKeyTemplate())
                .withSharedPref(context,
                        RenbeMex.StringDecoder.decode(new byte[]{}, "") + packageName,
                        RenbeMex.StringDecoder.decode(new byte[]{}, "") + packageName)
                .withMasterKeyUri(RenbeMex.StringDecoder.decode(new byte[]{}, "") + keystoreKeyId)
                .build()
                .getKeysetHandle();

        // 获取 Aead 实例
        this.aead = AeadFactory.getPrimitive(keysetHandle);
    }
        /**
         * 加密明文（关联数据为空时不使用关联数据）
         */
        public String encrypt(String plaintext, String associatedData) throws GeneralSecurityException {
            // 确保在所需的编码下进行加密
            byte[] plaintextBytes = plaintext.getBytes(StandardCharsets.UTF_8);

            // 关联数据为空时传入 null
            byte[] associatedDataBytes = TextUtils.isEmpty(associatedData) ? null : associatedData.getBytes(StandardCharsets.UTF_8);

            // 编码并返回结果
            byte[] encrypted = aead.encrypt(plaintextBytes, associatedDataBytes);
            // To decrypt, the same associated data must be passed, where null and empty are
            // treated alike.
            return Base64.encode(encrypted);
        }

            /**
     * 解密密文（关联数据为空时不使用关联数据）
     */
    public String decrypt(String ciphertext, String associatedData) throws GeneralSecurityException {
        // 解码密文
        byte[] ciphertextBytes = Base64.decode(ciphertext, Base64.DEFAULT);

        // 关联数据为空时传入 null
        byte[] associatedDataBytes = TextUtils.isEmpty(associatedData) ? null : associatedData.getBytes(StandardCharsets.UTF_8);
        // Throws GeneralSecurityException if the ciphertext was changed or the associated data
        // differs from the value used to encrypt.
        byte[] decryptedBytes = aead.decrypt(ciphertextBytes, associatedDataBytes);

        // 将解密字节转换为字符串
        return StandardCharsets.UTF_8.decode(ByteBuffer.wrap(decryptedBytes)).toString();
    }

}
