/*
 * Holds three string constants, each produced when the class loads by StringDecoder from a byte
 * array and key.
 */
package solralia;

import crypto_cakemerge.StringDecoder;

public class ErrorCodes {

    public static final String RELOGIN_MUST_DELAY = StringDecoder.decode(new byte[]{}, "");
    public static final String CFC_MISMATCHED = StringDecoder.decode(new byte[]{}, "");
    public static final String MUST_UPDATE = StringDecoder.decode(new byte[]{}, "");
}
