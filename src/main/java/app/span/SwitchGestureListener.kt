/*
 * Turns touch gestures on ShSwitchView into checked-state changes and animations. onDown copies
 * newChecked into oldChecked and starts the press animations. onSingleTapUp flips checked only if
 * this gesture has not already changed it. onScroll sets checked according to which side of
 * touchThreshold the finger is on.
 */
package app.span

import android.view.GestureDetector
import android.view.MotionEvent
import cn.org.dalrifen.lib_ui.view.ShSwitchView

internal class SwitchGestureListener(val switchView:ShSwitchView) : GestureDetector.SimpleOnGestureListener() {

    override fun onDown(ev: MotionEvent): Boolean {
        // Returning false reports the down event on a disabled switch as unhandled.
        if (!switchView.isEnabled) {
            return false
        }
        switchView.oldChecked = switchView.newChecked
        switchView.innerAnimator?.setFloatValues(switchView.innerStartRate, 0f)
        switchView.innerAnimator?.start()
        switchView.knobMoveAnimator?.setFloatValues(switchView.knobMoveStartRate, 1f)
        switchView.knobMoveAnimator?.start()
        return true
    }

    override fun onShowPress(e: MotionEvent) {}
    override fun onSingleTapUp(ev: MotionEvent): Boolean {
        val toggleGuard = switchView.toggleGuard
        // A guard that refuses consumes the tap without changing state or calling onCheckedChange.
        if (null != toggleGuard && !toggleGuard.allowToggle()) {
            return true
        }
        switchView.newChecked = switchView.checked
        // Example: the switch is off at onDown, so oldChecked is false. If checked is still false
        // here, it flips to true. If a scroll already set checked to true, no second flip happens.
        if (switchView.oldChecked == switchView.newChecked) {
            switchView.newChecked = !switchView.newChecked
            switchView.checked = switchView.newChecked
        }
        if (switchView.checked) {
            switchView.knobExpandAnimator?.setFloatValues(switchView.knobExpandStartRate, 1f)
            switchView.knobExpandAnimator?.start()
            switchView.innerAnimator?.setFloatValues(switchView.innerStartRate, 0f)
            switchView.innerAnimator?.start()
        } else {
            switchView.knobExpandAnimator?.setFloatValues(switchView.knobExpandStartRate, 0f)
            switchView.knobExpandAnimator?.start()
            switchView.innerAnimator?.setFloatValues(switchView.innerStartRate, 1f)
            switchView.innerAnimator?.start()
        }
        // The knob-move rate returns to 0 whether or not the state flipped.
        switchView.knobMoveAnimator?.setFloatValues(switchView.knobMoveStartRate, 0f)
        switchView.knobMoveAnimator?.start()
        // Reports the new state, with true as the second argument, only when it differs from the
        // state saved in onDown.
        if (null != switchView.onCheckedChange && switchView.newChecked != switchView.oldChecked) {
            switchView.onCheckedChange?.invoke(switchView.newChecked, true)
        }
        return true
    }

    override fun onScroll(
        e1: MotionEvent,
        e2: MotionEvent,
        distanceX: Float,
        distanceY: Float
    ): Boolean {
        // A scroll changes checked directly and never calls onCheckedChange; when turning off,
        // only the knob-expand animation runs.
        if (e2.x > switchView.touchThreshold) {
            if (!switchView.checked) {
                switchView.checked = !switchView.checked
                switchView.knobExpandAnimator?.setFloatValues(switchView.knobExpandStartRate, 1f)
                switchView.knobExpandAnimator?.start()
                switchView.innerAnimator?.setFloatValues(switchView.innerStartRate, 0f)
                switchView.innerAnimator?.start()
            }
        } else {
            if (switchView.checked) {
                switchView.checked = !switchView.checked
                switchView.knobExpandAnimator?.setFloatValues(switchView.knobExpandStartRate, 0f)
                switchView.knobExpandAnimator?.start()
            }
        }
        return true
    }
}
