/*
 * Koin qualifier keyed by a class, whose value and toString both use the class's full name,
 * computed once at construction.
 */
package app.route.key

import org.koin.core.qualifier.Qualifier
import org.koin.ext.getFullName
import kotlin.reflect.KClass

class TypeKey(val type: KClass<*>) : Qualifier {

    private val typeName = type.getFullName()

    override val value: String
        get() = typeName

    override fun toString(): String {
        return "q:'$typeName'"
    }

    /**
     * Compares the KClass itself rather than the name string, and hashCode follows the same class.
     */
    override fun equals(other: Any?): Boolean = this === other || other is TypeKey && this.type == other.type

    override fun hashCode(): Int = type.hashCode()

}
