/*
 * Result code and message with an untyped data payload.
 */
package responses;

public class PurchaseResponse {
    public int code;
    public String message;
    public Object data;
}
