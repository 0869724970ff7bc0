package com.selretix.chanjing.ui.navigation.dialog.dh

/** Where the editor's person of a scene came from; UNKNOWN when the scene does not say. */
enum class EditorDigitalHumanRuntimeSource { UNKNOWN }
