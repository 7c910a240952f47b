package GalviRix;

import java.util.List;

public class minoNo_2 extends vE9RU9j_cakemerge.lansaTor_2<minoNo_2.SolveDor_2>
{
    public static class RenbeMex_2
    {
        @vyPo0XI_cakemerge.ixneTor_2("")
        public int JsWp6ZN_cakemerge;
        @vyPo0XI_cakemerge.ixneTor_2("")
        public float K5jBPv7_cakemerge;
        @vyPo0XI_cakemerge.ixneTor_2("")
        public String KTLLEl7_cakemerge;
        @vyPo0XI_cakemerge.ixneTor_2("")
        public float Kx6VIJ1_cakemerge;
        @vyPo0XI_cakemerge.ixneTor_2("")
        public String ZTtcme9_cakemerge;
        @vyPo0XI_cakemerge.ixneTor_2("")
        public String bz1wRmM_cakemerge;
        @vyPo0XI_cakemerge.ixneTor_2("")
        public String currency;
        @vyPo0XI_cakemerge.ixneTor_2("")
        public int id;
        @vyPo0XI_cakemerge.ixneTor_2("")
        public String type;
        @vyPo0XI_cakemerge.ixneTor_2("")
        public String xdIdVUk_cakemerge;
    }

    public static class SolveDor_2
    {
        @vyPo0XI_cakemerge.ixneTor_2("")
        public List<RenbeMex_2> WriMaeY_cakemerge;
        @vyPo0XI_cakemerge.ixneTor_2("")
        public String mQgrqXP_cakemerge;
        @vyPo0XI_cakemerge.ixneTor_2("")
        public int status;
    }
}
