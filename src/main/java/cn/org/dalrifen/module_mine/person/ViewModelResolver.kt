package cn.org.dalrifen.module_mine.person

import androidx.activity.ComponentActivity
import app.profile.ProfileViewModel
import app.route.key.Qualifier
import app.viewmodel.FragmentUtils

/**
 * Used as a lazy initializer; each invoke asks FragmentUtils for the ProfileViewModel in
 * storeFactory's store.
 */
class ViewModelResolver(private val activity: ComponentActivity, qualifier: Qualifier?, parameters: Function0<*>?, private val storeFactory: Function0<*>, extras: Function0<*>?) : Function0<ProfileViewModel> {

    override fun invoke(): ProfileViewModel {
        return FragmentUtils.getViewModel(activity, null, null, storeFactory, ProfileViewModel::class, null)
    }
}
