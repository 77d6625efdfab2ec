/*
 * Formats epoch milliseconds by pattern in the device's default locale and time zone.
 */
package com.lansadex.lib_base.utils

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

object DateTimeUtils {
    fun toDateTime(time: Long, pattern: String): String =
        SimpleDateFormat(pattern, Locale.getDefault()).format(Date(time))
}
