/*
 * Marker interface for key objects such as AesCmacKey, AesSivKeyFormat and KeysetKeyHolder.
 */
package keys;

public interface Key {
}
