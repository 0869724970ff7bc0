package com.selretix.chanjing.nav

import kotlinx.serialization.Serializable

/** Which task store an AIGC media page reads: the shared AIGC tasks or the AI creative history. */
@Serializable
enum class AigcMediaTaskScope {
    SHARED_AIGC,
    AI_CREATIVE,
}
