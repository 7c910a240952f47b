/*
 * Immutable pair of an HTTP handshake response and the WebSocket it opened, usable as either
 * socket package's SocketResponse type.
 */
package network;

import okhttp3.Response;
import okhttp3.WebSocket;

public class HttpResponseInfo implements socket.SocketResponse, socket_cakemerge.SocketResponse {
    public final Response response;
    public final WebSocket webSocket;

    public HttpResponseInfo(Response response, WebSocket webSocket) {
        this.response = response;
        this.webSocket = webSocket;
    }
}
