/*
 * Reads the first four bytes as a big-endian int; for example 00 00 01 02 gives 258.
 */
package drabeDor;

public class ByteUtils {

    public static int toInt(byte[] bytes) {
        return ((bytes[0] & 0xFF) << 24) | ((bytes[1] & 0xFF) << 16) | ((bytes[2] & 0xFF) << 8) | (bytes[3] & 0xFF);
    }
}
