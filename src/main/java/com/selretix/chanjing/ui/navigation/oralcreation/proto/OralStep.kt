package com.selretix.chanjing.ui.navigation.oralcreation.proto

/** The three creation steps, in screen order (the step header matches its labels by ordinal). */
enum class OralStep {
    PERSON,
    SCRIPT,
    PACKAGING,
}
