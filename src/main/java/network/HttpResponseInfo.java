package network;

import okhttp3.Response;
import okhttp3.WebSocket;

/** The server's answer to a request: the HTTP response and, for a WebSocket, the open socket. */
public class HttpResponseInfo implements socket.SocketResponse, socket_cakemerge.SocketResponse {
    public final Response response;
    public final WebSocket webSocket;

    public HttpResponseInfo(Response response, WebSocket webSocket) {
        this.response = response;
        this.webSocket = webSocket;
    }
}
