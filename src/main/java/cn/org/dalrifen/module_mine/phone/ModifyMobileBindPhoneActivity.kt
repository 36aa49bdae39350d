/*
 * Second step of changing the account phone: the user enters a new phone number and its SMS code.
 * The confirm button is marked selected only while both inputs pass InputValidator. Parameters
 * from the previous screen arrive either as a JSON route parameter or as a Parcelable extra named
 * "params", with JSON tried first. When viewModel.bindResult emits, a PhoneUpdater built from the
 * result is applied to the cached user, or handed to a user-info query if none is cached, and the
 * app then navigates to account settings.
 */
package cn.org.dalrifen.module_mine.phone

import android.os.Bundle
import android.os.Parcelable
import android.text.Editable
import android.text.TextWatcher

import app.adapter.MultiClickListener
import app.click.dispatch.ClickDispatcher
import app.drug.interaction2.SwitchClickListener
import app.loading.observeLoadState
import app.span.PhoneNumberFormatWatcher
import app.ui.common.TextViewCountDownTimer
import app.user2.PhoneUpdater
import app.user2.UserCallbackAction
import app.user2.UserUtils
import app.util.views.ViewUtils
import app.util.views.ViewUtils.getPlainText
import app.util.views.ViewUtils.getTrimmedText
import app.util2.JsonUtils
import app.util2.ToolLog

import cn.org.dalrifen.lib_base.base.activity.BaseParamVMActivity
import cn.org.dalrifen.module_mine.R

import com.alibaba.android.arouter.facade.annotation.Route

import app.router.RouteNavigator
import validation.InputValidator

import mine.databinding.ModifyPhoneBinding2
import mine.phone.ModifyPhoneViewModel

import app.util3.ResourceUtils

import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * 绑定新手机界面。
 *
 */
@Route(path = "/mine/mine_bindNewPhone")
class ModifyMobileBindPhoneActivity : BaseParamVMActivity<ModifyPhoneBinding2, BindNewPhoneParams>() {

  val viewModel: ModifyPhoneViewModel by viewModel()

  /**
   * 手机号输入框文本变化监听器。
   */
  private val phoneWatcher by lazy {
    // Lazy so that binding!! is only dereferenced on first use in bindEvents, after the layout is
    // bound; it calls handlePhoneChange to toggle the clear button.
    PhoneNumberFormatWatcher((binding!! as ModifyPhoneBinding2).phoneInput, ::handlePhoneChange)
  }

  val countDownTimer by lazy {
    // onDestroy calls cancel() on this, which creates the timer there if it was never used before.
    TextViewCountDownTimer((binding!! as ModifyPhoneBinding2).getCodeButton)
  }

  override fun getLayoutId() = R.layout.mine_activity_modify_mobile_bind_phone

  override fun bindEvents() {
    // 输入框添加事件监听器
    val binding = binding!! as ModifyPhoneBinding2
    // phoneInput gets two watchers: this one drives the clear button, and the one added below
    // recomputes the submit state.
    binding.phoneInput.addTextChangedListener(phoneWatcher)
    binding.confirmButton.setOnClickListener(MultiClickListener(binding, this, 5))
    binding.getCodeButton.setOnClickListener(SwitchClickListener(binding, this, 6))
    // Both inputs re-run updateSubmitState on every edit, so the button always reflects the
    // current pair of values.
    binding.codeInput.addTextChangedListener(object : TextWatcher {
      override fun afterTextChanged(s: Editable?) {
        updateSubmitState(this@ModifyMobileBindPhoneActivity)
      }

      override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

      override fun onTextChanged(s: CharSequence?, highlight: Int, start: Int, end: Int) {}
    })
    binding.phoneInput.addTextChangedListener(object : TextWatcher {
      override fun afterTextChanged(s: Editable?) {
        updateSubmitState(this@ModifyMobileBindPhoneActivity)
      }

      override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

      override fun onTextChanged(s: CharSequence?, highlight: Int, start: Int, end: Int) {}
    })
    binding.clearPhoneView.setOnClickListener(ClickDispatcher(binding, 20))
  }

  override fun parseArguments(savedInstanceState: Bundle?) {
    super.parseArguments(savedInstanceState)
    val binding = binding!! as ModifyPhoneBinding2
    // The presenter is attached here rather than in bindEvents, so views that use it in the layout
    // see it once arguments are parsed.
    binding.presenter = BindingListener(this)
    val titleBar = binding.titleBar
    titleBar.setOnLeftClickListener {
      finish()
    }
    titleBar.setTitle(ResourceUtils.getString(R.string.common_modify_mobile))
  }

  override fun initData() {
    observeLoadState(this, viewModel.uiState, this)
    ResourceUtils.observeLiveData(this, viewModel.bindResult) { result ->
      val phoneUpdater = PhoneUpdater(result)
      val user = UserUtils.currentUser
      if (user != null) {
        phoneUpdater(user)
      } else {
        UserUtils.queryUserInfo(UserCallbackAction(phoneUpdater))
      }
      RouteNavigator.navigate("/mine/mine_accountSetting")
    }
  }

  override fun parseParams(savedInstanceState: Bundle?): BindNewPhoneParams? {
    val intent = intent
    val jsonParam = RouteNavigator.getJsonParam(intent)
    var bindNewPhoneParams: BindNewPhoneParams? = null
    // A JSON route parameter wins; if Gson fails, the error is printed only when ToolLog is
    // enabled, and the result falls back to null.
    if (!jsonParam.isNullOrEmpty()) {
      bindNewPhoneParams = try {
        JsonUtils.gson.fromJson(jsonParam, BindNewPhoneParams::class.java)
      } catch (e: Exception) {
        if (ToolLog.enabled) {
          e.printStackTrace()
        }
        null
      }
    }
    // as? yields null when the extra is absent or is some other Parcelable type, so the result can
    // be null.
    return bindNewPhoneParams ?: intent.getParcelableExtra<Parcelable>("params") as? BindNewPhoneParams
  }

  override fun getActivityName() = "我的-设置-新手机绑定页"

  /**
   * The binding's presenter: ModifyPhoneBindingImpl's click handler reads [activity]'s binding for
   * the agreement, user protocol and privacy policy views.
   */
  class BindingListener(@JvmField val activity: ModifyMobileBindPhoneActivity)

  /**
   * For example, a valid phone with a valid code gives isSelected = true; clearing either field
   * turns it back to false on the next text change.
   */
  private fun updateSubmitState(activity: ModifyMobileBindPhoneActivity) {
    val binding = activity.binding!! as ModifyPhoneBinding2
    val nextButton = binding.confirmButton
    val noEmpty = InputValidator.isValidPhone(
      binding.phoneInput.getPlainText(), false) && InputValidator.isValidCode(
      binding.codeInput.getTrimmedText(), false)
    nextButton.isSelected = noEmpty
  }

  /**
   * 手机号输入框文本变化的handler
   */
  private fun handlePhoneChange(s: Editable?) {
    val clearView = (binding!! as ModifyPhoneBinding2).clearPhoneView
    // Whitespace-only text such as "  " counts as empty and hides the clear button.
    val noEmpty = !s.isNullOrEmpty() && s.toString().trim().isNotEmpty()
    if (noEmpty) {
      ViewUtils.setVisible(clearView)
    } else {
      ViewUtils.setGone(clearView)
    }
  }

  override fun onDestroy() {
    // Stops the countdown before teardown so it no longer updates the get-code button after the
    // activity is gone.
    countDownTimer.cancel()
    super.onDestroy()
  }

  companion object {
    const val DEFAULT_VALUE = 0
  }
}
