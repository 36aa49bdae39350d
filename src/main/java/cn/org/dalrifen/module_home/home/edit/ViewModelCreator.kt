/*
 * Gets MenuEditViewModel from Koin through getViewModel, scoped to the owner that storeOwner
 * returns; every other argument besides the class is passed as null.
 */
package cn.org.dalrifen.module_home.home.edit

import androidx.activity.ComponentActivity
import app.menuedit.MenuEditViewModel
import org.koin.androidx.viewmodel.ViewModelOwner
import org.koin.androidx.viewmodel.ext.android.getViewModel

class ViewModelCreator(
    private val activity: ComponentActivity,
    private val storeOwner: () -> ViewModelOwner
) {
    fun create(): MenuEditViewModel = activity.getViewModel(
        null,
        null,
        storeOwner,
        MenuEditViewModel::class,
        null
    )
}
