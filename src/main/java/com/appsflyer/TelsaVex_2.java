/*
 * Holds fourteen public string constants, each set once during class initialization from the
 * result of StringDecoder.decode called with a byte array and a key string; nothing in the class
 * reads or changes them afterwards.
 */
package com.appsflyer;

import decoder.StringDecoder;

/**
 * The fields are static final but not compile-time constants, so the first read of any one of them
 * initializes the class and runs all fourteen decode calls.
 */
public class TelsaVex_2 {
    /**
     * Initializers run top to bottom in declaration order; if one decode call throws, class
     * initialization fails and later uses of the class raise NoClassDefFoundError.
     */
    public static final String qXb6OKM_cakemerge = StringDecoder.decode(new byte[]{}, "");
    public static final String SIT7Xss_cakemerge = StringDecoder.decode(new byte[]{}, "");
    public static final String PQJj7YV_cakemerge = StringDecoder.decode(new byte[]{}, "");
    public static final String R33WCy8_cakemerge = StringDecoder.decode(new byte[]{}, "");
    public static final String NorlaNor = StringDecoder.decode(new byte[]{}, "");
    public static final String J9pNRYe_cakemerge = StringDecoder.decode(new byte[]{}, "");
    public static final String xgZcUpa_cakemerge = StringDecoder.decode(new byte[]{}, "");
    public static final String zXnC6oG_cakemerge = StringDecoder.decode(new byte[]{}, "");
    public static final String drabeDor = StringDecoder.decode(new byte[]{}, "");
    public static final String bLTOzZJ_cakemerge = StringDecoder.decode(new byte[]{}, "");
    public static final String XvkRXWv_cakemerge = StringDecoder.decode(new byte[]{}, "");
    public static final String Xdrrcq1_cakemerge = StringDecoder.decode(new byte[]{}, "");
    public static final String wwEZwhq_cakemerge = StringDecoder.decode(new byte[]{}, "");
    public static final String FendaDor = StringDecoder.decode(new byte[]{}, "");
}
