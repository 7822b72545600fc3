/*
 * Wraps a MacPrimitive so that its tags carry a fixed prefix. computeMac prepends the prefix, so 5
 * bytes before a 16-byte tag give 21. verifyMac strips the prefix, throwing on a mismatch, before
 * the inner check.
 */
package macimpl;

import java.security.GeneralSecurityException;

import primitives.MacPrimitive;

import serialization.OutputPrefixFactory;

public final class PrimitiveStub implements MacPrimitive {
    private final MacPrimitive mac;
    private final byte[] prefix;

    public PrimitiveStub(MacPrimitive mac, byte[] prefix) {
        this.mac = mac;
        this.prefix = prefix;
    }

    @Override
    public byte[] computeMac(byte[] data) throws GeneralSecurityException {
        return OutputPrefixFactory.withPrefix(prefix, mac.computeMac(data));
    }

    @Override
    public void verifyMac(byte[] tag, byte[] data) throws GeneralSecurityException {
        mac.verifyMac(OutputPrefixFactory.withoutPrefix(prefix, tag), data);
    }
}
