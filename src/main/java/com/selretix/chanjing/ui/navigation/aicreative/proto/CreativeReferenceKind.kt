package com.selretix.chanjing.ui.navigation.aicreative.proto

/** Kind of a creative reference: an uploaded image or video, or a digital person. */
enum class CreativeReferenceKind {
    IMAGE,
    VIDEO,
    PERSON
}
