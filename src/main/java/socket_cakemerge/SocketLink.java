/*
 * Text-only socket handle that can be cancelled or sent a string, with send returning a boolean.
 */
package socket_cakemerge;

public interface SocketLink {
    void cancel();

    boolean send(String text);
}
