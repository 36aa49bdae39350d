package callbacks

import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.Fragment
import app.click.dispatch.ErrorCallback
import app.click.dispatch.LoadingCallback
import app.click.dispatch.RetryCallback
import app.loading.LoadingBean
import app.statusbar.StatusBarTool
import app.ui.reload.ReloadListener
import app.util2.ToastUtils
import cn.org.dalrifen.lib_base.R
import com.kingja.loadsir.core.LoadService
import com.kingja.loadsir.core.LoadSir
import com.sensorsdata.analytics.android.sdk.ScreenAutoTracker
import org.json.JSONObject

/**
 * Base of the data-binding pages shown as fragments: inflates [getLayoutId] into [mBinding],
 * then runs the page's hooks in order (views, listeners, observers, data), and switches the
 * page between content, loading, empty and error through LoadSir when a target view is given.
 * Sensors reads the page title for tracking.
 */
abstract class BaseFragment<B : ViewDataBinding?> : Fragment(), PageStateHelper, ScreenAutoTracker {

    /** The binding, present from onCreateView until onDestroyView. */
    protected var _binding: B? = null

    val mBinding: B
        get() = _binding!!

    /** The binding, or null outside onCreateView..onDestroyView (callers check it). */
    @Suppress("UNCHECKED_CAST")
    val binding: B
        get() = _binding as B

    val mDataBinding: B
        get() = mBinding

    var loadService: LoadService<*>? = null

    /** The layout this page inflates. */
    open fun getLayoutId(): Int = getLayoutRes()

    open fun getLayoutRes(): Int = 0

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val viewBinding = DataBindingUtil.inflate<ViewDataBinding>(inflater, getLayoutId(), container, false)
        viewBinding.lifecycleOwner = viewLifecycleOwner
        @Suppress("UNCHECKED_CAST")
        _binding = viewBinding as B
        loadService = registerLoadSir()
        // A page whose root is the switched view shows LoadSir's layout around it.
        return viewBinding.root.parent as? View ?: viewBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        onViewCreated(view)
        setupFooter()
        initBindingView(view)
        initView(view)
        initView()
        initHistoryKey()
        bindListeners()
        initListener()
        observeData()
        initData(view)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        loadService = null
        _binding = null
    }

    /* Hooks, called in this order once the view exists. */

    open fun onViewCreated(view: View) {
    }

    /** Sets the list footer's texts (SmartRefreshLayout's ClassicsFooter). */
    open fun setupFooter() {
    }

    /** Sets the binding's variables. */
    open fun initBindingView(view: View) {
    }

    open fun initView(view: View) {
    }

    open fun initView() {
    }

    /** Reads which stored history this page shows. */
    open fun initHistoryKey() {
    }

    open fun bindListeners() {
    }

    open fun initListener() {
    }

    open fun observeData() {
    }

    /** Loads the page's data; called again when the page reloads. */
    open fun initData(view: View?) {
    }

    /**
     * Called when this page comes to the front while shown (each resume of a page that isn't
     * hidden); a page shown again after being hidden hears it through onHiddenChanged.
     * [parent] is unused here (0).
     */
    open fun onPageVisible(parent: Int) {
    }

    override fun onResume() {
        super.onResume()
        if (!isHidden) onPageVisible(0)
    }

    /* Page states */

    open fun getLoadSirTargetView(): View? {
        return null
    }

    /**
     * Registers the view whose states are switched, as the view is made; a tap on the error page
     * reloads.
     */
    open fun registerLoadSir(): LoadService<*>? {
        return getLoadSirTargetView()?.let { LoadSir.getDefault().register(it, ReloadListener(this, 1)) }
    }

    /** Registers [view] as the view whose states are switched, once the page's views exist. */
    fun registerLoadService(view: View) {
        loadService = LoadSir.getDefault().register(view, ReloadListener(this, 1))
    }

    /**
     * [DEFAULT_MODE] shows the content, 1 shows loading and loads the data again, 2 the empty
     * page, 3 the error page, 4 the no-network page.
     */
    open fun showState(state: Int = DEFAULT_MODE) {
        when (state) {
            1 -> reload()
            2 -> showEmpty()
            3 -> showError(null, null)
            4 -> showNoNetwork(null, null, null)
            else -> showContent()
        }
    }

    /**
     * Loads one page of the page's list; subclasses load it and call super. 1 (the first page of
     * a new load) also shows the loading state.
     */
    open fun loadPage(page: Int = 0) {
        if (page == 1) showLoading()
    }

    /** Shows loading and loads the page's data again. */
    open fun reload() {
        showLoading()
        initData(view)
    }

    open fun onRetryClick(view: View) {
        showState(1)
    }

    override fun showContent() {
        loadService?.showSuccess()
    }

    override fun showLoading() {
        loadService?.showCallback(LoadingCallback::class.java)
    }

    /** Ends the loading state by showing the content; an empty or error page stays. */
    override fun hideLoading() {
        if (loadService?.currentCallback == LoadingCallback::class.java) showContent()
    }

    override fun showEmpty() {
        loadService?.showCallback(ErrorCallback::class.java)
    }

    /** The empty page with [message] and [iconRes] in place of its own text and image when given. */
    open fun showEmpty(message: String?, iconRes: Int?) {
        loadService?.showCallback(ErrorCallback::class.java)
        loadService?.setCallBack(ErrorCallback::class.java) { _, page ->
            message?.let { page.findViewById<TextView>(R.id.tvPageDes)?.text = it }
            iconRes?.let { page.findViewById<ImageView>(R.id.ivPageCover)?.setImageResource(it) }
        }
    }

    /** The empty page with [errorMsg] (an empty list's state): the page's own [showEmpty]. */
    override fun showError(errorMsg: String?, code: Int?) {
        showEmpty(errorMsg, code)
    }

    override fun showNoNetwork(responseCode: Int?, errorMsg: String?, isNetCheckEnabled: Int?) {
        loadService?.showCallback(RetryCallback::class.java)
    }

    override fun showToast(message: String?) {
        ToastUtils.showToast(message)
    }

    override fun onEmptyRetry() {
        reload()
    }

    override fun onEvent(msg: LoadingBean) {
    }

    override fun onDetached() {
    }

    /** The colour of the status bar while this page shows. */
    open val statusBarColor: Int
        get() = Color.WHITE

    /** Colours the activity's status bar for this page. */
    open fun setStatusBarColor() {
        activity?.let { StatusBarTool.setStatusBarColor(it, statusBarColor) }
    }

    /* Tracking */

    /** The page's name in tracking; the class name unless a page names itself. */
    open fun getPageTitle(): String = getTitle()

    open fun getTitle(): String = getPageName()

    open fun getPageName(): String = javaClass.simpleName

    override fun getScreenUrl(): String {
        return javaClass.simpleName
    }

    override fun getTrackProperties(): JSONObject? {
        return JSONObject().apply {
            put("\$title", getPageTitle())
        }
    }

    companion object {
        const val DEFAULT_MODE = 0
        const val CLASS_INIT = 0
    }
}
