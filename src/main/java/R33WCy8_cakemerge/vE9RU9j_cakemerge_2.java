package R33WCy8_cakemerge;

public class vE9RU9j_cakemerge_2 {

    public static class ixneTor_2 {
        @vyPo0XI_cakemerge.ixneTor_2("")
        public Source SamgzTn_cakemerge;
        @vyPo0XI_cakemerge.ixneTor_2("")
        public long jvsELyE_cakemerge;
        @vyPo0XI_cakemerge.ixneTor_2("")
        public String Q4PmAal_cakemerge;
        @vyPo0XI_cakemerge.ixneTor_2("")
        public minoNo_2 onWYE3I_cakemerge;
    }

    public static class Source {
        @vyPo0XI_cakemerge.ixneTor_2("")
        public String vrvklxB_cakemerge;
    }

    public static class minoNo_2 {
    }
}
