package com.selretix.chanjing.ui.navigation.dialog.dh

/** Where the digital-human picker was opened from: the editor or anywhere else. */
enum class DigitalHumanRequestScene { DEFAULT, EDITOR }
