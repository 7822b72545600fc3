// Stand-in for the shaded protobuf runtime: the base of every message, in the protocol-buffer wire
// format (varints; length-delimited bytes and messages). An absent field reads as 0 or empty.
package com.google.crypto.tink.shaded.protobuf;

import java.io.ByteArrayOutputStream;
import java.nio.ByteBuffer;
import java.util.Map;
import java.util.TreeMap;

public abstract class Message implements Cloneable {
    private TreeMap<Integer, Object> fields = new TreeMap<>();

    // An empty message of the field's type, or null.
    protected Message nested(int number) {
        return null;
    }

    public final void set(int number, Object value) {
        fields.put(number, value);
    }

    protected final int getInt(int number) {
        return this.<Number>get(number, 0).intValue();
    }

    protected final h_2 getBytes(int number) {
        return get(number, new h_2(new byte[0]));
    }

    protected final <T> T get(int number, T absent) {
        Object value = fields.get(number);
        return value == null ? absent : (T) value;
    }

    final Message copy() {
        try {
            Message message = (Message) clone();
            message.fields = new TreeMap<>(fields);
            return message;
        } catch (CloneNotSupportedException e) {
            throw new AssertionError(e);
        }
    }

    public final h_2 f() {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        for (Map.Entry<Integer, Object> field : fields.entrySet()) {
            Object value = field.getValue();
            if (value instanceof Number || value instanceof Enum) {
                writeVarint(out, field.getKey() << 3);
                writeVarint(out, value instanceof Enum ? ((Enum<?>) value).ordinal() : ((Number) value).longValue());
                continue;
            }
            byte[] bytes = value instanceof h_2 ? ((h_2) value).f() : ((Message) value).f().f();
            writeVarint(out, field.getKey() << 3 | 2);
            writeVarint(out, bytes.length);
            out.write(bytes, 0, bytes.length);
        }
        return new h_2(out.toByteArray());
    }

    protected static <T extends Message> T parse(T message, h_2 data) throws c0_2 {
        ByteBuffer in = ByteBuffer.wrap(data.f());
        while (in.hasRemaining()) {
            long tag = readVarint(in);
            long number = tag >>> 3;
            if (number == 0 || number > Integer.MAX_VALUE) {
                throw new c0_2("Invalid field number " + number);
            }
            if ((tag & 7) == 0) {
                message.set((int) number, readVarint(in));
            } else if ((tag & 7) == 2) {
                long length = readVarint(in);
                if (length < 0 || length > in.remaining()) {
                    throw new c0_2("Field runs past the end of the message");
                }
                byte[] bytes = new byte[(int) length];
                in.get(bytes);
                Message nested = message.nested((int) number);
                message.set((int) number, nested == null ? new h_2(bytes) : parse(nested, new h_2(bytes)));
            } else {
                throw new c0_2("Unsupported wire type " + (tag & 7));
            }
        }
        return message;
    }

    private static long readVarint(ByteBuffer in) throws c0_2 {
        long value = 0;
        for (int shift = 0; shift < 64; shift += 7) {
            if (!in.hasRemaining()) {
                throw new c0_2("Truncated varint");
            }
            byte b = in.get();
            value |= (long) (b & 0x7f) << shift;
            if (b >= 0) {
                return value;
            }
        }
        throw new c0_2("Varint longer than 10 bytes");
    }

    private static void writeVarint(ByteArrayOutputStream out, long value) {
        while ((value & ~0x7fL) != 0) {
            out.write((int) (value & 0x7f) | 0x80);
            value >>>= 7;
        }
        out.write((int) value);
    }
}
