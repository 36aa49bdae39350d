package listeners

import android.text.Html
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.SubscriptSpan
import android.text.style.SuperscriptSpan
import app.ui.common.SmallSubscriptSpan
import app.ui.common.SmallSuperscriptSpan

/**
 * Null or empty input returns a new empty builder and never reaches the HTML parser.
 */
fun toSpannable(html: String?): SpannableStringBuilder {
    if (html.isNullOrEmpty()) {
        return SpannableStringBuilder()
    }
    val sp = Html.fromHtml(html) as SpannableStringBuilder
    val superscriptSpans = sp.getSpans(0, sp.length, SuperscriptSpan::class.java)
    for (what in superscriptSpans) {
        val start = sp.getSpanStart(what)
        val end = sp.getSpanEnd(what)
        val flags = sp.getSpanFlags(what)
        // The loop stops at the first span that is no longer attached, so later spans keep their
        // original style.
        if (start == -1 || end == -1 || flags == 0) {
            break
        }
        // The replacement takes the same range and flags before the original is removed, so the
        // text always keeps one script span.
        sp.setSpan(SmallSuperscriptSpan(), start, end, flags)
        sp.removeSpan(what)
    }
    val subscriptSpans = sp.getSpans(0, sp.length, SubscriptSpan::class.java)
    for (what in subscriptSpans) {
        val start = sp.getSpanStart(what)
        val end = sp.getSpanEnd(what)
        val flags = sp.getSpanFlags(what)
        if (start == -1 || end == -1 || flags == 0) {
            break
        }
        sp.setSpan(SmallSubscriptSpan(), start, end, flags)
        sp.removeSpan(what)
    }
    return sp
}
