// Stand-in for the shaded protobuf runtime: a message builder.
package com.google.crypto.tink.shaded.protobuf;

public class u_2 {
    public Message f;
    private boolean handedOut;

    public u_2(Message f) {
        this.f = f;
    }

    // Before each change: a message that b() handed out is copied first.
    public final void e() {
        if (handedOut) {
            f = f.copy();
            handedOut = false;
        }
    }

    public final Message b() {
        handedOut = true;
        return f;
    }
}
