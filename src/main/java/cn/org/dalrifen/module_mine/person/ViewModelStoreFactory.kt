package cn.org.dalrifen.module_mine.person

import androidx.activity.ComponentActivity
import app.owner.OwnerState

/**
 * Pairs the activity's ViewModelStore with the activity, scoping models to it.
 */
class ViewModelStoreFactory(private val activity: ComponentActivity) : Function0<OwnerState> {

    override fun invoke(): OwnerState {
        return OwnerState(activity.viewModelStore, activity)
    }
}
