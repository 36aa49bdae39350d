package app.profile

import androidx.lifecycle.MutableLiveData
import app.base.vm.BaseViewModel
import app.upload.UploadRepository
import cn.org.dalrifen.module_mine.person.PersonInfoBody
import minehome.MineRepository

/**
 * My information: saves a new nickname or email with the server, and a new avatar once it is
 * uploaded. Each save shows the loading state until the server answers; a failure shows its
 * message and goes to failData.
 */
class ProfileViewModel(private val repo: MineRepository) : BaseViewModel() {

    /** The nickname or email just saved, once the server took it. */
    val updateSuccess = MutableLiveData<String>()

    /** The new avatar's address, once the server took it. */
    val avatarUrl = MutableLiveData<String>()

    private val uploadRepository by lazy { UploadRepository() }

    fun updateNickName(nickName: String) = save(PersonInfoBody(nickName = nickName)) {
        updateSuccess.value = nickName
    }

    fun updateEmail(email: String) = save(PersonInfoBody(email = email)) {
        updateSuccess.value = email
    }

    /**
     * Uploads the picture at [path] with an upload token from the server ([code] names what the
     * file is for), then saves its address as the user's avatar. A missing path does nothing.
     */
    fun uploadAvatar(code: Int, path: String?) {
        path ?: return
        uiState.showLoading()
        launchUI {
            handleData(uploadRepository.getUploadToken()).fold({ config ->
                AvatarUploadBlock(code, path, config?.pharmacyToken, { url ->
                    save(PersonInfoBody(headUrl = url)) { avatarUrl.value = url }
                }, { message ->
                    uiState.hideLoading()
                    uiState.showMessage(message)
                }).run()
            }, {
                uiState.hideLoading()
                showError(it)
            })
        }
    }

    private fun save(body: PersonInfoBody, onSaved: () -> Unit) {
        uiState.showLoading()
        launchUI {
            val result = repo.request { repo.service.updateCurrentUser(body) }
            uiState.hideLoading()
            handleData(result).fold({ onSaved() }, { showError(it); postFail(it) })
        }
    }
}
