package cn.org.dalrifen.lib_common.util

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * The day of [millis] as yyyy-MM-dd, e.g. 1700000000000 gives 2023-11-14 (in the device's zone).
 */
fun timestampToDate(millis: Long): String = SimpleDateFormat("yyyy-MM-dd", Locale.CHINESE).format(Date(millis))
