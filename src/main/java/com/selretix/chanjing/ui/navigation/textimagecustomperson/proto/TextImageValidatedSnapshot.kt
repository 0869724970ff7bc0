/*
 * Holds validated model parameters and reference details, and builds from them, once at
 * construction, the price request body and its key.
 */
package com.selretix.chanjing.ui.navigation.textimagecustomperson.proto

import com.selretix.chanjing.db.pojo.aigc.AigcModel

data class TextImageValidatedSnapshot(
    val modelId: Long,
    val effectiveParams: Map<String, AigcModel.ParamValue>,
    val requestParams: Map<String, Any>,
    val referenceUrl: String?,
    val referenceContent: String?,
    val referenceWidth: Int,
    val referenceHeight: Int,
    val priceWithRefMeta: Boolean,
    val creationModeCode: String = "",
) {
    val priceBody: Map<String, Any?> = buildMap {
        // Contract keys are dropped first, and model_id then overrides any request param with the
        // same name.
        putAll(requestParams.filterKeys { it !in textImageContractKeys })
        this["model_id"] = modelId
        // A creation_mode_code taken from the request params is removed, and it is put back only
        // when creationModeCode is not blank.
        remove("creation_mode_code")
        if (creationModeCode.isNotBlank()) this["creation_mode_code"] = creationModeCode
        // With priceWithRefMeta, ref_meta_info is always set: one entry with the url, width,
        // height and duration 0, or an empty list when there is no url.
        if (priceWithRefMeta) {
            this["ref_meta_info"] = referenceUrl?.let {
                listOf(
                    mapOf(
                        "url" to it,
                        "file_type" to "image",
                        "width" to referenceWidth,
                        "height" to referenceHeight,
                        "duration" to 0,
                    ),
                )
            } ?: emptyList<Map<String, Any?>>()
        }
    }

    /**
     * The key is computed from the finished body.
     */
    val priceKey: String = textImagePriceKey(priceBody)
}
