package com.xinioa.common.base;

import android.util.Base64;

import java.nio.charset.StandardCharsets;
import java.security.KeyFactory;
import java.security.PublicKey;
import java.security.spec.X509EncodedKeySpec;

import javax.crypto.Cipher;

/**
 * RSA/ECB/PKCS1Padding with the app's public key: it wraps a request's AES key for the server and
 * opens the key of a reply, which the server wrapped with its private key. Texts are standard
 * Base64 without line breaks.
 */
public class RSAEncryptUtils {
    private static final String TRANSFORMATION = "RSA/ECB/PKCS1Padding";
    private static final String PUBLIC_KEY = "MIGfMA0GCSqGSIb3DQEBAQUAA4GNADCBiQKBgQDctzQwgdvGNL1iS/Q8nTzfnc4jvQ//15o353pPvScVIsq7vBoXju45vUR3N2lhsYb14lczaf9+B/i7l42iUR6H8XW+c7tjFDsRVpOm5SDqZm4uzL0wqNe9tsTbajuZNR930wwcY9xSpIRPTPTSIsGx3fwuIpN8BXbqPxUQtrRCHQIDAQAB";

    /** Wraps data (a request key) for the server. */
    public static String publicKeyEncrypt(String data) {
        try {
            byte[] sealed = cipher(Cipher.ENCRYPT_MODE).doFinal(data.getBytes(StandardCharsets.UTF_8));
            return Base64.encodeToString(sealed, Base64.NO_WRAP);
        } catch (Exception e) {
            throw new IllegalStateException("RSA encryption failed", e);
        }
    }

    /** Opens a reply's sign (its key); null when it cannot be opened. */
    public static String publicKeyDecrypt(String data) {
        try {
            byte[] plain = cipher(Cipher.DECRYPT_MODE).doFinal(Base64.decode(data, Base64.DEFAULT));
            return new String(plain, StandardCharsets.UTF_8);
        } catch (Exception e) {
            return null;
        }
    }

    private static Cipher cipher(int mode) throws Exception {
        PublicKey key = KeyFactory.getInstance("RSA")
                .generatePublic(new X509EncodedKeySpec(Base64.decode(PUBLIC_KEY, Base64.DEFAULT)));
        Cipher cipher = Cipher.getInstance(TRANSFORMATION);
        cipher.init(mode, key);
        return cipher;
    }
}
