package macimpl;

import java.security.GeneralSecurityException;

import proto.HashType;
import proto.OutputPrefixType;

// HMAC and AES-CMAC keys take all hashes and output prefix types but the unknown ones.
public final class HmacEnumConverters {
    public static final HmacEnumConverters hashTypes = new HmacEnumConverters(HashType.UNKNOWN_HASH);
    public static final HmacEnumConverters outputPrefixTypes = new HmacEnumConverters(OutputPrefixType.UNKNOWN_PREFIX);

    /**
     * The one enum constant that this converter refuses to serialize.
     */
    private final Object unknown;

    private HmacEnumConverters(Object unknown) {
        this.unknown = unknown;
    }

    public Object toProto(Object value) throws GeneralSecurityException {
        // Identity compare works because enum constants are singletons. Values of another enum
        // never match and pass through.
        if (value == unknown) {
            throw new GeneralSecurityException("Unable to serialize " + value);
        }
        return value;
    }
}
