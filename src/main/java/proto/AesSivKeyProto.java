/*
 * Message for an AES-SIV key, with a version under number 1 and the key bytes under number 2. Only
 * the key bytes have a setter, and parseFrom builds a message from serialized bytes.
 */
package proto;

import com.google.crypto.tink.shaded.protobuf.ByteString;
import com.google.crypto.tink.shaded.protobuf.ExtensionRegistryLite;
import com.google.crypto.tink.shaded.protobuf.InvalidProtocolBufferException;
import com.google.crypto.tink.shaded.protobuf.Message;

public final class AesSivKeyProto extends Message {
    public static Builder newBuilder() {
        return new Builder(new AesSivKeyProto());
    }

    public static AesSivKeyProto parseFrom(ByteString data, ExtensionRegistryLite registry) throws InvalidProtocolBufferException {
        return parse(new AesSivKeyProto(), data);
    }

    public static void setKeyValue(AesSivKeyProto message, ByteString keyValue) {
        message.set(2, keyValue);
    }

    public int getVersion() {
        return getInt(1);
    }

    public ByteString getKeyValue() {
        return getBytes(2);
    }
}
