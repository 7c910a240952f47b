/*
 * Ad configuration types; SdkPriorityItem pairs an SDK id with an index and a priority value.
 */
package config;

public class AdConfig {

    public static class SdkPriorityItem {
        public String sdkId;
        public int index;
        public int priority;
    }
}
