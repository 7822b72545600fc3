/*
 * Fills a ProtoKey under numbers 1 to 3. Each setter calls the base builder's copyOnWrite before
 * writing to instance, so any new setter should keep that order.
 */
package proto;

import com.google.crypto.tink.shaded.protobuf.ByteString;
import com.google.crypto.tink.shaded.protobuf.Message;

public final class ProtoKeyBuilder extends Message.Builder {
    public ProtoKeyBuilder() {
        super(new ProtoKey());
    }

    public void setTypeUrl(String typeUrl) {
        copyOnWrite();
        instance.set(1, typeUrl);
    }

    public void setValue(ByteString value) {
        copyOnWrite();
        instance.set(2, value);
    }

    public void setOutputPrefixType(OutputPrefixType outputPrefixType) {
        copyOnWrite();
        instance.set(3, outputPrefixType);
    }
}
