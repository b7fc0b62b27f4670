/*
 * Produces 32-character lower-case hex strings, either as the MD5 of a string's UTF-8 bytes or
 * from 16 fresh SecureRandom bytes. Both go through toHex, which writes two digits per byte.
 */
package com.elrivia.help.util.system;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;

public class MD5Util {

    /**
     * 32-character lower-case hex MD5 of the UTF-8 bytes.
     */
    public static String md5Decode32(String text) {
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest(text.getBytes(StandardCharsets.UTF_8));
            return toHex(digest);
        } catch (NoSuchAlgorithmException e) {
            // Every Java platform must provide MD5, so the checked exception is rethrown unchecked
            // instead of being declared.
            throw new IllegalStateException(e);
        }
    }

    /**
     * 16 random bytes from SecureRandom as 32 hex characters.
     */
    public static String createSecureRandomKey() {
        byte[] bytes = new byte[16];
        new SecureRandom().nextBytes(bytes);
        return toHex(bytes);
    }

    private static String toHex(byte[] bytes) {
        StringBuilder sb = new StringBuilder(bytes.length * 2);
        for (byte b : bytes) {
            // Masking gives a value from 0 to 255 and %02x pads it, so every byte adds exactly two
            // digits. For example, 0x0a becomes "0a" and byte -1 becomes "ff".
            sb.append(String.format("%02x", b & 0xff));
        }
        return sb.toString();
    }
}
