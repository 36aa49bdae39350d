/*
 * Shows the about page: the app version, links to the about, privacy and user-agreement pages, and
 * WeChat and customer-service contacts. initViews shows loading, and initData registers the
 * observer before onLoadingAction asks the view model for the about data. The observer ends the
 * loading and replaces each contact default with the server value when it is non-blank and not the
 * text "null". AboutUsClickHandler, bound to the layout in parseArguments, reads those fields on
 * each tap, so a tap before the answer arrives uses the resource defaults.
 */
package cn.org.dalrifen.module_mine.about

import aboutus.AboutUsLongClickListener
import app.mine.about.AboutUsViewModel
import app.mine.about.aboutUs
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.os.Bundle
import android.view.View
import app.text.WebLinks
import cn.org.dalrifen.module_api.h5.IH5Service
import cn.org.dalrifen.module_api.h5.params.H5Param
import mine.CustomerInfoDialog
import mine.WechatServiceDialog
import router.ServiceRouter
import cn.org.dalrifen.lib_base.base.activity.BaseContentActivity
import cn.org.dalrifen.module_mine.R
import device.DeviceInfo
import r3.getResString
import r3.observe
import mine.databinding.AboutUsBinding
import org.koin.androidx.viewmodel.ext.android.viewModel

class AboutUsActivity : BaseContentActivity<AboutUsBinding>() {

    private val viewModel: AboutUsViewModel by viewModel()

    /**
     * These start as resource text; the about-data observer may replace each one.
     */
    private var wechatServiceNumber = getResString(R.string.mine_wechat_service_number_text)
    private var customerTelephone = getResString(R.string.mine_customer_tel_text)
    private var workingHours = getResString(R.string.mine_customer_time_text)

    override fun getLayoutId(): Int {
        return R.layout.mine_activity_about_us
    }

    override fun initViews() {
        binding.tvMenuItem2.text = DeviceInfo.versionName
        showLoading()
    }

    override fun bindEvents() {
        binding.titleBar.setOnLeftClickListener { finish() }

        binding.ivLogo.setOnLongClickListener(AboutUsLongClickListener(this))
    }

    override fun parseArguments(arg: Bundle?) {
        binding.setAboutUs(AboutUsClickHandler())
    }

    override fun initData() {
        observe(viewModel.aboutUsLiveData) {
            // The answer ends the loading initViews shows.
            hideLoading()
            // A null answer keeps all three defaults.
            if (it != null) {
                it.phmWxService?.let {
                    // For example, a server value of " " or "null" is ignored and the resource
                    // text stays, while "12345" replaces it.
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
        // onLoadingAction ignores its argument, so 2 here leads to the same request as any other
        // value.
        onLoadingAction(2)
    }

    override fun onLoadingAction(loadingAction: Int) {
        // The result reaches aboutUsLiveData, observed in initData.
        viewModel.launchUI { viewModel.aboutUs() }
    }

    override fun getActivityName(): String = "我的-设置-关于我们页"

    inner class AboutUsClickHandler {
        /**
         * The page's taps: the two documents and the about page open in the H5 page, the WeChat
         * row copies the service account and shows how to add it, the service row shows the
         * telephone and hours. The logo and the two menu rows only show text.
         */
        fun onClick(view: View) {
            when (view.id) {
                binding.tvAboutApp.id -> openH5(WebLinks.aboutUsUrl, getResString(R.string.mine_about_us))
                // The title is the label's own text, so the page title and the row match.
                binding.tvPrivacyPolicy.id -> openH5(WebLinks.privacyPolicyUrl(), binding.tvPrivacyPolicy.text.toString())
                binding.tvUserProtocol.id -> openH5(WebLinks.userAgreementUrl(), binding.tvUserProtocol.text.toString())
                binding.tvWechatCopy.id -> {
                    val clipboard = getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
                    // Copies before showing the dialog, so the account is already on the clipboard
                    // while the dialog is open.
                    clipboard.setPrimaryClip(ClipData.newPlainText(null, wechatServiceNumber))
                    WechatServiceDialog().showDialog(supportFragmentManager, "wechat_service")
                }
                binding.tvCustomerService.id -> CustomerInfoDialog().apply {
                    arguments = Bundle().apply {
                        // The dialog gets the telephone under var1 and the hours under var2, as
                        // they are held at tap time.
                        putString("var1", customerTelephone)
                        putString("var2", workingHours)
                    }
                }.showDialog(supportFragmentManager, "customer_info")
            }
        }

        /**
         * Fetches the H5 service from ServiceRouter on each call and starts it from this activity.
         */
        private fun openH5(url: String, title: String) {
            ServiceRouter.getInstance().getService(IH5Service::class.java)
                .start(this@AboutUsActivity, H5Param(url, title))
        }
    }

    companion object {
        const val NO_VALUE = 0
    }

}
