/*
 * Interface that reads key parameters from a ProtoKeySerialization.
 */
package serialization;

import java.security.GeneralSecurityException;

import primitives.KeyParameters;

public interface ParametersParser {
    KeyParameters parseParameters(ProtoKeySerialization serialization) throws GeneralSecurityException;
}
