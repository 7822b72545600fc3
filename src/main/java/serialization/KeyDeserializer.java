/*
 * Interface that turns a KeySerialization into a Key, failing with GeneralSecurityException.
 */
package serialization;

import java.security.GeneralSecurityException;

import keys.Key;

public interface KeyDeserializer {
    Key parseKey(KeySerialization serialization) throws GeneralSecurityException;
}
