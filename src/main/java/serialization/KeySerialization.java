/*
 * Marker interface for serialized key forms, which KeyData implements.
 */
package serialization;

public interface KeySerialization {
}
