/*
 * Hosts a literature list built with LiteratureListParams(1) in the flContain container and passes
 * each ProgressListener event from that list on to its own optional listener. initView either
 * reuses a list that was restored into the container or creates a new one, makes itself that
 * list's listener and keeps the list in listFragment. onEnabledChanged also hides translationGroup
 * while enabled is true. The list sends true from its empty state, and after a refresh that
 * returns no items.
 */
package app.literature.subscribe

import android.view.View
import app.callback.ProgressListener
import app.listener2.DispatchClickListener
import app.util.views.ViewUtils
import callbacks.BaseFragment
import cn.org.dalrifen.module_literature.R
import cn.org.dalrifen.module_literature.literature.params.LiteratureListParams
import literature.databinding.TranslationBinding

class CollectFragment : BaseFragment<TranslationBinding>(), ProgressListener {
    @JvmField
    var pending: Boolean = false
    /**
     * Receives every event the list reports; while it is null, the events are dropped.
     */
    var listener: ProgressListener? = null
    @JvmField
    var listFragment: LiteratureListFragment? = null

    override fun getLayoutId(): Int = R.layout.literature_fragment_collect

    override fun getPageTitle(): String = "文献追踪-收藏页"

    override fun bindListeners() {
        binding.translationBgImage.setOnClickListener(DispatchClickListener(this, 11))
    }

    override fun initView(view: View) {
        // Passing this fragment as the list's listener routes the list's events through the
        // overrides below. A list restored into the container is reused and gets the listener.
        val restored = childFragmentManager.findFragmentById(R.id.flContain) as LiteratureListFragment?
        val fragment = restored ?: LiteratureListFragment.newInstance(
            LiteratureListParams(1),
            this@CollectFragment
        )
        fragment.listener = this
        listFragment = fragment
        // add the collection list into the container
        if (restored == null) childFragmentManager.beginTransaction().apply {
            add(R.id.flContain, fragment, null)
            commit()
        }
    }

    override fun onPositionChanged(position: Int) {
        listener?.onPositionChanged(position)
    }

    override fun onEnabledChanged(enabled: Boolean) {
        listener?.onEnabledChanged(enabled)
        // Example: enabled true (an empty list) gives translationGroup GONE, and false makes it
        // visible again.
        ViewUtils.setVisibleOrGone(binding.translationGroup, !enabled)
    }

    override fun onLoadingChanged(loading: Boolean) {
        listener?.onLoadingChanged(loading)
    }

    override fun onProgressUpdated(progress: Long, flag: Boolean) {
        listener?.onProgressUpdated(progress, flag)
    }
}
