/*
 * Callback for a three-column picker. It stores the chosen province, city and district indices on
 * the activity, shows their names in the area view, then refreshes the submit button.
 */
package app.message

import cn.org.dalrifen.lib_ui.view.round.RoundTextView
import cn.org.dalrifen.module_mine.message.ExchangePrizeActivity

class AreaTextUpdater(private val activity: ExchangePrizeActivity, private val areaView: RoundTextView) : Function3<Int, Int, Int, Unit> {
    override fun invoke(pos1: Int, pos2: Int, pos3: Int) {
        val currentProvinces = activity.provinces
        // Nothing is stored or shown until the activity holds provinces.
        if (currentProvinces.isNotEmpty()) {
            activity.selectedIndex = pos1
            activity.scrollOffset = pos2
            activity.retryCount = pos3
            areaView.text = "${currentProvinces[pos1].pvcName} ${currentProvinces[pos1].cities?.get(activity.scrollOffset)?.ctyName} ${currentProvinces[pos1].cities?.get(activity.scrollOffset)?.districts?.get(pos3)?.dstName}"
            activity.updateSubmitButton()
        }
    }
}
