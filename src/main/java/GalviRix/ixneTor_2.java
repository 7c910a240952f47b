package GalviRix;

public class ixneTor_2 extends vE9RU9j_cakemerge.lansaTor_2<ixneTor_2.RenbeMex_2>
{
    public static class RenbeMex_2
    {
        @vyPo0XI_cakemerge.ixneTor_2("")
        public String message;
    }

}
