/*
 * Encrypts deterministically with AES-SIV: S2V derives a 16-byte V from the associated data and
 * plaintext with AES-CMAC, and V seeds AES-CTR over the plaintext. Decryption runs CTR first, then
 * recomputes S2V over the result and returns it only if V matches. Each call makes its own Mac and
 * Cipher, so an instance shares only its fixed keys and prefix.
 */
package impl;

import app.crypto.aes.SecretBytes;

import java.security.GeneralSecurityException;
import java.security.MessageDigest;
import java.util.Arrays;

import javax.crypto.Cipher;
import javax.crypto.Mac;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

import primitives.DeterministicAead;

import serialization.OutputPrefixFactory;
import serialization.ProviderFactory;

// RFC 5297 AES-SIV with one associated-data string. Output: the output prefix, V, the ciphertext.
public final class AesSivPrimitive implements DeterministicAead {
    private final SecretKeySpec macKey;
    private final SecretKeySpec ctrKey;
    private final byte[] outputPrefix;

    public AesSivPrimitive(byte[] key, SecretBytes outputPrefix) {
        // The first half keys CMAC and the second half keys CTR; a 64-byte key gives two AES-256
        // keys, and a 32-byte key gives two AES-128 keys.
        macKey = new SecretKeySpec(key, 0, key.length / 2, "AES");
        ctrKey = new SecretKeySpec(key, key.length / 2, key.length / 2, "AES");
        this.outputPrefix = outputPrefix.toByteArray();
    }

    @Override
    public byte[] encryptDeterministically(byte[] plaintext, byte[] associatedData) throws GeneralSecurityException {
        byte[] v = s2v(associatedData, plaintext);
        // A 5-byte prefix and a 10-byte plaintext give 5 + 16 + 10 = 31 bytes.
        return OutputPrefixFactory.withPrefix(outputPrefix, OutputPrefixFactory.withPrefix(v, ctr(v, plaintext)));
    }

    @Override
    public byte[] decryptDeterministically(byte[] ciphertext, byte[] associatedData) throws GeneralSecurityException {
        byte[] sivAndText = OutputPrefixFactory.withoutPrefix(outputPrefix, ciphertext);
        if (sivAndText.length < 16) {
            throw new GeneralSecurityException("Ciphertext too short");
        }
        byte[] v = Arrays.copyOf(sivAndText, 16);
        byte[] plaintext = ctr(v, Arrays.copyOfRange(sivAndText, 16, sivAndText.length));
        // The plaintext is released only after this check passes.
        if (!MessageDigest.isEqual(v, s2v(associatedData, plaintext))) {
            throw new GeneralSecurityException("Invalid ciphertext");
        }
        return plaintext;
    }

    // AES-CTR from V with bits 31 and 63 (from the right) cleared.
    private byte[] ctr(byte[] v, byte[] text) throws GeneralSecurityException {
        // The bits are cleared on a copy so that V in the output keeps them.
        byte[] counter = v.clone();
        counter[8] &= 0x7f;
        counter[12] &= 0x7f;
        Cipher cipher = Cipher.getInstance("AES/CTR/NoPadding");
        cipher.init(Cipher.ENCRYPT_MODE, ctrKey, new IvParameterSpec(counter));
        return cipher.doFinal(text);
    }

    private byte[] s2v(byte[] associatedData, byte[] plaintext) throws GeneralSecurityException {
        Mac cmac = Mac.getInstance("AESCMAC", ProviderFactory.getProvider());
        cmac.init(macKey);
        // doFinal resets the Mac, so one instance serves all three CMAC runs.
        byte[] d = dbl(cmac.doFinal(new byte[16]));
        xorInto(d, 0, cmac.doFinal(associatedData));
        byte[] t;
        // Input of 16 bytes or more gets D xored into its last block. Shorter input is padded with
        // 0x80 and then zeros, and D is doubled once more; for example, 10 bytes puts 0x80 at
        // index 10.
        if (plaintext.length >= 16) {
            t = plaintext.clone();
        } else {
            t = Arrays.copyOf(plaintext, 16);
            t[plaintext.length] = (byte) 0x80;
            d = dbl(d);
        }
        xorInto(t, t.length - 16, d);
        return cmac.doFinal(t);
    }

    // Doubling in GF(2^128).
    private static byte[] dbl(byte[] block) {
        byte[] out = new byte[16];
        for (int i = 0; i < 16; i++) {
            out[i] = (byte) (block[i] << 1 | (i < 15 ? (block[i + 1] & 0xff) >>> 7 : 0));
        }
        // A set top bit in the input (a negative byte) folds back as 0x87: 0x80 followed by zeros
        // gives zeros ending in 0x87.
        if (block[0] < 0) {
            out[15] ^= (byte) 0x87;
        }
        return out;
    }

    private static void xorInto(byte[] target, int offset, byte[] block) {
        for (int i = 0; i < 16; i++) {
            target[offset + i] ^= block[i];
        }
    }
}
