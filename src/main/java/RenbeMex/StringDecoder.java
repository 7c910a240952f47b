package RenbeMex;

/** Hidden-string decoder; hands on to {@link RenbeMex.RenbeMex_2#SolveDor}, which decodes nothing. */
public class StringDecoder {
    public static String decode(byte[] data, String key) {
        return RenbeMex.RenbeMex_2.SolveDor(data, key);
    }
}
