/*
 * Lays out with no line limit, then cuts the computed flex lines to the limit captured from XML
 * and records how many visible items the kept lines hold.
 */
package cn.org.dalrifen.lib_ui.view

import android.content.Context
import android.util.AttributeSet
import com.google.android.flexbox.FlexLine
import com.google.android.flexbox.FlexboxLayout

class MaxLineFlexboxLayout @JvmOverloads constructor(
    context: Context?, attrs: AttributeSet?,
) : FlexboxLayout(context, attrs) {

    var mMaxLine: Int = -1

    var notGoneCount = 0

    init {
        mMaxLine = super.getMaxLine()
        super.setMaxLine(-1)
    }

    override fun getMaxLine(): Int {
        return -1
    }

    override fun getFlexLinesInternal(): MutableList<FlexLine> {
        val flexLinesInternal = super.getFlexLinesInternal()
        val lineSize = flexLinesInternal.size
        if (mMaxLine in 1..(lineSize - 1)) {
            flexLinesInternal.subList(mMaxLine, lineSize).clear()
        }
        var count = 0
        flexLinesInternal.forEachIndexed { index, flexLine1 ->
            count += flexLine1.itemCountNotGone
        }
        notGoneCount = count
        return flexLinesInternal
    }
}
