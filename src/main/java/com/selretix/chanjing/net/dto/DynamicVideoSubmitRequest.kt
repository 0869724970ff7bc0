/*
 * Builds the JSON-ready map body for a dynamic video submission. Fixed keys go in first, then
 * optional ref_content, rich_prompt and ref_resources, then the converted typed fields. The order
 * of the last steps matters: typed fields may overwrite earlier keys, except model_id and
 * creation_mode_code, which are set again afterwards.
 */
package com.selretix.chanjing.net.dto

import com.selretix.chanjing.db.pojo.aigc.AigcModel

/**
 * 动态视频提交请求。
 *
 * [refResources]：例如 `[{ file_type: "person", person_type: "3d", url }]`，由客户端拼入 JSON body。
 *
 * [creationModeCode]：非空白时写入提交体顶层 `creation_mode_code`。
 */
data class DynamicVideoSubmitRequest(
    val modelId: Long,
    val tagCode: String,
    val refPrompt: String,
    val refImgUrl: List<String>,
    /** typed fields，转换后合并到请求体根节点。 */
    val fields: Map<String, AigcModel.ParamValue> = emptyMap(),
    val creationType: Int = 4,
    val clientId: String = "android",
    val epId: String = "",
    val platform: String = "mobile",
    val industry: String = "",
    val contentSource: String = "",
    val contentId: String = "",
    /** 非空白时写入 `ref_content`。 */
    val refContent: String? = null,
    /** rich 提示块，非空时写入 `rich_prompt`。 */
    val richPrompt: List<AigcRichPromptBlock>? = null,
    /** 参考资源列表；均含 `file_type` / `url`，`person` 另含 `person_type`，有名称时含 `file_name`。 */
    val refResources: List<AigcRefResource> = emptyList(),
    val creationModeCode: String? = null
) {
    /** 转成提交请求体（Map）。 */
    fun toBody(): Map<String, Any?> {
        val out = mutableMapOf<String, Any?>(
            "model_id" to modelId,
            "ref_prompt" to refPrompt,
            "ref_img_url" to refImgUrl,
            "creation_type" to creationType,
            "client_id" to clientId,
            "ep_id" to epId,
            "platform" to platform,
            "industry" to industry,
            "content_source" to contentSource,
            "content_id" to contentId,
            "tag_code" to tagCode
        )
        refContent?.takeIf { it.isNotBlank() }?.let { out["ref_content"] = it }
        // A non-null but empty list still writes an empty rich_prompt array; blocks with a blank
        // type are dropped entirely.
        richPrompt?.let { blocks ->
            out["rich_prompt"] = blocks.mapNotNull { b ->
                if (b.type.isBlank()) return@mapNotNull null
                mutableMapOf<String, Any?>().apply {
                    put("type", b.type)
                    b.text?.takeIf { it.isNotBlank() }?.let { put("text", it) }
                    b.imageUrl?.imageUrlToMap()?.let { put("image_url", it) }
                    b.videoUrl?.imageUrlToMap()?.let { put("video_url", it) }
                    b.audioUrl?.imageUrlToMap()?.let { put("audio_url", it) }
                    // The file entry is added only when its url is non-blank; return@let skips it
                    // otherwise.
                    b.file?.let { f ->
                        val u = f.url?.takeIf { it.isNotBlank() } ?: return@let
                        put(
                            "file",
                            mapOf(
                                "url" to u,
                                "fileName" to f.resolvedFileName,
                                "mimeType" to f.resolvedMimeType
                            )
                        )
                    }
                }
            }
        }
        if (refResources.isNotEmpty()) {
            // person 类资源排在其他资源之后
            val others = refResources.filter { !it.fileType.equals("person", ignoreCase = true) }
            val persons = refResources.filter { it.fileType.equals("person", ignoreCase = true) }
            // Filtering keeps the original order within each group, e.g. [person A, image B,
            // person C] becomes [B, A, C].
            val ordered = others + persons
            out["ref_resources"] = ordered.map { r ->
                mutableMapOf<String, Any?>(
                    "file_type" to r.fileType,
                    "url" to r.url
                ).also { m ->
                    if (r.fileType.equals("person", ignoreCase = true)) {
                        m["person_type"] = r.personType
                        // file_name holds the trimmed name and is omitted when it trims to empty.
                        r.fileName.trim().ifEmpty { null }?.let { m["file_name"] = it }
                    }
                }
            }
        }
        // Typed params can replace base keys such as tag_code or platform because they are merged
        // last.
        out.putAll(fields.toTypedParams())
        // Re-put so that a model_id among the typed fields cannot override the constructor value.
        out["model_id"] = modelId
        // Drops any creation_mode_code from the typed fields, so the key is present only when the
        // property is non-blank.
        out.remove("creation_mode_code")
        creationModeCode?.takeIf { it.isNotBlank() }?.let { out["creation_mode_code"] = it }
        return out
    }
}
