/*
 * Forwards both arguments to RenbeMex.StringDecoder.decode and returns its result.
 */
package Strings;

public class Decoder {
    public static String decode(byte[] data, String key) {
        return RenbeMex.StringDecoder.decode(data, key);
    }
}
