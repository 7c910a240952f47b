package GalviRix;

public class z1KSjdw_cakemerge_2 extends vE9RU9j_cakemerge.lansaTor_2<z1KSjdw_cakemerge_2.RenbeMex_2>
{
    public static class RenbeMex_2
    {
        @vyPo0XI_cakemerge.ixneTor_2("")
        public int status;
        @vyPo0XI_cakemerge.ixneTor_2("")
        public vE9RU9j_cakemerge_2.SolveDor_2 tZxPvvS_cakemerge;
    }
}
