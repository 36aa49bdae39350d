/*
 * Shows the wheel, fills it with items rather than the data argument it is invoked with, and
 * selects the first entry.
 */
package app.message

import app.util.views.ViewUtils
import cn.org.dalrifen.lib_ui.view.citypicker.view.WheelView
import app.util3.ResourceUtils.Companion.ifNotEmpty
import util.indexed.IndexedListSource

class CityWheelInitializer(
    private val wheel: WheelView<String?>,
    private val items: List<String?>,
    private val state: CityPickerDialog
) : Function1<List<String?>, Unit> {
    override fun invoke(data: List<String?>) {
        ViewUtils.setVisible(wheel)
        wheel.setAdapter(IndexedListSource(items))
        wheel.currentItem = 0
        // When third-column data exists, selecting index 0 in the second column resets the column
        // after it.
        ifNotEmpty(state.thirdColumnItems, block = CityResetHandler(state))
    }
}
