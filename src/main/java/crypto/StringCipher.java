/*
 * decode and decrypt both forward to RenbeMex.StringDecoder.decode with the same arguments, so
 * they return identical results.
 */
package crypto;

public class StringCipher {
    public static String decode(byte[] data, String key) {
        return RenbeMex.StringDecoder.decode(data, key);
    }

    public static String decrypt(byte[] data, String key) {
        return RenbeMex.StringDecoder.decode(data, key);
    }
}
