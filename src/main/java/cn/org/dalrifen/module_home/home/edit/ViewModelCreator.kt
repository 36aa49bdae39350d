package cn.org.dalrifen.module_home.home.edit

import androidx.activity.ComponentActivity
import app.fragment.FragmentUtils
import app.menuedit.MenuEditViewModel
import app.owner.OwnerState

class ViewModelCreator(
    private val activity: ComponentActivity,
    private val storeOwner: () -> OwnerState
) {
    /**
     * Passes the activity, the owner supplier and the view model class; the other arguments are
     * null.
     */
    fun create(): MenuEditViewModel = FragmentUtils.getViewModel(
        activity,
        null,
        null,
        storeOwner,
        MenuEditViewModel::class,
        null
    )
}
