/*
 * Fetches a template's detail from the server and maps it into a CreativeSnapshot. The session is
 * checked before and after the request. The detail then decides the generation type, narrows
 * references and rich prompt blocks to image and text content, and keeps only meaningful
 * parameters.
 */
package com.selretix.chanjing.ui.navigation.aicreative.data

import com.selretix.chanjing.net.dto.AiCommunityDetail
import com.selretix.chanjing.ui.navigation.aicreative.proto.CreativeGenerationType
import com.selretix.chanjing.ui.navigation.aicreative.proto.CreativeSnapshot

/**
 * 模板草稿详情读取器。
 *
 * 作用：拉取模板详情并映射为 CreativeSnapshot，请求前后确认会话身份未变化。
 */
internal class TemplateDraftLoader(
    private val repository: AICreativeRepository,
    private val expected: CreativeSession,
    private val id: String,
) {
    suspend operator fun invoke(): CreativeSnapshot {
        repository.requireSameSession(expected)
        val detail = AICreativeRepository.unwrapResponse(
            repository.aigcController.aiCommunityDetail(
                AICreativeRepository.buildHeaders(expected),
                AiCommunityDetail.Request(id),
            ),
            "模板详情加载失败",
        )
        repository.requireSameSession(expected)
        // VIDEO is chosen if modelType is "video" in any case, or if contentType is exactly
        // "video"; anything else, including empty values, becomes IMAGE.
        val modeType = if (detail.modelType.equals("video", ignoreCase = true) || detail.contentType == "video") {
            CreativeGenerationType.VIDEO
        } else {
            CreativeGenerationType.IMAGE
        }
        // Only fileType "image" or "person" is kept; any other type is dropped.
        val imageRefs = detail.refResources.filter { source ->
            source.fileType in setOf("image", "person")
        }
        // A blank refPrompt falls back to refContent. Rich blocks are kept if their type is text
        // or image_url, or if their file's MIME type starts with image/, ignoring case.
        val restored = buildPromptAndReferences(
            promptText = detail.refPrompt.ifBlank { detail.refContent },
            serverResources = imageRefs,
            richPromptBlocks = detail.richPrompt.filter { block ->
                block.type in setOf("text", "image_url") || block.file?.resolvedMimeType?.startsWith("image/", true) == true
            },
            refImageUrls = detail.refImgUrl,
        )
        // 只保留有效（非空白、大于 0）的生成参数
        val params = buildMap<String, Any> {
            if (!detail.aspectRatio.isBlank()) put("aspect_ratio", detail.aspectRatio)
            detail.clarity?.takeIf { it > 0 }?.let { put("clarity", it) }
            // An IMAGE template that has a duration still gets no video_duration entry.
            if (modeType == CreativeGenerationType.VIDEO) {
                detail.videoDuration?.takeIf { it > 0 }?.let { put("video_duration", it) }
            }
            detail.numberOfImages?.takeIf { it > 0 }?.let { put("number_of_images", it) }
            detail.resolutionMode.takeIf { !it.isBlank() }?.let { put("resolution_mode", it) }
            detail.qualityMode.takeIf { !it.isBlank() }?.let { put("quality_mode", it) }
        }
        // A null modelId becomes 0L; the pair's first and second values fill the next two
        // positional slots in order.
        return CreativeSnapshot(
            modeType,
            detail.modelId ?: 0L,
            detail.modelCode,
            detail.creationModeCode,
            detail.modelName,
            detail.groupCode,
            detail.groupName,
            params,
            restored.first,
            restored.second,
            templateId = id,
        )
    }
}
