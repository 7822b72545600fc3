/*
 * Holds one AES-SIV key: its parameters, the key bytes in a TaggedValue, the output prefix already
 * computed from variant and id, and the optional id. KeyBuilder.buildAesSivKey fills it.
 */
package aessiv;

import app.crypto.aes.SecretBytes;

import common.TaggedValue;

import keys.Key;

public final class AesSivKeyFormat implements Key {
    public final AesSivParameters parameters;
    public final TaggedValue keyBytes;
    public final SecretBytes outputPrefix;
    public final Integer idRequirement;

    public AesSivKeyFormat(AesSivParameters parameters, TaggedValue keyBytes, SecretBytes outputPrefix, Integer idRequirement) {
        this.parameters = parameters;
        this.keyBytes = keyBytes;
        this.outputPrefix = outputPrefix;
        this.idRequirement = idRequirement;
    }
}
