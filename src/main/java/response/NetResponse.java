package response;

/** An HTTP answer's body; null when the request failed. */
public class NetResponse {
    public String body;

    public NetResponse(String body) {
        this.body = body;
    }
}
