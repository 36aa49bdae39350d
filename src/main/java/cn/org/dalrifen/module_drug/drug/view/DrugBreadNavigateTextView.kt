/*
 * Renders a breadcrumb trail as a single spannable text, where every entry except the last is
 * clickable and reports its position to an optional listener. bindCategories and bindCrumbs follow
 * the same steps and differ only in the item type and the span class they attach. Both reuse one
 * lazily created SpannableStringBuilder. They rely on the LinkMovementMethod set in init so that
 * ClickableSpan taps are delivered.
 */
package cn.org.dalrifen.module_drug.drug.view

import android.content.Context
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.util.AttributeSet
import android.view.View
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import cn.org.dalrifen.module_drug.R
import cn.org.dalrifen.module_drug.drug.bean.CatalogueBreadBean
import cn.org.dalrifen.module_drug.evidence.params.EvidenceCategoryParams
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented

class DrugBreadNavigateTextView(context: Context, attrs: AttributeSet?) :
    AppCompatTextView(context, attrs) {
    /**
     * This is resolved on first use, so it reads the color from the view's context at that point.
     */
    private val defaultColor by lazy {
        ContextCompat.getColor(this.context,R.color.color_003A6F)
    }
    private val builder by lazy(::SpannableStringBuilder)
    init {
        //设置高亮色为透明
        highlightColor =
            ContextCompat.getColor(this.context, R.color.transparent)
        // Without a LinkMovementMethod, a TextView does not forward touches to ClickableSpans, and
        // the breadcrumb clicks would never fire.
        movementMethod = LinkMovementMethod.getInstance()
    }

    /**
     * 设置地址导航的文本
     */
    fun bindCategories(list: List<EvidenceCategoryParams>, listener: ((Int)->(Unit))?) {
        // An empty list clears the text and returns before the shared builder is touched.
        if (list.isEmpty()) {
            text = ""
            return
        }
        // The builder is shared across calls, so it is cleared to stop an earlier trail's text
        // from being appended to.
        builder.clear()
        // This is the start offset of the current item, that is, the total length of all earlier
        // items.
        var length =0;
        list.forEachIndexed { index, s ->
            val text = s.text
            builder.append(text)
            // The last item gets no click span, so the current level cannot be tapped. For
            // example, with ["A", "BC", "D"], index 0 covers [0,1) and index 1 covers [1,3).
            if (index != list.size-1)
                builder.setSpan(
                    CategoryClickSpan(listener,index),
                    length,
                    builder.length,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                )
            if (index != list.size-1) {
                length += text.length
            } else{
                // This runs once, on the last item. It colors from the start of the text, and
                // minOf caps the end so the span never goes past the builder's length.
                builder.setSpan(
                    ForegroundColorSpan(defaultColor),0,minOf(length+1, builder.length),Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            }
        }
        setText(builder)
    }
    /**
     * 设置地址导航的文本
     */
    fun bindCrumbs(list: List<CatalogueBreadBean>, listener: ((Int)->(Unit))?) {
        if (list.isEmpty()) {
            text = ""
            return
        }
        builder.clear()
        var length =0;
        list.forEachIndexed { index, s ->
            val text = s.getText()
            builder.append(text)
            if (index != list.size-1)
                builder.setSpan(
                    CatalogueClickSpan(listener,index),
                    length,
                    builder.length,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                )
            if (index != list.size-1) {
                length += text.length
            } else{
                builder.setSpan(
                    ForegroundColorSpan(defaultColor),0,minOf(length+1, builder.length),Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            }
        }
        setText(builder)
    }

    /**
     * Each span captures its item's index at bind time. A click passes that index to the listener,
     * and nothing happens to the listener if it is null. The click is then reported to Sensors
     * auto-tracking.
     */
    private class CategoryClickSpan(
        private val listener: ((Int)->Unit)?,
        private val index: Int
    ) : ClickableSpan() {
        @SensorsDataInstrumented
        override fun onClick(widget: View) {
            listener?.invoke(index)
            SensorsDataAutoTrackHelper.trackViewOnClick(widget)
        }

        override fun updateDrawState(ds: TextPaint) {
            // Skipping super means the default link color and underline are not applied, so the
            // color comes only from the ForegroundColorSpan.
            ds.isUnderlineText = false
        }
    }

    private class CatalogueClickSpan(
        private val listener: ((Int)->Unit)?,
        private val index: Int
    ) : ClickableSpan() {
        @SensorsDataInstrumented
        override fun onClick(widget: View) {
            listener?.invoke(index)
            SensorsDataAutoTrackHelper.trackViewOnClick(widget)
        }

        override fun updateDrawState(ds: TextPaint) {
            ds.isUnderlineText = false
        }
    }

}
