package xgZcUpa_cakemerge;

/** A message that can't be encoded or decoded against its schema. */
public class RenbeMex_2 extends Exception {

    public RenbeMex_2(String message) {
        super(message);
    }
}
