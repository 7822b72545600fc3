// Stand-in for the shaded protobuf runtime: immutable bytes.
package com.google.crypto.tink.shaded.protobuf;

import java.util.Arrays;

public class ByteString {
    private final byte[] bytes;

    ByteString(byte[] bytes) {
        this.bytes = bytes;
    }

    /**
     * A range ending past the array is zero-padded here, whereas protobuf's copyFrom throws.
     */
    public static ByteString copyFrom(byte[] bytes, int offset, int length) {
        return new ByteString(Arrays.copyOfRange(bytes, offset, offset + length));
    }

    public int size() {
        return bytes.length;
    }

    public byte[] toByteArray() {
        return bytes.clone();
    }
}
