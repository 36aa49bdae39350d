package cn.org.dalrifen.module_mine.person

import android.content.Intent
import android.view.View
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import app.listener3.CallbackDispatcher
import app.loading.observeLoading
import app.profile.ProfileViewModel
import app.user2.UserCallbackAction
import app.user2.UserUtils
import app.util3.ResourceUtils
import cn.org.dalrifen.lib_base.base.activity.BaseContentActivity
import cn.org.dalrifen.lib_common.db.ToolDatabase
import cn.org.dalrifen.lib_common.db.user.UserBean
import cn.org.dalrifen.lib_common.photo.TakePhotoDialogActivity
import cn.org.dalrifen.module_mine.R
import com.alibaba.android.arouter.facade.annotation.Route
import mine.databinding.PersonInfoBinding
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * 我的信息：头像、昵称、邮箱。点击各项打开对应的修改页，结果由 CallbackDispatcher(this, 0) 带回：
 * 10003 新头像路径（随即上传），10000 新昵称，10001 新邮箱。
 */
@Route(path = "/mine/mine_person_info")
class PersonInfoActivity : BaseContentActivity<PersonInfoBinding>() {

    val viewModel: ProfileViewModel by viewModel()

    /** The picture last chosen for the avatar, kept while it uploads. */
    var avatarPath: String? = null

    private var launcher: ActivityResultLauncher<Intent>? = null

    override fun getLayoutId(): Int = R.layout.mine_activity_person_info

    override fun getActivityName(): String = "我的-我的信息页"

    override fun initViews() {
        // Registered before the page starts, as registerForActivityResult requires.
        // CallbackDispatcher takes every callback type as Any?; here it receives ActivityResults.
        @Suppress("UNCHECKED_CAST")
        launcher = registerForActivityResult(
            ActivityResultContracts.StartActivityForResult(),
            CallbackDispatcher(this, 0) as ActivityResultCallback<ActivityResult>
        )
        mBinding.setPersonInfo(PersonInfoPresenter())
        mBinding.titleBar.setOnLeftClickListener { finish() }

        // The cached user is shown at once; without one it is read first.
        val showUser: (UserBean) -> Unit = { user ->
            mBinding.tvPersonName.text = user.nickName
            mBinding.tvMailbox.text = user.email
            ResourceUtils.loadImage(
                mBinding.ivAvatar,
                user.headUrl,
                placeholderRes = R.drawable.mine_default_avatar,
                errorPlaceHolderRes = R.drawable.mine_default_avatar
            )
        }
        UserUtils.currentUser?.let(showUser) ?: UserUtils.queryUserInfo(UserCallbackAction(showUser))
    }

    override fun initData() {
        ResourceUtils.observeLiveData(this, viewModel.avatarUrl) { url ->
            ResourceUtils.loadImage(
                mBinding.ivAvatar,
                url,
                placeholderRes = R.drawable.mine_default_avatar,
                errorPlaceHolderRes = R.drawable.mine_default_avatar
            )
            updateInfo(headUrl = url)
            ResourceUtils.showToastRes(R.string.mine_modify_avatar_success_hint)
        }
        observeLoading(this, viewModel.uiState, this)
    }

    /**
     * The server already holds the new values; the saved user follows, so the other pages show
     * them too. Null values are left as they were.
     */
    fun updateInfo(nickName: String? = null, email: String? = null, headUrl: String? = null) {
        UserUtils.currentUser?.apply {
            nickName?.let { this.nickName = it }
            email?.let { this.email = it }
            headUrl?.let { this.headUrl = it }
            ToolDatabase.getInstance().journalDao.update(this)
        }
    }

    inner class PersonInfoPresenter {
        fun onClick(view: View) {
            val page = when (view.id) {
                // The avatar row: take or pick a picture.
                mBinding.ivAvatar.id, mBinding.vLine.id -> TakePhotoDialogActivity::class.java
                mBinding.tvPersonName.id -> ModifyNameActivity::class.java
                mBinding.tvMailbox.id -> MailboxSettingActivity::class.java
                else -> return
            }
            launcher?.launch(Intent(this@PersonInfoActivity, page))
        }
    }
}
