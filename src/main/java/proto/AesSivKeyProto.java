package proto;

import com.google.crypto.tink.shaded.protobuf.Message;
import com.google.crypto.tink.shaded.protobuf.c0_2;
import com.google.crypto.tink.shaded.protobuf.h_2;
import com.google.crypto.tink.shaded.protobuf.o_2;
import com.google.crypto.tink.shaded.protobuf.u_2;

public final class AesSivKeyProto extends Message {
    public static u_2 newBuilder() {
        return new u_2(new AesSivKeyProto());
    }

    public static AesSivKeyProto parseFrom(h_2 data, o_2 registry) throws c0_2 {
        return parse(new AesSivKeyProto(), data);
    }

    public static void setKeyValue(AesSivKeyProto message, h_2 keyValue) {
        message.set(2, keyValue);
    }

    public int getVersion() {
        return getInt(1);
    }

    public h_2 getKeyValue() {
        return getBytes(2);
    }
}
