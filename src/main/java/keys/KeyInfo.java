/*
 * Immutable record of a key's type URL, numeric id and output prefix type, which
 * ProtoJsonConverter writes out as JSON.
 */
package keys;

import proto.OutputPrefixType;

public final class KeyInfo {
    public final String typeUrl;
    public final int keyId;
    public final OutputPrefixType outputPrefixType;

    public KeyInfo(String typeUrl, int keyId, OutputPrefixType outputPrefixType) {
        this.typeUrl = typeUrl;
        this.keyId = keyId;
        this.outputPrefixType = outputPrefixType;
    }
}
