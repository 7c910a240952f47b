package connection;

import strings.StringDecoder;

public class Messages {
    public static final String RELOGIN_MUST_DELAY = StringDecoder.decode(new byte[]{}, "");
    public static final String CFC_MISMATCHED = StringDecoder.decode(new byte[]{}, "");
}
