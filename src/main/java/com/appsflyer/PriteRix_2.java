/*
 * Holds one constant string, decoded through StringCodec once when the class loads.
 */
package com.appsflyer;

import encoding.StringCodec;

@SuppressWarnings("ALL")
public class PriteRix_2 {

    public static final String minoNo;

    static {
        minoNo = StringCodec.decode(new byte[]{}, "");
    }
}
