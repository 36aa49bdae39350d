/*
 * Demonstrates switching load states on the clContent view. onCreate registers that view with the
 * default LoadSir instance and stores the returned service. Each public View-taking method then
 * passes a fixed Int code from 1 to 6 to showWithConvertor.
 */
package cn.org.dalrifen.module_mine.debug

import android.os.Bundle
import android.view.View
import app.listener3.CallbackDispatcher
import cn.org.dalrifen.bridge.base.BaseActivity
import cn.org.dalrifen.module_mine.R
import com.kingja.loadsir.core.LoadService
import com.kingja.loadsir.core.LoadSir
import app.loadstate.ReloadListener

class LoadsirDemo : BaseActivity() {
    override fun getLayoutId(): Int {
        return R.layout.mine_debug_activity_loadsir
    }

    /**
     * This is lateinit, so calling any state method before onCreate assigns it throws
     * UninitializedPropertyAccessException.
     */
    lateinit var loadService: LoadService<Int>

    companion object {
        const val DEFAULT_STATUS = 0
    }

    fun searchEmpty(view: View) {
        loadService.showWithConvertor(4)
    }

    fun success(view: View) {
        loadService.showWithConvertor(6)
    }

    fun loading(view: View) {
        loadService.showWithConvertor(1)
    }

    fun error(view: View) {
        loadService.showWithConvertor(3)
    }

    fun empty(view: View) {
        loadService.showWithConvertor(2)
    }

    fun offline(view: View) {
        loadService.showWithConvertor(5)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The unchecked cast to LoadService<Int> is what lets the state methods pass plain Int
        // codes to showWithConvertor.
        loadService = LoadSir.getDefault().register(this.findViewById(R.id.clContent), ReloadListener.INSTANCE, CallbackDispatcher(this, 14)) as LoadService<Int>
    }
}
