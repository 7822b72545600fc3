// Stand-in for the shaded protobuf runtime: immutable bytes.
package com.google.crypto.tink.shaded.protobuf;

public class h_2 {
    private final byte[] bytes;

    h_2(byte[] bytes) {
        this.bytes = bytes;
    }

    public int size() {
        return bytes.length;
    }

    public byte[] f() {
        return bytes.clone();
    }
}
