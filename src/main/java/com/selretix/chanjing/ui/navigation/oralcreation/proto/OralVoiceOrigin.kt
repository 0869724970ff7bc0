package com.selretix.chanjing.ui.navigation.oralcreation.proto

/** Where the draft's voice came from: matched to the chosen person, or picked by the user. */
enum class OralVoiceOrigin {
    PERSON_MATCHED,
    USER_SELECTED,
}
