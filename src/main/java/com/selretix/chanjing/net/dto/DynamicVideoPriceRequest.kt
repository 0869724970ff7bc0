package com.selretix.chanjing.net.dto

import com.selretix.chanjing.db.pojo.aigc.AigcModel

data class DynamicVideoPriceRequest(
    val modelId: Long,
    val fields: Map<String, AigcModel.ParamValue> = emptyMap(),
    val creationModeCode: String? = null,
    val referenceMeta: List<Map<String, Any>> = emptyList()
) {
    fun toBody(): Map<String, Any?> {
        val body = mutableMapOf<String, Any?>("model_id" to modelId)
        body.putAll(fields.toTypedParams())
        // The request's own model id and creation mode win over any field of the same name
        body["model_id"] = modelId
        // Drops any creation_mode_code from fields, so a null or blank mode sends no key at all.
        body.remove("creation_mode_code")
        creationModeCode?.takeIf { it.isNotBlank() }?.let { body["creation_mode_code"] = it }
        // An empty list leaves ref_meta_info out of the body.
        if (referenceMeta.isNotEmpty()) body["ref_meta_info"] = referenceMeta
        return body
    }
}
