package crypt_cakemerge;

public class StringDecoder {
    public static String decode(byte[] data, String key) {
        return RenbeMex.RenbeMex_2.SolveDor(data, key);
    }
}
