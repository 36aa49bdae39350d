/*
 * Declares the ARouter provider for route navigation and looking up the account-settings class.
 */
package cn.org.dalrifen.module_api.mine

import com.alibaba.android.arouter.facade.template.IProvider

interface MineService : IProvider {
    fun startActivity(routePath: String, param: String?)

    fun getAccountSettingClass(): Class<*>
}
