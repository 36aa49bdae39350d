package app.route.key

class StringKey(override val value: String?) : Qualifier {

    override fun toString(): String {
        return "" + value
    }

    /**
     * Equality and hash both go by value only; a null value hashes to 0.
     */
    override fun equals(other: Any?): Boolean = this === other || other is StringKey && this.value == other.value

    override fun hashCode(): Int {
        return value.hashCode()
    }
}
