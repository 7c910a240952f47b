package drabeDor;

import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;

public class NAiWP2d_cakemerge_2 {

    public static final Charset cYNuZiq_cakemerge = StandardCharsets.UTF_8;
}
