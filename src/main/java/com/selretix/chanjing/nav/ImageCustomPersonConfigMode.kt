package com.selretix.chanjing.nav

import kotlinx.serialization.Serializable

/** Standard image custom person setup, or a person style action. */
@Serializable
enum class ImageCustomPersonConfigMode {
    STANDARD,
    PERSON_STYLE_ACTION,
}
