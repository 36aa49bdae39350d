/*
 * Confirms account cancellation with a phone code. It shows the current user's phone, masked, and
 * wires the get-code and destroy buttons to shared click handlers. When the view model's
 * checkResult fires, it opens the feedback H5 page and closes. The countdown timer is bound lazily
 * to tvGetCode and is cancelled in onDestroy.
 */
package cn.org.dalrifen.module_mine.setting

import app.adapter.MultiClickListener
import app.click.dispatch.ClickDispatcher
import cn.org.dalrifen.lib_base.base.activity.BaseContentActivity
import cn.org.dalrifen.module_api.h5.IH5Service
import cn.org.dalrifen.module_api.h5.params.H5Param
import cn.org.dalrifen.module_mine.R
import com.alibaba.android.arouter.facade.annotation.Route
import app.ui.common.TextViewCountDownTimer
import mine.databinding.PhoneCodeBinding
import app.loading.bindLoadState
import org.koin.androidx.viewmodel.ext.android.viewModel
import router.ServiceRouter
import app.phonecode.PhoneCodeViewModel
import app.util.CommonUtils
import app.user2.UserUtils
import app.util3.ResourceUtils
import app.text.WebLinks

@Route(path = "/user/user_cancellation")
class AccountDestroyActivity : BaseContentActivity<PhoneCodeBinding>() {

    val viewModel: PhoneCodeViewModel by viewModel()
    /**
     * Created on first access, so onDestroy builds one just to cancel it if the get-code button
     * was never used.
     */
    val countDownTimer by lazy {
        TextViewCountDownTimer(mBinding.tvGetCode)
    }

    /**
     * Falls back to an empty string when there is no user or no phone, which initViews treats as
     * missing input.
     */
    val phone by lazy {
        UserUtils.currentUser?.phone ?: ""
    }

    override fun getLayoutId(): Int {
        return R.layout.mine_activity_account_destroy
    }

    override fun getActivityName(): String = "我的-设置-注销身份确认页"

    override fun initViews() {
        // With no phone, a toast shows and the tip text stays unset, but the page stays open.
        if (phone.isEmpty()) {
            ResourceUtils.showToastRes(R.string.base_lack_necessary_parameters)
            return
        }
        mBinding.tvPhone.text = getString(
            R.string.common_input_phone_code_tips,
            CommonUtils.maskMiddleChars(phone)
        )
    }

    override fun bindEvents() {
        mBinding.titleBar.setOnLeftClickListener {
            finish()
        }
        // ClickDispatcher kind 21: restart the countdown and send the CANCELLATION code to phone.
        mBinding.tvGetCode.setOnClickListener(ClickDispatcher(this, 21))
        // MultiClickListener kind 6: check the entered code against phone (CANCELLATION); a good
        // code reaches checkResult.
        mBinding.tvDestroy.setOnClickListener(MultiClickListener(mBinding, this, 6))
    }

    override fun initData() {

        // A matching code leads to the feedback page, with source=1 appended to the feedback URL
        // and the opinion string as its title, and then this page finishes.
        ResourceUtils.observeLiveData(this, viewModel.checkResult) {
            ServiceRouter.getInstance().getService(IH5Service::class.java).start(
                this,
                H5Param(
                    "${WebLinks.feedbackUrl}source=1",
                    ResourceUtils.getString(R.string.common_opinion)
                )
            )
            finish()
        }
        // Ties the view model's uiState to this page's loading display.
        bindLoadState(this, viewModel.uiState, this)
    }

    override fun onDestroy() {
        countDownTimer.cancel()
        super.onDestroy()

    }

    companion object {
        const val DEFAULT_VALUE = 0
    }
}
