package GalviRix;

public class NAiWP2d_cakemerge_2 extends vE9RU9j_cakemerge.lansaTor_2<NAiWP2d_cakemerge_2.RenbeMex_2>
{
    public static class RenbeMex_2 extends minoNo_2.RenbeMex_2
    {
    }
}
