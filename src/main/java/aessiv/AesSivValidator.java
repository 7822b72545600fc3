/*
 * Rejects any AES-SIV key size but 32, 48 or 64 bytes; AesSivPrimitive halves the key, so these
 * give AES-128, -192 or -256 halves.
 */
package aessiv;

import java.security.GeneralSecurityException;

public final class AesSivValidator {
    public static void validate(AesSivParameters parameters) throws GeneralSecurityException {
        int size = parameters.keySizeBytes;
        if (size != 32 && size != 48 && size != 64) {
            throw new GeneralSecurityException("Invalid AES-SIV key size " + size + "; must be 32, 48 or 64 bytes");
        }
    }
}
