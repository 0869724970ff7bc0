/*
 * Formats durations and timestamps as display text for trimming.
 */
@file:JvmName("TrimAndEditActivityKt")

package com.selretix.component.dh.v.trim

import android.annotation.SuppressLint
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone

@SuppressLint("DefaultLocale")
internal fun formatSelectedDuration(millis: Long): String {
    // The input is divided by a million, so 2_500_000 becomes 2.5 and shows as 2.5s.
    val seconds = millis / 1_000_000f
    return "已选取 ${String.format("%.1f", seconds)}s"
}

fun formatElapsedTime(millis: Long): String {
    // The input is divided by 1000 and then formatted in UTC as minutes and seconds, so 65_000_000
    // gives 01:05.
    return SimpleDateFormat("mm:ss", Locale.getDefault()).apply { timeZone = TimeZone.getTimeZone("UTC") }.format(Date(millis / 1000))
}

/**
 * A null timestamp gives an empty string; other values are read as epoch milliseconds in the
 * device time zone.
 */
fun formatDate(timestamp: Long?): String {
    if (timestamp == null) return ""
    return SimpleDateFormat("M/d HH:mm", Locale.getDefault()).format(Date(timestamp))
}
