package requests;

/** Tells the server an order was consumed in the game. */
public class ConsumeRequest {
    public long id;
}
