package com.selretix.chanjing.ui.script.positioning

/** Step of the account-positioning panel: closed, loading the saved text, ready to edit, or saving. */
internal enum class PositioningPhase { CLOSED, LOADING, READY, SAVING }
