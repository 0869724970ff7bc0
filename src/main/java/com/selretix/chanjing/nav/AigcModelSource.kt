package com.selretix.chanjing.nav

import kotlinx.serialization.Serializable

/** The picker an AIGC model choice is made for. */
@Serializable
enum class AigcModelSource {
    IMAGE,
    VIDEO,
    HOT_FOLLOW_IMAGE,
    HOT_FOLLOW_VIDEO,
}
