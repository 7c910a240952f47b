/*
 * Data shapes for one config record: a Config holding a Source with one string, a long, a string
 * and a SubConfig that declares no fields, each mapped through FieldName.
 */
package R33WCy8_cakemerge;

public class ConfigModels {

    public static class Config {
        @vyPo0XI_cakemerge.FieldName("")
        public Source SamgzTn_cakemerge;
        @vyPo0XI_cakemerge.FieldName("")
        public long jvsELyE_cakemerge;
        @vyPo0XI_cakemerge.FieldName("")
        public String Q4PmAal_cakemerge;
        @vyPo0XI_cakemerge.FieldName("")
        public SubConfig onWYE3I_cakemerge;
    }

    public static class Source {
        @vyPo0XI_cakemerge.FieldName("")
        public String vrvklxB_cakemerge;
    }

    public static class SubConfig {
    }
}
