/*
 * Carries one object in value; AesCmacKey keeps its key bytes here, and HmacPrimitive reads them
 * as a SecretBytes.
 */
package common;

public final class TaggedValue {
    public final Object value;

    public TaggedValue(int tag, Object value) {
        this.value = value;
    }
}
