/*
 * Holds the seven ad event names as shared constants, each computed once at class load by passing
 * an inline byte array and key to RenbeMex.StringDecoder.decode.
 */
package SolveDor;

public class AdEventTypes {
    /**
     * Every constant below is built the same way, so adding one means supplying its own byte array
     * and key.
     */
    public static final String BANNER = RenbeMex.StringDecoder.decode(new byte[]{}, "");
    public static final String INTERSTITIAL = RenbeMex.StringDecoder.decode(new byte[]{}, "");
    public static final String VIDEO = RenbeMex.StringDecoder.decode(new byte[]{}, "");
    public static final String REQUEST = RenbeMex.StringDecoder.decode(new byte[]{}, "");
    public static final String CLICK = RenbeMex.StringDecoder.decode(new byte[]{}, "");
    public static final String IMPRESSION = RenbeMex.StringDecoder.decode(new byte[]{}, "");
    public static final String REVENUE = RenbeMex.StringDecoder.decode(new byte[]{}, "");
}
