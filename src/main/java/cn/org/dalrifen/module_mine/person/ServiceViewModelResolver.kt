package cn.org.dalrifen.module_mine.person

import androidx.activity.ComponentActivity
import org.koin.core.qualifier.Qualifier
import app.upload.UploadViewModel
import org.koin.androidx.viewmodel.ViewModelOwner
import org.koin.androidx.viewmodel.ext.android.getViewModel

/**
 * Used as a lazy initializer; each invoke asks Koin for the UploadViewModel in
 * storeFactory's store.
 */
class ServiceViewModelResolver(private val activity: ComponentActivity, qualifier: Qualifier?, parameters: Function0<*>?, private val storeFactory: () -> ViewModelOwner, extras: Function0<*>?) : Function0<UploadViewModel> {

    override fun invoke(): UploadViewModel {
        return activity.getViewModel(null, null, storeFactory, UploadViewModel::class, null)
    }
}
