/*
 * Forwards both arguments to RenbeMex.StringDecoder.decode and returns its result.
 */
package codec_cakemerge;

public class StringCodec {
    public static String decode(byte[] data, String key) {
        return RenbeMex.StringDecoder.decode(data, key);
    }
}
