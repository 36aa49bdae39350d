/*
 * Subscribes or unsubscribes the row at a fixed position, forwarding its current state and source
 * to the view model. The row is read at invoke time, so the position must still be inside the
 * adapter data then.
 */
package app.literature.subscribe

/**
 * 订阅或取消订阅当前位置的期刊
 */
class SubscribeClickAction(private val fragment: AllPeriodicalFragment, private val position: Int) : () -> Unit {

    override fun invoke() {
        fragment.periodicalAdapter.data[position].run {
            fragment.viewModel.subscribePeriodical(
                isSubscribe,
                sourceId,
                sourceName,
                "订阅全部期刊页",
                position
            )
        }
    }

}
