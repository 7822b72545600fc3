/*
 * Wraps a KeyData as a Key and checks that its id and prefix type agree.
 */
package serialization;

import java.security.GeneralSecurityException;

import keys.Key;

import proto.OutputPrefixType;

public final class KeysetKeyHolder implements Key {
    public final KeyData keyData;

    public KeysetKeyHolder(KeyData keyData) {
        this.keyData = keyData;
    }

    public static void checkKeyData(KeyData keyData) throws GeneralSecurityException {
        // A null id must go with NO_PREFIX and only with it: NO_PREFIX with id 5 throws, and so
        // does ID_PREFIX with no id.
        if ((keyData.idRequirement == null) != (keyData.outputPrefixType == OutputPrefixType.NO_PREFIX)) {
            throw new GeneralSecurityException("Key id and output prefix type do not fit");
        }
    }
}
