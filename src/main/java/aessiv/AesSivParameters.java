/*
 * Keeps an AES-SIV key size in bytes and an output prefix variant without checking them.
 * AesSivValidator checks the size, and builder() returns an AesSivParametersBuilder for assembling
 * one.
 */
package aessiv;

import builders.AesSivParametersBuilder;

import primitives.KeyParameters;

import proto.OutputPrefixType;

public final class AesSivParameters implements KeyParameters {
    public final int keySizeBytes;
    public final OutputPrefixType variant;

    public AesSivParameters(int keySizeBytes, OutputPrefixType variant) {
        this.keySizeBytes = keySizeBytes;
        this.variant = variant;
    }

    public static AesSivParametersBuilder builder() {
        return new AesSivParametersBuilder();
    }
}
