/*
 * Message for an AES-SIV key format, with the key size under number 1, written by a static setter.
 * The version sits under number 2, which this class only reads. It declares no nested messages.
 */
package proto;

import com.google.crypto.tink.shaded.protobuf.ByteString;
import com.google.crypto.tink.shaded.protobuf.ExtensionRegistryLite;
import com.google.crypto.tink.shaded.protobuf.InvalidProtocolBufferException;
import com.google.crypto.tink.shaded.protobuf.Message;

public final class AesSivKeyFormatProto extends Message {
    public static Builder newBuilder() {
        return new Builder(new AesSivKeyFormatProto());
    }

    public static AesSivKeyFormatProto parseFrom(ByteString data, ExtensionRegistryLite registry) throws InvalidProtocolBufferException {
        return parse(new AesSivKeyFormatProto(), data);
    }

    public static void setKeySize(AesSivKeyFormatProto message, int keySize) {
        message.set(1, keySize);
    }

    public int getKeySize() {
        return getInt(1);
    }

    public int getVersion() {
        return getInt(2);
    }
}
