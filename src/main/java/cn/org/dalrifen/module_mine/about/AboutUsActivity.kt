package cn.org.dalrifen.module_mine.about

import aboutus.AboutUsLongClickListener
import app.mine.about.AboutUsViewModel
import android.os.Bundle
import cn.org.dalrifen.lib_base.base.activity.BaseContentActivity
import cn.org.dalrifen.module_mine.R
import device.DeviceInfo
import r3.getResString
import extensions.observeEvent
import mine.databinding.AboutUsBinding
import org.koin.androidx.viewmodel.ext.android.viewModel

class AboutUsActivity : BaseContentActivity<AboutUsBinding>() {

    private val viewModel: AboutUsViewModel by viewModel()

    /**
     * These are resource defaults. They are replaced only by server values that are usable.
     */
    private var wechatServiceNumber = getResString(R.string.mine_wechat_service_number_text)
    private var customerTelephone = getResString(R.string.mine_customer_tel_text)
    private var workingHours = getResString(R.string.mine_customer_time_text)

    override fun getLayoutId(): Int {
        return R.layout.mine_activity_about_us
    }

    override fun initViews() {
        binding.tvMenuItem2.text = DeviceInfo.name
        showLoading()
    }

    override fun bindEvents() {
        binding.titleBar.setOnLeftClickListener { finish() }

        // A long press on the logo is handled by its own listener, separate from the binding click
        // handler.
        binding.ivLogo.setOnLongClickListener(AboutUsLongClickListener(this))
    }

    override fun parseArguments(arg: Bundle?) {
        binding.setAboutUs(AboutUsClickHandler())
    }

    override fun initData() {
        observeEvent(viewModel.aboutUsLiveData) {
            // A null payload leaves all three resource defaults in place.
            if (it != null) {
                it.phmWxService?.let {
                    // The server may send blank text or the literal string "null". Both are
                    // ignored so the default text stays.
                    if (it.isNotBlank() && it != "null") {
                        wechatServiceNumber = it
                    }
                }

                it.phmCustomerServiceTelphone?.let {
                    if (it.isNotBlank() && it != "null") {
                        customerTelephone = it
                    }
                }

                it.phmWorkingHours?.let {
                    if (it.isNotBlank() && it != "null") {
                        workingHours = it
                    }
                }
            }
        }
    }

    override fun onLoadingAction(loadingAction: Int) {
        // Runs the fetch whenever the base class reports a loading action. The loadingAction value
        // itself is not used.
        viewModel.launchUI { viewModel.fetchAboutUs() }
    }

    override fun getActivityName(): String = "我的-设置-关于我们页"

    inner class AboutUsClickHandler

    companion object {
        const val NO_VALUE = 0
    }

}
