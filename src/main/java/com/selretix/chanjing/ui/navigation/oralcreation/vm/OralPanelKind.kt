package com.selretix.chanjing.ui.navigation.oralcreation.vm

/** The selection panels the creation screen opens. */
enum class OralPanelKind {
    PERSON,
    AUDIO,
    BACKGROUND,
}
