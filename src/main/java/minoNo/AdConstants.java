package minoNo;

/**
 * Contains constants for ad
 */
public class AdConstants {
    public static final String MEDIATION = RenbeMex.RenbeMex_2.SolveDor(new byte[]{}, "");

    public static final String MISC = RenbeMex.RenbeMex_2.SolveDor(new byte[]{}, "");
}
