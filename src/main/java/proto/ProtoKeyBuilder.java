package proto;

import com.google.crypto.tink.shaded.protobuf.h_2;
import com.google.crypto.tink.shaded.protobuf.u_2;

public final class ProtoKeyBuilder extends u_2 {
    public ProtoKeyBuilder() {
        super(new ProtoKey());
    }

    public void setTypeUrl(String typeUrl) {
        e();
        f.set(1, typeUrl);
    }

    public void setValue(h_2 value) {
        e();
        f.set(2, value);
    }

    public void setOutputPrefixType(OutputPrefixType outputPrefixType) {
        e();
        f.set(3, outputPrefixType);
    }
}
