package com.selretix.chanjing.ui.navigation.imagecustomperson.components

/** The text input of the config page being edited: the person's name or the action prompt. */
enum class ConfigInputField {
    NAME,
    PROMPT
}
