/*
 * Immutable holder of one ProtoKey, made only through create because the constructor is private.
 */
package serialization;

import proto.ProtoKey;

public final class ProtoKeySerialization {
    public final ProtoKey protoKey;

    private ProtoKeySerialization(ProtoKey protoKey) {
        this.protoKey = protoKey;
    }

    public static ProtoKeySerialization create(ProtoKey protoKey) {
        return new ProtoKeySerialization(protoKey);
    }
}
