package app.crypto.aes;

import static org.junit.Assert.*;
import static proto.OutputPrefixType.*;

import aessiv.AesSivKeyFormat;
import aessiv.AesSivParameters;
import android.content.Context;
import com.google.crypto.tink.shaded.protobuf.*;
import common.TaggedValue;
import fips.FipsMode;
import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;
import java.util.HexFormat;
import keys.*;
import mac.*;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import primitives.*;
import proto.*;
import serialization.*;
import support.KeyBuilder;
import tasks.*;
import work.TaskContext;

@RunWith(RobolectricTestRunner.class)
public class AesFamilyKeyManagerTest {
    static final Class<GeneralSecurityException> REFUSED = GeneralSecurityException.class;
    // From RFC 5297 A.1, NIST SP 800-38B (AES-256) and RFC 4231 case 2.
    static final String SIV_KEY = "fffefdfcfbfaf9f8f7f6f5f4f3f2f1f0f0f1f2f3f4f5f6f7f8f9fafbfcfdfeff";
    static final byte[] AD = hex("101112131415161718191a1b1c1d1e1f2021222324252627");
    static final byte[] PLAINTEXT = hex("112233445566778899aabbccddee");
    static final String SIV_OUTPUT = "85632d07c6e8f37f950acd320a2ecc9340c02b9690c4dc04daef7f6afe5c";
    static final byte[] CMAC_KEY = hex("603deb1015ca71be2b73aef0857d77811f352c073b6108d72d9810a30914dff4");
    static final byte[] MESSAGE = hex("6bc1bee22e409f96e93d7e117393172a");
    static final String TAG = "28a7023f452e8f82bd4bf28d8c37c35c";

    static byte[] hex(String hex) {
        return HexFormat.of().parseHex(hex);
    }

    static AesSivKeyFormat sivKey(OutputPrefixType variant, Integer id) throws GeneralSecurityException {
        KeyBuilder builder = new KeyBuilder(19);
        builder.parameters = new AesSivParameters(32, variant);
        builder.keyBytes = new TaggedValue(24, SecretBytes.copyFrom(hex(SIV_KEY)));
        builder.idRequirement = id;
        return builder.buildAesSivKey();
    }

    static AesCmacKey cmacKey(byte[] key, OutputPrefixType variant, Integer id) {
        KeyBuilder builder = new KeyBuilder(22);
        builder.parameters = new AesCmacParameters(key.length, 16, variant);
        builder.keyBytes = new TaggedValue(24, SecretBytes.copyFrom(key));
        builder.idRequirement = id;
        return builder.buildAesCmacKey();
    }

    static HmacKeyParameters hmacKey() {
        return new HmacKeyParameters(new HmacParameters(4, 32, HashType.SHA256, NO_PREFIX),
                SecretBytes.copyFrom(hex("4a656665")));
    }

    static AesFamilyKeyManager manager(int kind) {
        return new AesFamilyKeyManager(kind);
    }

    static DeterministicAead siv(Key key, int kind) throws GeneralSecurityException {
        return (DeterministicAead) manager(kind).createPrimitive(key);
    }

    static MacPrimitive mac(Key key, int kind) throws GeneralSecurityException {
        return (MacPrimitive) manager(kind).createPrimitive(key);
    }

    static KeysetKeyHolder keysetKey(KeyData data, OutputPrefixType type, Integer id) {
        return new KeysetKeyHolder(KeyData.create(data.typeUrl, data.value, data.keyMaterialType, type, id));
    }

    @Test
    public void aesSivEncryptsAsRfc5297AndRefusesChanges() throws Exception {
        DeterministicAead siv = siv(sivKey(NO_PREFIX, null), 2);
        byte[] ciphertext = siv.encryptDeterministically(PLAINTEXT, AD);
        assertArrayEquals(hex(SIV_OUTPUT), ciphertext);
        assertArrayEquals(PLAINTEXT, siv.decryptDeterministically(ciphertext, AD));
        ciphertext[ciphertext.length - 1] ^= 1;
        assertThrows(REFUSED, () -> siv.decryptDeterministically(ciphertext, AD));
        assertThrows(REFUSED, () -> sivKey(ID_PREFIX, null));
        AesSivKeyFormat wrongSize = new AesSivKeyFormat(new AesSivParameters(20, NO_PREFIX), null, OutputPrefixFactory.empty, null);
        assertThrows(REFUSED, () -> siv(wrongSize, 2));
    }

    @Test
    public void aesSivKeysetPrimitiveComesFromTheRegistry() throws Exception {
        KeyData raw = manager(12).createKeyData(sivKey(NO_PREFIX, null));
        DeterministicAead siv = siv(keysetKey(raw, LEGACY_ID_PREFIX, 7), 3);
        byte[] ciphertext = siv.encryptDeterministically(PLAINTEXT, AD);
        assertArrayEquals(hex("0000000007" + SIV_OUTPUT), ciphertext);
        assertArrayEquals(PLAINTEXT, siv.decryptDeterministically(ciphertext, AD));
        assertEquals("unknown output prefix type 0", assertThrows(REFUSED,
                () -> siv(keysetKey(raw, UNKNOWN_PREFIX, 7), 3)).getMessage());
    }

    @Test
    public void aesSivKeyRoundTripsThroughKeyData() throws Exception {
        AesSivKeyFormat key = sivKey(ID_PREFIX, 0x01020304);
        byte[] ciphertext = siv(key, 2).encryptDeterministically(PLAINTEXT, AD);
        assertArrayEquals(hex("0101020304" + SIV_OUTPUT), ciphertext);
        KeyData data = manager(12).createKeyData(key);
        assertArrayEquals(PLAINTEXT, siv(manager(13).parseKey(data), 2).decryptDeterministically(ciphertext, AD));
        assertThrows(REFUSED, () -> manager(13).parseKey(KeyData.create("wrong", data.value, data.keyMaterialType, NO_PREFIX, null)));
        byte[] versionOne = hex("08011220" + SIV_KEY);
        KeyData newer = KeyData.create(data.typeUrl, ByteString.copyFrom(versionOne, 0, 36), data.keyMaterialType, NO_PREFIX, null);
        assertThrows(REFUSED, () -> manager(13).parseKey(newer));
    }

    @Test
    public void aesSivParametersRoundTrip() throws Exception {
        ProtoKeySerialization serialized = manager(10).serializeParameters(new AesSivParameters(64, ID_PREFIX));
        AesSivParameters parsed = (AesSivParameters) manager(11).parseParameters(serialized);
        assertEquals(64, parsed.keySizeBytes);
        assertEquals(ID_PREFIX, parsed.variant);
        ProtoKeySerialization cmac = manager(25).serializeParameters(new AesCmacParameters(32, 16, NO_PREFIX));
        assertTrue(assertThrows(IllegalArgumentException.class, () -> manager(11).parseParameters(cmac))
                .getMessage().endsWith(": " + cmac.protoKey.getTypeUrl()));
        ProtoKeyBuilder malformed = ProtoKey.newBuilder();
        malformed.setTypeUrl(serialized.protoKey.getTypeUrl());
        // Field 1 says 5 bytes; 1 follows.
        malformed.setValue(ByteString.copyFrom(hex("0a0501"), 0, 3));
        assertTrue(assertThrows(REFUSED, () -> manager(11).parseParameters(ProtoKeySerialization.create((ProtoKey) malformed.build())))
                .getCause() instanceof InvalidProtocolBufferException);
    }

    @Test
    public void aesCmacMatchesNistThroughKinds18And19() throws Exception {
        for (int kind : new int[] {18, 19}) {
            MacPrimitive mac = mac(cmacKey(CMAC_KEY, NO_PREFIX, null), kind);
            assertArrayEquals(hex(TAG), mac.computeMac(MESSAGE));
            assertThrows(REFUSED, () -> mac.verifyMac(hex(TAG), new byte[1]));
            assertNull(mac(cmacKey(new byte[16], NO_PREFIX, null), kind));
        }
    }

    @Test
    public void hmacMatchesRfc4231ThroughKinds20And21() throws Exception {
        for (int kind : new int[] {20, 21}) {
            assertArrayEquals(hex("5bdcc146bf60754e6a042426089575c75a003f089d2739839dec58b964ec3843"),
                    mac(hmacKey(), kind).computeMac("what do ya want for nothing?".getBytes(StandardCharsets.UTF_8)));
        }
    }

    @Test
    public void fipsModeRefusesAesCmacAndHmac() throws Exception {
        FipsMode.fipsOnly = true;
        assertNull(mac(cmacKey(CMAC_KEY, NO_PREFIX, null), 18));
        assertNull(mac(hmacKey(), 20));
        FipsMode.fipsOnly = false;
    }

    @Test
    public void keysetMacComesFromTheRegistry() throws Exception {
        KeyData raw = manager(0).createKeyData(cmacKey(CMAC_KEY, NO_PREFIX, null));
        MacPrimitive mac = mac(keysetKey(raw, ID_PREFIX, 0x01020304), 0);
        assertArrayEquals(hex("0101020304" + TAG), mac.computeMac(MESSAGE));
        mac.verifyMac(hex("0101020304" + TAG), MESSAGE);
        assertNull(mac(keysetKey(raw, UNKNOWN_PREFIX, 1), 0));
    }

    @Test
    public void aesCmacKeyRoundTripsThroughKeyData() throws Exception {
        KeyData data = manager(0).createKeyData(cmacKey(CMAC_KEY, LEGACY_ID_PREFIX, 9));
        AesCmacKey parsed = (AesCmacKey) manager(0).parseKey(data);
        assertEquals(9, (int) parsed.idRequirement);
        assertArrayEquals(hex(TAG), mac(parsed, 19).computeMac(MESSAGE));
        KeyData badSize = manager(0).createKeyData(cmacKey(new byte[20], NO_PREFIX, null));
        assertThrows(REFUSED, () -> manager(0).parseKey(badSize));
        assertSame(data, manager(17).createKeyData(new KeysetKeyHolder(data)));
        assertThrows(REFUSED, () -> manager(17).createKeyData(keysetKey(data, NO_PREFIX, 9)));
    }

    @Test
    public void macParametersSerialize() throws Exception {
        ProtoKeySerialization cmac = manager(25).serializeParameters(new AesCmacParameters(32, 12, ID_PREFIX));
        AesCmacParameters parsed = (AesCmacParameters) manager(0).parseParameters(cmac);
        assertEquals(32, parsed.keySizeBytes);
        assertEquals(12, parsed.tagSizeBytes);
        assertEquals(ID_PREFIX, parsed.variant);
        ProtoKey hmac = manager(0).serializeParameters(new HmacParameters(32, 16, HashType.SHA256, NO_PREFIX)).protoKey;
        assertEquals("type.googleapis.com/google.crypto.tink.HmacKey", hmac.getTypeUrl());
        assertEquals(NO_PREFIX, hmac.getOutputPrefixType());
        // Params (hash SHA256, tag size 16), then key size 32.
        assertArrayEquals(hex("0a04080310101020"), hmac.getValue().toByteArray());
        HmacParameters unknownHash = new HmacParameters(32, 16, HashType.UNKNOWN_HASH, NO_PREFIX);
        assertThrows(REFUSED, () -> manager(0).serializeParameters(unknownHash));
    }

    @Test
    public void applyGivesKeyInfoAsJson() {
        byte[] json = (byte[]) manager(0).apply(new KeyInfo("a\"b\\c\n", 42, ID_PREFIX));
        assertEquals("{\"typeUrl\":\"a\\\"b\\\\c\\u000a\",\"keyId\":42,\"outputPrefixType\":\"ID_PREFIX\"}",
                new String(json, StandardCharsets.UTF_8));
    }

    @Test
    public void createTaskPicksTheTaskByKind() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        TaskContext taskContext = new TaskContext();
        assertEquals(KeyBuilder.class, manager(4).createTask(context, taskContext).getClass());
        assertEquals(ContextTask.class, manager(5).createTask(context, taskContext).getClass());
        Task task = manager(0).createTask(context, taskContext);
        assertEquals(DefaultTask.class, task.getClass());
        assertSame(context, task.context);
        assertSame(taskContext, task.taskContext);
    }
}
