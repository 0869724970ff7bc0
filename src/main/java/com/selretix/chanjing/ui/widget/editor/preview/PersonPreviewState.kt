package com.selretix.chanjing.ui.widget.editor.preview

/** Stages of the editor's person preview layer. */
enum class PersonPreviewState {
    IDLE,
    NOT_REQUIRED,
    PREPARING,
    READY,
    FAILED
}
