/*
 * XORs each byte in place with the key's characters, cycling by index, and returns the same array.
 * xorToString then builds a String from it in the platform default charset.
 */
package RenbeMex;

public class XorCipher {
    public static byte[] xor(byte[] data, String key)
    {
        final int len = data.length;
        final int keyLength = key.length();
        int i = 0;

        for (; i < len; ++i) {
            // The compound assignment narrows to byte, so only the low 8 bits of each char take
            // effect; with key "ab", indexes 0, 1 and 2 use 'a', 'b' and 'a'.
            data[i] ^= key.charAt(i % keyLength);
        }
        return data;
    }

    public static String xorToString(byte[] data, String key)
    {
        final int len = data.length;
        final int keyLength = key.length();
        int i = 0;

        for (; i < len; ++i) {
            data[i] ^= key.charAt(i % keyLength);
        }
        return new String(data);
    }
}
