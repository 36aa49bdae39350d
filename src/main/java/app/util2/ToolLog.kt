/*
 * Writes logcat entries only while enabled is set, and it starts false. Each message is prefixed
 * with the calling thread's name and split into pieces of at most 4000 UTF-8 bytes, cut on
 * character boundaries, before writeLog maps the level letter to the matching Log call. logChunked
 * and writeLog do not check enabled, so calling them directly always logs.
 */
package app.util2

import android.util.Log

object ToolLog {
    @JvmField var enabled = false

    @JvmStatic
    fun logInfo(msg: String?) {
        if (enabled) logChunked("i", "toolLog", msg)
    }

    @JvmStatic
    fun logDebug(msg: String?) {
        if (enabled) logChunked("d", "toolLog", msg)
    }

    @JvmStatic
    fun logInfoWithTag(tag: String?, msg: String?) {
        if (enabled) logChunked("i", tag ?: "toolLog", msg)
    }

    @JvmStatic
    fun logErrorWithTag(tag: String?, msg: String?) {
        if (enabled) logChunked("e", tag ?: "toolLog", msg)
    }

    @JvmStatic
    fun logThrowable(throwable: Throwable?) {
        if (enabled && throwable != null) throwable.printStackTrace()
    }

    @JvmStatic
    fun logChunked(level: String, tag: String?, msg: String?) {
        // A null message is replaced with fixed text saying the content is null.
        val finalMsg = "【" + Thread.currentThread().name + "】 " + (msg ?: "内容为null")
        val msgBytes = finalMsg.toByteArray(Charsets.UTF_8) // 转换成byte数组
        val size = msgBytes.size
        val chunkSize = 4000 // 单次最大输出的字节个数
        if (size <= chunkSize) { // 如果小于等于单次输出的最大字节个数，直接输出
            writeLog(level, tag, finalMsg)
        } else { // 否则分批次输出
            var start = 0
            while (start < size) {
                var count = Math.min(size - start, chunkSize) // 截取后剩余的字节个数，可能比最大字节个数小
                // Bytes of the form 10xxxxxx continue a multi-byte character, so the cut moves
                // back to that character's first byte. For example, if a three-byte character
                // starts at 3998, count drops from 4000 to 3998 and the next chunk starts there.
                while (count > 0 && start + count < size && (msgBytes[start + count].toInt() and 0xC0) == 0x80) count-- // 避免截断多字节字符
                val chunk = String(msgBytes, start, count, Charsets.UTF_8) // 此次需要输出的内容
                writeLog(level, tag, chunk)
                start += count // 调整开始截取的位置
            }
        }
    }

    @JvmStatic
    fun writeLog(level: String, tag: String?, msg: String) {
        // Unknown level letters log at debug, and "w" is reached only by calling writeLog
        // directly.
        when (level) {
            "i" -> Log.i(tag, msg)
            "d" -> Log.d(tag, msg)
            "e" -> Log.e(tag, msg)
            "w" -> Log.w(tag, msg)
            else -> Log.d(tag, msg)
        }
    }
}
