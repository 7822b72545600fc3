package proto;

import com.google.crypto.tink.shaded.protobuf.Message;
import com.google.crypto.tink.shaded.protobuf.c0_2;
import com.google.crypto.tink.shaded.protobuf.h_2;
import com.google.crypto.tink.shaded.protobuf.o_2;
import com.google.crypto.tink.shaded.protobuf.u_2;

public final class AesSivKeyFormatProto extends Message {
    public static u_2 newBuilder() {
        return new u_2(new AesSivKeyFormatProto());
    }

    public static AesSivKeyFormatProto parseFrom(h_2 data, o_2 registry) throws c0_2 {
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
