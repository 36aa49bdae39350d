/*
 * Screen where the user claims a prize. It loads the prize details and a province list through the
 * view model. If the prize is already claimed, it shows a filled, locked form; otherwise it shows
 * an editable form whose submit control is enabled only once the required fields are filled.
 * parseParams reads the route arguments, parseArguments styles the status bar and starts loading,
 * and the observers set up in initData drive every view change. prizeType comes from the loaded
 * info and decides which fields are required; showSubmittedState is the end state, reached either
 * from info that is already claimed or from a successful submit.
 */
package cn.org.dalrifen.module_mine.message

import android.graphics.Color
import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.text.Editable
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.TextWatcher
import android.text.style.ForegroundColorSpan
import android.view.View
import android.view.ViewTreeObserver
import android.view.WindowManager

import cn.org.dalrifen.lib_base.base.activity.BaseParamVMActivity
import cn.org.dalrifen.module_mine.R
import mine.databinding.ModifyPhoneBinding

import com.alibaba.android.arouter.facade.annotation.Route

import java.util.ArrayList

import app.message.AreaListLoadCoroutine
import app.message.ExchangePrizeInfoLoadCoroutine
import app.message.ExchangePrizeViewModel
import app.message.EmailBinder

import app.drug.interaction2.SwitchClickListener
import app.util2.JsonUtils
import helper.tryCatchSafelyAction
import app.adapter.MultiClickListener
import app.router.RouteNavigator
import app.registry.InstanceRegistry
import app.loading.observeUiState
import app.user2.UserCallbackAction
import app.user2.UserUtils
import app.util3.ResourceUtils
import app.util.views.ViewUtils
import app.util.views.ViewUtils.getTrimmedText

import org.koin.androidx.viewmodel.ext.android.viewModel

@Route(
    path = "/mine/mine_exchange_prize"
)
/**
 * Binding field names follow the layout, not this screen's data. As initData shows,
 * newPasswordEdit receives the mailbox, confirmPasswordEdit the phone, passwordEdit the detailed
 * address and loginButton the area.
 */
class ExchangePrizeActivity : BaseParamVMActivity<ModifyPhoneBinding, ExchangePrizeParams>() {
    /**
     * 领奖状态（1 已领奖 0 未领奖）
     */
    @JvmField
    var receiveAwardStatus: Int? = null

    /**
     * 奖品类型 1 实物 2 虚拟
     */
    @JvmField
    var prizeType: Int? = null

    /**
     * 兑换状态
     */
    @JvmField
    var exchangeStatus: Int? = null

    @JvmField
    var selectedIndex = INITIAL_VALUE

    @JvmField
    var scrollOffset = INITIAL_VALUE

    @JvmField
    var retryCount = INITIAL_VALUE

    /**
     * 当前布局监听器
     */
    private var layoutListener: InstanceRegistry? = null

    /**
     * 省份列表
     */
    @JvmField
    val provinces = ArrayList<ProvinceBean>()

    /**
     * Obtained through Koin's viewModel delegate, so it is created lazily on first access and
     * scoped to this activity.
     */
    val viewModel: ExchangePrizeViewModel by viewModel()

    override fun getLayoutId(): Int = R.layout.mine_activity_exchange_prize

    override fun bindEvents() {
        binding.titleBar.setOnLeftClickListener {
            finish()
        }

        binding.loginButton.setOnClickListener(MultiClickListener(this, binding.loginButton, 3))

        // Every input's afterTextChanged calls updateSubmitButton, so an edit to any of the five
        // text fields re-runs the completeness check at once; the other two callbacks do nothing.
        binding.phoneEdit.addTextChangedListener(object: TextWatcher{
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {


            }

            override fun afterTextChanged(s: Editable?) {
                updateSubmitButton()
            }
        })

        binding.newPasswordEdit.addTextChangedListener(object: TextWatcher{
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {


            }

            override fun afterTextChanged(s: Editable?) {
                updateSubmitButton()
            }
        })

        binding.codeEdit.addTextChangedListener(object: TextWatcher{
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {


            }

            override fun afterTextChanged(s: Editable?) {
                updateSubmitButton()
            }
        })

        binding.confirmPasswordEdit.addTextChangedListener(object: TextWatcher{
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {


            }

            override fun afterTextChanged(s: Editable?) {
                updateSubmitButton()
            }
        })

        binding.passwordEdit.addTextChangedListener(object: TextWatcher{
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {


            }

            override fun afterTextChanged(s: Editable?) {
                updateSubmitButton()
            }
        })

        // phoneHintText is the control whose enabled state is managed by updateSubmitButton, the
        // submitResult observer and showSubmittedState.
        binding.phoneHintText.setOnClickListener(SwitchClickListener(this, binding, 3))
    }

    /**
     * 根据输入是否完整刷新提交按钮的可用状态和背景
     */
    fun updateSubmitButton() {
        // The enabled flag and divider1's background both come from this single check, so the two
        // always agree.
        val enabled = phoneNumberFormat()
        binding.phoneHintText.isEnabled = enabled
        ViewUtils.setBackgroundRes(
            binding.divider1,
            if (enabled) R.drawable.mine_exchange_prize_button_bg else R.drawable.mine_exchange_prize_button_bg_un
        )
    }

    /**
     * Returns whether the fields required by the current prizeType are filled. For type 1, three
     * trimmed text fields and loginButton's text must be non-empty, and confirmPasswordEdit must
     * be exactly 11 characters; a 10-character value there gives false. Any other value, including
     * null before the info loads, checks only phoneEdit and newPasswordEdit.
     */
    private fun phoneNumberFormat(): Boolean {
        return when(prizeType) {
            1 -> {
                val receivingInformation = binding.codeEdit.getTrimmedText()
                val enter = binding.confirmPasswordEdit.getTrimmedText()
                // loginButton shows the area string set from it.area in initData, and it is read
                // here as-is, without trimming.
                val provinceCities = binding.loginButton.text.toString()
                val detailedAddress = binding.passwordEdit.getTrimmedText()
                receivingInformation.isNotEmpty() && enter.isNotEmpty() && enter.length == 11 && provinceCities.isNotEmpty() && detailedAddress.isNotEmpty()

            }

            else -> {
                val phoneInput = binding.phoneEdit.getTrimmedText()
                val emailInput = binding.newPasswordEdit.getTrimmedText()
                phoneInput.isNotEmpty() && emailInput.isNotEmpty()
            }
        }
    }

    override fun parseArguments(arguments: Bundle?) {
        super.parseArguments(arguments)

        //透明
        ResourceUtils.applyStatusBarMargin(binding.titleBar)
        val window = window

        // Reads the EMUI version by calling the hidden SystemProperties.get through reflection. If
        // reflection fails, the value is not the EMUI 3.1 marker, so the translucent flag below is
        // still cleared.
        var emuiVersion: String? = ""
        try {
            val clazz = Class.forName("android.os.SystemProperties")
            emuiVersion = clazz.getDeclaredMethod("get", String::class.java).invoke(clazz, "ro.build.version.emui") as String?
        } catch (e: Exception) {
        }

        // EMUI 3.1 上不清除半透明状态栏标志
        if ("EmotionUI_3.1" != emuiVersion) {
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
        }
        // FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS must be set for statusBarColor to take effect.
        // Together with the transparent colour and LAYOUT_FULLSCREEN, this lays the content out
        // under the status bar.
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
        window.statusBarColor = Color.TRANSPARENT
        // SYSTEM_UI_FLAG_LIGHT_STATUS_BAR is only available from API 23 (M), so older devices get
        // the same layout flags without it.
        window.decorView.systemUiVisibility =
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or View.SYSTEM_UI_FLAG_LAYOUT_STABLE or View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
            else View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or View.SYSTEM_UI_FLAG_LAYOUT_STABLE

        // Kept in a field so that onDestroy can remove its listener from its view's
        // ViewTreeObserver.
        layoutListener =
            InstanceRegistry(binding.confirmLayout, binding.passwordLayout)

        // Starts the first load of prize info and areas once the window setup is done.
        onLoadingAction(2)
    }

    override fun initData() {
        observeUiState(viewModel.uiState, this)
        // 兑换名称信息
        ResourceUtils.observeLiveData(this, viewModel.prizeInfo) {
            showContent()
            receiveAwardStatus = it.isReceiveAward
            // 奖品类型 1 实物 2 虚拟
            prizeType = it.prizeType
            // At most one of newPasswordLayout (prizeType 2) and phoneLayout (prizeType 1) is
            // visible; a null or any other type hides both.
            ViewUtils.setVisibleOrGone(binding.newPasswordLayout, prizeType != null && prizeType == 2)
            ViewUtils.setVisibleOrGone(binding.phoneLayout, prizeType != null && prizeType == 1)
            ResourceUtils.loadImage(binding.togglePasswordIcon, it.prizeImg)
            binding.passwordHintText.text = it.prizeName
            binding.newPasswordHintText.text = it.suffixTitle
            // 领奖状态不为0时，展示成功详情
            if (receiveAwardStatus != 0) {
                binding.phoneEdit.setText(it.consignee ?: "")
                binding.codeEdit.setText(it.consignee ?: "")
                binding.loginButton.text = it.area
                binding.newPasswordEdit.setText(it.mailbox)
                binding.passwordEdit.setText(it.detailedAddress)
                binding.confirmPasswordEdit.setText(it.phone)
                showSubmittedState()
            }
            else {
                // Status 1 only shows a toast; the editable form below is still set up.
                exchangeStatus = it.status
                if (exchangeStatus != null && exchangeStatus == 1) {
                    ResourceUtils.showToastRes(R.string.mine_exchange_expire_tip)
                }
                ViewUtils.setVisible(binding.codeGroup)
                ViewUtils.setGone(binding.passwordGroup)
                ResourceUtils.loadImage(binding.ivPasswordLogin, it.topImg)
                // The span starts at the prefix length and runs to the end, so only prizeName is
                // coloured. For example, prefix "AB" and name "XYZ" colour indices 2 to 5. A null
                // prefix gives a start of 0 and adds nothing before the name.
                val spannableStringBuilder = SpannableStringBuilder()
                spannableStringBuilder.append(it.prefixTitle ?: "")
                spannableStringBuilder.append(it.prizeName ?: "")
                spannableStringBuilder.setSpan(
                    ForegroundColorSpan(
                    Color.parseColor("#FF7937")
                ), it.prefixTitle?.length ?: 0, spannableStringBuilder.length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
                binding.codeHintText.text = spannableStringBuilder
                binding.phoneHintText.text = ResourceUtils.getString(R.string.mine_exchange_prize)

                /**
                 * 获取用户信息
                 */
                val finishCallback = EmailBinder(binding)
                // Uses the cached user when there is one; otherwise it queries user info and hands
                // the same EmailBinder to the callback, so both paths end in the same binder.
                val uiUser = UserUtils.currentUser
                if (uiUser != null) {
                    finishCallback(uiUser)
                } else {
                    UserUtils.queryUserInfo(UserCallbackAction(finishCallback))
                }

                binding.confirmHintText.text = ResourceUtils.getString(R.string.mine_exchange_info_tips)
            }
        }

        // Each emission replaces the province list rather than adding to it.
        ResourceUtils.observeLiveData(this, viewModel.provinces) {
            provinces.clear()
            ResourceUtils.ifNotEmpty(it) { list -> provinces.addAll(list) }
        }

        ResourceUtils.observeLiveData(this, viewModel.submitResult) {
            // Re-enables the control on every result, success or not, so a failed submit can be
            // tried again; only true moves the screen to the submitted state.
            binding.phoneHintText.isEnabled = true
            if (it) {
                ResourceUtils.showToastRes(R.string.mine_exchange_success)
                showSubmittedState()
            }
        }
    }

    override fun getLoadSirTargetView(): View = binding.codeLayout

    /**
     * Each load gets its own launchUI call, so neither waits on the other; this@with is the view
     * model, not the activity, and a null typeId is passed on unchanged.
     */
    override fun onLoadingAction(src: Int) {
        super.onLoadingAction(src)
        with(viewModel) {
            launchUI { ExchangePrizeInfoLoadCoroutine(this@with, params?.typeId).load() }
            launchUI { AreaListLoadCoroutine(this@with).load() }
        }
    }

    /**
     * 执行解析操作，反序列化请求的参数，如果为空则重新获取非序列化的参数
     * @param arguments Bundle?
     * @return T?
     */
    override fun parseParams(arguments: Bundle?): ExchangePrizeParams? {
        // A non-empty JSON route string is tried first. If that branch gives null (an empty
        // string, or a null result from tryCatchSafelyAction), the "params" Parcelable extra is
        // used instead; if the extra is of any other type, as? makes the result null.
        val intent = intent
        // 获取从路由传递过来的参数
        val paramsStr = RouteNavigator.getRouteParams(intent)
        // 优先从反序列化参数进行解析
        val params = if (paramsStr.isNullOrEmpty()) null else {
            tryCatchSafelyAction {
                JsonUtils.gson.fromJson(paramsStr, ExchangePrizeParams::class.java)
            }
        } ?: intent.getParcelableExtra<Parcelable>("params") as? ExchangePrizeParams
        return params
    }

    /**
     * 显示提交后的状态
     */
    private fun showSubmittedState() {
        // Swaps codeGroup for passwordGroup, disables the five text fields and loginButton, and
        // sets receiveAwardStatus to 1, so the prize counts as claimed even when this state
        // follows a submit made in this session.
        ViewUtils.setGone(binding.codeGroup)
        ViewUtils.setVisible(binding.passwordGroup)
        // The control stays enabled with the mine_opinion label and the enabled background, so it
        // can still be clicked after claiming.
        binding.phoneHintText.isEnabled = true
        binding.phoneHintText.text = ResourceUtils.getString(R.string.mine_opinion)
        ViewUtils.setBackgroundRes(binding.divider1, R.drawable.mine_exchange_prize_button_bg)
        binding.phoneEdit.isEnabled = false
        binding.newPasswordEdit.isEnabled = false
        binding.codeEdit.isEnabled = false
        binding.loginButton.isEnabled = false
        binding.confirmPasswordEdit.isEnabled = false
        binding.passwordEdit.isEnabled = false
        receiveAwardStatus = 1
        binding.confirmHintText.text = ResourceUtils.getString(R.string.mine_exchange_success_tips)
    }

    override fun onDestroy() {
        // Detaches the listener only when the registry's listener is an OnGlobalLayoutListener and
        // its instances value is a View; in any other case nothing is removed.
        layoutListener?.let {
            (it.listener as? ViewTreeObserver.OnGlobalLayoutListener)?.let { l ->
                (it.instances as? View)?.viewTreeObserver?.removeOnGlobalLayoutListener(l)
            }
        }
        super.onDestroy()
    }

    override fun getActivityName(): String = "每日一题-领奖页"

    companion object {
        /**
         * Starting value shared by selectedIndex, scrollOffset and retryCount.
         */
        const val INITIAL_VALUE = 0
    }

}
