package com.selretix.chanjing.ui.navigation.publicpersonstyleextension

/** Which panel layout the page shows: the ability grid, the face reference, a reference image, or text. */
enum class StyleExtensionLayoutPhase {
    ABILITY,
    FACE_REFERENCE,
    REFERENCE,
    TEXT,
}
