package com.selretix.chanjing.ui.navigation.aigc.proto

/** What a prompt mention points at: a reference resource or the digital person. */
enum class MentionTargetKind {
    RESOURCE,
    DIGITAL_PERSON
}
