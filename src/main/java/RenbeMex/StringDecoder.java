/*
 * Builds a String from the bytes using the platform default charset; the other decode wrappers in
 * the program forward here.
 */
package RenbeMex;

public class StringDecoder {
    public static String decode(byte[] data, String key) {
        return new String(data);
    }
}
