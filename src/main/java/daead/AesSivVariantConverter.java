/*
 * Checks an output prefix type for AES-SIV and returns it unchanged; both directions run the same
 * check.
 */
package daead;

import java.security.GeneralSecurityException;

import proto.OutputPrefixType;

public final class AesSivVariantConverter {
    public static OutputPrefixType toOutputPrefixType(OutputPrefixType variant) throws GeneralSecurityException {
        // Only ID_PREFIX, NO_PREFIX and OTHER_LEGACY_ID_PREFIX get through; UNKNOWN_PREFIX and
        // LEGACY_ID_PREFIX throw.
        if (variant == OutputPrefixType.UNKNOWN_PREFIX || variant == OutputPrefixType.LEGACY_ID_PREFIX) {
            throw new GeneralSecurityException("AES-SIV does not support output prefix type " + variant);
        }
        return variant;
    }

    public static OutputPrefixType toVariant(OutputPrefixType outputPrefixType) throws GeneralSecurityException {
        return toOutputPrefixType(outputPrefixType);
    }
}
