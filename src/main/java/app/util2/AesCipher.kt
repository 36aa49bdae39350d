/*
 * Encrypts and decrypts strings with AES in ECB mode with PKCS5 padding, and carries ciphertext as
 * Base64 without line breaks, so encrypt's output feeds straight into decrypt under the same key.
 * Both methods return empty input unchanged and turn any failure into an empty string, so an empty
 * result does not tell which happened.
 */
package app.util2

import android.annotation.SuppressLint
import android.util.Base64
import javax.crypto.Cipher
import javax.crypto.spec.SecretKeySpec

/**
 * AES加密算法
 */
object AesCipher {

    /**
     * Callers pass this as secret. AES accepts only 16-, 24- or 32-byte keys, and any other length
     * makes init throw, so both methods return an empty string.
     */
    @JvmField val key = "PLACEHOLDER_KEY_".toByteArray()

    /** The cipher itself, for callers that reach it through an instance. */
    @JvmStatic val instance: AesCipher get() = this

    /**
     * AES对称解密，字符串转明文
     */
    @SuppressLint("GetInstance") fun decrypt(secret: ByteArray, content: String): String {
        if (content.isEmpty()) return content
        return try {
            val cipher = Cipher.getInstance("AES/ECB/PKCS5Padding")
            cipher.init(Cipher.DECRYPT_MODE, SecretKeySpec(secret, "AES"))
            val b = cipher.doFinal(Base64.decode(content.toByteArray(), Base64.NO_WRAP))
            String(b)
        } catch (e: Exception) {
            if (ToolLog.enabled) e.printStackTrace()
            ""
        }
    }

    /**
     * AES对称加密，明文转字符串
     */
    @SuppressLint("GetInstance") fun encrypt(secret: ByteArray, content: String): String {
        if (content.isEmpty()) return content
        return try {
            val cipher = Cipher.getInstance("AES/ECB/PKCS5Padding")
            cipher.init(Cipher.ENCRYPT_MODE, SecretKeySpec(secret, "AES"))
            // Padding rounds up to whole 16-byte blocks: a 5-byte text becomes 16 bytes (24 Base64
            // chars), while a 16-byte text gains a full extra block, 32 bytes (44 chars).
            val b = cipher.doFinal(content.toByteArray())
            String(Base64.encode(b, Base64.NO_WRAP)) // 加密
        } catch (e: Exception) {
            if (ToolLog.enabled) e.printStackTrace()
            ""
        }
    }

}
