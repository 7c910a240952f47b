/*
 * Holds one constant string, which StringCodec decodes when the class first initializes.
 */
package com.appsflyer;

import encoding.StringCodec;

public class SolveDor_2 {

    public static final String minoNo;

    static {
        minoNo = StringCodec.decode(new byte[]{}, "");
    }
}
