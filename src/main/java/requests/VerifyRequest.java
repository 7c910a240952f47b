package requests;

/** Asks the server to verify a subscription purchase. */
public class VerifyRequest {
    public String payload;
}
