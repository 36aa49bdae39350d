package h5.web

import app.util2.JsonUtils

/**
 * Tracks the page view with the data reported by the H5 page,
 * including the content name.
 */
class ContentNameTracker(
    private val fragment: JournalDetailFragment,
    private val pageId: Int,
) : (Any?) -> Unit {

    /**
     * A null payload still reaches JsonUtils, as the text "null".
     */
    override fun invoke(raw: Any?) {
        val params = HashMap<String, Any?>()
        JsonUtils.parseJsonInto(raw.toString(), params)

        // endTimer false sends a view event; the leave timer started in refreshPage keeps running.
        JournalDetailFragment.trackPageEvent(
            fragment = fragment,
            pageId = pageId,
            endTimer = false,
            params = params
        )

        // Update shared view model with content title used in share tracking.
        fragment.viewModel.contentTitle = params["tool_contentName"] as? String
    }
}
