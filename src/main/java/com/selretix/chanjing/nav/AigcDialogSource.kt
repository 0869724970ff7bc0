package com.selretix.chanjing.nav

import kotlinx.serialization.Serializable

/** The page an AIGC generate dialog was opened from. */
@Serializable
enum class AigcDialogSource {
    LIST,
    DETAIL,
    HISTORY,
}
