package cn.org.dalrifen.module_mine.person

import androidx.activity.ComponentActivity
import app.profile.ProfileViewModel
import org.koin.core.qualifier.Qualifier
import org.koin.androidx.viewmodel.ViewModelOwner
import org.koin.androidx.viewmodel.ext.android.getViewModel

/**
 * Used as a lazy initializer; each invoke asks Koin for the ProfileViewModel in
 * storeFactory's store.
 */
class ViewModelResolver(private val activity: ComponentActivity, qualifier: Qualifier?, parameters: Function0<*>?, private val storeFactory: () -> ViewModelOwner, extras: Function0<*>?) : Function0<ProfileViewModel> {

    override fun invoke(): ProfileViewModel {
        return activity.getViewModel(null, null, storeFactory, ProfileViewModel::class, null)
    }
}
