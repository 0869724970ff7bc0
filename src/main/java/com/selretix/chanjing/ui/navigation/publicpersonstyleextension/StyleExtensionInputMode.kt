package com.selretix.chanjing.ui.navigation.publicpersonstyleextension

/** How the change is described: by text or by a reference image. */
enum class StyleExtensionInputMode {
    TEXT,
    REFERENCE,
}
