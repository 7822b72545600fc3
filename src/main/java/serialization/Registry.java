/*
 * Matches a type URL and a primitive interface to one of two fixed entries: AES-SIV for
 * DeterministicAead and AES-CMAC for MacPrimitive. getKeyManager can be called on shared, whose
 * own fields are null. The entry it returns then serves getPrimitive, which gives its two kind
 * numbers to AesFamilyKeyManager.
 */
package serialization;

import app.crypto.aes.AesFamilyKeyManager;

import com.google.crypto.tink.shaded.protobuf.ByteString;

import java.security.GeneralSecurityException;

import keys.Key;

import primitives.DeterministicAead;
import primitives.MacPrimitive;

import proto.KeyMaterialType;
import proto.OutputPrefixType;

// The key types the project can turn into primitives; each is a Registry of its own.
public final class Registry {
    public static final Registry shared = new Registry(null, null, 0, 0);
    private static final Registry[] managers = {
            new Registry("type.googleapis.com/google.crypto.tink.AesSivKey", DeterministicAead.class, 13, 2),
            new Registry("type.googleapis.com/google.crypto.tink.AesCmacKey", MacPrimitive.class, 0, 19)};

    private final String typeUrl;
    private final Class<?> primitiveClass;
    private final int parseKind;
    private final int primitiveKind;

    private Registry(String typeUrl, Class<?> primitiveClass, int parseKind, int primitiveKind) {
        this.typeUrl = typeUrl;
        this.primitiveClass = primitiveClass;
        this.parseKind = parseKind;
        this.primitiveKind = primitiveKind;
    }

    public Registry getKeyManager(Class<?> primitiveClass, String typeUrl) throws GeneralSecurityException {
        for (Registry manager : managers) {
            // Both the URL and the exact Class object must match; a subtype or a null URL finds
            // nothing, and the method throws.
            if (manager.typeUrl.equals(typeUrl) && manager.primitiveClass == primitiveClass) {
                return manager;
            }
        }
        throw new GeneralSecurityException("No key manager for " + typeUrl + " giving " + primitiveClass.getName());
    }

    // The raw primitive of a key value: no prefix, no id.
    public Object getPrimitive(ByteString value) throws GeneralSecurityException {
        // parseKind goes to the manager that parses the key data, and primitiveKind goes to the
        // one that builds the primitive from the parsed key.
        Key key = new AesFamilyKeyManager(parseKind).parseKey(KeyData.create(typeUrl, value, KeyMaterialType.SYMMETRIC, OutputPrefixType.NO_PREFIX, null));
        Object primitive = new AesFamilyKeyManager(primitiveKind).createPrimitive(key);
        // A null primitive becomes an exception, so callers never receive null.
        if (primitive == null) {
            throw new GeneralSecurityException("No primitive from this key value of " + typeUrl);
        }
        return primitive;
    }
}
