package app.support

import android.os.Handler
import android.os.Looper
import app.cache.DefaultCache
import java.text.SimpleDateFormat
import java.util.Locale

/**
 * App-wide shared singletons and lazily-initialized resources.
 */
object SharedInstances {

    /** Main-thread handler, initialized lazily. */
    val mainHandler: Lazy<Handler> = lazy { Handler(Looper.getMainLooper()) }

    /** China-locale date formatter, initialized lazily. */
    val dateFormat: Lazy<SimpleDateFormat> = lazy {
        // The pattern yields a fixed 17-digit timestamp, ending in milliseconds, with no
        // separators.
        SimpleDateFormat("yyyyMMddHHmmssSSS", Locale.CHINA)
    }

    /** Shared [DefaultCache] instance, initialized lazily. */
    val defaultInstance: Lazy<DefaultCache> = lazy { DefaultCache() }
}
