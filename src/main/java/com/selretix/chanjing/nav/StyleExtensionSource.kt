package com.selretix.chanjing.nav

import kotlinx.serialization.Serializable

/** Where a person style extension was opened from: a public digital human SKU or the user's own person. */
@Serializable
enum class StyleExtensionSource {
    PUBLIC_SKU,
    CUSTOM_PERSON,
}
