/*
 * signAuth and signGuide both lead to one private sign method, so both signatures come out of the
 * same string layout. The id, timestamp, protocol version, the guide digit and the secret are
 * joined with no separators. That string is hashed with MD5 over its UTF-8 bytes and written as
 * lowercase hex.
 */
package network;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;

/**
 * Signature of the socket auth request: the MD5 hex of the session (or guide uuid), timestamp,
 * protocol version and guide flag joined with the secret key.
 */
public final class SignUtil {
    private SignUtil() {
    }

    public static String signAuth(String session, String secretKey, Object info, String timestamp, int pVer, boolean guide) {
        return sign(session, secretKey, info, timestamp, pVer, guide);
    }

    public static String signGuide(String uuid, String secretKey, Object info, String timestamp, int pVer, boolean guide) {
        return sign(uuid, secretKey, info, timestamp, pVer, guide);
    }

    private static String sign(String id, String secretKey, Object info, String timestamp, int pVer, boolean guide) {
        StringBuilder sb = new StringBuilder();
        // A null id or key adds nothing. Example: id "ab", timestamp "123", pVer 2, guide true and
        // key "k" give "ab12321k".
        sb.append(id == null ? "" : id)
                .append(timestamp)
                .append(pVer)
                .append(guide ? 1 : 0)
                .append(secretKey == null ? "" : secretKey);
        return md5(sb.toString());
    }

    private static String md5(String text) {
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest(text.getBytes(StandardCharsets.UTF_8));
            StringBuilder hex = new StringBuilder();
            for (byte b : digest) {
                // Masking with 0xFF makes each byte unsigned, so -1 prints as "ff" and not as a
                // negative number. %02x pads to two digits, so the 16 digest bytes always give 32
                // characters.
                hex.append(String.format("%02x", b & 0xFF));
            }
            return hex.toString();
        } catch (Exception e) {
            // Any exception gives an empty signature instead of reaching the caller.
            return "";
        }
    }
}
