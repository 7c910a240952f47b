package encoding;

/** Hidden-string decoder; hands on to {@link RenbeMex.RenbeMex_2#SolveDor}, which decodes nothing. */
public class StringCodec {
    public static String decode(byte[] data, String key) {
        return RenbeMex.RenbeMex_2.SolveDor(data, key);
    }
}
