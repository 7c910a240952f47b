/*
 * Response type for api.BaseResponse whose SolveDor_2 payload holds an int status, one String and
 * a list of RenbeMex_2 records; NAiWP2d_cakemerge_2 subclasses RenbeMex_2 to use it as its own
 * payload.
 */
package GalviRix;

import java.util.List;

public class minoNo_2 extends api.BaseResponse<minoNo_2.SolveDor_2>
{
    /**
     * Record of ten public fields: two ints, two floats and six Strings, each tagged with
     * vyPo0XI_cakemerge.FieldName.
     */
    public static class RenbeMex_2
    {
        @vyPo0XI_cakemerge.FieldName("")
        public int JsWp6ZN_cakemerge;
        @vyPo0XI_cakemerge.FieldName("")
        public float K5jBPv7_cakemerge;
        @vyPo0XI_cakemerge.FieldName("")
        public String KTLLEl7_cakemerge;
        @vyPo0XI_cakemerge.FieldName("")
        public float Kx6VIJ1_cakemerge;
        @vyPo0XI_cakemerge.FieldName("")
        public String ZTtcme9_cakemerge;
        @vyPo0XI_cakemerge.FieldName("")
        public String bz1wRmM_cakemerge;
        @vyPo0XI_cakemerge.FieldName("")
        public String currency;
        @vyPo0XI_cakemerge.FieldName("")
        public int id;
        @vyPo0XI_cakemerge.FieldName("")
        public String type;
        @vyPo0XI_cakemerge.FieldName("")
        public String xdIdVUk_cakemerge;
    }

    public static class SolveDor_2
    {
        /**
         * Holds the RenbeMex_2 records defined above.
         */
        @vyPo0XI_cakemerge.FieldName("")
        public List<RenbeMex_2> WriMaeY_cakemerge;
        @vyPo0XI_cakemerge.FieldName("")
        public String mQgrqXP_cakemerge;
        @vyPo0XI_cakemerge.FieldName("")
        public int status;
    }
}
