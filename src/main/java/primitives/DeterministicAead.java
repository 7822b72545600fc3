/*
 * Interface for encryption with associated data, implemented by AesSivPrimitive and by
 * AesSivPrimitiveWrapper, which adds a prefix.
 */
package primitives;

import java.security.GeneralSecurityException;

public interface DeterministicAead {
    byte[] encryptDeterministically(byte[] plaintext, byte[] associatedData) throws GeneralSecurityException;

    byte[] decryptDeterministically(byte[] ciphertext, byte[] associatedData) throws GeneralSecurityException;
}
