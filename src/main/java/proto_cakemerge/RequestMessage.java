package proto_cakemerge;

/** A request of the third transport in its binary (protobuf) form. */
public interface RequestMessage {
    byte[] toByteArray();
}
