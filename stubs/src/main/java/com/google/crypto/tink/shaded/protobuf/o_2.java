// Stand-in for the shaded protobuf runtime: the empty extension registry, which parsing ignores.
package com.google.crypto.tink.shaded.protobuf;

public final class o_2 {
    private static final o_2 EMPTY = new o_2();

    public static o_2 a() {
        return EMPTY;
    }
}
