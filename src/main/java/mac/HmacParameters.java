/*
 * Holds the HMAC key size, tag size, hash type and prefix variant unchecked. HmacPrimitive joins
 * "Hmac" with the hash type's name, so SHA256 selects the JCA algorithm HmacSHA256.
 */
package mac;

import primitives.KeyParameters;

import proto.HashType;
import proto.OutputPrefixType;

public final class HmacParameters implements KeyParameters {
    public final int keySizeBytes;
    public final int tagSizeBytes;
    public final HashType hashType;
    public final OutputPrefixType variant;

    public HmacParameters(int keySizeBytes, int tagSizeBytes, HashType hashType, OutputPrefixType variant) {
        this.keySizeBytes = keySizeBytes;
        this.tagSizeBytes = tagSizeBytes;
        this.hashType = hashType;
        this.variant = variant;
    }
}
