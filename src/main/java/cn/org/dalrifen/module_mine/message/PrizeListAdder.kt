/*
 * Function object that appends a received province list to the activity's provinces, after any
 * entries already there.
 */
package cn.org.dalrifen.module_mine.message

class PrizeListAdder(private val activity: ExchangePrizeActivity) : (List<ProvinceBean>) -> Unit {

    override fun invoke(list: List<ProvinceBean>) {
        activity.provinces.addAll(list)
    }
}
