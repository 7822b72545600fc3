/*
 * Turns a KeyInfo into a one-line JSON object holding typeUrl, keyId as a bare number and the
 * prefix type's constant name.
 */
package json;

import keys.KeyInfo;

public final class ProtoJsonConverter {
    public static final ProtoJsonConverter instance = new ProtoJsonConverter();

    public String toJson(KeyInfo info) {
        return "{\"typeUrl\":" + quote(info.typeUrl) + ",\"keyId\":" + info.keyId
                + ",\"outputPrefixType\":" + quote(info.outputPrefixType.name()) + "}";
    }

    private static String quote(String text) {
        StringBuilder out = new StringBuilder("\"");
        for (char c : text.toCharArray()) {
            out.append(c == '"' || c == '\\' ? "\\" + c : c < 0x20 ? String.format("\\u%04x", (int) c) : String.valueOf(c));
        }
        return out.append('"').toString();
    }
}
