/*
 * Holds bytes and clones the array in both copyFrom and toByteArray, so no caller can change the
 * stored copy.
 */
package app.crypto.aes;

public final class SecretBytes {
    private final byte[] bytes;

    private SecretBytes(byte[] bytes) {
        this.bytes = bytes;
    }

    public static SecretBytes copyFrom(byte[] bytes) {
        return new SecretBytes(bytes.clone());
    }

    public byte[] toByteArray() {
        return bytes.clone();
    }
}
