package GalviRix;

public class RenbeMex_2 {

    public static class NAiWP2d_cakemerge_2 {
        @vyPo0XI_cakemerge.ixneTor_2("")
        public RemoteConfig.Config ltonwgK_cakemerge;
        @vyPo0XI_cakemerge.ixneTor_2("")
        public String PheUX8o_cakemerge;
    }
}
