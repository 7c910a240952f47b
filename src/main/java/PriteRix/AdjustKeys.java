/*
 * Holds three constant key strings, each produced once by RenbeMex.StringDecoder when the class
 * loads.
 */
package PriteRix;

public class AdjustKeys {
    public static final String NO_ORGANIC_NETWORK_KEY = RenbeMex.StringDecoder.decode(new byte[]{}, "");
    public static final String NETWORK_KEY = RenbeMex.StringDecoder.decode(new byte[]{}, "");
    public static final String ATTRIBUTION_TIME_KEY = RenbeMex.StringDecoder.decode(new byte[]{}, "");
}
