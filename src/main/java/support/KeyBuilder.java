/*
 * Collects AES-CMAC or AES-SIV key settings in fields and builds parameters or keys from them, and
 * it also extends Task. buildParameters checks and uses the two size fields. The key builders read
 * parameters, keyBytes and idRequirement as the caller set them.
 */
package support;

import aessiv.AesSivKeyFormat;
import aessiv.AesSivParameters;

import android.content.Context;

import app.crypto.aes.SecretBytes;

import common.TaggedValue;

import java.security.GeneralSecurityException;

import mac.AesCmacKey;
import mac.AesCmacParameters;

import proto.OutputPrefixType;

import serialization.OutputPrefixFactory;

import tasks.Task;

import work.TaskContext;

// Builds AES-CMAC parameters or a key, and is a task.
public final class KeyBuilder extends Task {
    private int keySizeBytes;
    private int tagSizeBytes;
    public Object parameters;
    public TaggedValue keyBytes;
    public OutputPrefixType variant;
    public Integer idRequirement;

    public KeyBuilder(int kind) {
        // Passes no Android Context or TaskContext to Task.
        super(null, null);
    }

    public KeyBuilder(Context context, TaskContext taskContext) {
        super(context, taskContext);
    }

    public void setKeySizeBytes(int keySizeBytes) {
        this.keySizeBytes = keySizeBytes;
    }

    public void setTagSizeBytes(int tagSizeBytes) {
        this.tagSizeBytes = tagSizeBytes;
    }

    public AesCmacParameters buildParameters() {
        // && binds before ||, so a key size other than 16 or 32, or a tag size outside 10 to 16,
        // throws. Key size 24 fails, key size 32 with tag size 16 passes, and unset fields are 0
        // and fail.
        if (keySizeBytes != 16 && keySizeBytes != 32 || tagSizeBytes < 10 || tagSizeBytes > 16) {
            throw new IllegalArgumentException("AES-CMAC takes 16 or 32 key bytes and 10 to 16 tag bytes");
        }
        return new AesCmacParameters(keySizeBytes, tagSizeBytes, variant);
    }

    public AesSivKeyFormat buildAesSivKey() throws GeneralSecurityException {
        AesSivParameters sivParameters = (AesSivParameters) parameters;
        SecretBytes prefix = OutputPrefixFactory.empty;
        if (sivParameters.variant != OutputPrefixType.NO_PREFIX) {
            if (idRequirement == null) {
                throw new GeneralSecurityException("A prefixed key needs an id");
            }
            // ID_PREFIX gets the 01 marker, and every other prefixed variant gets the 00 one. For
            // NO_PREFIX the prefix stays empty and the id is not checked.
            prefix = sivParameters.variant == OutputPrefixType.ID_PREFIX ? OutputPrefixFactory.forId(idRequirement) : OutputPrefixFactory.forLegacyId(idRequirement);
        }
        return new AesSivKeyFormat(sivParameters, keyBytes, prefix, idRequirement);
    }

    public AesCmacKey buildAesCmacKey() {
        // parameters must hold an AesCmacParameters; no prefix or id check is made.
        return new AesCmacKey((AesCmacParameters) parameters, keyBytes, idRequirement);
    }
}
