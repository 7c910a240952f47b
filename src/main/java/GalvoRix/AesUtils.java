/*
 * Encrypts and decrypts strings with a javax.crypto Cipher keyed from a caller-supplied string,
 * and passes ciphertext around as Base64 text. Both methods shape the key the same way: keys
 * longer than 16 characters are cut, and shorter ones get a filler string appended once per
 * missing character. They then build a SecretKeySpec and run a single doFinal. Failures are
 * printed and turned into a null result rather than thrown, so callers must check for null.
 */
package GalvoRix;

import android.text.TextUtils;

import com.google.crypto.tink.subtle.Base64;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

public class AesUtils {

    /**
     * 使用给定密钥加密
     *
     * @param data 加密数据
     * @param sKey 密钥
     * @return String 返回Base64编码的加密字符串
     */
    public static String encrypt(String data, String sKey) {
        try {
            String sKey2 = "";
            // An empty or null key is rejected before any cipher work, returning null after
            // printing a message.
            if (TextUtils.isEmpty(sKey)) {
                System.out.print(RenbeMex.StringDecoder.decode(new byte[]{}, ""));
                return null;
            }
            // 判断Key是否为16位
            int len = sKey.length();
            if (len != 16) {
                // Longer keys keep only their first 16 characters, e.g. a 20-character key loses
                // its last 4.
                if (len > 16) {
                    sKey2 = sKey.substring(0, 16);
                } else {
                    sKey2 = sKey;
                    // Shorter keys get the filler appended 16 - len times, e.g. a 10-character key
                    // gets 6 appends.
                    for (int i = 0; i < 16 - len; i++) {
                        sKey2 += RenbeMex.StringDecoder.decode(new byte[]{}, "");
                    }
                }
            } else {
                sKey2 = sKey;
            }
            // The key bytes depend on the named charset as well as the string, so encrypt and
            // decrypt must use the same charset name.
            byte[] raw = sKey2.getBytes(RenbeMex.StringDecoder.decode(new byte[]{}, ""));
            SecretKeySpec skeySpec = new SecretKeySpec(raw, RenbeMex.StringDecoder.decode(new byte[]{}, ""));
            // "算法/模式/补码方式"
            Cipher cipher = Cipher.getInstance(RenbeMex.StringDecoder.decode(new byte[]{}, ""), RenbeMex.StringDecoder.decode(new byte[]{}, ""));
            cipher.init(Cipher.ENCRYPT_MODE, skeySpec);
            // A null data throws here and is caught below, giving null.
            byte[] encrypted = cipher.doFinal(data.getBytes(RenbeMex.StringDecoder.decode(new byte[]{}, "")));
            // 此处使用BAse64做转码
            return Base64.encode(encrypted);
        } catch (Exception e) {
            // Any failure, such as an unknown algorithm, provider or charset, or a bad key, ends
            // here and the method returns null.
            e.printStackTrace();
        }
        return null;
    }

    /**
     * 使用给定密钥解密
     *
     * @param sSrc 解密数据
     * @param sKey 密钥
     * @return String 返回解密后的字符串
     */
    public static String decrypt(String sSrc, String sKey) {
        try {
            String sKey2 = "";
            // 判断Key是否为16位
            int len = sKey.length();
            if (len != 16) {
                if (len > 16) {
                    sKey2 = sKey.substring(0, 16);
                } else {
                    sKey2 = sKey;
                    for (int i = 0; i < 16 - len; i++) {
                        sKey2 += RenbeMex.StringDecoder.decode(new byte[]{}, "");
                    }
                }
            } else {
                sKey2 = sKey;
            }
            byte[] raw = sKey2.getBytes(RenbeMex.StringDecoder.decode(new byte[]{}, ""));
            SecretKeySpec skeySpec = new SecretKeySpec(raw, RenbeMex.StringDecoder.decode(new byte[]{}, ""));
            Cipher cipher = Cipher.getInstance(RenbeMex.StringDecoder.decode(new byte[]{}, ""), RenbeMex.StringDecoder.decode(new byte[]{}, ""));
            cipher.init(Cipher.DECRYPT_MODE, skeySpec);
            // 先用Base64解码
            byte[] encrypted1 = Base64.decode(sSrc);
            // The inner catch covers doFinal and text decoding, for example a wrong key or damaged
            // ciphertext, and prints only the exception text. Setup errors fall to the outer
            // catch.
            try {
                byte[] original = cipher.doFinal(encrypted1);
                return new String(original, RenbeMex.StringDecoder.decode(new byte[]{}, ""));
            } catch (Exception e) {
                System.out.println(e.toString());
                return null;
            }
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }
}
