/*
 * Holds the AES-CMAC key size, tag size and prefix variant without checks.
 */
package mac;

import primitives.KeyParameters;

import proto.OutputPrefixType;

import support.KeyBuilder;

public final class AesCmacParameters implements KeyParameters {
    public final int keySizeBytes;
    public final int tagSizeBytes;
    public final OutputPrefixType variant;

    public AesCmacParameters(int keySizeBytes, int tagSizeBytes, OutputPrefixType variant) {
        this.keySizeBytes = keySizeBytes;
        this.tagSizeBytes = tagSizeBytes;
        this.variant = variant;
    }

    /**
     * The returned KeyBuilder checks sizes in buildParameters: 16 or 32 key bytes and 10 to 16 tag
     * bytes.
     */
    public static KeyBuilder builder() {
        return new KeyBuilder(0);
    }
}
