/*
 * Stand-in for the app's backend (the real server can't be had here): the check of a one-click
 * sign-in token. The carrier sign-in stand-in (com.geetest.onelogin.OneLoginHelper in stubs/src)
 * hands the app a token for the SIM's number, signed with the key the carrier and this backend
 * share; the backend turns it back into that number, or null for a token it didn't sign.
 * Token: base64url(number) "." hex(HMAC-SHA256(key, number "|" processId)).
 */
package stubs.backend;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Base64;
import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

final class CarrierToken {

    /** Shared with com.geetest.onelogin.OneLoginHelper (stubs/src). */
    private static final String KEY = "carrier-stand-in-key";

    private CarrierToken() {}

    static String number(String token, String processId) {
        int dot = token.indexOf('.');
        if (dot <= 0) return null;
        String number;
        try {
            number = new String(Base64.getUrlDecoder().decode(token.substring(0, dot)), StandardCharsets.UTF_8);
        } catch (IllegalArgumentException e) {
            return null;
        }
        byte[] wanted = sign(number + "|" + processId).getBytes(StandardCharsets.UTF_8);
        byte[] given = token.substring(dot + 1).getBytes(StandardCharsets.UTF_8);
        return MessageDigest.isEqual(wanted, given) ? number : null;
    }

    private static String sign(String text) {
        try {
            Mac mac = Mac.getInstance("HmacSHA256");
            mac.init(new SecretKeySpec(KEY.getBytes(StandardCharsets.UTF_8), "HmacSHA256"));
            StringBuilder hex = new StringBuilder();
            for (byte b : mac.doFinal(text.getBytes(StandardCharsets.UTF_8))) hex.append(String.format("%02x", b));
            return hex.toString();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }
}
