package GalviRix;

import java.util.List;
import java.util.Map;

import config.AdConfig;

/** The server's remote config. */
public class RemoteConfig {

    public static class Config {
        public String version;
        /** Per event: its variant values (the Adjust token among them). */
        public Map<String, Map<String, String>> variants;
        /** Rewarded-ad provider priorities and limits. */
        public Map<String, List<AdConfig.SdkPriorityItem>> primaryEvents;
        public Map<String, List<AdConfig.SdkPriorityItem>> fallbackEvents;
        /** Icon-ad configuration. */
        public Map<String, Object> logEvents;
        public Thresholds thresholds;
        /** Feature switches and typed values. */
        public Map<String, Object> values;
    }

    public static class Thresholds {
        public float ratio;
    }
}
