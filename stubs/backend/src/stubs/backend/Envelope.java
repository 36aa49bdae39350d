/*
 * Stand-in for the app's backend (the real server can't be had here): the app's request/response
 * envelope. app/intercept/EncryptInterceptor sends {"data": AES(key, json), "md5": md5(json)} and,
 * on the way back, decrypts the answer's "data" field and reads the result as the whole answer.
 * The cipher is app/util2/AesCipher's: AES/ECB/PKCS5Padding, Base64 without line breaks, UTF-8 text;
 * md5 is app/util/CommonUtils.md5 (lowercase hex of the UTF-8 bytes).
 */
package stubs.backend;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Base64;
import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

public final class Envelope {

    /** The same key as app/util2/AesCipher.key. */
    static final byte[] KEY = "PLACEHOLDER_KEY_".getBytes(StandardCharsets.UTF_8);

    private Envelope() {}

    /** Like AesCipher.encrypt: an empty text stays empty. */
    public static String encrypt(String plain) {
        if (plain.isEmpty()) return plain;
        try {
            Cipher cipher = Cipher.getInstance("AES/ECB/PKCS5Padding");
            cipher.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(KEY, "AES"));
            return Base64.getEncoder().encodeToString(cipher.doFinal(plain.getBytes(StandardCharsets.UTF_8)));
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    /** Like AesCipher.decrypt; throws on text that isn't a ciphertext of this key. */
    public static String decrypt(String cipherText) throws Exception {
        if (cipherText.isEmpty()) return cipherText;
        Cipher cipher = Cipher.getInstance("AES/ECB/PKCS5Padding");
        cipher.init(Cipher.DECRYPT_MODE, new SecretKeySpec(KEY, "AES"));
        byte[] raw = Base64.getMimeDecoder().decode(cipherText);
        return new String(cipher.doFinal(raw), StandardCharsets.UTF_8);
    }

    public static String md5(String text) {
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest(text.getBytes(StandardCharsets.UTF_8));
            StringBuilder sb = new StringBuilder();
            for (byte b : digest) sb.append(String.format("%02x", b & 0xff));
            return sb.toString();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }
}
