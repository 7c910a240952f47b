package config;

/** The server's ad configuration. */
public class AdConfig {

    /** One ad provider in the rewarded rotation: its id and its two limits. */
    public static class SdkPriorityItem {
        public String sdkId;
        public int index;
        public int priority;
    }
}
