/*
 * Swaps the plain content view for a data-binding layout, so binding exists only once initLayout
 * has run, with this activity as its lifecycle owner.
 */
package cn.org.dalrifen.bridge.base

import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding

abstract class BaseVMActivity<B : ViewDataBinding> : BaseActivity() {

    lateinit var binding: B

    /** The same binding, under the name most pages use. */
    val mBinding: B
        get() = binding

    override fun initLayout() {
        val layoutId = getLayoutId()

        binding = DataBindingUtil.setContentView(this, layoutId)
        binding.lifecycleOwner = this
    }
}
