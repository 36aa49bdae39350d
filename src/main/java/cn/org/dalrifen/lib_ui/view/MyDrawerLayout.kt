package cn.org.dalrifen.lib_ui.view

import android.content.Context
import android.util.AttributeSet
import androidx.drawerlayout.widget.DrawerLayout

/**
 * 侧滑抽屉布局。
 * DrawerLayout only accepts EXACTLY measure specs and throws otherwise; placed in a
 * ConstraintLayout with 0dp sides it is first measured with AT_MOST or UNSPECIFIED, so every
 * spec is turned into an exact one of the offered size.
 */
class MyDrawerLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : DrawerLayout(context, attrs, defStyleAttr) {

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(
            MeasureSpec.makeMeasureSpec(MeasureSpec.getSize(widthMeasureSpec), MeasureSpec.EXACTLY),
            MeasureSpec.makeMeasureSpec(MeasureSpec.getSize(heightMeasureSpec), MeasureSpec.EXACTLY)
        )
    }
}
