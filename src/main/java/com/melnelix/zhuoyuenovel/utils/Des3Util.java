/*
 * One static call turns Base64 text back into a UTF-8 string. It builds a 3DES key from
 * SECRET_KEY, sets up a CBC cipher with IV as the initialisation vector, then decodes the Base64
 * and decrypts it. Nothing is cached, so every call builds a new key and cipher.
 */
package com.melnelix.zhuoyuenovel.utils;

import android.util.Base64;

import java.nio.charset.StandardCharsets;

import javax.crypto.Cipher;
import javax.crypto.SecretKey;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.DESedeKeySpec;
import javax.crypto.spec.IvParameterSpec;

/**
 * Decrypts the "data" payloads of the server's Des3Bean replies: Base64 text, 3DES in CBC mode with
 * PKCS5 padding, giving the JSON the response beans are read from.
 */
public class Des3Util {
    // The app's own 24-byte key; the server encrypts the payloads with the same one.
    private static final String SECRET_KEY = "ZhuoyueNovelDes3Key2026X";
    /**
     * 3DES in CBC mode needs an 8-byte IV; these eight UTF-8 bytes provide it.
     */
    private static final String IV = "01234567";

    /**
     * Throws when the text is not Base64 or was not encrypted with this key.
     */
    public static String decode(String encryptText) throws Exception {
        // DESedeKeySpec uses the first 24 bytes of the key and throws if there are fewer.
        DESedeKeySpec keySpec = new DESedeKeySpec(SECRET_KEY.getBytes(StandardCharsets.UTF_8));
        SecretKey key = SecretKeyFactory.getInstance("desede").generateSecret(keySpec);
        Cipher cipher = Cipher.getInstance("desede/CBC/PKCS5Padding");
        cipher.init(Cipher.DECRYPT_MODE, key, new IvParameterSpec(IV.getBytes(StandardCharsets.UTF_8)));
        // doFinal removes the PKCS5 padding; a wrong key or corrupt data usually fails here with a
        // padding error.
        byte[] decryptBytes = cipher.doFinal(Base64.decode(encryptText, Base64.DEFAULT));
        return new String(decryptBytes, StandardCharsets.UTF_8);
    }
}
