/*
 * Interface that builds a primitive object from a Key.
 */
package serialization;

import java.security.GeneralSecurityException;

import keys.Key;

public interface PrimitiveFactory {
    Object createPrimitive(Key key) throws GeneralSecurityException;
}
