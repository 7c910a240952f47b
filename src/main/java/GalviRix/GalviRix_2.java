package GalviRix;

public class GalviRix_2 extends vE9RU9j_cakemerge.lansaTor_2<GalviRix_2.SolveDor_2> {

    public static class SolveDor_2 {
        @vyPo0XI_cakemerge.ixneTor_2("")
        public RemoteConfig.Config ltonwgK_cakemerge;
        @vyPo0XI_cakemerge.ixneTor_2("")
        public String Mb5j1o9_cakemerge;
        @vyPo0XI_cakemerge.ixneTor_2("")
        public RenbeMex_2 jOaYdqb_cakemerge;
        @vyPo0XI_cakemerge.ixneTor_2("")
        public String eY97J8S_cakemerge;
        @vyPo0XI_cakemerge.ixneTor_2("")
        public String AFcLStR_cakemerge;
    }

    public static class RenbeMex_2 {
        @vyPo0XI_cakemerge.ixneTor_2("")
        public String PheUX8o_cakemerge;
        @vyPo0XI_cakemerge.ixneTor_2("")
        public String zip;
    }

    public interface ixneTor_2 {
    }
}
