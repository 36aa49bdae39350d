/*
 * Contract for a WebHost that also offers a single refresh entry point.
 */
package app.mine.host

/**
 * 刷新能力契约：统一的刷新入口。
 */
interface Refreshable : WebHost {
    fun refresh()
}
