package app.mine.host

/**
 * App 信息契约：页面读取 App 基础信息（版本、状态栏高度）时的宿主。
 */
interface AppInfoHost : WebHost
