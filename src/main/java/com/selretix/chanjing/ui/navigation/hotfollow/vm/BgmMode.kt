package com.selretix.chanjing.ui.navigation.hotfollow.vm

/** Background music mode; value is the film config's bgmMode. */
enum class BgmMode(val value: String) {
    Ai("ai"),
    None("none"),
    User("user")
}
