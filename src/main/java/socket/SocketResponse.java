/*
 * Empty marker type for the response passed to the socket open and failure callbacks.
 */
package socket;

public interface SocketResponse {
}
