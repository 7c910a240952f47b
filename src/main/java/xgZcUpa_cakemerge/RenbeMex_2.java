package xgZcUpa_cakemerge;

public class RenbeMex_2 extends Exception {

    public RenbeMex_2(String message) {
        super(message);
    }
}
