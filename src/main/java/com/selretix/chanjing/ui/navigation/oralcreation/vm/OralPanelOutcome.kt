package com.selretix.chanjing.ui.navigation.oralcreation.vm

/** Result of committing a panel: the panel was closed, its edit landed, changed nothing, or the draft moved on. */
enum class OralPanelOutcome {
    CLOSED,
    COMMITTED,
    NO_CHANGE,
    STALE,
}
