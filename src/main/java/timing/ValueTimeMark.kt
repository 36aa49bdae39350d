package timing

import kotlin.time.Duration
import kotlin.time.Duration.Companion.nanoseconds
import kotlin.time.TimeMark

/**
 * An implementation of [TimeMark] based on a time source reading.
 *
 * @property reading The value of the time source at the moment of creating this particular instance of time mark.
 */
@Suppress("EXPERIMENTAL_FEATURE_WARNING")
internal inline class ValueTimeMark(
    /**
     * The value of the time source at the moment of creating this particular instance of time mark.
     */
    val reading: Long
) : TimeMark {
    override fun elapsedNow(): Duration =
        (System.nanoTime() - MonotonicTimeSource.startNanos - reading).nanoseconds
}
