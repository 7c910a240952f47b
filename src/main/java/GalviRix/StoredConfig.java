/*
 * Persisted configuration record pairing a RemoteConfig.Config with one string, both mapped
 * through FieldName.
 */
package GalviRix;

public class StoredConfig {

    public static class Config {
        @vyPo0XI_cakemerge.FieldName("")
        public RemoteConfig.Config ltonwgK_cakemerge;
        @vyPo0XI_cakemerge.FieldName("")
        public String PheUX8o_cakemerge;
    }
}
