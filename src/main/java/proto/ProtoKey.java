/*
 * Message for one key, with the type URL under number 1, the value under 2 and the prefix type
 * under 3, filled by ProtoKeyBuilder. When a field is unset, the getters give an empty string or
 * UNKNOWN_PREFIX.
 */
package proto;

import com.google.crypto.tink.shaded.protobuf.ByteString;
import com.google.crypto.tink.shaded.protobuf.Message;

public final class ProtoKey extends Message {
    public static ProtoKeyBuilder newBuilder() {
        return new ProtoKeyBuilder();
    }

    public String getTypeUrl() {
        return get(1, "");
    }

    public ByteString getValue() {
        return getBytes(2);
    }

    public OutputPrefixType getOutputPrefixType() {
        return get(3, OutputPrefixType.UNKNOWN_PREFIX);
    }
}
