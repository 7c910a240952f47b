package RenbeMex;

public class RenbeMex_2 {
    public static String SolveDor(byte[] data, String key) {
        return new String(data);
    }
}
