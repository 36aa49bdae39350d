package app.listener3

import android.content.Context
import android.view.View
import android.widget.TextView
import androidx.lifecycle.Observer
import app.loading.ChangeTrackingLiveData
import app.search.result.MainSearchHistoryFragment
import cn.org.dalrifen.lib_base.R
import cn.org.dalrifen.module_api.search.ISearchService
import cn.org.dalrifen.module_api.search.param.SearchParam
import cn.org.dalrifen.module_search.bean.MainSearchTipsBean
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.kingja.loadsir.core.Transport
import router.ServiceRouter

/**
 * One class serves several callbacks, like the other dispatchers here; what first and second are
 * depends on the interface it is used through:
 * - Observer: first is the [ChangeTrackingLiveData], second the wrapped observer;
 * - Transport: first is the error message, second the error code;
 * - OnItemClickListener: first is the [MainSearchHistoryFragment], second its tips adapter.
 */
class LiveDataObserverWrapper(private val first: Any?, private val second: Any?) :
    Observer<Any?>,
    Transport,
    OnItemClickListener {

    /**
     * Passes a value on only when it was set or posted since the last delivery, so an observer
     * that subscribes again (a recreated page) does not get the old value a second time.
     */
    override fun onChanged(value: Any?) {
        val liveData = first as ChangeTrackingLiveData<*>
        if (liveData.pending.compareAndSet(true, false)) {
            @Suppress("UNCHECKED_CAST")
            (second as Observer<Any?>).onChanged(value)
        }
    }

    /**
     * Shows the error message on the error page; without a message the page keeps its own text.
     */
    override fun order(context: Context?, view: View?) {
        val message = first as String?
        if (!message.isNullOrEmpty()) {
            view?.findViewById<TextView>(R.id.tvPageDes)?.text = message
        }
    }

    /**
     * A tapped tip opens the search limited to that tip's section.
     */
    override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        val fragment = first as MainSearchHistoryFragment
        val tip = (second as BaseQuickAdapter<*, *>).data[position] as MainSearchTipsBean
        ServiceRouter.getInstance().getService(ISearchService::class.java)
            .startActivity("/search/search_child", SearchParam(tip.domain, fragment.getPageTitle()))
    }
}
