package Strings;

public class Decoder {
    public static String decode(byte[] data, String key) {
        return RenbeMex.RenbeMex_2.SolveDor(data, key);
    }
}
