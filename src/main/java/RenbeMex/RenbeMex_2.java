package RenbeMex;

/**
 * The one function behind every hidden-string decoder the code calls.
 * It applies no key and decodes nothing: it returns the bytes as they are.
 */
public class RenbeMex_2 {
    public static String SolveDor(byte[] data, String key) {
        return new String(data);
    }
}
