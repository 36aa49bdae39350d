package cn.org.dalrifen.module_mine.person

import androidx.activity.ComponentActivity
import app.owner.OwnerState

/**
 * Same as ViewModelStoreFactory: the activity's store paired with the activity itself.
 */
class ViewModelStoreFactory2(private val activity: ComponentActivity) : Function0<OwnerState> {

    override fun invoke(): OwnerState {
        return OwnerState(activity.viewModelStore, activity)
    }
}
