/*
 * Turns a task submit request into a string-keyed map of price parameters.
 */
package com.selretix.chanjing.ui.navigation.aigc.proto

import com.selretix.chanjing.net.dto.AiCreationTaskSubmit

internal fun AiCreationTaskSubmit.Request.toPriceParams(): Map<String, Any> = buildMap {
    put("model_id", modelId)
    // A null or blank mode code is omitted rather than sent empty.
    creationModeCode?.takeIf { it.isNotBlank() }?.let {
        put("creation_mode_code", it)
    }
    put("clarity", clarity)
    put("aspect_ratio", aspectRatio)
    put("number_of_images", numberOfImages)
    // Each URL becomes its own entry tagged as an image, and with no URLs the key is omitted.
    if (refImgUrl.isNotEmpty()) {
        put(
            "ref_meta_info",
            refImgUrl.map { url ->
                mapOf(
                    "url" to url,
                    "file_type" to "image"
                )
            }
        )
    }
}
