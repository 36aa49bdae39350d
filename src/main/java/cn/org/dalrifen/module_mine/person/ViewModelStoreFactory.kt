/*
 * Gives Koin an owner built on the activity's own view model store, so the view models obtained
 * share that activity's lifetime.
 */
package cn.org.dalrifen.module_mine.person

import androidx.activity.ComponentActivity
import org.koin.androidx.viewmodel.ViewModelOwner

class ViewModelStoreFactory(private val activity: ComponentActivity) : Function0<ViewModelOwner> {

    override fun invoke(): ViewModelOwner {
        return ViewModelOwner(activity.viewModelStore, activity)
    }
}
