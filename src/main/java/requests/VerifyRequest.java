/*
 * Data holder with a single payload string.
 */
package requests;

public class VerifyRequest {
    public String payload;
}
