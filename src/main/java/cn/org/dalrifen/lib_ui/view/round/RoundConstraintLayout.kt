/*
 * A ConstraintLayout whose background is a RoundedDrawable, made by RoundedDrawable.fromAttributes
 * from this view's XML attributes at construction. The colour setters below change that drawable
 * in place rather than setting a new background, and each one does nothing when bgHelper is null.
 */
package cn.org.dalrifen.lib_ui.view.round

import android.content.Context
import android.content.res.ColorStateList
import android.util.AttributeSet
import androidx.constraintlayout.widget.ConstraintLayout
import app.ui.drawable.RoundedDrawable
import app.util.views.ViewUtils

class RoundConstraintLayout(context:Context,attrs:AttributeSet?):ConstraintLayout(context,attrs) {
    @JvmField
    var bgHelper:RoundedDrawable? = null
    init {
        bgHelper = RoundedDrawable.fromAttributes(context,attrs,0)
        ViewUtils.setBackgroundKeepPadding(this,bgHelper)
    }
    /**
     * Overridden so a plain colour becomes a single-state fill on the rounded drawable instead of
     * replacing the background.
     */
    override fun setBackgroundColor(color:Int) {
        bgHelper?.setFillColor(ColorStateList.valueOf(color))
    }

    fun setBgData(colors:ColorStateList){
        bgHelper?.setFillColor(colors)
    }

    fun setStrokeColor(color:Int){
        bgHelper?.setStrokeColorList(ColorStateList.valueOf(color))
    }
}
