package listeners

import androidx.core.text.HtmlCompat

/**
 * Turns the backend's HTML snippets (titles with highlight tags) into styled text.
 */
object HtmlSpanUtil {

    /** A null snippet gives empty text. */
    @JvmStatic
    fun fromHtml(html: String?): CharSequence = HtmlCompat.fromHtml(html ?: "", HtmlCompat.FROM_HTML_MODE_LEGACY)
}
