package com.selretix.chanjing.ext

import android.text.Spanned
import androidx.core.text.HtmlCompat
import java.util.Locale

// Helpers the layouts' binding expressions call.

/**
 * 10000 and above in 万 with one decimal (12345 -> "1.2万"); smaller counts as they are.
 */
fun toWanString(count: Long): String =
    if (count >= 10000) String.format(Locale.US, "%.1f万", count / 10000.0) else count.toString()

/**
 * Milliseconds as mm:ss (65000 -> "01:05").
 */
fun millisToMinSec(millis: Long): String {
    val totalSeconds = millis / 1000
    return String.format(Locale.US, "%02d:%02d", totalSeconds / 60, totalSeconds % 60)
}

/**
 * Seconds as mm:ss, fractions dropped (65.7 -> "01:05").
 */
fun secondsDoubleToMinSec(seconds: Double): String = millisToMinSec((seconds * 1000).toLong())

/**
 * An audio can be used once it is made (status 2), in effect and open.
 */
fun checkAudioStatus(status: Int, effect: Int, open: Int): Boolean =
    status == 2 && effect == 1 && open == 1

/**
 * The status shown on an audio that cannot be used.
 */
fun txtAudioStatus(status: Int, effect: Int, open: Int): String = when {
    checkAudioStatus(status, effect, open) -> ""
    status != 2 -> "制作中"
    else -> "已下架"
}

/**
 * The file-name label of the speech synthesis screen, its required mark in red.
 */
@JvmField
val label_audio_name_spanned: Spanned =
    HtmlCompat.fromHtml("<font color='#FB6A3C'>*</font>声音文件名称", HtmlCompat.FROM_HTML_MODE_LEGACY)
