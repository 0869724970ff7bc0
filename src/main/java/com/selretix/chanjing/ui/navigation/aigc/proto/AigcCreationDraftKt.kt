/*
 * Converts a team template list item into an AigcCreationDraft. It returns null, after reporting
 * through AppLog, when the item is not template type 2, has a blank template id, has no task, or
 * has a task type outside 1 to 4. Types 2 and 4 read mainly from motionInfo, and types 1 and 3
 * from photoInfo. Most fields try that record first, then the task-level field, then a derived
 * value or a fixed default. The resulting AigcTpl, a map of named dynamic parameters, and the
 * checked resources, prompt, digital person and video type together form the draft.
 */
package com.selretix.chanjing.ui.navigation.aigc.proto

import com.selretix.chanjing.db.pojo.aigc.AigcModel
import com.selretix.chanjing.db.pojo.aigc.AigcTpl
import com.selretix.chanjing.net.dto.TeamTemplateList
import unnamed.AppLog

/**
 * Accepted task types; any other value makes the conversion return null.
 */
private val taskTypes = setOf(1, 2, 3, 4)

// 动作类任务类型
private val motionTypes = setOf(2, 4)

/**
 * Adds an INT parameter only for positive values, so zero or a negative value leaves the key out
 * of the map.
 */
private fun MutableMap<String, AigcModel.ParamValue>.putIntParam(
    key: String,
    value: Int,
) {
    if (value > 0) {
        put(key, AigcModel.ParamValue(AigcModel.ValueKind.INT, value.toString()))
    }
}

/**
 * Adds a STRING parameter only when the value is non-null and not blank, so whitespace-only values
 * are dropped.
 */
private fun MutableMap<String, AigcModel.ParamValue>.putStringParam(
    key: String,
    value: String?,
) {
    value?.takeIf { it.isNotBlank() }?.let {
        put(key, AigcModel.ParamValue(AigcModel.ValueKind.STRING, it))
    }
}

/**
 * 将团队模板详情转为个人创作草稿，数据不完整时返回 null。
 */
fun TeamTemplateList.Item.toCreationDraft(): AigcCreationDraft? {
    if (templateType != 2) {
        AppLog.report("团队模板类型与 AI 模板详情不匹配")
        return null
    }
    // A blank unique id counts as missing, because it becomes the template id.
    val taskId = aiCreationUniqueId?.takeIf(String::isNotBlank) ?: run {
        AppLog.report("团队 AI 模板缺少业务模板 ID")
        return null
    }
    val task = task ?: run {
        AppLog.report("团队 AI 模板缺少生成配方")
        return null
    }
    if (task.type !in taskTypes) {
        AppLog.report("团队 AI 模板任务类型无效")
        return null
    }

    // Picks the sub-record for most fields below; the other sub-record is not read for them.
    val isMotion = task.type in motionTypes
    val photoInfo = task.photoInfo
    val motionInfo = task.motionInfo
    // An empty list from the sub-record falls back to the task's list, and a null sub-record
    // counts as empty.
    val checkedRefResources = (if (isMotion) {
        motionInfo?.refResources.orEmpty()
    } else {
        photoInfo?.refResources.orEmpty()
    }).ifEmpty {
        task.refResources.orEmpty()
    }
    // Tries the sub-record's content, then its richPrompt, then the task's richPrompt; each
    // fallback triggers only on an empty list.
    val checkedRichPrompt = (if (isMotion) {
        motionInfo?.content.orEmpty().ifEmpty { motionInfo?.richPrompt.orEmpty() }
    } else {
        photoInfo?.content.orEmpty().ifEmpty { photoInfo?.richPrompt.orEmpty() }
    }).ifEmpty {
        task.richPrompt.orEmpty()
    }
    // After the task's refImgUrl, falls back to the non-blank urls of "image" resources, so a
    // resource-only template still yields reference images.
    val checkedRefImageUrls = (if (isMotion) {
        motionInfo?.photoPathUrl.orEmpty()
    } else {
        photoInfo?.refImgUrl.orEmpty()
    }).ifEmpty {
        task.refImgUrl.orEmpty()
    }.ifEmpty {
        checkedRefResources.mapNotNull { resource ->
            resource.url?.takeIf { it.isNotBlank() && resource.fileType == "image" }
        }
    }
    // A missing or blank refPrompt is rebuilt from the text blocks of the checked rich prompt.
    val checkedRefPrompt = (if (isMotion) {
        motionInfo?.refPrompt
    } else {
        photoInfo?.refPrompt
    }).orEmpty().ifBlank {
        // Joins the text of the text blocks with no separator, so "ab" and "cd" give "abcd".
        checkedRichPrompt.asSequence()
            .filter { it.type == "text" }
            .map { it.text }
            .filter { it.isNotBlank() }
            .joinToString(separator = "")
    }
    // When both the sub-record's ratio and the task's ratio are blank, the draft uses 9:16.
    val checkedAspectRatio = ((if (isMotion) {
        motionInfo?.aspectRatio
    } else {
        photoInfo?.aspectRatio
    }).orEmpty()).ifBlank {
        task.aspectRatio
    }.ifBlank { "9:16" }
    // Only a null digital person falls back to the task's.
    val digitalPerson = (if (isMotion) {
        motionInfo?.digitalPerson
    } else {
        photoInfo?.digitalPerson
    }) ?: task.digitalPerson
    // Reads motionInfo for every task type before falling back to the task's value.
    val checkedVideoType = motionInfo?.videoType ?: task.videoType

    // The first output url whose path, without its query, does not end in .mp4; "a.MP4?x=1" is
    // skipped and "a.png" is taken.
    val imageOutput = task.outputUrl.orEmpty().firstOrNull {
        !it.substringBefore('?').endsWith(".mp4", ignoreCase = true)
    }
    // photo prefers previewImg over that output; a non-positive modelId becomes empty; clarity and
    // videoDuration default to 0, and photo tasks always get 0 for videoDuration.
    val tpl = AigcTpl(
        id = taskId,
        video = (if (isMotion) videoUrl else null).orEmpty().ifBlank {
            // Used when the task is not a motion task or videoUrl is blank; gives an empty string
            // if no output is an .mp4.
            task.outputUrl.orEmpty().firstOrNull {
                it.substringBefore('?').endsWith(".mp4", ignoreCase = true)
            }.orEmpty()
        },
        photo = previewImg.ifBlank { imageOutput.orEmpty() },
        title = name,
        type = task.type,
        refImgUrl = checkedRefImageUrls,
        refPrompt = checkedRefPrompt,
        modelId = task.modelId.takeIf { it > 0 }?.toString().orEmpty(),
        modelCode = task.modelCode,
        modelType = task.modelType,
        aspectRatio = checkedAspectRatio,
        clarity = ((if (isMotion) {
            motionInfo?.clarity
        } else {
            photoInfo?.clarity
        }) ?: 0),
        videoDuration = (if (isMotion) motionInfo?.videoDuration else null) ?: 0,
        createdAt = task.createTime,
        modelName = task.modelName,
        modelCover = task.modelCover,
    )
    // A missing sub-record leaves the map empty.
    val dynamicParams = buildMap {
        if (task.type in motionTypes) {
            val params = task.motionInfo ?: return@buildMap
            putStringParam("photo_unique_id", params.photoUniqueId)
            putIntParam("photo_from", params.photoFrom)
            putStringParam("emotion", params.emotion)
            putStringParam("gesture", params.gesture)
            putIntParam("digital_person_count", params.digitalPersonCount)
            putIntParam("clarity", params.clarity)
            // The task-level resolution mode wins over the motion record's.
            putStringParam("resolution_mode", task.resolutionMode ?: params.resolutionMode)
            // The image count here comes from the task, not from motionInfo.
            putIntParam("number_of_images", task.numberAiCreation)
            putStringParam("quality_mode", params.qualityMode)
            putStringParam("style", params.style)
            putStringParam("video_frame", params.videoFrame)
            putStringParam("movement_mirror", params.movementMirror)
            // Falls back only to the task's ratio, not to 9:16, so the key is absent when both are
            // blank.
            putStringParam("aspect_ratio", params.aspectRatio.orEmpty().ifBlank { task.aspectRatio })
            putIntParam("video_duration", params.videoDuration)
            // A non-positive motion id falls back to the task's id; for example, 0 and 7 give 7,
            // and two zeros store nothing.
            val videoTypeId = params.videoTypeId.takeIf { it > 0 } ?: task.videoTypeId
            if (videoTypeId > 0L) {
                put(
                    "video_type_id",
                    AigcModel.ParamValue(AigcModel.ValueKind.LONG, videoTypeId.toString()),
                )
            }
        } else {
            val params = task.photoInfo ?: return@buildMap
            putStringParam("industry", params.industry)
            putStringParam("ref_content", params.refContent)
            putStringParam("age", params.age)
            putStringParam("gender", params.gender)
            putStringParam("origin", params.origin)
            putStringParam("detail", params.detail)
            putStringParam("talking_pose", params.talkingPose)
            putStringParam("background", params.background)
            putIntParam("number_of_images", params.numberOfImages)
            putStringParam("lora_name", params.loraName)
            putStringParam("preset_style", params.presetStyle)
            putStringParam("folder_id", params.folderId)
            // Stored only when true; false leaves the key out instead of storing "false".
            if (params.deepSeek) {
                put(
                    "deepSeek",
                    AigcModel.ParamValue(
                        AigcModel.ValueKind.BOOLEAN,
                        true.toString(),
                    ),
                )
            }
            putIntParam("clarity", params.clarity)
            putStringParam("aspect_ratio", params.aspectRatio.orEmpty().ifBlank { task.aspectRatio })
        }
    }
    // Lists in the draft may be empty, and digitalPerson and videoType may be null.
    return AigcCreationDraft(
        tpl = tpl,
        dynamicParams = dynamicParams,
        refResources = checkedRefResources,
        richPrompt = checkedRichPrompt,
        digitalPerson = digitalPerson,
        videoType = checkedVideoType,
    )
}
