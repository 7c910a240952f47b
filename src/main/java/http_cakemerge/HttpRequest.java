/*
 * Holds a Response type that keeps a string body and returns it typed as Object.
 */
package http_cakemerge;

public class HttpRequest {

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
