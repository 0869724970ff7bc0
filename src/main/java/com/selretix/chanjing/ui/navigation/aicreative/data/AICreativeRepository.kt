/*
 * Turns a creative snapshot into the AigcTask record for a queued job, and decides whether an
 * earlier preparation may be replaced. toAigcTask reads typed values out of the untyped params map
 * and rebuilds rich prompt blocks from maps into typed objects. annotate either throws a
 * user-facing error or returns a new preparation that keeps the earlier creation time and source
 * task id.
 */
package com.selretix.chanjing.ui.navigation.aicreative.data

import com.selretix.chanjing.db.pojo.aigc.AigcTask
import com.selretix.chanjing.net.dto.AICreativeTaskMetadata
import com.selretix.chanjing.net.dto.AigcRefResource
import com.selretix.chanjing.net.dto.AigcRichPromptBlock
import com.selretix.chanjing.ui.navigation.aicreative.proto.CreativeReferenceKind
import com.selretix.chanjing.ui.navigation.aicreative.proto.CreativeSnapshot

internal fun CreativeSnapshot.toAigcTask(
  taskId: String,
  startTime: Long,
  completionTime: Long
): AigcTask {
  // Params are read with safe casts and fallbacks. With number_of_images absent the task has 1
  // item, with aspect_ratio absent it gets an empty string, and with clarity absent it gets 0.
  // Only IMAGE references feed the image URL list, but every reference goes into refResources.
  return AigcTask(
    taskId,
    startTime,
    this.templateId,
    "ai_creative",
    "android",
    null,
    1,
    completionTime,
    this.generationType.creationType,
    this.generationType.wireName,
    numItem = (this.params["number_of_images"] as? Number)?.toInt() ?: 1,
    promptInput = this.prompt.toPlainText(),
    imgUrlsInput = this.references.filter { it.kind == CreativeReferenceKind.IMAGE }
      .mapNotNull { it.url },
    refResources = this.references.map { reference ->
      AigcRefResource(
        fileName = reference.fileName,
        fileType = reference.kind.name.lowercase(),
        personType = reference.personType.orEmpty(),
        url = reference.url.orEmpty(),
        id = reference.id,
        refDigitalPersonId = reference.personId.orEmpty(),
        name = reference.name
      )
    },
    richPrompt = buildRichPromptBlocks(this).map { block ->
      val type = block["type"] as String
      // The media map is stored under a key equal to the block type. For example, a block of type
      // image_url keeps its url and _meta under "image_url". Null entries in _meta are dropped.
      val media = (block[type] as? Map<String, Any?>)?.let { media ->
        AigcRichPromptBlock.ImageUrl(
          url = media["url"] as String? ?: "",
          meta = (media["_meta"] as Map<String, Any?>?).orEmpty().filterValues { it != null }.mapValues { it.value!! }
        )
      }
      // The parsed media goes into imageUrl or videoUrl by type, and blocks of any other type get
      // neither.
      AigcRichPromptBlock(
        type = type,
        text = block["text"] as? String ?: "",
        imageUrl = if (type == "image_url") media else null,
        videoUrl = if (type == "video_url") media else null
      )
    },
    modelId = this.modelId.toString(),
    modelCode = this.modelCode,
    modelType = this.generationType.wireName,
    aspectRatio = this.params["aspect_ratio"] as? String ?: "",
    clarity = (this.params["clarity"] as? Number)?.toInt() ?: 0,
    videoDuration = (this.params["video_duration"] as? Number)?.toInt() ?: 0,
    creationMetadata = AICreativeTaskMetadata(
      sourcePage = "AI创作",
      modelName = this.modelName,
      groupCode = this.groupCode,
      groupName = this.groupName,
      creationModeCode = this.modeCode,
      resolutionMode = this.params["resolution_mode"] as? String ?: "",
      qualityMode = this.params["quality_mode"] as? String ?: "",
      progressDesc = "Queued"
    )
  )
}

internal fun CreativePreparation?.annotate(
  id: String,
  snapshot: CreativeSnapshot,
  updatedAt: Long,
  sourceTaskId: String?
): CreativePreparation {
  // A prior preparation without a resumableId cannot be reused. The message depends on whether a
  // task id exists or preparation is still running.
  if (this != null && this.resumableId == null) {
    val message = if (this.taskId != null || this.isPreparing) {
      "任务已经提交，请刷新记录"
    } else {
      "提交结果待确认，请刷新记录后再操作"
    }
    throw CreativeUserFacingException(message)
  }
  // If there is no prior preparation, createdAt falls back to updatedAt. A non-null sourceTaskId
  // argument takes precedence over the previous one.
  return CreativePreparation(
    id = id,
    snapshot = snapshot,
    createdAt = this?.createdAt ?: updatedAt,
    sourceTaskId = sourceTaskId ?: this?.sourceTaskId
  )
}
