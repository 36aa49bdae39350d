package timing

import kotlin.time.Duration

/**
 * Represents the value of the expression of type [T] and the [duration] it took to compute it.
 */
data public class TimedValue<out T>(
    /**
     * The result of the measured function.
     */
    public val value: T,
    /**
     * Duration of the measured function.
     */
    public val duration: Duration
)
