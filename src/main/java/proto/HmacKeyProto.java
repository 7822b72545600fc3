/*
 * Write-only message for an HMAC key, with an HmacParamsProto under number 1 and the key size
 * under number 2.
 */
package proto;

import com.google.crypto.tink.shaded.protobuf.Message;

public final class HmacKeyProto extends Message {
    public static Builder newBuilder() {
        return new Builder(new HmacKeyProto());
    }

    public static void setParams(HmacKeyProto message, HmacParamsProto params) {
        message.set(1, params);
    }

    public static void setKeySize(HmacKeyProto message, int keySize) {
        message.set(2, keySize);
    }
}
