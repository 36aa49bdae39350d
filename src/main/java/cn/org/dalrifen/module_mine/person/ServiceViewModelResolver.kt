package cn.org.dalrifen.module_mine.person

import androidx.activity.ComponentActivity
import app.route.key.Qualifier
import app.upload.UploadViewModel
import app.viewmodel.FragmentUtils

/**
 * Used as a lazy initializer; each invoke asks FragmentUtils for the UploadViewModel in
 * storeFactory's store.
 */
class ServiceViewModelResolver(private val activity: ComponentActivity, qualifier: Qualifier?, parameters: Function0<*>?, private val storeFactory: Function0<*>, extras: Function0<*>?) : Function0<UploadViewModel> {

    override fun invoke(): UploadViewModel {
        return FragmentUtils.getViewModel(activity, null, null, storeFactory, UploadViewModel::class, null)
    }
}
