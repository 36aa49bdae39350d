/*
 * Drives SideBarView's selection animation. Each frame stores the animated Float in animStart and
 * redraws the view. On the final frame, when the value is exactly 1f, it commits a changed
 * newChoose as choose and reports that letter to touchLetterChangeListener.
 */
package app.span

import android.animation.ValueAnimator
import cn.org.dalrifen.lib_ui.view.SideBarView

internal class SideBarAnimationListener(val sideBar: SideBarView) :
    ValueAnimator.AnimatorUpdateListener {

    override fun onAnimationUpdate(animation: ValueAnimator) {
        sideBar.animStart = (animation.animatedValue as Float)
        if (sideBar.animStart == 1f) {
            val oldChoose = sideBar.oldChoose
            val newChoose = sideBar.newChoose
            if (oldChoose != newChoose) {
                // Out-of-range indices such as -1 are ignored, and choose stays unchanged.
                if (newChoose >= 0 && newChoose < sideBar.letters.size) {
                    sideBar.choose = newChoose
                    if (null != sideBar.touchLetterChangeListener) {
                        sideBar.touchLetterChangeListener?.onTouchLetterChanged(sideBar.letters[newChoose])
                    }
                }
            }
        }
        sideBar.invalidate()
    }
}
