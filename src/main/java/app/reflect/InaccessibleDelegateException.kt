/*
 * Exception for a property delegate that cannot be obtained. The IllegalAccessException
 * constructor keeps that failure as the cause.
 */
package app.reflect

internal class InaccessibleDelegateException : Exception {
    constructor(msg: String, code: Int) : super(msg)

    constructor(e: IllegalAccessException?) :
            super("Cannot obtain the delegate of a non-accessible property. Use \"isAccessible = true\" to make the property accessible", e)
}
