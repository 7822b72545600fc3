/*
 * Message for an AES-CMAC key format, with the key size under number 1 and an AesCmacParamsProto
 * under number 2. Static setters write the fields, and instance getters read them.
 */
package proto;

import com.google.crypto.tink.shaded.protobuf.ByteString;
import com.google.crypto.tink.shaded.protobuf.ExtensionRegistryLite;
import com.google.crypto.tink.shaded.protobuf.InvalidProtocolBufferException;
import com.google.crypto.tink.shaded.protobuf.Message;

public final class AesCmacKeyFormatProto extends Message {
    public static Builder newBuilder() {
        return new Builder(new AesCmacKeyFormatProto());
    }

    public static AesCmacKeyFormatProto parseFrom(ByteString data, ExtensionRegistryLite registry) throws InvalidProtocolBufferException {
        return parse(new AesCmacKeyFormatProto(), data);
    }

    @Override
    protected Message nested(int number) {
        // Tells the base Message that number 2 holds an AesCmacParamsProto; no other number has a
        // nested type.
        return number == 2 ? new AesCmacParamsProto() : null;
    }

    public static void setKeySize(AesCmacKeyFormatProto message, int keySize) {
        message.set(1, keySize);
    }

    public static void setParams(AesCmacKeyFormatProto message, AesCmacParamsProto params) {
        message.set(2, params);
    }

    public int getKeySize() {
        return getInt(1);
    }

    public AesCmacParamsProto getParams() {
        // An empty AesCmacParamsProto is the default when number 2 is unset.
        return get(2, new AesCmacParamsProto());
    }
}
