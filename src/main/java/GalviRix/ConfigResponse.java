package GalviRix;

/**
 * Response shape for a config request. BaseResponse carries the error text and a Data payload,
 * which holds a RemoteConfig.Config, a DataConfig with a zip string and several strings, each
 * mapped through FieldName.
 */
public class ConfigResponse extends api.BaseResponse<ConfigResponse.Data> {

    public static class Data {
        @vyPo0XI_cakemerge.FieldName("")
        public RemoteConfig.Config ltonwgK_cakemerge;
        @vyPo0XI_cakemerge.FieldName("")
        public String Mb5j1o9_cakemerge;
        @vyPo0XI_cakemerge.FieldName("")
        public DataConfig jOaYdqb_cakemerge;
        @vyPo0XI_cakemerge.FieldName("")
        public String eY97J8S_cakemerge;
        @vyPo0XI_cakemerge.FieldName("")
        public String AFcLStR_cakemerge;
    }

    public static class DataConfig {
        @vyPo0XI_cakemerge.FieldName("")
        public String PheUX8o_cakemerge;
        @vyPo0XI_cakemerge.FieldName("")
        public String zip;
    }

    /**
     * Declares no methods and serves only as a type.
     */
    public interface Callback {
    }
}
