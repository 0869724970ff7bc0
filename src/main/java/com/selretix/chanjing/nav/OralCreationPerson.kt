/*
 * Holds a person id, the media tab it came from, optional figure, sku and spu ids, and a matting
 * flag.
 */
package com.selretix.chanjing.nav

import com.selretix.chanjing.ui.navigation.dialog.MediaTab
import kotlinx.serialization.Serializable

@Serializable
data class OralCreationPerson(
    val personId: String,
    val sourceTab: MediaTab,
    val figureId: String? = null,
    val skuId: String? = null,
    val spuId: String? = null,
    val mattingEnabled: Boolean = false,
)
