/*
 * Builds the privacy consent dialog: a centered window sized to a share of the screen, whose text
 * embeds tappable user agreement and privacy policy titles. Taps on those titles reach the
 * constructor callbacks through UserAgreementSpan and PrivacySpan, which hold this dialog as
 * owner.
 */
package app.listener2

import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.method.LinkMovementMethod
import android.text.style.ForegroundColorSpan
import android.view.Gravity
import android.view.LayoutInflater
import android.view.WindowManager
import androidx.databinding.DataBindingUtil
import cn.org.dalrifen.lib_common.R
import app.databinding.DialogBaseBinding
import debug.DebugConfig

class PrivacyDialog(
    context: Context,
    canceledOnTouchOutside: Boolean,
    val onConfirm: (() -> Unit)? = null,
    val onUserAgreementClick: (() -> Unit)? = null,
    val onPrivacyClick: (() -> Unit)? = null,
    val onRefuse: (() -> Unit)? = null,
) {
    var dialog: Dialog? = null
    var binding: DialogBaseBinding? = null

    init {
        val inflate = LayoutInflater.from(context)
        binding = DataBindingUtil.inflate(inflate, R.layout.common_dialog_app_policy, null, false)
        binding?.apply {
            listener = ClickListener()
        }
        binding?.let { bound ->
            dialog = Dialog(context, R.style.CenterDialog).apply {
                setContentView(bound.root)
                setCanceledOnTouchOutside(canceledOnTouchOutside)
                setCancelable(false)
                window?.let {
                    it.setGravity(Gravity.CENTER)
                    it.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
                    val attributes: WindowManager.LayoutParams? = it.attributes
                    if (attributes != null) {
                        // Window size is a share of the display. For a 1080×2340 screen, 0.85 of
                        // the width gives 918 px and 0.6 of the height gives 1404 px. If reading
                        // display metrics fails, that side becomes 0.
                        attributes.width = ((try {
                            context.resources?.displayMetrics?.widthPixels ?: 0
                        } catch (e: Exception) {
                            if (DebugConfig.enabled) e.printStackTrace()
                            0
                        }) * 0.85).toInt()
                        attributes.height = ((try {
                            context.resources?.displayMetrics?.heightPixels ?: 0
                        } catch (e: Exception) {
                            if (DebugConfig.enabled) e.printStackTrace()
                            0
                        }) * 0.6).toInt()
                    }
                    // The attributes must be written back for the changed width and height to
                    // apply to the window.
                    it.attributes = attributes
                }
            }
            val contentText = SpannableStringBuilder()
            run {
                contentText.append("请您在使用我们的服务前仔细阅读")
                // The start index is taken before appending the title, so both spans cover only
                // the bracketed title and not the lead-in text.
                val start = contentText.length
                contentText.append("《用户协议》")
                contentText.setSpan(UserAgreementSpan(this), start, contentText.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                contentText.setSpan(ForegroundColorSpan(Color.parseColor("#003A6F")), start, contentText.length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
            }
            run {
                contentText.append("及")
                val start = contentText.length
                contentText.append("《隐私政策》")
                // Same pattern as above, but with the privacy span, so a tap reaches
                // onPrivacyClick.
                contentText.setSpan(PrivacySpan(this), start, contentText.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                contentText.setSpan(ForegroundColorSpan(Color.parseColor("#003A6F")), start, contentText.length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
            }
            contentText.append("。请您知悉，您同意隐私政策仅代表您已了解应用提供的功能，以及功能运行所需的必要个人信息，并不代表您已同意我们可以收集非必要个人信息，非必要个人信息会根据您使用过程中的授权情况单独征求您的同意。")
            // LinkMovementMethod lets the TextView route taps to the ClickableSpans; without it
            // the titles would not respond.
            binding?.dialogPrivacy?.movementMethod = LinkMovementMethod.getInstance()
            binding?.dialogPrivacy?.text = contentText
        }
    }

    /**
     * Set as the layout's listener variable; as an inner class, it exposes the enclosing dialog as
     * owner.
     */
    inner class ClickListener {
        val owner: PrivacyDialog = this@PrivacyDialog
    }
}
