/*
 * Contract for a message that renders itself as a byte array.
 */
package proto_cakemerge;

public interface RequestMessage {
    byte[] toByteArray();
}
