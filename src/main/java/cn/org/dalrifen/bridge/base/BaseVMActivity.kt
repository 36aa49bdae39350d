package cn.org.dalrifen.bridge.base

import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding

abstract class BaseVMActivity<B : ViewDataBinding> : BaseActivity() {

    lateinit var binding: B

    override fun initLayout() {
        val layoutId = getLayoutId()

        binding = DataBindingUtil.setContentView(this, layoutId)
        binding.lifecycleOwner = this
    }
}
