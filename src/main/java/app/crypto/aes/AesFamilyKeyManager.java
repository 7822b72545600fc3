/*
 * Turns AES-SIV, AES-CMAC and HMAC keys and parameters into primitives, serialized key data and
 * proto form, and parses them back. One class covers several interfaces, and the final int kind,
 * fixed at construction, is its only state. Every overridden method switches on kind, and a kind a
 * method does not list falls into that method's default branch, which casts its argument to that
 * branch's type. Parameters written by serializeParameters (kinds 10, 25, default) are read back
 * by parseParameters (11, default). Key data from createKeyData (12, 17, default) is read back by
 * parseKey (13, default). Type URLs and output prefix types must agree on both sides.
 */
package app.crypto.aes;

import aessiv.AesSivKeyFormat;
import aessiv.AesSivParameters;
import aessiv.AesSivValidator;

import android.content.Context;

import builders.AesSivParametersBuilder;

import callbacks.FailureListener;
import callbacks.Mapper;

import com.google.crypto.tink.shaded.protobuf.ByteString;
import com.google.crypto.tink.shaded.protobuf.ExtensionRegistryLite;
import com.google.crypto.tink.shaded.protobuf.InvalidProtocolBufferException;
import com.google.crypto.tink.shaded.protobuf.Message.Builder;

import common.ErrorLog;
import common.TaggedValue;

import daead.AesSivPrimitiveWrapper;
import daead.AesSivVariantConverter;

import fips.FipsMode;

import impl.AesCmacPrimitive;
import impl.AesSivPrimitive;

import java.io.IOException;
import java.nio.charset.Charset;
import java.security.GeneralSecurityException;
import java.security.Provider;

import json.ProtoJsonConverter;

import keys.Key;
import keys.KeyInfo;

import mac.AesCmacKey;
import mac.AesCmacParameters;
import mac.HmacKeyParameters;
import mac.HmacParameters;

import macimpl.AesCmacVariantConverter;
import macimpl.HmacEnumConverters;
import macimpl.HmacPrimitive;
import macimpl.PrimitiveStub;

import primitives.DeterministicAead;
import primitives.KeyParameters;
import primitives.MacPrimitive;

import proto.AesCmacKeyFormatProto;
import proto.AesCmacKeyProto;
import proto.AesCmacParamsProto;
import proto.AesSivKeyFormatProto;
import proto.AesSivKeyProto;
import proto.HashType;
import proto.HmacKeyProto;
import proto.HmacParamsProto;
import proto.KeyMaterialType;
import proto.OutputPrefixType;
import proto.ProtoKey;
import proto.ProtoKeyBuilder;

import serialization.KeyData;
import serialization.KeyDeserializer;
import serialization.KeySerialization;
import serialization.KeySerializer;
import serialization.KeysetKeyHolder;
import serialization.OutputPrefixFactory;
import serialization.ParametersParser;
import serialization.ParametersSerializer;
import serialization.PrimitiveFactory;
import serialization.ProtoKeySerialization;
import serialization.ProviderFactory;
import serialization.Registry;

import support.KeyBuilder;

import tasks.ContextTask;
import tasks.DefaultTask;
import tasks.Task;

import work.TaskContext;

public final class AesFamilyKeyManager implements
        PrimitiveFactory, KeySerializer, ParametersParser, ParametersSerializer, KeyDeserializer, FailureListener, Mapper
{
    // Selects which of the combined behaviours this instance provides.
    public final int kind;

    /**
     * No range check is made: any int is accepted, and a value a method does not list sends every
     * call of that method to its default branch.
     */
    public AesFamilyKeyManager(int kind) {
        this.kind = kind;
    }

    /**
     * Always throws, with the id placed before the fixed text: id 7 gives "7 is a reserved key for
     * the encryption keyset."
     */
    public static void throwReservedKeyError(Object id) {
        throw new SecurityException(id + " is a reserved key for the encryption keyset.");
    }

    /**
     * The value comes first in the arguments but is appended after the message, so ("x", "Bad: ")
     * yields "Bad: x". It never returns normally, yet it is declared void, so callers still assign
     * a fallback afterwards to satisfy definite assignment.
     */
    public static void throwIllegalArgument(Object value, String message) {
        throw new IllegalArgumentException(message + value);
    }

    public static void throwIndexOutOfBounds(String message) {
        throw new IndexOutOfBoundsException(message);
    }

    /**
     * Joins the five parts in order with no separators, so ("index ", 5, " of ", 3, "") gives
     * "index 5 of 3"; callers supply their own spacing.
     */
    public static void throwIndexOutOfBoundsDetailed(String prefix, int first, Object middle, int second, Object suffix) {
        throw new IndexOutOfBoundsException(prefix + first + middle + second + suffix);
    }

    /**
     * The cause is kept on the thrown exception, so the original failure stays in the stack trace
     * after it is rewrapped.
     */
    public static void throwSecurityException(String message, Object value, Throwable cause) {
        throw new SecurityException(message + value, cause);
    }

    /**
     * Builds the message as text first and value second, the reverse of the argument order, just
     * like throwIllegalArgument.
     */
    public static void throwIoException(Object value, String message) throws IOException {
        throw new IOException(message + value);
    }

    public static void throwIoExceptionWithDetail(Object value, String message) throws IOException {
        throw new IOException(message + value);
    }

    /**
     * The key's runtime type must match what the branch for this kind casts to, or a
     * ClassCastException is thrown. Kinds 18, 19, 20 and the default branch can return null
     * instead of throwing for an unusable key, so callers must check the result.
     */
    @Override
    public Object createPrimitive(Key key) throws GeneralSecurityException {
        switch (this.kind) {
            case 2: {
                // Parameters are validated before the key bytes are copied out, so an invalid key
                // fails before any primitive is built.
                AesSivKeyFormat aesSivKeyFormat = (AesSivKeyFormat) key;
                AesSivValidator.validate(aesSivKeyFormat.parameters);
                byte[] keyBytes = ((SecretBytes) aesSivKeyFormat.keyBytes.value).toByteArray();
                return new AesSivPrimitive(keyBytes, aesSivKeyFormat.outputPrefix);
            }
            case 3: {
                // A keyset-wrapped key: the stored key data is checked, the inner primitive is
                // fetched from the shared registry by its type URL, and the result is wrapped with
                // a prefix derived from the key id.
                KeyData keyData = ((KeysetKeyHolder) key).keyData;
                KeysetKeyHolder.checkKeyData(keyData);
                // Only the id-based prefix branches read keyId; the NO_PREFIX branch ignores it.
                Integer keyId = keyData.idRequirement;
                DeterministicAead siv = (DeterministicAead) Registry.shared
                        .getKeyManager(DeterministicAead.class, keyData.typeUrl)
                        .getPrimitive(keyData.value);
                OutputPrefixType prefixType = keyData.outputPrefixType;
                byte[] prefix;
                // Both legacy prefix types use the legacy id form and NO_PREFIX gives an empty
                // prefix. Any other type, UNKNOWN_PREFIX included, throws.
                switch (prefixType) {
                    case ID_PREFIX:
                        prefix = OutputPrefixFactory.forId(keyId).toByteArray();
                        break;
                    case LEGACY_ID_PREFIX:
                        prefix = OutputPrefixFactory.forLegacyId(keyId).toByteArray();
                        break;
                    case NO_PREFIX:
                        prefix = OutputPrefixFactory.empty.toByteArray();
                        break;
                    case OTHER_LEGACY_ID_PREFIX:
                        prefix = OutputPrefixFactory.forLegacyId(keyId).toByteArray();
                        break;
                    default: {
                        String err = "unknown output prefix type " + prefixType.getNumber();
                        throw new GeneralSecurityException(err);
                    }
                }
                // The wrapper receives both the prefix type and its bytes; NO_PREFIX gives an
                // empty array here, not null.
                return new AesSivPrimitiveWrapper(siv, prefixType, prefix);
            }
            case 18: {
                AesCmacKey cmacKey = (AesCmacKey) key;
                // Only 32-byte keys go on. Any other size, or a failed FIPS check, is logged and
                // ends in a null return rather than an exception.
                if (cmacKey.parameters.keySizeBytes == 32) {
                    if (FipsMode.isAvailable(1)) {
                        // With a provider from the factory, the primitive is built through it;
                        // when the factory returns null, the constructor without a provider is
                        // used.
                        Provider provider = ProviderFactory.getProvider();
                        if (provider != null) {
                            // If building with the provider throws, that failure goes to the caller.
                            return HmacPrimitive.create(cmacKey, provider);
                        }
                        return new HmacPrimitive(cmacKey);
                    }
                    ErrorLog.log("Cannot use AES-CMAC in FIPS-mode.");
                } else {
                    ErrorLog.log("AesCmacKey size wrong, must be 32 bytes");
                }
                return null;
            }
            case 19: {
                AesCmacKey cmacKey = (AesCmacKey) key;
                AesCmacPrimitive cmacPrimitive;
                // The same 32-byte rule as kind 18 applies, but no FIPS check is made; any other
                // size is logged and null returned.
                if (cmacKey.parameters.keySizeBytes == 32) {
                    cmacPrimitive = new AesCmacPrimitive(cmacKey);
                } else {
                    ErrorLog.log("AesCmacKey size wrong, must be 32 bytes");
                    cmacPrimitive = null;
                }
                return cmacPrimitive;
            }
            case 20: {
                HmacKeyParameters hmacKey = (HmacKeyParameters) key;
                // The primitive is built before the check, so a constructor failure propagates
                // even in a case where the check would have led to a null return.
                HmacPrimitive hmacPrimitive = new HmacPrimitive(hmacKey);
                // Null is returned when the BoringCrypto check fails. Otherwise the key's primitive is
                // returned.
                if (!FipsMode.isBoringCryptoAvailable(2)) {
                    ErrorLog.log("Can not use HMAC in FIPS-mode, as BoringCrypto module is not available.");
                    hmacPrimitive = null;
                }
                return hmacPrimitive;
            }
            case 21: {
                HmacKeyParameters hmacKey = (HmacKeyParameters) key;
                return new AesCmacPrimitive(hmacKey);
            }
            default: {
                // This branch follows kind 3 but looks the primitive up as a MacPrimitive. An
                // unknown prefix type is logged and yields null here, where kind 3 throws
                // GeneralSecurityException.
                KeyData keyData = ((KeysetKeyHolder) key).keyData;
                KeysetKeyHolder.checkKeyData(keyData);
                Integer keyId = keyData.idRequirement;
                MacPrimitive mac = (MacPrimitive) Registry.shared
                        .getKeyManager(MacPrimitive.class, keyData.typeUrl)
                        .getPrimitive(keyData.value);
                byte[] prefix;
                switch (keyData.outputPrefixType) {
                    case ID_PREFIX:
                        prefix = OutputPrefixFactory.forId(keyId).toByteArray();
                        break;
                    case LEGACY_ID_PREFIX:
                        prefix = OutputPrefixFactory.forLegacyId(keyId).toByteArray();
                        break;
                    case NO_PREFIX:
                        prefix = OutputPrefixFactory.empty.toByteArray();
                        break;
                    case OTHER_LEGACY_ID_PREFIX:
                        prefix = OutputPrefixFactory.forLegacyId(keyId).toByteArray();
                        break;
                    default:
                        ErrorLog.log("unknown output prefix type");
                        return null;
                }
                // The primitive and its prefix bytes are stored together; an empty prefix means no
                // id is attached.
                return new PrimitiveStub(mac, prefix);
            }
        }
    }

    @Override
    public Object apply(Object keyInfo) {
        KeyInfo info = (KeyInfo) keyInfo;
        String serialized = ProtoJsonConverter.instance.toJson(info);
        return serialized.getBytes(Charset.forName("UTF-8"));
    }

    @Override
    public KeyData createKeyData(Key key) throws GeneralSecurityException {
        switch (this.kind) {
            case 12: {
                AesSivKeyFormat aesSivKeyFormat = (AesSivKeyFormat) key;
                Builder builder = AesSivKeyProto.newBuilder();
                byte[] keyBytes = ((SecretBytes) aesSivKeyFormat.keyBytes.value).toByteArray();
                // ByteString.copyFrom copies the array, so the serialized key does not depend on
                // the temporary byte array afterwards.
                ByteString keyValue = ByteString.copyFrom(keyBytes, 0, keyBytes.length);
                // copyOnWrite must come before every direct write to builder.instance: it makes
                // the instance writable, so an instance already handed out by build() is not
                // changed.
                builder.copyOnWrite();
                AesSivKeyProto.setKeyValue((AesSivKeyProto) builder.instance, keyValue);
                ByteString serialized = ((AesSivKeyProto) builder.build()).toByteString();
                OutputPrefixType outputPrefixType = AesSivVariantConverter.toOutputPrefixType(aesSivKeyFormat.parameters.variant);
                Integer id = aesSivKeyFormat.idRequirement;
                return KeyData.create("type.googleapis.com/google.crypto.tink.AesSivKey", serialized, KeyMaterialType.SYMMETRIC, outputPrefixType, id);
            }
            case 17: {
                // For kind 17 the stored key data is checked and returned as is, with no proto
                // conversion.
                KeyData keyData = ((KeysetKeyHolder) key).keyData;
                KeysetKeyHolder.checkKeyData(keyData);
                return keyData;
            }
            default: {
                // The params proto holding the tag size is built first and set into the key proto,
                // then the key bytes are set. No key size field is written because parseKey takes
                // the size from the key value's length.
                AesCmacKey aesCmacKey = (AesCmacKey) key;
                Builder builder = AesCmacKeyProto.newBuilder();
                Builder paramsBuilder = AesCmacParamsProto.newBuilder();
                paramsBuilder.copyOnWrite();
                AesCmacParamsProto.setTagSize((AesCmacParamsProto) paramsBuilder.instance, aesCmacKey.parameters.tagSizeBytes);
                AesCmacParamsProto aesCmacParamsProto = (AesCmacParamsProto) paramsBuilder.build();
                builder.copyOnWrite();
                AesCmacKeyProto.setParams((AesCmacKeyProto) builder.instance, aesCmacParamsProto);
                byte[] keyBytes = ((SecretBytes) aesCmacKey.keyBytes.value).toByteArray();
                ByteString keyValue = ByteString.copyFrom(keyBytes, 0, keyBytes.length);
                builder.copyOnWrite();
                AesCmacKeyProto.setKeyValue((AesCmacKeyProto) builder.instance, keyValue);
                ByteString serialized = ((AesCmacKeyProto) builder.build()).toByteString();
                OutputPrefixType outputPrefixType = AesCmacVariantConverter.toOutputPrefixType(aesCmacKey.parameters.variant);
                Integer id = aesCmacKey.idRequirement;
                return KeyData.create("type.googleapis.com/google.crypto.tink.AesCmacKey", serialized, KeyMaterialType.SYMMETRIC, outputPrefixType, id);
            }
        }
    }

    @Override
    public void onFailure(Exception e) {
    }

    @Override
    public KeyParameters parseParameters(ProtoKeySerialization protoKeySerialization) throws GeneralSecurityException {
        switch (this.kind) {
            case 11: {
                ProtoKey protoKey = (ProtoKey) protoKeySerialization.protoKey;
                AesSivParameters parameters;
                if (protoKey.getTypeUrl().equals("type.googleapis.com/google.crypto.tink.AesSivKey")) {
                    AesSivKeyFormatProto proto;
                    try {
                        proto = AesSivKeyFormatProto.parseFrom(protoKey.getValue(), ExtensionRegistryLite.getEmptyRegistry());
                        // This exception is not caught by the InvalidProtocolBufferException
                        // handler below, so a nonzero version reaches the caller with its own
                        // message rather than "Parsing ... failed".
                        if (proto.getVersion() != 0) {
                            throw new GeneralSecurityException("Only version 0 keys are accepted");
                        }
                    } catch (InvalidProtocolBufferException e) {
                        throw new GeneralSecurityException("Parsing AesSivParameters failed: ", e);
                    }
                    AesSivParametersBuilder builder = AesSivParameters.builder();
                    builder.setKeySizeBytes(proto.getKeySize());
                    builder.variant = AesSivVariantConverter.toVariant(protoKey.getOutputPrefixType());
                    parameters = builder.build();
                } else {
                    // The helper always throws; the null assignment only lets the compiler accept
                    // the return below.
                    throwIllegalArgument(protoKey.getTypeUrl(), "Wrong type URL in call to AesSivParameters.parseParameters: ");
                    parameters = null;
                }
                return parameters;
            }
            default: {
                ProtoKey protoKey = (ProtoKey) protoKeySerialization.protoKey;
                AesCmacParameters parameters;
                if (protoKey.getTypeUrl().equals("type.googleapis.com/google.crypto.tink.AesCmacKey")) {
                    AesCmacKeyFormatProto proto;
                    try {
                        // Unlike the AES-SIV branch, this branch does not check the format proto's
                        // version.
                        proto = AesCmacKeyFormatProto.parseFrom(protoKey.getValue(), ExtensionRegistryLite.getEmptyRegistry());
                    } catch (InvalidProtocolBufferException e) {
                        throw new GeneralSecurityException("Parsing AesCmacParameters failed: ", e);
                    }
                    KeyBuilder builder = AesCmacParameters.builder();
                    builder.setKeySizeBytes(proto.getKeySize());
                    // The key size comes from the format proto itself; the tag size comes from its
                    // nested params message.
                    builder.setTagSizeBytes(proto.getParams().getTagSize());
                    builder.variant = AesCmacVariantConverter.toVariant(protoKey.getOutputPrefixType());
                    parameters = builder.buildParameters();
                } else {
                    throwIllegalArgument(protoKey.getTypeUrl(), "Wrong type URL in call to AesCmacProtoSerialization.parseParameters: ");
                    parameters = null;
                }
                return parameters;
            }
        }
    }

    @Override
    public ProtoKeySerialization serializeParameters(KeyParameters keyParameters) throws GeneralSecurityException {
        switch (this.kind) {
            case 10: {
                AesSivParameters parameters = (AesSivParameters) keyParameters;
                ProtoKeyBuilder protoBuilder = ProtoKey.newBuilder();
                protoBuilder.setTypeUrl("type.googleapis.com/google.crypto.tink.AesSivKey");
                Builder formatBuilder = AesSivKeyFormatProto.newBuilder();
                formatBuilder.copyOnWrite();
                AesSivKeyFormatProto.setKeySize((AesSivKeyFormatProto) formatBuilder.instance, parameters.keySizeBytes);
                // setValue receives the serialized bytes of the format proto, not the proto
                // object, so parseParameters has to parse them again.
                protoBuilder.setValue(((AesSivKeyFormatProto) formatBuilder.build()).toByteString());
                protoBuilder.setOutputPrefixType(AesSivVariantConverter.toOutputPrefixType(parameters.variant));
                return ProtoKeySerialization.create((ProtoKey) protoBuilder.build());
            }
            case 25: {
                AesCmacParameters parameters = (AesCmacParameters) keyParameters;
                ProtoKeyBuilder protoBuilder = ProtoKey.newBuilder();
                protoBuilder.setTypeUrl("type.googleapis.com/google.crypto.tink.AesCmacKey");
                Builder formatBuilder = AesCmacKeyFormatProto.newBuilder();
                Builder paramsBuilder = AesCmacParamsProto.newBuilder();
                paramsBuilder.copyOnWrite();
                // The tag size goes into a separate params message, which is built and then nested
                // into the format proto before the key size is set.
                AesCmacParamsProto.setTagSize((AesCmacParamsProto) paramsBuilder.instance, parameters.tagSizeBytes);
                AesCmacParamsProto paramsProto = (AesCmacParamsProto) paramsBuilder.build();
                formatBuilder.copyOnWrite();
                AesCmacKeyFormatProto.setParams((AesCmacKeyFormatProto) formatBuilder.instance, paramsProto);
                formatBuilder.copyOnWrite();
                AesCmacKeyFormatProto.setKeySize((AesCmacKeyFormatProto) formatBuilder.instance, parameters.keySizeBytes);
                protoBuilder.setValue(((AesCmacKeyFormatProto) formatBuilder.build()).toByteString());
                protoBuilder.setOutputPrefixType(AesCmacVariantConverter.toOutputPrefixType(parameters.variant));
                return ProtoKeySerialization.create((ProtoKey) protoBuilder.build());
            }
            default: {
                // For HMAC, both the hash type and the output prefix type are mapped through the
                // HmacEnumConverters tables, not through a variant converter.
                HmacParameters parameters = (HmacParameters) keyParameters;
                ProtoKeyBuilder protoBuilder = ProtoKey.newBuilder();
                protoBuilder.setTypeUrl("type.googleapis.com/google.crypto.tink.HmacKey");
                Builder formatBuilder = HmacKeyProto.newBuilder();
                Builder paramsBuilder = HmacParamsProto.newBuilder();
                paramsBuilder.copyOnWrite();
                HmacParamsProto.setTagSize((HmacParamsProto) paramsBuilder.instance, parameters.tagSizeBytes);
                HashType hashType = (HashType) HmacEnumConverters.hashTypes.toProto(parameters.hashType);
                paramsBuilder.copyOnWrite();
                HmacParamsProto.setHash((HmacParamsProto) paramsBuilder.instance, hashType);
                HmacParamsProto paramsProto = (HmacParamsProto) paramsBuilder.build();
                formatBuilder.copyOnWrite();
                HmacKeyProto.setParams((HmacKeyProto) formatBuilder.instance, paramsProto);
                formatBuilder.copyOnWrite();
                HmacKeyProto.setKeySize((HmacKeyProto) formatBuilder.instance, parameters.keySizeBytes);
                protoBuilder.setValue(((HmacKeyProto) formatBuilder.build()).toByteString());
                protoBuilder.setOutputPrefixType((OutputPrefixType) HmacEnumConverters.outputPrefixTypes.toProto(parameters.variant));
                return ProtoKeySerialization.create((ProtoKey) protoBuilder.build());
            }
        }
    }

    @Override
    public Key parseKey(KeySerialization serialization) throws GeneralSecurityException {
        KeyData keyData = (KeyData) serialization;
        switch (this.kind) {
            case 13:
                if (keyData.typeUrl.equals("type.googleapis.com/google.crypto.tink.AesSivKey")) {
                    try {
                        AesSivKeyProto aesSivKeyProto = AesSivKeyProto.parseFrom(keyData.value, ExtensionRegistryLite.getEmptyRegistry());
                        // This is thrown inside the try block, but the catch handles only
                        // InvalidProtocolBufferException, so this exception reaches the caller as
                        // it is.
                        if (aesSivKeyProto.getVersion() != 0) {
                            throw new GeneralSecurityException("Only version 0 keys are accepted");
                        }
                        AesSivParametersBuilder parametersBuilder = AesSivParameters.builder();
                        // The key size is the stored key value's length: a 64-byte key value gives
                        // keySizeBytes 64.
                        parametersBuilder.setKeySizeBytes(aesSivKeyProto.getKeyValue().size());
                        parametersBuilder.variant = AesSivVariantConverter.toVariant(keyData.outputPrefixType);
                        AesSivParameters parameters = parametersBuilder.build();
                        KeyBuilder keyBuilder = new KeyBuilder(19);
                        keyBuilder.parameters = parameters;
                        byte[] sivBytes = aesSivKeyProto.getKeyValue().toByteArray();
                        keyBuilder.keyBytes = new TaggedValue(24, SecretBytes.copyFrom(sivBytes));
                        // The id requirement is carried over from the key data, so createKeyData
                        // writes the same id back and the same prefix is derived.
                        keyBuilder.idRequirement = keyData.idRequirement;
                        return keyBuilder.buildAesSivKey();
                    } catch (InvalidProtocolBufferException e) {
                        throw new GeneralSecurityException("Parsing AesSivKey failed", e);
                    }
                } else {
                    throw new GeneralSecurityException("Wrong type URL in call to AesSivParameters.parseParameters");
                }
            default:
                if (keyData.typeUrl.equals("type.googleapis.com/google.crypto.tink.AesCmacKey")) {
                    try {
                        AesCmacKeyProto aesCmacKeyProto = AesCmacKeyProto.parseFrom(keyData.value, ExtensionRegistryLite.getEmptyRegistry());
                        if (aesCmacKeyProto.getVersion() != 0) {
                            throw new GeneralSecurityException("Only version 0 keys are accepted");
                        }
                        KeyBuilder parametersBuilder = AesCmacParameters.builder();
                        // The key size comes from the key value's length, as in the AES-SIV
                        // branch, and the tag size from the nested params.
                        parametersBuilder.setKeySizeBytes(aesCmacKeyProto.getKeyValue().size());
                        parametersBuilder.setTagSizeBytes(aesCmacKeyProto.getParams().getTagSize());
                        parametersBuilder.variant = AesCmacVariantConverter.toVariant(keyData.outputPrefixType);
                        AesCmacParameters parameters = parametersBuilder.buildParameters();
                        KeyBuilder keyBuilder = new KeyBuilder(22);
                        keyBuilder.parameters = parameters;
                        byte[] cmacBytes = aesCmacKeyProto.getKeyValue().toByteArray();
                        keyBuilder.keyBytes = new TaggedValue(24, SecretBytes.copyFrom(cmacBytes));
                        keyBuilder.idRequirement = keyData.idRequirement;
                        return keyBuilder.buildAesCmacKey();
                    } catch (InvalidProtocolBufferException | IllegalArgumentException e) {
                        throw new GeneralSecurityException("Parsing AesCmacKey failed", e);
                    }
                } else {
                    throw new GeneralSecurityException("Wrong type URL in call to AesCmacProtoSerialization.parseKey");
                }
        }
    }

    /**
     * Kind 4 yields a KeyBuilder, kind 5 a ContextTask, and every other kind a DefaultTask. Both
     * arguments are passed on to the constructor unchanged.
     */
    public Task createTask(Context context, TaskContext taskContext) throws Exception {
        switch (this.kind) {
            case 4:
                return new KeyBuilder(context, taskContext);
            case 5:
                return new ContextTask(context, taskContext);
            default:
                return new DefaultTask(context, taskContext);
        }
    }
}
