/*
 * A companion of static helpers grouped under one class. Colour, drawable and string lookups go
 * through BaseApplication, not the context field that init fills. Other helpers cover toasts and
 * the status bar margin. Room query and transaction dispatchers are cached in the database's own
 * map, and a Glide image load builds its options in a set order. It also holds Base64, hex, MD5
 * and CRC32 conversions, small list and set builders, and LiveData observation. The byte readers
 * pick bytes by ByteOrder and pass them to bytesToInt or bytesToLong, which always combine them
 * big-endian.
 */
package app.util3

import android.content.Context
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.os.Build
import android.text.TextUtils
import android.util.Base64
import android.view.View
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope as lifecycleViewModelScope
import androidx.room.RoomDatabase
import app.base.BaseApplication
import app.image.ImageLoadListener
import app.image.ImageLoader
import app.toast.ToastOptions
import app.util2.ToastUtils
import app.util2.ToolLog
import cn.org.dalrifen.lib_net.model.BaseResult
import cn.org.dalrifen.lib_net.model.DataStatus
import cn.org.dalrifen.lib_net.model.FailBean
import com.bumptech.glide.Glide
import com.bumptech.glide.load.MultiTransformation
import com.bumptech.glide.load.Transformation
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.FitCenter
import com.bumptech.glide.load.resource.bitmap.GranularRoundedCorners
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.BaseRequestOptions
import com.bumptech.glide.request.RequestOptions
import java.io.UnsupportedEncodingException
import java.nio.ByteOrder
import java.nio.charset.Charset
import java.security.MessageDigest
import java.util.Collections
import java.util.Locale
import java.util.zip.CRC32
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.asCoroutineDispatcher

class ResourceUtils {
    companion object{
        @Volatile
        @JvmStatic
        var instance: ResourceUtils? = null

        /**
         * Holds the application context once init has run; null until then.
         */
        @JvmStatic
        var context: Context? = null

        @JvmStatic
        fun init(app: Context?) {
            if (app != null && context == null) {
                context = app.applicationContext
            }
        }

        @JvmStatic
        fun getColor(resId: Int):Int{
            return ContextCompat.getColor(BaseApplication.getInstance(), resId)
        }
        @JvmStatic
        fun getDrawable(resId: Int): Drawable?{
            return ContextCompat.getDrawable(BaseApplication.getInstance(), resId)
        }
        @JvmStatic
        fun getString(resId: Int,formatString:Any= ""):String{
            return BaseApplication.getInstance().resources.getString(resId,formatString);
        }

        /**
         * 判断设备厂商是否为小米
         */
        @JvmStatic
        val isXiaomi: Boolean
            get() {
                val targetVendor = "Xiaomi"
                val targetVendorLowcase = targetVendor.lowercase()

                return try {
                    // equals with ignoreCase true matches the vendor name in any letter case; a
                    // null MANUFACTURER gives false. The catch turns any error into false.
                    targetVendorLowcase.equals(Build.MANUFACTURER, true)
                } catch (e: Throwable) {
                    if(ToolLog.enabled) { e.printStackTrace() }
                    false
                }
            }

        /**
         * 将状态栏高度设为视图的顶部外边距
         */
        @JvmStatic
        fun applyStatusBarMargin(view: View) {
            // Only views whose layoutParams are ConstraintLayout.LayoutParams are changed; any
            // other parent type leaves the view untouched.
            val marginLayoutParams = view.layoutParams as? ConstraintLayout.LayoutParams
            marginLayoutParams?.apply {
                val context = BaseApplication.getInstance()
                val statusBarHeight = try {
                    // The system dimension is looked up by name; an id of 0 means it was not
                    // found, and the margin becomes 0.
                    val resourceId = context.resources.getIdentifier("status_bar_height", "dimen", "android")
                    if (resourceId > 0) {
                        context.resources.getDimensionPixelSize(resourceId)
                    } else {
                        0
                    }
                } catch (e: Exception) {
                    if (ToolLog.enabled) {
                        e.printStackTrace()
                    }
                    0
                }

                // Left, right and bottom margins are set to 0, so any margins set there earlier
                // are lost.
                setMargins(0, statusBarHeight, 0, 0)
                // Assigning the params back makes the view request a new layout, so the margin
                // takes effect.
                view.layoutParams = marginLayoutParams
            }
        }



        @JvmStatic
        fun showToast(msg : String?) {
            ToastUtils.instance.showToast(msg, ToastOptions())
        }

        @JvmStatic
        inline val Any?.isNull: Boolean get() = this == null

        @JvmStatic
        inline val Any?.isNotNull: Boolean get() = !isNull

        /**
         * Whether the text holds any character other than whitespace; null counts as no text.
         */
        @JvmStatic
        fun hasText(str: String?): Boolean = !str.isNullOrBlank()

        @JvmStatic
        fun showToastRes(msg : Int?) {
            // A null resource id shows nothing.
            msg?.let(ToastUtils.instance::showToast)
        }

        @JvmStatic
        fun RoomDatabase.getTransactionDispatcher(): CoroutineDispatcher {
            val backingFieldMap = this.backingFieldMap
            // The dispatcher is created once per database and stored under this key, so later
            // calls return the same wrapper around transactionExecutor.
            val dispatcher = backingFieldMap.getOrPut("TransactionDispatcher") {
                this.transactionExecutor.asCoroutineDispatcher()
            }
            // The cast holds only as long as the map stores a CoroutineDispatcher under this key.
            return dispatcher as CoroutineDispatcher
        }

        @JvmStatic
        val ViewModel.viewModelScope: CoroutineScope
            // The scope the lifecycle library keeps under its JOB_KEY tag: a SupervisorJob on
            // Dispatchers.Main.immediate, made on first use and cancelled when the ViewModel is
            // cleared. The tag accessors it needs are package-private to androidx.lifecycle.
            get() = this.lifecycleViewModelScope

        @JvmStatic
        fun RoomDatabase.getQueryDispatcher(): CoroutineDispatcher {
            val backingFieldMap = this.backingFieldMap
            // Same caching as the transaction dispatcher, under a separate key and built from
            // queryExecutor.
            val dispatcher = backingFieldMap.getOrPut("QueryDispatcher") {
                this.queryExecutor.asCoroutineDispatcher()
            }
            return dispatcher as CoroutineDispatcher
        }

        /**
         * base64解码
         * @param src 源字符串
         * @return 解码后的字符串
         */
        @JvmStatic
        fun decodeBase64(src: String): String {
            return decodeBase64(src, Base64.DEFAULT)
        }

        /**
         * base64解码
         * @param src   源字符串
         * @param flags 参考android.util.Base64#NO_PADDING NO_WRAP  CRLF  URL_SAFE 等属性
         * @return 解码后的字符串，解码失败时返回源字符串
         */
        @JvmStatic
        fun decodeBase64(src: String, flags: Int): String {
            // Input that is not valid Base64 makes decode throw, and the caller then gets src back
            // unchanged. For example "aGk=" decodes to "hi". Decoded bytes are read as UTF-8.
            return try {
                val bytes = Base64.decode(src, flags)
                String(bytes, Charset.forName("UTF-8"))
            } catch (e: Exception) {
                src
            }
        }

        @JvmStatic
        fun <T> simplifyList(list: List<T>): List<T> {
            // Lists of two or more items come back as the same object; one item is copied into an
            // immutable singleton list.
            return when (list.size) {
                0 -> emptyList()
                1 -> singletonListOf(list[0])
                else -> list
            }
        }

        @JvmStatic
        fun hexToBytes(input: String?): ByteArray {
            // Null and empty input both give an empty array.
            if (TextUtils.isEmpty(input)) {
                return ByteArray(0)
            }
            val upperInput: String
            try {
                upperInput = input!!.uppercase(Locale.ENGLISH)
            } catch (e: Throwable) {
                ToolLog.logErrorWithTag("HexUtil", "hex string toUpperCase exception : " + e.message)
                return ByteArray(0)
            }

            // An odd trailing character is ignored: "ABC" has length 3, so one byte, 0xAB, is
            // made.
            val length = upperInput.length / 2
            val result = ByteArray(length)
            try {
                val bytes = upperInput.toByteArray(charset("UTF-8"))
                for (i in 0 until length) {
                    // 每两个十六进制字符组成一个字节：高四位与低四位
                    val high = (java.lang.Byte.decode("0x" + String(byteArrayOf(bytes[i * 2]), charset("UTF-8")))
                        .toInt() shl 4).toByte()
                    val low = java.lang.Byte.decode("0x" + String(byteArrayOf(bytes[i * 2 + 1]), charset("UTF-8")))
                    // The high value has its low four bits clear, so xor acts as or. For "AB":
                    // high is 10 shl 4 = 160, stored as byte -96, and low is 11. Their xor gives
                    // 0xFFFFFFAB, which becomes byte 0xAB (-85).
                    result[i] = (high.toInt() xor low.toInt()).toByte()
                }
                return result
            } catch (unsupportedEncodingEx: UnsupportedEncodingException) {
                ToolLog.logErrorWithTag("HexUtil",
                    "hex string 2 byte array exception : " + unsupportedEncodingEx.message)
                return ByteArray(0)
            } catch (numberParseEx: NumberFormatException) {
                ToolLog.logErrorWithTag("HexUtil",
                    "hex string 2 byte array exception : " + numberParseEx.message)
                return ByteArray(0)
            }
        }

        @JvmStatic
        inline fun <T:Any> ifNotEmpty(
            list: List<T>?,
            noinline onEmpty: (() -> Unit)? = null,
            block: (List<T> )-> Unit) {
            // A null list and an empty list are treated alike. onEmpty is noinline because a
            // nullable function parameter cannot be inlined.
            if (list.isNullOrEmpty()) {
                onEmpty?.invoke()
            } else {
                block(list)
            }
        }

        @JvmStatic
        fun <T : Any> BaseResult<*>.handleResult(
            onFailure: ((FailBean) -> Unit)? = null,
            onSuccess: (T) -> Unit
        ) {
            // Any status other than STATE_SUCCESS counts as failure. A null msg is replaced by the
            // fixed fallback text.
            if (DataStatus.STATE_SUCCESS != dataStatus) {
                onFailure?.invoke(FailBean(code, msg ?: "加载失败"))
            } else {
                // The cast to T is unchecked, so T must match the body's real type, or the error
                // appears inside onSuccess.
                onSuccess(this.body as T)
            }
        }

        @JvmStatic
        fun loadImage(
            iv: ImageView,
            url: String?,
            width: Int = 0,
            height: Int = 0,
            placeholderRes: Int = 0,
            errorPlaceHolderRes: Int = 0,
            radius: Int = 0,
            leftTopRadius: Float = 0f,
            rightTopRadius: Float = 0f,
            leftBottomRadius: Float = 0f,
            rightBottomRadius: Float = 0f,
            withCenterCrop: Boolean = true,
            withListener: Boolean = false
        ) {
            // 确保图片加载器单例已创建
            if (ImageLoader.instance == null) {
                // Double-checked creation under the class lock means two threads arriving together
                // create only one ImageLoader.
                synchronized(ImageLoader::class.java) {
                    if (ImageLoader.instance == null) {
                        ImageLoader.instance = ImageLoader()
                    }
                }
            }
            if (iv.context != null) {
                // 加载图片
                val options = Ref.ObjectRef<BaseRequestOptions<*>>()
                // The crop or fit runs first and the corner rounding second, so corners are cut on
                // the final shape. With radius above 0 all four corners share it; otherwise each
                // corner takes its own value, all 0 by default.
                val transformations = arrayOf<Transformation<Bitmap>>(
                    if (withCenterCrop) {
                        CenterCrop()   // 中心裁切
                    } else {
                        FitCenter()
                    },
                    // 加上用户设置的圆角
                    if (radius > 0) {
                        RoundedCorners(radius)
                    } else {
                        GranularRoundedCorners(
                            leftTopRadius,
                            rightTopRadius,
                            leftBottomRadius,
                            rightBottomRadius
                        )
                    }
                )
                options.element = RequestOptions().transform(MultiTransformation(*transformations)).placeholder(placeholderRes).error(errorPlaceHolderRes)
                // Size is forced only when both width and height are positive; with either at 0
                // Glide picks the size.
                if (width > 0 && height > 0) {
                    options.element = (options.element as RequestOptions).override(width, height)     // 改变截取图片的尺寸
                }

                // With the listener the request loads the URL as a GIF. Without it Glide picks the
                // resource type itself.
                if (withListener) {
                    Glide.with(iv.context)
                        .asGif()
                        .load(url)
                        .listener(ImageLoadListener(iv, url, options))
                        .apply(options.element)
                        .into(iv)
                } else {
                    Glide.with(iv.context).load(url).apply(options.element).into(iv)
                }
            }
        }

        @JvmStatic
        fun <T> subscribeLiveData(owner: LifecycleOwner, liveData: LiveData<T>, block: (T) -> Unit) {
            // The observer is bound to the owner's lifecycle: block runs only while the owner is
            // at least STARTED, and the observer is removed at DESTROYED. observeLiveData below
            // does the same.
            liveData.observe(owner, Observer { block(it) })
        }

        @JvmStatic
        fun <T> observeLiveData(owner: LifecycleOwner, liveData: LiveData<T>, block: (T) -> Unit) {
            liveData.observe(owner, Observer { block(it) })
        }

        /**
         * The items of a comma-separated list, e.g. "drug,guide" gives ["drug", "guide"].
         */
        @JvmStatic
        fun splitToList(text: String): List<String> {
            // Empty items are kept: "a,,b" gives ["a", "", "b"].
            return text.split(",")
        }

        @JvmStatic
        fun <T> singletonListOf(element: T): List<T> {
            // Returns an immutable one-element list; null is allowed because T has no bound.
            return Collections.singletonList(element)
        }

        @JvmStatic
        fun <T> listOfElements(vararg elements: T): List<T> {
            // asList wraps the vararg array rather than copying it.
            return if (elements.size > 0) elements.asList() else emptyList()
        }

        @JvmStatic
        fun <T : Any> listOfNotNullElement(element: T?): List<T> {
            return if (element != null) singletonListOf(element) else emptyList()
        }

        @JvmStatic
        fun <T : Any> listOfNonNull(vararg elements: T?): List<T> {
            // Null entries are dropped and the rest keep their order, in a mutable list.
            val list = ArrayList<T>()
            for (element in elements) {
                if (element != null) {
                    list.add(element)
                }
            }
            return list
        }

        @JvmStatic
        fun <T> mutableListOfElements(vararg elements: T): MutableList<T> {
            return if (elements.size == 0) ArrayList() else ArrayList(elements.asList())
        }

        @JvmStatic
        fun <T> arrayListOfElements(vararg elements: T): ArrayList<T> {
            return if (elements.size == 0) ArrayList() else ArrayList(elements.asList())
        }

        @JvmStatic
        fun <T> singletonSetOf(element: T): Set<T> {
            return Collections.singleton(element)
        }

        @JvmStatic
        fun <T> setOfElements(vararg elements: T): Set<T> {
            // toSet drops duplicates and keeps the order of first appearance.
            return if (elements.size > 0) elements.toSet() else emptySet()
        }

        @JvmStatic
        val Collection<*>.indexRange: IntRange
            get() = IntRange(0, size - 1)

        @JvmStatic
        val List<*>.lastItemIndex: Int
            get() = size - 1

        @JvmStatic
        fun throwIndexOverflow() {
            throw ArithmeticException("Index overflow has happened.")
        }

        @JvmStatic
        fun bytesToHex(bytes: ByteArray?): String {
            // Null and empty arrays both give an empty string.
            if (bytes != null && bytes.size != 0) {
                val builder = StringBuilder()
                for (i in bytes.indices) {
                    // Masking with 0xff stops negative bytes from sign-extending. Byte -1 gives
                    // "ff", and byte 5 gives "5", which is padded to "05" below.
                    val hex = Integer.toHexString(bytes[i].toInt() and 0xff)
                    if (hex.length == 1) {
                        builder.append('0')
                    }
                    builder.append(hex)
                }
                return builder.toString()
            }
            return ""
        }

        @JvmStatic
        fun crc32(bytes: ByteArray): Long {
            val length = bytes.size
            val crc = CRC32()
            crc.update(bytes, 0, length)
            // The checksum is an unsigned 32-bit value held in a Long, from 0 to 4294967295.
            return crc.value
        }

        @JvmStatic
        fun md5Hex(bytes: ByteArray): String? {
            return try {
                // Any failure prints its stack trace and returns null.
                val instance = MessageDigest.getInstance("MD5")
                instance.update(bytes)
                val digest = instance.digest()
                val hexDigits = "0123456789abcdef".toCharArray()
                val length = digest.size
                // The 16-byte digest becomes 32 lowercase hex characters, two per byte.
                val chars = CharArray(length shl 1)
                var index = 0
                for (i in 0 until length) {
                    // High nibble first: byte 0xA7 gives 'a', then '7' from the low nibble on the
                    // next line.
                    chars[index++] = hexDigits[(digest[i].toInt() and 0xf0) ushr 4]
                    chars[index++] = hexDigits[digest[i].toInt() and 0xf]
                }
                String(chars)
            } catch (e: Exception) {
                e.printStackTrace()
                null
            }
        }

        // 按大端顺序把四个字节组合成 int
        @JvmStatic
        fun bytesToInt(b1: Byte, b2: Byte, b3: Byte, b4: Byte): Int {
            // Each byte is masked to 0..255 before shifting so sign bits do not spread. Bytes
            // 0x12, 0x34, 0x56, 0x78 give 0x12345678.
            return ((b1.toInt() and 0xff) shl 24) or ((b2.toInt() and 0xff) shl 16) or
                    ((b3.toInt() and 0xff) shl 8) or (b4.toInt() and 0xff)
        }

        @JvmStatic
        fun readInt(bytes: ByteArray, offset: Int, order: ByteOrder): Int {
            val b1: Byte
            val b2: Byte
            val b3: Byte
            val b4: Byte
            // Little-endian input is reversed into big-endian order before combining. Bytes 78 56
            // 34 12 at the offset give 0x12345678. The array needs at least offset + 4 bytes, or
            // indexing throws.
            if (order == ByteOrder.LITTLE_ENDIAN) {
                b1 = bytes[offset + 3]
                b2 = bytes[offset + 2]
                b3 = bytes[offset + 1]
                b4 = bytes[offset]
            } else {
                b1 = bytes[offset]
                b2 = bytes[offset + 1]
                b3 = bytes[offset + 2]
                b4 = bytes[offset + 3]
            }
            return bytesToInt(b1, b2, b3, b4)
        }

        // 按大端顺序把八个字节组合成 long
        @JvmStatic
        fun bytesToLong(b1: Byte, b2: Byte, b3: Byte, b4: Byte, b5: Byte, b6: Byte, b7: Byte, b8: Byte): Long {
            // Both halves are masked to 32 bits, so a negative low int such as -1 does not fill
            // the upper 32 bits.
            return ((bytesToInt(b1, b2, b3, b4).toLong() and 0xFFFFFFFFL) shl 32) or
                    (bytesToInt(b5, b6, b7, b8).toLong() and 0xFFFFFFFFL)
        }

        @JvmStatic
        fun readShort(bytes: ByteArray, offset: Int, order: ByteOrder): Short {
            val b1: Byte
            val b2: Byte
            if (order == ByteOrder.LITTLE_ENDIAN) {
                b1 = bytes[offset + 1]
                b2 = bytes[offset]
            } else {
                b1 = bytes[offset]
                b2 = bytes[offset + 1]
            }
            // b1 is not masked, but toShort keeps only the low 16 bits. Big-endian 0xFF, 0x01
            // gives 0xFFFFFF01 as an Int and -255 (0xFF01) as a Short.
            return ((b2.toInt() and 0xff) or (b1.toInt() shl 8)).toShort()
        }

        @JvmStatic
        fun readLong(bytes: ByteArray, offset: Int, order: ByteOrder): Long {
            val b1: Byte
            val b2: Byte
            val b3: Byte
            val b4: Byte
            val b5: Byte
            val b6: Byte
            val b7: Byte
            val b8: Byte
            // Same reversal as readInt, over 8 bytes; the array needs at least offset + 8 bytes.
            if (order == ByteOrder.LITTLE_ENDIAN) {
                b1 = bytes[offset + 7]
                b2 = bytes[offset + 6]
                b3 = bytes[offset + 5]
                b4 = bytes[offset + 4]
                b5 = bytes[offset + 3]
                b6 = bytes[offset + 2]
                b7 = bytes[offset + 1]
                b8 = bytes[offset]
            } else {
                b1 = bytes[offset]
                b2 = bytes[offset + 1]
                b3 = bytes[offset + 2]
                b4 = bytes[offset + 3]
                b5 = bytes[offset + 4]
                b6 = bytes[offset + 5]
                b7 = bytes[offset + 6]
                b8 = bytes[offset + 7]
            }
            return bytesToLong(b1, b2, b3, b4, b5, b6, b7, b8)
        }

    }
}
