package com.selretix.chanjing.ui.navigation.textimagecustomperson.proto

/** What a reference image stands for: the style of the picture or the person's appearance. */
enum class ReferenceKind {
    STYLE,
    APPEARANCE,
}
