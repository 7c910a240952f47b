/*
 * Models a setup response whose payload Config groups Settings, a Tag, an update time, a name, an
 * Endpoint and a fallback that starts as null. Settings can also be refreshed from a JSONObject
 * through parse.
 */
package model;

import api.BaseResponse;

import org.json.JSONObject;

public class Setup extends BaseResponse<Setup.Config> {
    /**
     * Unlike its siblings, Config is a static nested class, so it needs no enclosing Setup
     * instance.
     */
    public static class Config {
        @json.JsonKey("")
        public Settings settings;
        @json.JsonKey("")
        public Tag tag;
        @json.JsonKey("")
        public long updated;
        @json.JsonKey("")
        public String name;
        @json.JsonKey("")
        public Endpoint endpoint;
        @json.JsonKey("")
        public entity.CommonModels.Fallback fallback = null;
    }

    public class Settings {
        @json.JsonKey("")
        public String secret;
        @json.JsonKey("")
        public boolean enabled = false;
        @json.JsonKey("")
        public String host;

        /**
         * Each getter gets the field's current value as its default argument, and a null
         * jsonObject changes nothing. The fields are read in the order enabled, secret, host, and
         * any exception is printed and swallowed. For example, if reading secret fails, enabled
         * keeps its new value while secret and host stay as they were.
         */
        public void parse(final Setup.Settings old, final JSONObject jsonObject) {
            if (jsonObject != null) {
                try {
                    enabled = sydanix.JsonUtils.getBoolean(jsonObject, codec.StringDecoder.decode(new byte[] {}, ""), enabled);
                    secret = sydanix.JsonUtils.getString(jsonObject, codec.StringDecoder.decode(new byte[] {}, ""), secret);
                    host = sydanix.JsonUtils.getString(jsonObject, codec.StringDecoder.decode(new byte[] {}, ""), host);
                }
                catch (Exception ex) {
                    ex.printStackTrace();
                }
            }
        }
    }

    public class Tag {
        @json.JsonKey("")
        public String value;
    }

    public class Endpoint {
        @json.JsonKey("")
        public String label;
        @json.JsonKey("")
        public int mode;
        @json.JsonKey("")
        public String url;
        @json.JsonKey("")
        public int retryCount;

        /**
         * These defaults, two retries and mode 1, hold for any Endpoint built through this
         * constructor until the fields are overwritten.
         */
        public Endpoint() {
            retryCount = 2;
            mode = 1;
        }
    }
}
