/*
 * Response type for api.BaseResponse whose SolveDor_2 payload holds a list of RenbeMex_2 entries,
 * each with two int fields.
 */
package GalviRix;

import java.util.List;

public class PXL8SH3_cakemerge_2 extends api.BaseResponse<PXL8SH3_cakemerge_2.SolveDor_2>
{
    public static class RenbeMex_2
    {
        @vyPo0XI_cakemerge.FieldName("")
        public int id;
        @vyPo0XI_cakemerge.FieldName("")
        public int xKcgCP9_cakemerge;
    }

    public static class SolveDor_2
    {
        /**
         * Elements are this class's own RenbeMex_2, not minoNo_2's.
         */
        @vyPo0XI_cakemerge.FieldName("")
        public List<RenbeMex_2> Bc80ItX_cakemerge;
    }
}
