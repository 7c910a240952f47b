/*
 * Empty marker type for the response handed to the text-socket open and failure callbacks.
 */
package socket_cakemerge;

public interface SocketResponse {
}
