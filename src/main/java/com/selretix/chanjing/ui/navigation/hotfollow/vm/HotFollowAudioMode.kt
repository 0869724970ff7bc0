package com.selretix.chanjing.ui.navigation.hotfollow.vm

/** How the voice is chosen; value is the film config's audioMode. */
enum class HotFollowAudioMode(val value: String) {
    FollowDigitalHuman("follow_digital_human"),
    Manual("manual"),
    SmartMatch("smart_match")
}
