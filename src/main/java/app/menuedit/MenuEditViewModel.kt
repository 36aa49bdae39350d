/*
 * Holds the home repository used by the menu-edit actions and the LiveData for the edited menu
 * list.
 */
package app.menuedit

import androidx.lifecycle.MutableLiveData
import app.base.vm.BaseViewModel
import cn.org.dalrifen.module_home.home.edit.MenuEditListBean
import home2.HomeRepository

class MenuEditViewModel(
    val repository: HomeRepository
) : BaseViewModel() {

    var menuLiveData = MutableLiveData<MenuEditListBean>()

}
