/*
 * Builds a new UserInfoRepository on each call, serving as a lazy initializer.
 */
package app.listener2

import app.user.UserInfoRepository

class RepositoryFactory : () -> UserInfoRepository {
    override fun invoke(): UserInfoRepository = UserInfoRepository()
}
