package http_cakemerge;

/** An HTTP request of the third transport, and its answer. */
public class HttpRequest {

    /** The answer's body: null when the request failed. */
    public static class Response {
        private final String body;

        public Response(String body) {
            this.body = body;
        }

        public Object getBody() {
            return body;
        }
    }
}
