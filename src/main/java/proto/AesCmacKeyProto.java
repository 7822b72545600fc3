/*
 * Message for an AES-CMAC key, with the version under number 1, the key bytes under 2 and an
 * AesCmacParamsProto under 3. Static setters write the fields.
 */
package proto;

import com.google.crypto.tink.shaded.protobuf.ByteString;
import com.google.crypto.tink.shaded.protobuf.ExtensionRegistryLite;
import com.google.crypto.tink.shaded.protobuf.InvalidProtocolBufferException;
import com.google.crypto.tink.shaded.protobuf.Message;

public final class AesCmacKeyProto extends Message {
    public static Builder newBuilder() {
        return new Builder(new AesCmacKeyProto());
    }

    public static AesCmacKeyProto parseFrom(ByteString data, ExtensionRegistryLite registry) throws InvalidProtocolBufferException {
        return parse(new AesCmacKeyProto(), data);
    }

    @Override
    protected Message nested(int number) {
        // Only number 3 is a nested message, and this numbering must match the setters and
        // getters.
        return number == 3 ? new AesCmacParamsProto() : null;
    }

    public static void setKeyValue(AesCmacKeyProto message, ByteString keyValue) {
        message.set(2, keyValue);
    }

    public static void setParams(AesCmacKeyProto message, AesCmacParamsProto params) {
        message.set(3, params);
    }

    /**
     * No setter in this class writes number 1, so the version is only read here.
     */
    public int getVersion() {
        return getInt(1);
    }

    public ByteString getKeyValue() {
        return getBytes(2);
    }

    public AesCmacParamsProto getParams() {
        return get(3, new AesCmacParamsProto());
    }
}
