/*
 * Computes and checks MAC tags with one javax.crypto Mac kept for the object's lifetime. Each
 * public constructor takes the algorithm, key bytes and tag size from a key object and passes them
 * to the private constructor, which initializes the Mac.
 */
package macimpl;

import app.crypto.aes.SecretBytes;

import java.security.GeneralSecurityException;
import java.security.MessageDigest;
import java.security.Provider;
import java.util.Arrays;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

import mac.AesCmacKey;
import mac.HmacKeyParameters;

import primitives.MacPrimitive;

import serialization.ProviderFactory;

// AES-CMAC from the security provider, HMAC from the JDK; the tag is the MAC's first tagSizeBytes.
public class HmacPrimitive implements MacPrimitive {
    private final Mac mac;
    private final int tagSizeBytes;

    private HmacPrimitive(Mac mac, byte[] key, int tagSizeBytes) throws GeneralSecurityException {
        // The key spec uses the Mac's own algorithm name, such as AESCMAC or HmacSHA256.
        mac.init(new SecretKeySpec(key, mac.getAlgorithm()));
        this.mac = mac;
        this.tagSizeBytes = tagSizeBytes;
    }

    public HmacPrimitive(AesCmacKey key) throws GeneralSecurityException {
        this(key, ProviderFactory.getProvider());
    }

    private HmacPrimitive(AesCmacKey key, Provider provider) throws GeneralSecurityException {
        // The key bytes must be held as a SecretBytes, or the cast fails.
        this(Mac.getInstance("AESCMAC", provider), ((SecretBytes) key.keyBytes.value).toByteArray(), key.parameters.tagSizeBytes);
    }

    public HmacPrimitive(HmacKeyParameters key) throws GeneralSecurityException {
        this(Mac.getInstance("Hmac" + key.parameters.hashType), key.keyBytes.toByteArray(), key.parameters.tagSizeBytes);
    }

    public static HmacPrimitive create(AesCmacKey key, Provider provider) throws GeneralSecurityException {
        return new HmacPrimitive(key, provider);
    }

    @Override
    public synchronized byte[] computeMac(byte[] data) {
        // For example, HMAC-SHA256 with tagSizeBytes 16 keeps 16 of its 32 bytes.
        return Arrays.copyOf(mac.doFinal(data), tagSizeBytes);
    }

    @Override
    public void verifyMac(byte[] mac, byte[] data) throws GeneralSecurityException {
        // Here mac is the tag parameter, not the field; computeMac uses the field.
        if (!MessageDigest.isEqual(computeMac(data), mac)) {
            throw new GeneralSecurityException("Invalid MAC");
        }
    }
}
