/*
 * Checks an output prefix type for AES-CMAC and returns it unchanged, the same in both directions.
 */
package macimpl;

import java.security.GeneralSecurityException;

import proto.OutputPrefixType;

public final class AesCmacVariantConverter {
    public static OutputPrefixType toOutputPrefixType(OutputPrefixType variant) throws GeneralSecurityException {
        // Only UNKNOWN_PREFIX is refused, so LEGACY_ID_PREFIX passes here, though AES-SIV refuses
        // it.
        return (OutputPrefixType) HmacEnumConverters.outputPrefixTypes.toProto(variant);
    }

    public static OutputPrefixType toVariant(OutputPrefixType outputPrefixType) throws GeneralSecurityException {
        return toOutputPrefixType(outputPrefixType);
    }
}
