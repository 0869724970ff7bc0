package com.selretix.chanjing.ui.navigation.textimagecustomperson.proto

/** The one-time hints the page shows. */
enum class TextImageCoachmark {
    HISTORY,
    REFERENCE,
}
