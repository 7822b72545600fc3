/*
 * Pairs HmacParameters with the key bytes; HmacPrimitive builds an HMAC from their hash type, tag
 * size and bytes.
 */
package mac;

import app.crypto.aes.SecretBytes;

import keys.Key;

public final class HmacKeyParameters implements Key {
    public final HmacParameters parameters;
    public final SecretBytes keyBytes;

    public HmacKeyParameters(HmacParameters parameters, SecretBytes keyBytes) {
        this.parameters = parameters;
        this.keyBytes = keyBytes;
    }
}
