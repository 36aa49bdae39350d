package callbacks

import android.os.Bundle
import android.os.Parcelable
import android.view.View
import androidx.databinding.ViewDataBinding

/**
 * A [BaseFragment] opened with parameters: [createParams] reads them when the fragment is
 * created, into [param]. [onViewReady] runs last, once the page's views and hooks are set up.
 */
abstract class BaseFragment3 : BaseFragment<ViewDataBinding>() {

    /** The page's parameters, or null when none were given. */
    var param: Parcelable? = null

    /** The layout this page inflates. */
    open val contentId: Int
        get() = 0

    override fun getLayoutId(): Int = contentId

    open fun createParams(savedInstanceState: Bundle?): Parcelable? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        param = createParams(savedInstanceState)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        onViewReady(view)
    }

    open fun onViewReady(view: View) {
    }
}
