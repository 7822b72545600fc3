/*
 * Write-only message for HMAC settings, with the HashType under number 1 and the tag size under
 * number 2.
 */
package proto;

import com.google.crypto.tink.shaded.protobuf.Message;

public final class HmacParamsProto extends Message {
    public static Builder newBuilder() {
        return new Builder(new HmacParamsProto());
    }

    public static void setHash(HmacParamsProto message, HashType hash) {
        message.set(1, hash);
    }

    public static void setTagSize(HmacParamsProto message, int tagSize) {
        message.set(2, tagSize);
    }
}
