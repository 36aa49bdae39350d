package app.mine.host

/**
 * 宿主 UI 能力契约：组合接口。
 */
interface MineHostView : WebHost, UserHost, MineActionCallback, Refreshable, AppInfoHost, ProgressListener
