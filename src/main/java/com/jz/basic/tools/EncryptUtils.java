/*
 * Computes an HMAC-SHA1 over a UTF-8 string with a UTF-8 string key, and renders byte arrays as
 * lowercase hex, two characters per byte.
 */
package com.jz.basic.tools;

import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

/**
 * 签名用的摘要
 */
public class EncryptUtils {

    private EncryptUtils() {
    }

    /** HmacSHA1(data, key)，以UTF-8编码 */
    public static byte[] hmacSha1StringByStringKey(String data, String key) {
        try {
            Mac mac = Mac.getInstance("HmacSHA1");
            mac.init(new SecretKeySpec(key.getBytes(StandardCharsets.UTF_8), "HmacSHA1"));
            return mac.doFinal(data.getBytes(StandardCharsets.UTF_8));
        } catch (GeneralSecurityException e) {
            // Checked crypto errors, such as a missing algorithm, are rethrown unchecked so
            // callers need no try block.
            throw new IllegalStateException(e);
        }
    }

    /** 小写十六进制 */
    public static String byteToHex(byte[] bytes) {
        StringBuilder builder = new StringBuilder(bytes.length * 2);
        for (byte b : bytes) {
            // Masking with 0xFF turns a signed byte into 0 to 255, so byte −1 prints as ff rather
            // than as a negative value.
            builder.append(String.format("%02x", b & 0xFF));
        }
        return builder.toString();
    }
}
