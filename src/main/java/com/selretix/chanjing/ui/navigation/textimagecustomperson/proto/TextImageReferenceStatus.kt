package com.selretix.chanjing.ui.navigation.textimagecustomperson.proto

/** A reference image is inspected, then uploaded, then ready; any step may end in an error. */
enum class TextImageReferenceStatus {
    INSPECTING,
    UPLOADING,
    READY,
    ERROR,
}
