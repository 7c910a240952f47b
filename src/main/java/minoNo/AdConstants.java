/*
 * Holds two shared string constants, each decoded when the class is initialized.
 */
package minoNo;

/**
 * Contains constants for ad
 */
public class AdConstants {
    public static final String MEDIATION = RenbeMex.StringDecoder.decode(new byte[]{}, "");

    public static final String MISC = RenbeMex.StringDecoder.decode(new byte[]{}, "");
}
