/*
 * Exception for reflection failures, which can wrap the underlying exception as its cause.
 */
package app.reflect

internal class ReflectionException : Exception {
    constructor(s: String) : super(s)

    constructor(msg: String, e: Exception) : super(msg, e)

    constructor(e: IllegalAccessException?) : super(e)
}
