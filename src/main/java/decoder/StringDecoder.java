/*
 * Passes the byte data and key unchanged to RenbeMex.StringDecoder.decode and returns its result.
 */
package decoder;

public class StringDecoder {
    public static String decode(byte[] data, String key) {
        return RenbeMex.StringDecoder.decode(data, key);
    }
}
