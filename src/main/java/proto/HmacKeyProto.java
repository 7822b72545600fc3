package proto;

import com.google.crypto.tink.shaded.protobuf.Message;
import com.google.crypto.tink.shaded.protobuf.u_2;

public final class HmacKeyProto extends Message {
    public static u_2 newBuilder() {
        return new u_2(new HmacKeyProto());
    }

    public static void setParams(HmacKeyProto message, HmacParamsProto params) {
        message.set(1, params);
    }

    public static void setKeySize(HmacKeyProto message, int keySize) {
        message.set(2, keySize);
    }
}
