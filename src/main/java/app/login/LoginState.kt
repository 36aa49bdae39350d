/*
 * Holds one mutable flag in a singleton, shared by any code that reads or sets it.
 */
package app.login

/**
 * 登录请求状态：启动页点击后已发起登录时置为 true，首页据此不再重复发起登录
 */
object LoginState {
    /**
     * JvmField makes Java callers see this as a static field with no getter or setter.
     */
    @JvmField
    var isRequesting = false
}
