/*
 * Shows the list of newly pushed articles for a subscribed periodical. It reads its params from
 * the route JSON or from a parcelable extra and shows the push time. It then hosts a
 * LiteratureListFragment built from the push time and record id. The activity is the fragment's
 * ProgressListener: enabled changes show or hide the bottom bar, and position changes rebuild a
 * highlighted update count from the fragment's selectedCount.
 */
package cn.org.dalrifen.module_literature.literature.ui.activity

import android.graphics.Color
import android.os.Bundle
import android.os.Parcelable
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import app.callback.ProgressListener
import cn.org.dalrifen.lib_base.base.activity.BaseParamVMActivity
import cn.org.dalrifen.module_literature.R
import cn.org.dalrifen.module_literature.literature.params.LatelyPeriodicalLiteratureParams
import cn.org.dalrifen.module_literature.literature.params.LiteratureListParams
import com.alibaba.android.arouter.facade.annotation.Route
import app.util2.JsonUtils
import app.util2.ToolLog
import literaturebinding.LatelyTranslationBinding
import app.literature.subscribe.LiteratureListFragment
import app.router.RouteNavigator
import app.util.views.setVisibleOrGone

/**
 * 推送订阅期刊-更新文献列表页
 * */
@Route(path = "/literature/literature_periodical_article_today_update")
class LatelyPeriodicalLiteratureActivity :
        BaseParamVMActivity<LatelyTranslationBinding, LatelyPeriodicalLiteratureParams>(),
        ProgressListener {

    @JvmField
    var listFragment: LiteratureListFragment? = null

    /** Whether the list shows the Chinese names; the translation switch (DispatchClickListener kind 9) flips it. */
    @JvmField
    var initialized = false

    override fun getLayoutId(): Int = R.layout.literature_activity_lately_periodical_literature

    override fun initViews() {
        val binding = mBinding
        binding.pushTimeText.text = params?.pushTime
    }

    override fun bindEvents() {
        (mBinding.titleView).setOnLeftClickListener { finish() }
        // The batch download page isn't in the build (README): its route is registered nowhere, so the
        // tap opens the update page RouteNavigator shows for an unknown route.
        (mBinding.actionButton).setOnClickListener { RouteNavigator.navigate("/literature/literature_batch_download_list") }
    }

    /**
     * The route JSON wins; if it is absent, empty or fails to parse, the "params" parcelable extra
     * is used instead. The as? cast gives null when that extra holds another type, so the result
     * is null when neither source yields params.
     */
    override fun parseParams(savedInstanceState: Bundle?): LatelyPeriodicalLiteratureParams? {
        val jsonParams = RouteNavigator.getRouteParams(intent)
        var params: LatelyPeriodicalLiteratureParams? = null
        if (!jsonParams.isNullOrEmpty()) {
            params = try {
                JsonUtils.gson.fromJson(jsonParams, LatelyPeriodicalLiteratureParams::class.java)
            } catch (e: Exception) {
                if (ToolLog.enabled) e.printStackTrace()
                null
            }
        }
        if (params == null) {
            params = intent.getParcelableExtra<Parcelable>("params") as? LatelyPeriodicalLiteratureParams
        }
        return params
    }

    override fun parseArguments(savedInstanceState: Bundle?) {
        super.parseArguments(savedInstanceState)

        // Push time and record id come from the route params. Both are null when params is null.
        val params = LiteratureListParams(
            3,
            pushTime = params?.pushTime,
            recordId = params?.recordId
        )

        // The fragment is kept in listFragment so onPositionChanged can read its selectedCount,
        // and this activity is handed to newInstance alongside the params.
        val fragment = LiteratureListFragment.newInstance(params, this)
        listFragment = fragment
        replaceFragment(R.id.flContain, fragment)
    }

    override fun onEnabledChanged(enabled: Boolean) {
        // The bottom bar is shown only while the list reports enabled as false.
        mBinding.bottomLayout.setVisibleOrGone(!enabled)
    }

    override fun onLoadingChanged(loading: Boolean) {
    }

    override fun onProgressUpdated(totalCount: Long, hasSelected: Boolean) {
    }

    /**
     * At position 0 the count line is hidden and its text left as it was. Otherwise the text shows
     * the fragment's selectedCount, not position; e.g. 12 gives "共更新12篇文献".
     */
    override fun onPositionChanged(position: Int) {
        mBinding.countLayout.setVisibleOrGone(position > 0)
        if (position > 0) {
            val builder = SpannableStringBuilder()
            builder.append("共更新")
            val index = builder.length
            builder.append("${listFragment?.selectedCount}篇")
            // The span runs from index 3, the end of "共更新", to the end of "篇"; because its end is
            // exclusive, the "文献" appended afterwards keeps the default colour.
            builder.setSpan(
                ForegroundColorSpan(Color.parseColor("#FF7937")),
                index,
                builder.length,
                Spanned.SPAN_INCLUSIVE_EXCLUSIVE
            )
            builder.append("文献")
            mBinding.updateCountText.text = builder
        }
    }

    override fun getActivityName(): String = "文献追踪-推送订阅期刊更新页"

    companion object {
        const val INITIAL_INDEX = 0
    }
}
