package com.selretix.chanjing.ui.navigation.hotfollow.proto

/** Script duration choice; apiValue is the script task's duration ("" lets the server pick). */
enum class DurationOption(val apiValue: String) {
    Auto(""),
    S60("60"),
    S90("90")
}
