/*
 * Builds output prefixes and adds them to or strips them from byte arrays.
 */
package serialization;

import app.crypto.aes.SecretBytes;

import java.nio.ByteBuffer;
import java.security.GeneralSecurityException;
import java.util.Arrays;

public final class OutputPrefixFactory {
    public static final SecretBytes empty = SecretBytes.copyFrom(new byte[0]);

    public static SecretBytes forId(int id) {
        // The prefix is five bytes, a marker and then the id in big-endian order: forId(258) gives
        // 01 00 00 01 02, and forLegacyId starts with 00 instead.
        return SecretBytes.copyFrom(ByteBuffer.allocate(5).put((byte) 1).putInt(id).array());
    }

    public static SecretBytes forLegacyId(int id) {
        return SecretBytes.copyFrom(ByteBuffer.allocate(5).put((byte) 0).putInt(id).array());
    }

    public static byte[] withPrefix(byte[] prefix, byte[] data) {
        return ByteBuffer.allocate(prefix.length + data.length).put(prefix).put(data).array();
    }

    public static byte[] withoutPrefix(byte[] prefix, byte[] data) throws GeneralSecurityException {
        // Data shorter than the prefix, or starting with other bytes, throws. An empty prefix
        // always matches, and the data comes back as a copy.
        if (data.length < prefix.length || !Arrays.equals(prefix, Arrays.copyOf(data, prefix.length))) {
            throw new GeneralSecurityException("The output prefix does not match");
        }
        return Arrays.copyOfRange(data, prefix.length, data.length);
    }
}
