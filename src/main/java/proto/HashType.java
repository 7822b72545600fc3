/*
 * Hash names; HmacPrimitive appends the name to "Hmac" to choose a JCA algorithm.
 */
package proto;

public enum HashType {
    UNKNOWN_HASH, SHA1, SHA224, SHA256, SHA384, SHA512
}
