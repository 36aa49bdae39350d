package cn.org.dalrifen.module_home.home.edit

import androidx.activity.ComponentActivity
import app.owner.OwnerState

class StoreOwnerFactory(private val activity: ComponentActivity) {
    /**
     * Pairs the activity's own ViewModelStore with the activity.
     */
    fun create(): OwnerState {
        return OwnerState(activity.viewModelStore, activity)
    }
}
