/*
 * Response type for api.BaseResponse whose payload reuses every field of minoNo_2.RenbeMex_2
 * unchanged.
 */
package GalviRix;

public class NAiWP2d_cakemerge_2 extends api.BaseResponse<NAiWP2d_cakemerge_2.RenbeMex_2>
{
    public static class RenbeMex_2 extends minoNo_2.RenbeMex_2
    {
    }
}
