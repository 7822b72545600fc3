// Stand-in for the shaded protobuf runtime: the base of every message and its builder, in the
// protocol-buffer wire format. An absent field reads as 0 or empty.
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

    protected final ByteString getBytes(int number) {
        return get(number, new ByteString(new byte[0]));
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

    public final ByteString toByteString() {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        // Every stored field is written here, zeros and empty bytes included, whereas proto3
        // serialization omits fields holding default values.
        for (Map.Entry<Integer, Object> field : fields.entrySet()) {
            Object value = field.getValue();
            if (value instanceof Number || value instanceof Enum) {
                writeVarint(out, field.getKey() << 3);
                // Enums are written as their ordinal here, whereas protobuf writes each constant's
                // declared number.
                writeVarint(out, value instanceof Enum ? ((Enum<?>) value).ordinal() : ((Number) value).longValue());
                continue;
            }
            byte[] bytes = value instanceof ByteString ? ((ByteString) value).toByteArray() : ((Message) value).toByteString().toByteArray();
            writeVarint(out, field.getKey() << 3 | 2);
            writeVarint(out, bytes.length);
            out.write(bytes, 0, bytes.length);
        }
        return new ByteString(out.toByteArray());
    }

    protected static <T extends Message> T parse(T message, ByteString data) throws InvalidProtocolBufferException {
        ByteBuffer in = ByteBuffer.wrap(data.toByteArray());
        while (in.hasRemaining()) {
            long tag = readVarint(in);
            long number = tag >>> 3;
            if (number == 0 || number > Integer.MAX_VALUE) {
                throw new InvalidProtocolBufferException("Invalid field number " + number);
            }
            if ((tag & 7) == 0) {
                message.set((int) number, readVarint(in));
            } else if ((tag & 7) == 2) {
                long length = readVarint(in);
                if (length < 0 || length > in.remaining()) {
                    throw new InvalidProtocolBufferException("Field runs past the end of the message");
                }
                byte[] bytes = new byte[(int) length];
                in.get(bytes);
                Message nested = message.nested((int) number);
                message.set((int) number, nested == null ? new ByteString(bytes) : parse(nested, new ByteString(bytes)));
            } else {
                // Wire types 1 and 5 (fixed 64-bit and 32-bit) are refused here, though protobuf
                // parses them.
                throw new InvalidProtocolBufferException("Unsupported wire type " + (tag & 7));
            }
        }
        return message;
    }

    private static long readVarint(ByteBuffer in) throws InvalidProtocolBufferException {
        long value = 0;
        for (int shift = 0; shift < 64; shift += 7) {
            if (!in.hasRemaining()) {
                throw new InvalidProtocolBufferException("Truncated varint");
            }
            byte b = in.get();
            value |= (long) (b & 0x7f) << shift;
            if (b >= 0) {
                return value;
            }
        }
        throw new InvalidProtocolBufferException("Varint longer than 10 bytes");
    }

    private static void writeVarint(ByteArrayOutputStream out, long value) {
        while ((value & ~0x7fL) != 0) {
            out.write((int) (value & 0x7f) | 0x80);
            value >>>= 7;
        }
        out.write((int) value);
    }

    public static class Builder {
        public Message instance;
        private boolean handedOut;

        public Builder(Message instance) {
            this.instance = instance;
        }

        public final void copyOnWrite() {
            if (handedOut) {
                instance = instance.copy();
                handedOut = false;
            }
        }

        public final Message build() {
            handedOut = true;
            return instance;
        }
    }
}
