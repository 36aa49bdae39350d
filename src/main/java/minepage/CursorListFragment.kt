package minepage

import androidx.databinding.ViewDataBinding
import callbacks.BaseFragment

/**
 * A list page of the mine module paged by the id of its last row instead of a page number
 * (CallbackDispatcher kind 11): pull-to-refresh sets [lastId] back to 0 and loads again.
 */
abstract class CursorListFragment<B : ViewDataBinding?> : BaseFragment<B>() {

    /** Id of the last loaded row; the next request continues after it, 0 starts from the top. */
    var lastId = 0L
}
