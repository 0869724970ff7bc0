/*
 * Converts one AIGC history item from the network into an AigcTask for the given channel. Each
 * field is read first from the block that suits the task type: motionInfo for types 2 and 4,
 * photoInfo for the others. If that is empty, it falls back to the other block and then to the
 * item's own fields. For AI creation items, the item's own fields win instead. Reference
 * resources, person URLs, output URLs and progressDesc are then combined into reference images,
 * output records, a status and action buttons.
 */
package com.selretix.chanjing.db.pojo.aigc

import com.selretix.chanjing.db.pojo.comfy.OutItem
import com.selretix.chanjing.net.dto.AICreativeTaskMetadata
import com.selretix.chanjing.net.dto.AigcHistoryList
import com.selretix.chanjing.net.dto.AigcRefResource

fun AigcHistoryList.Response.Item.toPojo(channelId: Long): AigcTask {
  val it = this
  // Types 2 and 4 are treated as image-to-image, so they read motionInfo first; every other type
  // reads photoInfo first.
  val isImageToImageTask = listOf(2, 4).contains(it.type)
  // Tasks from the AI creation page carry their inputs on the item itself
  val aiCreation =
    it.sourcePage.trim() == "AI创作" || it.tagCode.trim().contains("ai_creative")

  var refPrompt =
    if (isImageToImageTask)
      it.motionInfo?.refPrompt ?: "" else it.photoInfo?.refPrompt ?: ""

  // For AI creation tasks, the item's refPrompt replaces the block value whenever it is non-null,
  // even when it is blank.
  refPrompt = if (aiCreation)
    (it.refPrompt ?: refPrompt) else refPrompt

  val inputImages =
    if (isImageToImageTask)
      it.motionInfo?.photoPathUrl ?: emptyList() else it.photoInfo?.refImgUrl ?: emptyList()

  var referencePortrait =
    if (isImageToImageTask)
      (it.motionInfo?.refResources ?: emptyList()).ifEmpty { it.photoInfo?.refResources ?: emptyList() }
    else (it.photoInfo?.refResources ?: emptyList()).ifEmpty { it.motionInfo?.refResources ?: emptyList() }
  // The order of lookup is the preferred block, then the other block, then the item's
  // refResources.
  referencePortrait = referencePortrait.ifEmpty { it.refResources ?: emptyList() }
  // AI creation reverses this, so the item's refResources go first and the block-derived list is
  // used only when they are empty.
  if (aiCreation) referencePortrait = (it.refResources ?: emptyList()).ifEmpty { referencePortrait }

  // This is true if any resource is neither a person nor blank-URL. For example, [person, image
  // with a URL] gives true, while [person] alone gives false.
  val hasReference =
    referencePortrait.any { res ->
      (res.fileType.contains("person") || res.url.isBlank()).not()
    }

  val digitalPerson =
    if (isImageToImageTask)
      it.motionInfo?.digitalPerson ?: it.photoInfo?.digitalPerson
    else it.photoInfo?.digitalPerson ?: it.motionInfo?.digitalPerson

  val rawDigitalPerson = digitalPerson ?: it.digitalPerson

  // Collects the person resource URLs plus the digital person image, so that person pictures never
  // appear as materials or reference images.
  val personUrls = buildSet {
    referencePortrait.asSequence()
      .filter { res -> res.fileType.contains("person") }
      .map(AigcRefResource::url)
      .filter(String::isNotBlank)
      .forEach { url -> add(url) }
    rawDigitalPerson?.image?.takeIf { image -> image.isNotBlank() }?.let { image -> add(image) }
  }
  // Takes the block's input images, or the item's refImgUrl when those are empty, and drops blank
  // URLs and person URLs.
  val creationMaterials = inputImages.ifEmpty {
    it.refImgUrl ?: emptyList()
  }.filter { url ->
    url.isNotBlank() &&
      url !in personUrls
  }
  // Without usable references, the input images become image resources next to the person resources
  val rawAll =
    if (hasReference) referencePortrait
    else {
      val generatedCreationResources = creationMaterials.mapIndexed { idx, url ->
        val name = url.substringBefore('?').substringAfterLast('/').ifBlank { "${idx + 1}image" }
        AigcRefResource(name, "image", url = url)
      }
      generatedCreationResources + referencePortrait.filter { res -> res.fileType.contains("person") }
    }
  // Keeps only image resources with a usable URL. Person entries are dropped here but stay in
  // rawAll, which is stored as well.
  val finalRefImages =
    rawAll
      .filter { res ->
        res.fileType.contains("image") &&
          res.url.isNotBlank() &&
          res.url !in personUrls
      }
      .map { res -> res.url }

  val rawAspectRatio =
    if (isImageToImageTask)
      it.motionInfo?.aspectRatio
    else it.photoInfo?.aspectRatio

  val finalAspectRatio =
    when {
      // AI creation uses the item's aspectRatio unless it is blank. Otherwise, types 2 and 4 use
      // the block value when it is non-blank, and all other cases use the item's value.
      aiCreation -> it.aspectRatio.ifBlank { rawAspectRatio ?: "" }
      isImageToImageTask && !rawAspectRatio.isNullOrBlank() -> rawAspectRatio
      else -> it.aspectRatio
    }

  var finalResolution = if (isImageToImageTask) it.motionInfo?.clarity ?: 0 else it.photoInfo?.clarity ?: 0
  // A non-null item clarity overrides the block's clarity.
  if (aiCreation) it.clarity?.let { clarity -> finalResolution = clarity }

  // A duration is kept only for types 2 and 4; every other type gets 0.
  val finalDurationMs =
    if (!isImageToImageTask) 0
    else if (aiCreation) it.videoDuration ?: it.motionInfo?.videoDuration ?: 0
    else it.motionInfo?.videoDuration ?: 0
  var description =
    if (isImageToImageTask)
      (it.motionInfo?.content ?: emptyList()).ifEmpty { it.motionInfo?.richPrompt ?: emptyList() }
    else (it.photoInfo?.content ?: emptyList()).ifEmpty { it.photoInfo?.richPrompt ?: emptyList() }
  description = description.ifEmpty { it.richPrompt ?: emptyList() }
  if (aiCreation) description = (it.richPrompt ?: emptyList()).ifEmpty { description }
  val outputUrls = it.outputUrl ?: emptyList()
  val watermarkOutputUrls = it.watermarkOutputUrl ?: emptyList()
  // For example, outputUrl ["", "a"] with watermarkOutputUrl ["w1"] gives size 2 and the result
  // ["w1", "a"].
  val maxOutputSize = maxOf(outputUrls.size, watermarkOutputUrls.size)
  // Prefer the plain output, fall back to the watermarked one at the same index
  val allOutputUrls = List(maxOutputSize) { index ->
    outputUrls.getOrNull(index)?.takeIf { url -> url.isNotBlank() }
      ?: watermarkOutputUrls.getOrNull(index)?.takeIf { url -> url.isNotBlank() }
  }.filterNotNull()
  // An AI creation task that reports Success but has no output is treated as failed, and gets the
  // default error message below.
  val aiCreationCompletedWithoutOutput = aiCreation && it.progressDesc == "Success" && allOutputUrls.isEmpty()
  // Status 2 means success and 3 means failure. Any other progressDesc gives 1.
  val status =
    if (aiCreationCompletedWithoutOutput) {
      3
    } else if (it.progressDesc == "Success") {
      2
    } else if (it.progressDesc in listOf("Error", "Fail", "Cancelled")) {
      3
    } else 1

  val isImage =
    when (it.type) {
      1, 3 -> true
      2, 4 -> false
      else -> {
        // For unknown types, the result is an image unless some output path ends in .mp4 (ignoring
        // case). An empty output list also counts as an image.
        allOutputUrls.none { url -> url.substringBefore('?').endsWith(".mp4", ignoreCase = true) }
      }
    }

  // Edit is always offered. Delete appears only for failed tasks, and save as digital person only
  // for types 1 and 2.
  val buttons = buildList {
    add(AigcTask.AigcBtn("重新编辑", "", it.uniqueId, 0L, "edit", "default", 0))
    if (status == 3) {
      add(AigcTask.AigcBtn("删除", "", it.uniqueId, 0L, "del", "default", 0))
    }
    if (it.type == 1 || it.type == 2) {
      add(AigcTask.AigcBtn("保存为数字人", "", it.uniqueId, 0L, "create_custom_person", "", 0))
    }
  }
  // Millisecond timestamps are converted to seconds
  val createTime = if (it.createTime > 1000000000000L) it.createTime / 1000L else it.createTime
  val records =
    if (isImage) allOutputUrls.map { url -> OutItem(urlPic = url, type = "image", gender = it.photoInfo?.gender) }
    else allOutputUrls.map { url -> OutItem(urlVideo = url, type = "video") }
  val errMsg = it.errMsg.ifBlank {
    if (aiCreationCompletedWithoutOutput) "任务已完成但未返回生成结果" else ""
  }
  return AigcTask(it.uniqueId, channelId, it.tplId, it.tagCode, it.clientId ?: "", it.tplAvatar, status, createTime,
    it.type, if (isImage) "image" else "video", buttons, records, it.numberAiCreation, refPrompt, finalRefImages,
    rawAll, description, rawDigitalPerson, errMsg, it.modelId.toString(), it.modelCode, it.modelType,
    finalAspectRatio, finalResolution, finalDurationMs,
    AICreativeTaskMetadata(it.sourcePage, it.modelName, it.modelCover, it.groupCode, it.groupName, it.creationModeCode,
      it.creationModeName,
      it.creationModeCover, it.resolutionMode ?: it.motionInfo?.resolutionMode ?: "", it.qualityMode ?: it.motionInfo?.qualityMode ?: "", it.progressDesc))
}
