/*
 * Maps community network responses and stored templates into the smaller models used elsewhere.
 * List items and detail responses become display models. Their creator fields default to empty
 * strings when from is null. Templates and follow responses become AigcTplModel2, which carries
 * the generation settings. Types 2 and 4 count as motion, matching AigcTpl.motion.
 */
package com.selretix.chanjing.db.pojo.aigc

import com.selretix.chanjing.net.dto.AiCommunityDetail
import com.selretix.chanjing.net.dto.AiCommunityFollow
import com.selretix.chanjing.net.dto.AiCommunityList

/**
 * contentType text becomes a number: "video" gives 4, "photo" gives 3, "person" gives 1, and any
 * other value gives 0.
 */
fun AiCommunityList.Response.Item.toCommunityItemModel(): AigcTplModel0 {
    return AigcTplModel0(
        id = this.id,
        video = this.video,
        photo = this.photo,
        title = this.customPersonName,
        creatorAvatar = this.from?.avatar ?: "",
        creatorName = this.from?.name ?: "",
        type = when (this.contentType) {
            "video" -> 4
            "photo" -> 3
            "person" -> 1
            else -> 0
        }
    )
}

fun AiCommunityDetail.Response.toCommunityDetailModel(): AigcTplModel0Detail {
    // Only the first tag is read, and no tags give an empty string, which routes the media into
    // photo.
    val contentType = this.tags?.firstOrNull()?.contentType ?: ""
    // Falls back to the output URL when no video is set
    val media = this.video.ifEmpty { this.outputUrl }
    // Example: with contentType "video", an empty video and outputUrl "u", the result has video
    // "u" and photo "". With contentType "photo" and video "v", both video and photo become "v".
    return AigcTplModel0Detail(
        id = this.id,
        video = media.takeIf { contentType == "video" } ?: this.video,
        photo = media.takeUnless { contentType == "video" } ?: "",
        title = this.customPersonName,
        creatorAvatar = this.from?.avatar ?: "",
        creatorName = this.from?.name ?: "",
    )
}

/**
 * Unlike toCommunityDetailModel, this ignores contentType and uses outputUrl whenever video is
 * empty.
 */
fun AiCommunityDetail.Response.toCommunityDetailModel1(): AigcTplModel1 {
    return AigcTplModel1(
        id = this.id,
        video = this.video.ifEmpty { this.outputUrl },
        refImgUrl = this.refImgUrl,
        refPrompt = this.refPrompt,
        createdAt = this.createTime,
        creatorAvatar = this.from?.avatar ?: "",
        creatorName = this.from?.name ?: ""
    )
}

fun AigcTpl.toModel2(): AigcTplModel2 {
    return AigcTplModel2(
        id = this.id,
        refImgUrl = this.refImgUrl,
        refPrompt = this.refPrompt,
        modelId = this.modelId,
        modelCode = this.modelCode,
        modelType = this.modelType,
        type = this.type,
        aspectRatio = this.aspectRatio,
        clarity = this.clarity,
        videoDuration = this.videoDuration,
        modelName = this.modelName,
        modelCover = this.modelCover
    )
}

/**
 * The id comes from the caller, not from the response.
 */
fun AiCommunityFollow.Response.followToModel2(id: String): AigcTplModel2 {
    val isMotionType = this.type in listOf(2, 4)

    val motionInfo = this.motionInfo
    val photoInfo = this.photoInfo

    // Motion types read from motionInfo, the others from photoInfo
    val refImgUrl = if (isMotionType) motionInfo?.photoPathUrl ?: emptyList() else photoInfo?.refImgUrl
        ?: emptyList()
    // Each field defaults to empty or 0 when the matching info object is null.
    val refPrompt = if (isMotionType) motionInfo?.refPrompt ?: "" else photoInfo?.refPrompt ?: ""
    // For motion types, a blank motionInfo aspect ratio falls back to the response's own
    // aspectRatio, so motionInfo "" with a response value of "16:9" gives "16:9".
    val aspectRatio = if (isMotionType) motionInfo?.aspectRatio?.takeIf { it.isNotBlank() } ?: this.aspectRatio else this.aspectRatio
    val clarity = if (isMotionType) motionInfo?.clarity ?: 0 else photoInfo?.clarity ?: 0
    // Non-motion types carry no duration and get 0.
    val videoDuration = if (isMotionType) motionInfo?.videoDuration ?: 0 else 0

    // The response modelId is turned into text with toString for the string field.
    val modelIdStr = this.modelId.toString()

    return AigcTplModel2(
        id = id,
        refImgUrl = refImgUrl,
        refPrompt = refPrompt,
        modelId = modelIdStr,
        modelCode = this.modelCode,
        modelType = this.modelType,
        type = this.type,
        aspectRatio = aspectRatio,
        clarity = clarity,
        videoDuration = videoDuration,
        modelName = this.modelName,
        modelCover = this.modelCover,
    )
}
