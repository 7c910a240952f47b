/*
 * Response type for api.BaseResponse whose payload pairs an int status with one nested
 * InstallResponse.Item value.
 */
package GalviRix;

public class z1KSjdw_cakemerge_2 extends api.BaseResponse<z1KSjdw_cakemerge_2.RenbeMex_2>
{
    public static class RenbeMex_2
    {
        @vyPo0XI_cakemerge.FieldName("")
        public int status;
        @vyPo0XI_cakemerge.FieldName("")
        public InstallResponse.Item tZxPvvS_cakemerge;
    }
}
