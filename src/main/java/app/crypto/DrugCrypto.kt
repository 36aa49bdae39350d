/*
 * Decrypts and encrypts drug and guide text with AES, using two keys that are each derived once
 * from a stored version string plus a fixed salt. Each public method loads its key on first use
 * and caches it in a field for the life of the object. Any exception is turned into an empty
 * string.
 */
package app.crypto

import app.base.BaseApplication
import app.util.CommonUtils
import app.util2.AesCipher
import cn.org.dalrifen.lib_common.R
import com.tencent.mmkv.MMKV
import java.nio.charset.Charset

/**
 * 药物/指南文本的加解密工具类。
 *
 * 密钥派生：以资源字符串为键从 MMKV 读取版本值，与固定盐值拼接后取 MD5 前 16 位。
 * 出现异常时静默返回空字符串。
 */
object DrugCrypto {
    /** 药物文本密钥（MD5 前 16 位） */
    private var drugKey: ByteArray? = null
    /** 指南文本密钥（MD5 前 16 位） */
    private var guideKey: ByteArray? = null

    /**
     * 使用药物密钥解密文本。
     * 首次调用时懒加载密钥，后续复用缓存。
     */
    fun decryptDrugText(cipherText: String?): String = try {
        // The drug key is shared with encryptDrugText, so whichever method runs first loads it. It
        // is not recomputed if the stored version changes later.
        if (drugKey == null)
            drugKey = loadKey(R.string.common_drug_version)
        drugKey?.let { AesCipher.instance.decrypt(it, cipherText.orEmpty()) } ?: ""
    } catch (e: Exception) { "" }

    /**
     * 使用指南密钥解密文本。
     * 首次调用时懒加载密钥，后续复用缓存。
     */
    fun decryptGuideText(cipherText: String?): String = try {
        if (guideKey == null)
            guideKey = loadKey(R.string.common_guide_version)
        guideKey?.let { AesCipher.instance.decrypt(it, cipherText.orEmpty()) } ?: ""
    } catch (e: Exception) { "" }

    /**
     * 使用药物密钥加密文本。
     */
    fun encryptDrugText(original: String): String = try {
        if (drugKey == null)
            drugKey = loadKey(R.string.common_drug_version)
        drugKey?.let { AesCipher.instance.encrypt(it, original) } ?: ""
    } catch (e: Exception) { "" }

    /** 从 MMKV 读取版本标识并混入固定盐值，经 MD5 后截取前 16 位作为密钥 */
    private fun loadKey(spKey: Int): ByteArray {
        val app = BaseApplication.getInstance()
        val versionKey = app.getString(spKey)
        val versionVal = MMKV.defaultMMKV()?.decodeString(versionKey, "") ?: ""
        // An empty stored version still gives a key, built from the salt alone. If the hash result
        // is shorter than 16 characters, substring throws here, and the calling method returns "".
        return CommonUtils.md5(STATIC_SALT + versionVal)
            .substring(0, 16)
            .toByteArray(Charset.forName("UTF-8"))
    }

    private const val STATIC_SALT = "YOUR_KEY_SALT"
}
