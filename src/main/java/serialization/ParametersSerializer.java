/*
 * Interface that writes key parameters into a ProtoKeySerialization.
 */
package serialization;

import java.security.GeneralSecurityException;

import primitives.KeyParameters;

public interface ParametersSerializer {
    ProtoKeySerialization serializeParameters(KeyParameters parameters) throws GeneralSecurityException;
}
