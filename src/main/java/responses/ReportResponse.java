/*
 * Data holder for a result code and a message.
 */
package responses;

public class ReportResponse {
    public int code;
    public String message;
}
