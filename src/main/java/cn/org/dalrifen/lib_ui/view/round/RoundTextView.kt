/*
 * An AppCompatTextView whose background is a RoundedDrawable built from its XML attributes in
 * init. Besides fill and stroke colour, it exposes the drawable's corner radius and
 * adjustBoundsToRadius flag. Every setter writes straight through to bgHelper and is skipped when
 * that field is null.
 */
package cn.org.dalrifen.lib_ui.view.round

import android.content.Context
import android.content.res.ColorStateList
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView
import app.ui.drawable.RoundedDrawable
import app.util.views.ViewUtils

class RoundTextView(context:Context,attrs:AttributeSet?):AppCompatTextView(context,attrs) {
    @JvmField
    var bgHelper:RoundedDrawable? = null

    init {
        bgHelper = RoundedDrawable.fromAttributes(context,attrs,0)
        ViewUtils.setBackgroundKeepPadding(this,bgHelper)
    }
    override fun setBackgroundColor(color:Int) {
        bgHelper?.setFillColor(ColorStateList.valueOf(color))
    }

    fun setBgData(colors:ColorStateList){
        bgHelper?.setFillColor(colors)
    }

    /**
     * Forwards the flag unchanged to the drawable's adjustBoundsToRadius property.
     */
    fun setIsRadiusAdjustBounds(adjustBounds:Boolean){
        bgHelper?.adjustBoundsToRadius = adjustBounds
    }

    /**
     * Changes the corner radius on the existing drawable, leaving its colours as they were.
     */
    fun setRadius(radius:Float){
        bgHelper?.setCornerRadius(radius)
    }

    fun setStrokeColor(color:Int){
        bgHelper?.setStrokeColorList(ColorStateList.valueOf(color))
    }
}
