/*
 * Koin qualifier keyed by a plain string, where toString gives the raw value.
 */
package app.route.key

import org.koin.core.qualifier.Qualifier

class StringKey(override val value: String) : Qualifier {

    override fun toString(): String {
        return "" + value
    }

    /**
     * Equality and hash both go by value only.
     */
    override fun equals(other: Any?): Boolean = this === other || other is StringKey && this.value == other.value

    /**
     * Matches equals, so two keys holding the same string hash alike.
     */
    override fun hashCode(): Int {
        return value.hashCode()
    }
}
