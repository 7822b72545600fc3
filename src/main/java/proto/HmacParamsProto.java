package proto;

import com.google.crypto.tink.shaded.protobuf.Message;
import com.google.crypto.tink.shaded.protobuf.u_2;

public final class HmacParamsProto extends Message {
    public static u_2 newBuilder() {
        return new u_2(new HmacParamsProto());
    }

    public static void setHash(HmacParamsProto message, HashType hash) {
        message.set(1, hash);
    }

    public static void setTagSize(HmacParamsProto message, int tagSize) {
        message.set(2, tagSize);
    }
}
