package ui.base

import android.os.Bundle
import android.util.Log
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
    lateinit var mBinding: B

    /**
     * Any exception from the base call is swallowed and ignored.
     */
    override fun N() {
        try {
            super.N()
        } catch (ex: Exception) {
        }
    }

    /**
     * Exceptions are swallowed, so dismissing never throws to the caller.
     */
    open fun dismissDialogSafely() {
        try {
            val dialog = dialog
            (dialog as? BottomSheetDialog)?.let {
                it.b().C
            }
            J(true, false)
        } catch (ex: Exception) {
        }
    }

    open fun showDialog(fragmentManager: FragmentManager, tag: String?) {
        // Any failure while showing is swallowed, so the call can silently do nothing.
        try {
            n = false
            o = true
            val transaction = fragmentManager.beginTransaction()
            transaction.h(0, this, tag, 1)
            transaction.l()
        } catch (ex: Exception) {
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val theme = R.style.ui_bottomSheetDialog
        if (FragmentManager.P(2)) {
            Log.d("FragmentManager", "Setting style and theme for DialogFragment $this to 0, $theme")
        }
        // The style is reset to 0, and the theme is applied only when its resource id is nonzero.
        e_4 = 0
        if (theme != 0) {
            f = theme
        }
    }

    abstract fun getLayoutId(): Int

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val layoutId = getLayoutId()
        // The view is not attached to the container here, because the fragment adds the returned
        // root itself.
        mBinding = DataBindingUtil.inflate(inflater, layoutId, container, false)
        mBinding.A(this)
        return mBinding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The binding exists only after onCreateView has run, so it may still be uninitialized
        // here.
        if (::mBinding.isInitialized) {
            mBinding.d.forEach { it?.b() }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Subclasses set up their views in onBindView, which runs after the binding exists.
        onBindView(view)
    }

    open fun onBindView(view: View) {
    }

}
