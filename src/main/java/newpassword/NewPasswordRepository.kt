package newpassword

import app.login.api.PasswordApi
import app.base.repo.BaseRepository

/**
 * 密码设置仓库层
 */
class NewPasswordRepository(val service: PasswordApi) : BaseRepository()
