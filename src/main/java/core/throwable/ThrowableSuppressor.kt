/*
 * Finds Throwable.addSuppressed by reflection once, when SuppressedMethodHolder is first used, and
 * addSuppressed forwards each call through that Method. If no match was found, the call does
 * nothing. createStrategy returns a new b_2 typed as c_2, and both methods are open for subclasses
 * to replace.
 */
package core.throwable

import java.lang.reflect.Method
import qf.b_2
import qf.c_2

open class ThrowableSuppressor {
    open fun addSuppressed(receiver: Throwable, addition: Throwable) {
        SuppressedMethodHolder.addSuppressedMethod?.invoke(receiver, addition)
    }

    open fun createStrategy(): c_2 {
        return b_2()
    }

    object SuppressedMethodHolder {
        @JvmField
        val addSuppressedMethod: Method?

        init {
            val methods = Throwable::class.java.methods
            var addSuppressedMethod: Method? = null
            for (method in methods) {
                if (method.name == "addSuppressed") {
                    val parameterTypes = method.parameterTypes
                    // Only an overload taking exactly one Throwable matches; if none does, the
                    // field stays null.
                    val hasCorrectParameters = parameterTypes?.size == 1 && parameterTypes[0] == Throwable::class.java
                    if (hasCorrectParameters) {
                        addSuppressedMethod = method
                        break
                    }
                }
            }
            this.addSuppressedMethod = addSuppressedMethod
            // getSuppressed is searched for as well, but the result is not kept
            for (method in methods) {
                if (method.name == "getSuppressed") {
                    break
                }
            }
        }
    }
}
