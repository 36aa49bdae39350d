/*
 * A tip dialog with no title, anchored to the bottom, 85% of the screen width and raised 80 dp.
 * Its only click target, joinFolderView, goes to DispatchClickListener with code 1. showTip shows
 * the dialog and then posts a ShowPageTask 2.5 s later on the calling thread's looper. dismiss
 * does nothing when the underlying Activity is destroyed or finishing, and ignores any error for
 * other contexts. allowCancel follows setCancelable and is forced to true when cancelling by
 * outside touch is switched on.
 */
package app.folder

import android.app.Activity
import android.content.ContextWrapper
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.Gravity
import android.view.LayoutInflater
import android.view.Window

import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.app.AppCompatDialog
import androidx.databinding.DataBindingUtil

import app.databinding.CollectFolderBaseBinding
import app.listener2.DispatchClickListener
import app.listener3.ShowPageTask
import app.util.views.ViewUtils
import app.util2.ToolLog

import cn.org.dalrifen.lib_common.R

class CreateFolderDialog(activity: AppCompatActivity) : AppCompatDialog(
    activity, R.style.ui_TipDialog
) {

    val hostActivity: AppCompatActivity
    private var binding: CollectFolderBaseBinding? = null
    private var allowCancel = true
    init {
        // Runs in init, so the no-title feature is requested before onCreate sets any content
        // view.
        supportRequestWindowFeature(Window.FEATURE_NO_TITLE)
        hostActivity = activity
    }

    /**
     * The task is posted only if the dialog is showing and the current thread has a Looper;
     * otherwise nothing is scheduled. For example, showTip gives mills = 2500.
     */
    fun dismissAfter(mills: Long) {
        if (isShowing) {
            Looper.myLooper()?.let { looper ->
                Handler(looper).postDelayed(
                    ShowPageTask(this, 2),
                    mills
                )
            }
        }
    }

    fun showTip() {
        show()
        dismissAfter(2500L)
    }

    override fun dismiss() {
        val context = context
        var contextTmp = context
        // Only one layer of wrapping is removed before the Activity check below.
        if (context  is ContextWrapper) {
            contextTmp = context.baseContext
        }
        when (contextTmp) {
            is Activity -> {
                // For a destroyed or finishing Activity, super.dismiss is never called.
                if (!contextTmp.isDestroyed && !contextTmp.isFinishing) {
                    super.dismiss()
                }
            }
            else -> {
                try {
                    // Any Throwable from the framework dismiss is caught and dropped.
                    super.dismiss()
                } catch (t: Throwable) {}
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The layout is inflated with the host Activity's inflater rather than the dialog's own
        // context.
        binding = DataBindingUtil.inflate(
            LayoutInflater.from(hostActivity),
            R.layout.common_dialog_collect_folder, null, false)

        binding?.root?.let {
            setContentView(it)
        }
        setCanceledOnTouchOutside(true)
        window?.let {
            it.setGravity(Gravity.BOTTOM)
        }
        window?.let {
            it.setBackgroundDrawable(ColorDrawable(0x00000000))
        }
        val lp = window?.attributes
        lp?.let {
            var screenWidth = 0
            try {
                val dm = context.resources?.displayMetrics
                if (dm != null) screenWidth = dm.widthPixels
            } catch (e: Exception) {
                if (ToolLog.enabled) e.printStackTrace()
            }
            // For example, a 1080 px screen gives 918 px, and unreadable metrics give 0.
            it.width = (screenWidth * 0.85).toInt()
        }
        // With bottom gravity, this y offset lifts the window 80 dp above the bottom edge.
        lp?.y = ViewUtils.dpToPx(80)
        window?.attributes = lp
        binding?.joinFolderView?.setOnClickListener(DispatchClickListener(this, 1))
    }

    override fun setCancelable(flag: Boolean) {
        super.setCancelable(flag)
        if (allowCancel != flag) allowCancel = flag
    }

    override fun setCanceledOnTouchOutside(cancel: Boolean) {
        super.setCanceledOnTouchOutside(cancel)
        // Turning outside-touch cancel on also sets allowCancel, while turning it off leaves
        // allowCancel unchanged. onCreate's call therefore leaves it true.
        if (cancel && !allowCancel) allowCancel = true
    }

    companion object {
        private const val DEFAULT_CODE = 0
    }

}
