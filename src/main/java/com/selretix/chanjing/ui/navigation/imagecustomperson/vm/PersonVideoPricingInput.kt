/*
 * Holds a model id, an AigcModel, a model contract and a resolution, each of which may be null,
 * plus an image string that may not be null.
 */
package com.selretix.chanjing.ui.navigation.imagecustomperson.vm

import com.selretix.chanjing.db.pojo.aigc.AigcModel

internal data class PersonVideoPricingInput(
    val modelId: String?,
    val model: AigcModel?,
    val modelContract: ImageCustomPersonModelContract?,
    val resolution: String?,
    val image: String,
)
