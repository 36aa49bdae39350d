/*
 * Hides both the given wheel and the wheel view held by pickerState, without touching their
 * adapters or selections.
 */
package app.message

import app.util.views.ViewUtils
import cn.org.dalrifen.lib_ui.view.citypicker.view.WheelView
import picker.CityPickerState

class CityPickerResetAction(private val wheel: WheelView, private val pickerState: CityPickerState) : Function0<Unit> {
    override fun invoke() {
        ViewUtils.setInvisible(wheel)
        ViewUtils.setInvisible(pickerState.wheelView)
    }
}
