package com.selretix.chanjing.ui.navigation.textimagecustomperson.proto

/** Whether the model takes no reference, a generic one, or one tagged with its content kind. */
enum class TextImageReferenceMode {
    NONE,
    GENERIC,
    CONTENT_KIND,
}
