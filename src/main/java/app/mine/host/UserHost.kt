package app.mine.host

/**
 * 用户信息契约：页面读取登录用户信息（token、手机号）时的宿主。
 */
interface UserHost : WebHost
