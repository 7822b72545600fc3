/*
 * Prefix kinds; getNumber is the ordinal, so UNKNOWN_PREFIX is 0 and NO_PREFIX is 3.
 */
package proto;

public enum OutputPrefixType {
    UNKNOWN_PREFIX, ID_PREFIX, LEGACY_ID_PREFIX, NO_PREFIX, OTHER_LEGACY_ID_PREFIX;

    public int getNumber() {
        return ordinal();
    }
}
