/*
 * Extension helpers flatten a prompt image entry and a kind-tagged parameter map into plain maps
 * holding strings, numbers and booleans.
 */
package com.selretix.chanjing.net.dto

import com.selretix.chanjing.db.pojo.aigc.AigcModel

fun AigcRichPromptBlock.ImageUrl.imageUrlToMap(): Map<String, Any?>? {
    val url = this
    // A blank url drops the whole entry, so the caller gets null instead of a map.
    val u = url.url.takeIf { it.isNotBlank() } ?: return null
    return buildMap {
        put("url", u)
        // _meta is added only when non-empty, so a map holding just url is the smallest result.
        url.meta.takeIf { it.isNotEmpty() }?.let { put("_meta", it) }
    }
}

/** 按 [AigcModel.ParamValue.kind] 所指类型转换取值，解析失败的项跳过；string/json 原文透传。 */
fun Map<String, AigcModel.ParamValue>.toTypedParams(): Map<String, Any?> = buildMap {
    this@toTypedParams.forEach { (k, pv) ->
        when (pv.kind) {
            AigcModel.ValueKind.STRING -> put(k, pv.raw)
            AigcModel.ValueKind.INT -> pv.raw.toIntOrNull()?.let { put(k, it) }
            AigcModel.ValueKind.LONG -> pv.raw.toLongOrNull()?.let { put(k, it) }
            AigcModel.ValueKind.DOUBLE -> pv.raw.toDoubleOrNull()?.let { put(k, it) }
            // Strict parsing accepts only the exact strings "true" and "false", so raw values such
            // as "True" or "1" are skipped.
            AigcModel.ValueKind.BOOLEAN -> pv.raw.toBooleanStrictOrNull()?.let { put(k, it) }
            AigcModel.ValueKind.JSON -> put(k, pv.raw)
        }
    }
}
