/*
 * Data holder for a result code and a message.
 */
package responses;

public class ConsumeResponse {
    public int code;
    public String message;
}
