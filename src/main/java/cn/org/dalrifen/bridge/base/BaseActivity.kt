/*
 * Base activity whose onCreate runs a fixed chain of hooks: preInit, initLayout, parseArguments,
 * initViews, bindEvents, then initData. A subclass only has to supply the layout id and can
 * override any hook it needs. replaceFragment commits a replace of one container's content right
 * away.
 */
package cn.org.dalrifen.bridge.base

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentTransaction

abstract class BaseActivity : AppCompatActivity() {
    // 用Fragment替换指定容器中的内容
    fun replaceFragment(resId: Int, fragment: Fragment) {
        val manager: FragmentManager = supportFragmentManager
        val transaction: FragmentTransaction = manager.beginTransaction()
        transaction.replace(resId, fragment).commit()
    }

    open fun initLayout() {
        setContentView(getLayoutId())
    }

    /**
     * The order matters because binding subclasses create their binding inside initLayout, so the
     * argument, view and data hooks must come after it.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        preInit()

        initLayout()

        parseArguments(savedInstanceState)

        initViews()

        bindEvents()

        initData()
    }

    open fun preInit() {

    }

    abstract fun getLayoutId(): Int

    open fun parseArguments(savedInstanceState: Bundle?) {

    }

    open fun initViews() {

    }

    open fun bindEvents() {

    }

    open fun initData() {

    }
}
