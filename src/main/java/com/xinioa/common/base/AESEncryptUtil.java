package com.xinioa.common.base;

import android.util.Base64;

import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

/**
 * AES/ECB/PKCS5Padding under the key text in keyBytes (16 letters and digits, its UTF-8 bytes are
 * the key). Ciphertext is standard Base64 without line breaks.
 */
public class AESEncryptUtil {
    private static final String TRANSFORMATION = "AES/ECB/PKCS5Padding";
    private static final String KEY_CHARS = "ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789";
    private static final int KEY_LENGTH = 16;
    private static final SecureRandom RANDOM = new SecureRandom();

    /** The key of the current request or reply, set by the caller before encrypt / decrypt. */
    public static String keyBytes;

    /** A fresh key: 16 random letters and digits. */
    public static String getRandomKeyString() {
        StringBuilder key = new StringBuilder(KEY_LENGTH);
        for (int i = 0; i < KEY_LENGTH; i++) {
            key.append(KEY_CHARS.charAt(RANDOM.nextInt(KEY_CHARS.length())));
        }
        return key.toString();
    }

    /** Seals plain under keyBytes. */
    public static String encrypt(String plain) {
        try {
            byte[] sealed = cipher(Cipher.ENCRYPT_MODE).doFinal(plain.getBytes(StandardCharsets.UTF_8));
            return Base64.encodeToString(sealed, Base64.NO_WRAP);
        } catch (Exception e) {
            throw new IllegalStateException("AES encryption failed", e);
        }
    }

    /** Opens sealed under keyBytes; null when it cannot be opened (no key, bad text). */
    public static String decrypt(String sealed) {
        try {
            byte[] plain = cipher(Cipher.DECRYPT_MODE).doFinal(Base64.decode(sealed, Base64.DEFAULT));
            return new String(plain, StandardCharsets.UTF_8);
        } catch (Exception e) {
            return null;
        }
    }

    private static Cipher cipher(int mode) throws Exception {
        Cipher cipher = Cipher.getInstance(TRANSFORMATION);
        cipher.init(mode, new SecretKeySpec(keyBytes.getBytes(StandardCharsets.UTF_8), "AES"));
        return cipher;
    }
}
