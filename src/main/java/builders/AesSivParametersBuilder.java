/*
 * Takes the key size through a setter and the variant through the public field, and build passes
 * both to AesSivParameters unchecked; unset, they are 0 and null.
 */
package builders;

import aessiv.AesSivParameters;

import proto.OutputPrefixType;

public final class AesSivParametersBuilder {
    private int keySizeBytes;
    public OutputPrefixType variant;

    public void setKeySizeBytes(int keySizeBytes) {
        this.keySizeBytes = keySizeBytes;
    }

    public AesSivParameters build() {
        return new AesSivParameters(keySizeBytes, variant);
    }
}
