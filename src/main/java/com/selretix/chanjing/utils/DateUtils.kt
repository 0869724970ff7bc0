package com.selretix.chanjing.utils

import java.time.ZoneId

/**
 * Date formats the app shows and parses, and the zone timestamps are converted in.
 */
object DateUtils {
    @JvmField
    val PARSE_PATTERNS = arrayOf(
        "yyyy-MM-dd", "yyyy-MM-dd HH:mm:ss", "yyyy-MM-dd HH:mm", "yyyy-MM",
        "yyyy/MM/dd", "yyyy/MM/dd HH:mm:ss", "yyyy/MM/dd HH:mm", "yyyy/MM",
        "yyyy.MM.dd", "yyyy.MM.dd HH:mm:ss", "yyyy.MM.dd HH:mm", "yyyy.MM",
    )

    @JvmStatic
    val zoneId: ZoneId get() = ZoneId.systemDefault()
}
