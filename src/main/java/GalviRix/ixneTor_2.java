/*
 * Response type for api.BaseResponse whose payload carries one String message field.
 */
package GalviRix;

public class ixneTor_2 extends api.BaseResponse<ixneTor_2.RenbeMex_2>
{
    public static class RenbeMex_2
    {
        @vyPo0XI_cakemerge.FieldName("")
        public String message;
    }

}
