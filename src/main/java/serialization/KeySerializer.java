/*
 * Interface that turns a Key into its KeyData form.
 */
package serialization;

import java.security.GeneralSecurityException;

import keys.Key;

public interface KeySerializer {
    KeyData createKeyData(Key key) throws GeneralSecurityException;
}
