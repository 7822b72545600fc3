/*
 * Kinds of key material; Registry.getPrimitive marks its KeyData as SYMMETRIC.
 */
package proto;

public enum KeyMaterialType {
    SYMMETRIC
}
