/*
 * Hashes strings to lower-case hex through one helper, which picks the algorithm by its standard
 * JCA name.
 */
package com.velrono.data.util;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public class Hash {
    /** MD5 of the UTF-8 bytes, as lower-case hex. */
    public static String digest(String s) {
        return hex("MD5", s);
    }

    /** SHA-1 of the UTF-8 bytes, as lower-case hex. */
    public static String sha1(String s) {
        return hex("SHA-1", s);
    }

    /**
     * Each byte becomes two hex digits, so MD5 gives 32 characters and SHA-1 gives 40. %02x prints
     * a negative byte such as -1 as ff.
     */
    private static String hex(String algorithm, String s) {
        try {
            byte[] bytes = MessageDigest.getInstance(algorithm).digest(s.getBytes(StandardCharsets.UTF_8));
            StringBuilder sb = new StringBuilder();
            for (byte b : bytes) {
                sb.append(String.format("%02x", b));
            }
            return sb.toString();
        } catch (NoSuchAlgorithmException e) {
            // Every Java platform must provide MD5 and SHA-1, so this path is not expected, and it
            // is rethrown unchecked.
            throw new IllegalStateException(e);
        }
    }
}
