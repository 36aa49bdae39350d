/*
 * Base for bottom-sheet dialog fragments whose content is a data-binding layout. A subclass gives
 * the layout id through getLayoutId2, and onCreateView inflates it into binding with this fragment
 * as lifecycle owner. onViewCreated then passes the root view to initView, and onDestroyView
 * unbinds. Showing and dismissing go through wrappers that swallow any exception.
 */
package ui.base

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.FragmentManager
import cn.org.dalrifen.lib_ui.R
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

/**
 * 基于 DataBinding 的底部弹窗基类
 */
open abstract class BaseBindingBottomSheet<B : ViewDataBinding> : BottomSheetDialogFragment() {
    /**
     * Set only in onCreateView; reading it before then, or after inflation fails, throws.
     */
    lateinit var binding: B

    override fun dismiss() {
        try {
            super.dismiss()
        } catch (ex: Exception) {
        }
    }

    open fun dismissDialogSafely() {
        try {
            val dialog = dialog
            (dialog as? BottomSheetDialog)?.let {
                it.behavior.state
            }
            // Uses the state-loss variant, so dismissal can go ahead after state is saved.
            dismissAllowingStateLoss()
        } catch (ex: Exception) {
        }
    }

    open fun showDialog(fragmentManager: FragmentManager, tag: String?) {
        try {
            show(fragmentManager, tag)
        } catch (ex: Exception) {
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The style is set in onCreate, before the dialog is created.
        val theme = R.style.ui_bottomSheetDialog
        setStyle(STYLE_NORMAL, theme)
    }

    abstract fun getLayoutId2(): Int

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val layoutId = getLayoutId2()
        binding = DataBindingUtil.inflate(inflater, layoutId, container, false)
        binding.lifecycleOwner = this
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The check skips unbinding when inflation never ran.
        if (::binding.isInitialized) {
            binding.unbind()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Subclasses set up their views in initView, which runs after the binding exists.
        initView(view)
    }

    open fun initView(view: View) {
    }

}
