/*
 * Builds the same owner as ViewModelStoreFactory: a new ViewModelOwner around the activity's store
 * on each invoke.
 */
package cn.org.dalrifen.module_mine.person

import androidx.activity.ComponentActivity
import org.koin.androidx.viewmodel.ViewModelOwner

class ViewModelStoreFactory2(private val activity: ComponentActivity) : Function0<ViewModelOwner> {

    override fun invoke(): ViewModelOwner {
        return ViewModelOwner(activity.viewModelStore, activity)
    }
}
