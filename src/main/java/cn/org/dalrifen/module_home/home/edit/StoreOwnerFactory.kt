/*
 * Builds a Koin ViewModelOwner from an activity's viewModelStore, so view models share that store.
 */
package cn.org.dalrifen.module_home.home.edit

import androidx.activity.ComponentActivity
import org.koin.androidx.viewmodel.ViewModelOwner

class StoreOwnerFactory(private val activity: ComponentActivity) {
    fun create(): ViewModelOwner {
        return ViewModelOwner(activity.viewModelStore, activity)
    }
}
