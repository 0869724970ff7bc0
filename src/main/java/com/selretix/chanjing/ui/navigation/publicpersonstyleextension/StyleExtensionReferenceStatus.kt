package com.selretix.chanjing.ui.navigation.publicpersonstyleextension

/** Progress of the reference image: uploading, being checked, usable, or failed. */
enum class StyleExtensionReferenceStatus {
    UPLOADING,
    CHECKING,
    READY,
    ERROR,
}
