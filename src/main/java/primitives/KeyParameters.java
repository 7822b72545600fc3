/*
 * Marker interface for AesSivParameters, AesCmacParameters and HmacParameters.
 */
package primitives;

public interface KeyParameters {
}
