/*
 * Either-style result that holds exactly one value: Left with a or Right with b. Callers branch
 * with fold, run side effects through the chainable onLeft and onRight, or pull a nullable value
 * out with left() and right().
 */
package cn.org.dalrifen.lib_net.model

sealed class ExtData<out L, out R> {
    data class Left<L>(val a: L): ExtData<L, Nothing>()

    data class Right<R>(val b: R): ExtData<Nothing, R>()

    fun <L> left(a: L) = Left(a)

    fun <R> right(b: R) = Right(b)

    fun isLeft() = this is Left<L>

    fun isRight() = this is Right<R>


    /**
     * Only the callback for the side that is held runs, and its result is returned typed as Any,
     * so callers must cast it.
     */
    fun fold(fnL: (L) -> Any, fnR: (R) -> Any): Any {
        return when (this) {
            is Right -> fnR(b)
            is Left -> fnL(a)
        }
    }

    /**
     * 为左值时执行 fnL
     */
    fun onLeft(fnL: (L) -> Unit): ExtData<L, R> {
        if (this is Left) {
            fnL(a)
        }
        return this
    }

    fun onRight(fnR: (R) -> Unit): ExtData<L, R> {
        if (this is Right) {
            fnR(b)
        }
        return this
    }

    fun left(): L? {
        return when (this) {
            is Right -> null
            is Left -> a
        }
    }

    fun right(): R? {
        return when (this) {
            is Right -> b
            is Left -> null
        }
    }
}
