/*
 * Builds a price request from a sanitized snapshot, adding model, mode and reference metadata to
 * its extra params. It sends the request with session headers and turns the unwrapped response
 * into a price snapshot.
 */
package com.selretix.chanjing.ui.navigation.aicreative.data

import com.selretix.chanjing.net.dto.AICreativePrice
import com.selretix.chanjing.net.dto.CreationPriceSnapshot
import com.selretix.chanjing.ui.navigation.aicreative.proto.CreativeReferenceKind
import com.selretix.chanjing.ui.navigation.aicreative.proto.CreativeSnapshot

// Asks the server for the price of a snapshot; the session is checked before and after the request.
internal suspend fun calculatePriceSnapshot(
    repository: AICreativeRepository,
    session: CreativeSession,
    snapshot: CreativeSnapshot
): CreationPriceSnapshot {
    repository.requireSameSession(session)
    val sanitized = sanitizeSnapshot(snapshot)
    val headers = AICreativeRepository.buildHeaders(session)
    val params = buildExtraParams(sanitized).apply {
        this["model_id"] = sanitized.modelId
        this["creation_mode_code"] = sanitized.modeCode
        // ref_meta_info is sent only when references exist. Each reference gets a url (empty if
        // null), file_type "video" for VIDEO and "image" for any other kind, and a duration only
        // when one is known.
        if (sanitized.references.isNotEmpty()) {
            this["ref_meta_info"] =
                sanitized.references.map { item ->
                    buildMap<String, Any> {
                        put("url", item.url.orEmpty())
                        put("file_type", if (item.kind == CreativeReferenceKind.VIDEO) "video" else "image")
                        item.durationSeconds?.let {
                            put("duration", it)
                        }
                    }
                }
        }
    }
    val price: AICreativePrice = AICreativeRepository.unwrapResponse(
        repository.aigcController.aiCreativeCalculatePrice(
            // Keys without a value are left out of the body.
            params.entries.mapNotNull { (key, value) -> value?.let { key to it } }.toMap(),
            headers
        ), "价格评估失败"
    )
    // Rejects the result if the session changed while the request was running.
    repository.requireSameSession(session)
    // A null conversion becomes IllegalArgumentException.
    return price.toSnapshot() ?: throw IllegalArgumentException("价格评估结果无效")
}
