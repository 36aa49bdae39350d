package h5.web

import app.util2.JsonUtils

/**
 * Ends the page timer with the data reported by the H5 page.
 */
class TimerEndTracker(
    private val fragment: JournalDetailFragment,
    private val pageId: Int,
) : (Any?) -> Unit {

    override fun invoke(raw: Any?) {
        val params = HashMap<String, Any?>()
        JsonUtils.parseJsonInto(raw.toString(), params)

        // endTimer true ends the leave timer that refreshPage started for this pageId.
        JournalDetailFragment.trackPageEvent(
            fragment = fragment,
            pageId = pageId,
            endTimer = true,
            params = params
        )
    }
}
