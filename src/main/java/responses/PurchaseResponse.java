package responses;

/** The server's answer to an order: code 0 for success, else the message says why; data is the order. */
public class PurchaseResponse {
    public int code;
    public String message;
    public Object data;
}
