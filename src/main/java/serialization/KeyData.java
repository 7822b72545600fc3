/*
 * Mutable serialized form of a key: type URL, value bytes, material type, prefix type and optional
 * id. KeysetKeyHolder.checkKeyData checks that the id is null exactly when the prefix type is
 * NO_PREFIX.
 */
package serialization;

import com.google.crypto.tink.shaded.protobuf.ByteString;

import proto.KeyMaterialType;
import proto.OutputPrefixType;

public final class KeyData implements KeySerialization {
    public String typeUrl;
    public ByteString value;
    public KeyMaterialType keyMaterialType;
    public OutputPrefixType outputPrefixType;
    public Integer idRequirement;

    /**
     * Registry.getPrimitive passes NO_PREFIX with a null id, which fits that check.
     */
    public static KeyData create(String typeUrl, ByteString value, KeyMaterialType keyMaterialType, OutputPrefixType outputPrefixType, Integer idRequirement) {
        KeyData keyData = new KeyData();
        keyData.typeUrl = typeUrl;
        keyData.value = value;
        keyData.keyMaterialType = keyMaterialType;
        keyData.outputPrefixType = outputPrefixType;
        keyData.idRequirement = idRequirement;
        return keyData;
    }
}
