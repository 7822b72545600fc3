package proto;

// By ordinal, the prefix is: 1 byte 1 and the key id, 2 and 4 byte 0 and the key id, 3 nothing.
public enum OutputPrefixType {
    UNKNOWN_PREFIX, ID_PREFIX, LEGACY_ID_PREFIX, NO_PREFIX, OTHER_LEGACY_ID_PREFIX;

    public int getNumber() {
        return ordinal();
    }
}
