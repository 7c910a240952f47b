/*
 * Immutable wrapper around an okio ByteString, built from a byte array or an existing ByteString,
 * that exposes the ByteString or its UTF-8 text.
 */
package io;

import okio.ByteString;

public class Bytes {
    private final ByteString value;

    private Bytes(ByteString value) {
        this.value = value;
    }

    public static Bytes of(byte[] bytes) {
        return new Bytes(ByteString.of(bytes));
    }

    public static Bytes of(ByteString value) {
        return new Bytes(value);
    }

    public ByteString byteString() {
        return value;
    }

    public String utf8() {
        return value.utf8();
    }
}
