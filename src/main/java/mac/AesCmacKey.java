/*
 * Holds an AES-CMAC key: its parameters, key bytes and optional id. HmacPrimitive takes the tag
 * size from the parameters and reads the bytes as a SecretBytes.
 */
package mac;

import common.TaggedValue;

import keys.Key;

public final class AesCmacKey implements Key {
    public final AesCmacParameters parameters;
    public final TaggedValue keyBytes;
    public final Integer idRequirement;

    public AesCmacKey(AesCmacParameters parameters, TaggedValue keyBytes, Integer idRequirement) {
        this.parameters = parameters;
        this.keyBytes = keyBytes;
        this.idRequirement = idRequirement;
    }
}
