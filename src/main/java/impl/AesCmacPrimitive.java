/*
 * Exposes HmacPrimitive's two public constructors unchanged: an AesCmacKey yields provider
 * AES-CMAC, and HmacKeyParameters yields a JDK HMAC.
 */
package impl;

import java.security.GeneralSecurityException;

import mac.AesCmacKey;
import mac.HmacKeyParameters;

import macimpl.HmacPrimitive;

public final class AesCmacPrimitive extends HmacPrimitive {
    public AesCmacPrimitive(AesCmacKey key) throws GeneralSecurityException {
        super(key);
    }

    public AesCmacPrimitive(HmacKeyParameters key) throws GeneralSecurityException {
        super(key);
    }
}
