package com.selretix.chanjing.ui.navigation.hotfollow.proto

/** Script duration choice; apiValue is the script task's duration ("" lets the server pick), label its display text. */
enum class DurationOption(val apiValue: String, val label: String) {
    Auto("", "\u81ea\u52a8"),
    S60("60", "60s"),
    S90("90", "90s")
}
