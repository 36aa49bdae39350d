package timing

/**
 * Monotonic time source based on [System.nanoTime].
 *
 * The start reading is taken when this object is initialized.
 */
internal object MonotonicTimeSource {
    val startNanos = System.nanoTime()

    override fun toString(): String = "TimeSource(System.nanoTime())"
}
