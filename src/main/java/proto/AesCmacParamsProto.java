/*
 * Message holding an AES-CMAC tag size under number 1, written by the static setTagSize and read
 * by getTagSize.
 */
package proto;

import com.google.crypto.tink.shaded.protobuf.Message;

public final class AesCmacParamsProto extends Message {
    public static Builder newBuilder() {
        return new Builder(new AesCmacParamsProto());
    }

    public static void setTagSize(AesCmacParamsProto message, int tagSize) {
        message.set(1, tagSize);
    }

    public int getTagSize() {
        return getInt(1);
    }
}
