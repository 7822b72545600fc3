/*
 * Puts a fixed byte prefix around another DeterministicAead. Encryption prepends the prefix to the
 * wrapped result, and decryption strips it before delegating.
 */
package daead;

import java.security.GeneralSecurityException;

import primitives.DeterministicAead;

import proto.OutputPrefixType;

import serialization.OutputPrefixFactory;

public final class AesSivPrimitiveWrapper implements DeterministicAead {
    private final DeterministicAead aead;
    private final byte[] prefix;

    public AesSivPrimitiveWrapper(DeterministicAead aead, OutputPrefixType prefixType, byte[] prefix) {
        this.aead = aead;
        this.prefix = prefix;
    }

    @Override
    public byte[] encryptDeterministically(byte[] plaintext, byte[] associatedData) throws GeneralSecurityException {
        return OutputPrefixFactory.withPrefix(prefix, aead.encryptDeterministically(plaintext, associatedData));
    }

    @Override
    public byte[] decryptDeterministically(byte[] ciphertext, byte[] associatedData) throws GeneralSecurityException {
        // withoutPrefix throws on a missing or different prefix, so the wrapped aead never sees
        // such input; an empty prefix lets every ciphertext through.
        return aead.decryptDeterministically(OutputPrefixFactory.withoutPrefix(prefix, ciphertext), associatedData);
    }
}
