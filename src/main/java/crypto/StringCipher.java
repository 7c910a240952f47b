package crypto;

/** Hidden-string decoder; hands on to {@link RenbeMex.RenbeMex_2#SolveDor}, which decodes nothing. */
public class StringCipher {
    public static String decode(byte[] data, String key) {
        return RenbeMex.RenbeMex_2.SolveDor(data, key);
    }

    public static String decrypt(byte[] data, String key) {
        return RenbeMex.RenbeMex_2.SolveDor(data, key);
    }
}
