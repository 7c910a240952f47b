package responses;

/** The server's answer: code 0 for success, else the message says why. */
public class VerifyResponse {
    public int code;
    public String message;
}
