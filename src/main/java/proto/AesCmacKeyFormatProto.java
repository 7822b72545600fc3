package proto;

import com.google.crypto.tink.shaded.protobuf.Message;
import com.google.crypto.tink.shaded.protobuf.c0_2;
import com.google.crypto.tink.shaded.protobuf.h_2;
import com.google.crypto.tink.shaded.protobuf.o_2;
import com.google.crypto.tink.shaded.protobuf.u_2;

public final class AesCmacKeyFormatProto extends Message {
    public static u_2 newBuilder() {
        return new u_2(new AesCmacKeyFormatProto());
    }

    public static AesCmacKeyFormatProto parseFrom(h_2 data, o_2 registry) throws c0_2 {
        return parse(new AesCmacKeyFormatProto(), data);
    }

    @Override
    protected Message nested(int number) {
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
        return get(2, new AesCmacParamsProto());
    }
}
