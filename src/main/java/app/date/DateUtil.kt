package app.date

import java.util.Calendar

object DateUtil {

    /**
     * Calendar days from the day of [startMillis] to the day of [endMillis], in the device's time
     * zone: 23:00 and 01:00 the next morning are 1 day apart, 01:00 and 23:00 the same day 0. A
     * start after the end gives a negative count.
     */
    @JvmStatic
    fun daysBetween(startMillis: Long, endMillis: Long): Int {
        val start = startOfDay(startMillis)
        val end = startOfDay(endMillis)
        // Rounding absorbs the hour a daylight-saving change adds to or takes from one day.
        return Math.round((end - start) / DAY_MILLIS.toDouble()).toInt()
    }

    private fun startOfDay(millis: Long): Long = Calendar.getInstance().apply {
        timeInMillis = millis
        set(Calendar.HOUR_OF_DAY, 0)
        set(Calendar.MINUTE, 0)
        set(Calendar.SECOND, 0)
        set(Calendar.MILLISECOND, 0)
    }.timeInMillis

    private const val DAY_MILLIS = 24 * 60 * 60 * 1000L
}
