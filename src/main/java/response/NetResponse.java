/*
 * Wraps the raw body string returned by an HTTP call.
 */
package response;

public class NetResponse {
    public String body;

    public NetResponse(String body) {
        this.body = body;
    }
}
