/*
 * Plain data holders for remote configuration: a version, variant maps keyed by name, per-event
 * lists of SdkPriorityItem for primary and fallback ordering, loosely typed log-event and value
 * maps, and a Thresholds object carrying one ratio.
 */
package GalviRix;

import java.util.List;
import java.util.Map;

import config.AdConfig;

public class RemoteConfig {

    public static class Config {
        public String version;
        public Map<String, Map<String, String>> variants;
        public Map<String, List<AdConfig.SdkPriorityItem>> primaryEvents;
        public Map<String, List<AdConfig.SdkPriorityItem>> fallbackEvents;
        public Map<String, Object> logEvents;
        public Thresholds thresholds;
        public Map<String, Object> values;
    }

    public static class Thresholds {
        public float ratio;
    }
}
