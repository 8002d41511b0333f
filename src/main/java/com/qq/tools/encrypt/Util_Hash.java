package com.qq.tools.encrypt;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;

/**
 * Stable short ids from text: the same text always gives the same id, so a path segment made from
 * the package name stays the same across runs.
 */
public class Util_Hash {

    /** The first length hex digits of the text's MD5 (the whole 32 when length is larger). */
    public static String generateUniqueId(String text, int length) {
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest(
                    String.valueOf(text).getBytes(StandardCharsets.UTF_8));
            StringBuilder hex = new StringBuilder();
            for (byte b : digest) {
                hex.append(String.format("%02x", b));
            }
            return hex.substring(0, Math.min(Math.max(length, 0), hex.length()));
        } catch (Exception e) {
            return "";
        }
    }
}
