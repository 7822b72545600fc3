package proto;

import com.google.crypto.tink.shaded.protobuf.Message;
import com.google.crypto.tink.shaded.protobuf.c0_2;
import com.google.crypto.tink.shaded.protobuf.h_2;
import com.google.crypto.tink.shaded.protobuf.o_2;
import com.google.crypto.tink.shaded.protobuf.u_2;

public final class AesCmacKeyProto extends Message {
    public static u_2 newBuilder() {
        return new u_2(new AesCmacKeyProto());
    }

    public static AesCmacKeyProto parseFrom(h_2 data, o_2 registry) throws c0_2 {
        return parse(new AesCmacKeyProto(), data);
    }

    @Override
    protected Message nested(int number) {
        return number == 3 ? new AesCmacParamsProto() : null;
    }

    public static void setKeyValue(AesCmacKeyProto message, h_2 keyValue) {
        message.set(2, keyValue);
    }

    public static void setParams(AesCmacKeyProto message, AesCmacParamsProto params) {
        message.set(3, params);
    }

    public int getVersion() {
        return getInt(1);
    }

    public h_2 getKeyValue() {
        return getBytes(2);
    }

    public AesCmacParamsProto getParams() {
        return get(3, new AesCmacParamsProto());
    }
}
