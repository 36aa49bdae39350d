/*
 * First step of changing the account phone: the screen shows a masked copy of the current phone
 * and asks for the SMS code sent to it. The countdown view stays disabled until the code field
 * holds non-blank text. When viewModel.codeResult emits, the screen routes to the bind-new-phone
 * page with BindNewPhoneParams serialized to JSON, then finishes. The lazy timer is bound to
 * submitButton and cancelled in onDestroy.
 */
package cn.org.dalrifen.module_mine.phone

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher

import app.drug.interaction2.SwitchClickListener
import app.listener2.ViewClickListener
import app.loading.observeLoadState
import app.ui.common.TextViewCountDownTimer
import app.user2.UserUtils
import app.util.CommonUtils
import app.util.views.ViewUtils.getTrimmedText
import app.util2.JsonUtils

import cn.org.dalrifen.lib_base.base.activity.BaseContentActivity
import cn.org.dalrifen.module_mine.R

import com.alibaba.android.arouter.facade.annotation.Route

import app.router.RouteNavigator

import mine.databinding.EditTitleBinding
import mine.phone.ModifyPhoneViewModel

import app.util3.ResourceUtils

import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * 修改手机-旧手机获取验证码界面。
 *
 */
@Route(path = "/mine/mine_modifyPhoneGetCode")
class ModifyMobileGetCodeActivity : BaseContentActivity<EditTitleBinding>() {

  val viewModel: ModifyPhoneViewModel by viewModel()

  val countDownTimer by lazy {
    TextViewCountDownTimer(binding!!.submitButton)
  }

  @JvmField
  var newPhone: String = ""

  /**
   * 用户信息缓存
   */
  val userBean by lazy {
    UserUtils.currentUser
  }

  override fun getLayoutId() = R.layout.mine_activity_modify_mobile_get_code

  override fun bindEvents() {
    // 输入框添加事件监听器
    val binding = binding!!
    val codeEditText = binding.codeEditText
    codeEditText.addTextChangedListener(object : TextWatcher {
      override fun afterTextChanged(s: Editable?) {
        // Enabled and selected move together, so a blank or space-only code leaves the view both
        // disabled and unselected.
        val textNotEmpty =
          this@ModifyMobileGetCodeActivity.binding!!.codeEditText.getTrimmedText().isNotEmpty()
        val countdownView = this@ModifyMobileGetCodeActivity.binding!!.countdownView
        countdownView.isEnabled = textNotEmpty
        countdownView.isSelected = textNotEmpty
      }

      override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

      override fun onTextChanged(s: CharSequence?, highlight: Int, start: Int, end: Int) {}
    })
    binding.submitButton.setOnClickListener(ViewClickListener(this, 16))
    binding.countdownView.setOnClickListener(SwitchClickListener(this, binding, 7))
  }

  override fun parseArguments(savedInstanceState: Bundle?) {
    val titleBar = binding!!.titleBar
    titleBar.setOnLeftClickListener {
      finish()
    }
    titleBar.setTitle(getString(R.string.common_modify_mobile))
    // The phone argument is null when there is no cached user or phone; otherwise it goes through
    // maskMiddleChars.
    binding!!.hintView.text =
      getString(R.string.common_input_phone_code_tips,
        userBean?.phone?.let { CommonUtils.maskMiddleChars(it) })
    // Starts disabled, matching the empty code field, until the watcher above sees text.
    binding!!.countdownView.let {
      val isEnabled = false
      it.isEnabled = isEnabled
      it.isSelected = isEnabled
    }
  }

  override fun initData() {
    ResourceUtils.observeLiveData(this, viewModel.codeResult) {
      // The params carry the cached phone and the newPhone field as the second argument, and
      // finish() drops this screen from the back stack.
      RouteNavigator.navigate("/mine/mine_bindNewPhone", JsonUtils.toJson(
        BindNewPhoneParams(userBean?.phone, newPhone)))
      finish()
    }
    observeLoadState(this, viewModel.uiState, this)
  }

  override fun getActivityName() = "我的-设置-旧手机认证页"

  override fun onDestroy() {
    countDownTimer.cancel()
    super.onDestroy()
  }

  companion object {
    const val DEFAULT_VALUE = 0
  }
}
