/*
 * Shows a journal's article list with a subscribe button, taking its parameters from route JSON or
 * the intent extra. parseArguments registers for login events, sets up the title bar, places a
 * LiteratureListFragment with this activity as its ProgressListener, and sends a page-view
 * tracking event. initData observes the view model's subscribe result to update the button and
 * give feedback. The subscribed flag is shared by the click handler, the LiveData observer and
 * onLoadingChanged, and the button is redrawn from it on each change.
 */
package cn.org.dalrifen.module_literature.literature.ui.activity

import android.os.Bundle
import android.os.Parcelable
import cn.org.dalrifen.lib_base.base.activity.BaseParamVMActivity
import cn.org.dalrifen.module_literature.R
import cn.org.dalrifen.module_literature.literature.params.LiteratureListParams
import cn.org.dalrifen.module_literature.literature.params.PeriodicalLiteratureListParams
import com.alibaba.android.arouter.facade.annotation.Route
import com.sensorsdata.analytics.android.sdk.SensorsDataAPI
import literature.databinding.TitleTranslationBinding
import app.listener2.SubscribeDialog
import event.LoginEvent
import app.literature.subscribe.LiteratureListFragment
import app.callback.ProgressListener
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.json.JSONObject
import org.koin.androidx.viewmodel.ext.android.viewModel
import app.util3.ResourceUtils
import app.router.RouteNavigator
import app.loading.observeUiState
import app.util2.JsonUtils
import app.util2.ToolLog
import app.literature.viewmodel.RecommendViewModel
import app.util.views.setVisible
import app.util.views.setVisibleOrGone

/**
 * 期刊列表
 */
@Route(path = "/literature/literature_periodical_article_list")
class PeriodicalLiteratureListActivity : BaseParamVMActivity<TitleTranslationBinding, PeriodicalLiteratureListParams>(),
    ProgressListener {

    val viewModel: RecommendViewModel by viewModel()

    companion object {
        const val defaultZero = 0
    }

    /**
     * 列表
     */
    @JvmField
    var listFragment: LiteratureListFragment? = null

    /**
     * 列表是否显示中文名，翻译按钮（ViewClickListener kind 11）切换
     */
    @JvmField
    var isLoginPending = false

    /**
     * 是否是订阅状态，默认false：未订阅
     */
    var subscribed = false

    override fun getActivityName(): String = "文献追踪-期刊列表页"

    override fun getLayoutId(): Int {
        return R.layout.literature_activity_periodical_literature_list
    }

    override fun bindEvents() {
        binding.tvSubscribe.setOnClickListener {
            // Passes the current subscribed flag along with the journal id, so the view model
            // receives the present state together with the target.
            viewModel.subscribePeroidical(subscribed, params?.typeId, defaultZero)
        }

        // The search button is the title bar's right image.
        binding.titleView.setOnRightClickListener {
            RouteNavigator.navigate("/search/search_main")
        }
    }

    override fun parseArguments(bundle: Bundle?) {
        // Registration comes first; onDestroy checks isRegistered before unregistering, so
        // teardown works whether or not registration happened.
        EventBus.getDefault().register(this)
        super.parseArguments(bundle)

        binding.titleView.setTitle(params?.navigationTitle ?: ResourceUtils.getString(R.string.common_literature_trace))
        binding.titleView.setOnLeftClickListener {
            finish()
        }

        // The fragment also gets this activity as its ProgressListener, so its loading and enabled
        // callbacks reach onLoadingChanged and onEnabledChanged.
        listFragment = LiteratureListFragment.newInstance(
            LiteratureListParams(
                2, params?.typeId
            ),
            this
        )
        replaceFragment(
            R.id.flContain,
            listFragment!!
        )

        // When typeId is null, toString() yields the text "null" rather than an empty value; the
        // other fields fall back to "" or 0f.
        val data = mapOf<String, Any>(
            "tool_contentID" to params?.typeId.toString(),
            "tool_contentName" to (params?.navigationTitle ?: ""),
            "tool_viewSource" to (params?.bpViewSource ?: ""),
            "tool_subject" to (params?.bpSubject ?: ""),
            "tool_IF" to (params?.bpIF ?: 0f)
        )

        // This local JSONObject shadows the params property, and it is the object that gets
        // tracked.
        val params = JSONObject()
        if (data.isNotEmpty()) {
            for ((key, value) in data) {
                // A key that JSONObject.put rejects is logged and left out, and the remaining keys
                // are still sent.
                try {
                    params.put(key, value)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        }
        SensorsDataAPI.sharedInstance().track("v1_tool_viewPeriodicalList", params);
    }

    override fun initData() {
        observeUiState(viewModel.uiState, this)
        ResourceUtils.observeLiveData(this, viewModel.subscribeLiveData) {
            // The state is taken from the first value: (false, true) sets subscribed true and
            // shows the dialog; (false, false) sets it true and shows the success toast; (true,
            // any) sets it false and shows the cancel toast.
            subscribed = !it.first
            updateSubscribeButton()
            val complete = it.first
            val success = it.second
            if (!complete && success) {
                // The dialog is shown only if it was created and is not already on screen.
                val dialog = SubscribeDialog(this) {}.dialog
                if (dialog != null && !dialog.isShowing) {
                    dialog.show()
                }
            } else {
                ResourceUtils.showToastRes(if (!complete) R.string.literature_subscribe_success else R.string.literature_subscribe_cancle)
            }
        }
    }

    /**
     * 优先解析路由中的 json 参数，否则读取 intent 中的 params
     */
    override fun parseParams(bundle: Bundle?): PeriodicalLiteratureListParams? {
        val json = RouteNavigator.findParamsFromRouter(intent)
        val routeParams: PeriodicalLiteratureListParams? = if (!json.isNullOrEmpty()) {
            try {
                // Bad JSON returns null instead of crashing, so control falls through to the
                // intent extra.
                JsonUtils.gson.fromJson(json, PeriodicalLiteratureListParams::class.java)
            } catch (e: Exception) {
                if (ToolLog.enabled) {
                    e.printStackTrace()
                }
                null
            }
        } else {
            null
        }
        // If the extra is missing or has another Parcelable type, the safe cast gives null and the
        // activity has no params.
        return routeParams ?: (intent.getParcelableExtra<Parcelable>("params") as? PeriodicalLiteratureListParams)
    }

    /**
     * 刷新界面
     */
    fun updateSubscribeButton() {
        // Both the label and the background colour follow the subscribed flag.
        binding.tvSubscribe.run {
            text =
                ResourceUtils.getString(if (subscribed) R.string.literature_subscribed else R.string.literature_subscribe)
            setBackgroundColor(
                ResourceUtils.getColor(if (subscribed) R.color.color_809CB7 else R.color.color_003A6F)
            )
        }
    }

    /**
     * 登录成功，刷新列表
     */
    @Subscribe
    fun loginSuccess(event: LoginEvent) {
        listFragment?.loadPage(2)
    }

    override fun onDestroy() {
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        super.onDestroy()
    }

    override fun onPositionChanged(position: Int) {}
    override fun onLoadingChanged(isLoading: Boolean) {
        // Sets subscribed to the loading flag and redraws the button from it.
        subscribed = isLoading
        updateSubscribeButton()
    }

    override fun onEnabledChanged(isEnable: Boolean) {
        // The subscribe button is made visible in both cases, while the tip layout appears only
        // when isEnable is false.
        binding.tvSubscribe.setVisible()
        binding.layoutTip.setVisibleOrGone(!isEnable)
    }

    override fun onProgressUpdated(type: Long, updated: Boolean) {
    }
}
