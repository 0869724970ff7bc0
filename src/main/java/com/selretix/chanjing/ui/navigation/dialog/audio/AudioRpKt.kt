@file:JvmName("AudioRpKt")

package com.selretix.chanjing.ui.navigation.dialog.audio

import com.selretix.chanjing.db.pojo.comfy.AudioPojo
import com.selretix.chanjing.ui.navigation.dialog.MediaTab

// Falls back to MY, then to the first available tab, when the stored tab is unknown or not offered.
fun resolveTab(
    stored: String?,
    tabs: List<MediaTab>,
): MediaTab {
    // runCatching turns an unknown name, for which valueOf throws, into null.
    val storedTab = stored?.let { runCatching { MediaTab.valueOf(it) }.getOrNull() }
    if (storedTab != null && tabs.contains(storedTab)) {
        return storedTab
    }

    // An empty tab list still yields MY, even though that tab is not offered.
    return when {
        tabs.contains(MediaTab.MY) -> MediaTab.MY
        else -> tabs.firstOrNull() ?: MediaTab.MY
    }
}

fun createSmartMatchAudio(
    speed: Float,
    pitch: Float,
    volume: Int,
): AudioPojo {
    // Volume is clamped to 0..100, e.g. 150 becomes 100; speed and pitch are kept as given.
    return AudioPojo(
        id = "SMART_MATCH_ID",
        name = "\u667a\u80fd\u5339\u914d",
        speed = speed.toDouble(),
        pitch = pitch.toDouble(),
        volume = volume.coerceIn(0, 100)
    )
}
