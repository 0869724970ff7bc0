/*
 * Maps network DTOs into the hot-follow stored record, reference video and script scene models.
 * toAweme and toReferenceVideo pass ids through normalizeId and return null when the id is
 * missing, empty or "_", while toScriptSceneUi always returns a scene. Missing optional text
 * mostly becomes an empty string.
 */
package com.selretix.chanjing.ui.navigation.hotfollow.proto

import com.selretix.chanjing.db.pojo.hotfollow.HotFollowAweme
import com.selretix.chanjing.net.dto.InspirationListItem
import com.selretix.chanjing.net.dto.ScriptSceneDto
import com.selretix.chanjing.net.dto.VideoParseResp
import com.squareup.moshi.JsonAdapter

object HotFollowMapper {
    /**
     * Built once on first use and shared by every toAweme call to store hot words as a JSON
     * string.
     */
    private val hotWordsAdapter: JsonAdapter<List<String>> by lazy { listAdapter<String>() }

    /**
     * Returns null without awemeInfo or a usable id; author fields come from the optional
     * authorInfo, falling back to empty or 0.
     */
    fun toAweme(item: InspirationListItem): HotFollowAweme? {
        val awemeInfo = item.awemeInfo ?: return null
        val awemeId = normalizeId(awemeInfo.awemeId) ?: return null
        // createTime uses the formatted time unless it is null or blank, else the raw one:
        // formatted "  " with raw "x" gives "x".
        return HotFollowAweme(
            id = awemeId,
            authorId = awemeInfo.authorId.orEmpty(),
            title = awemeInfo.awemeTitle.orEmpty(),
            cover = awemeInfo.awemeCover.orEmpty(),
            authorName = item.authorInfo?.nickname.orEmpty(),
            authorAvatar = item.authorInfo?.avatar.orEmpty(),
            followerCount = item.authorInfo?.followerCount ?: 0L,
            diggCount = awemeInfo.diggCount ?: 0L,
            commentCount = awemeInfo.commentCount ?: 0L,
            shareCount = awemeInfo.shareCount ?: 0L,
            playCount = awemeInfo.playCount ?: 0L,
            playUrl = awemeInfo.playUrl.orEmpty(),
            awemeUrl = awemeInfo.awemeUrl.orEmpty(),
            createTime = awemeInfo.awemeCreateTimeFormat?.takeIf { it.isNotBlank() }
                ?: awemeInfo.awemeCreateTime.orEmpty(),
            category = awemeInfo.category.orEmpty(),
            hotWordsJson = hotWordsAdapter.toJson(awemeInfo.hotWords.orEmpty()),
            anchorValue = item.anchorInfo?.value.orEmpty(),
            duration = awemeInfo.duration ?: 0.0,
        )
    }

    /**
     * Returns null unless awemeId survives normalizeId; title prefers a non-blank videoTitle, then
     * title, and playUrl, douyinUrl and duration pass through without defaults.
     */
    fun toReferenceVideo(
        resp: VideoParseResp,
        source: ReferenceSource,
        input: String,
    ): ReferenceVideo? {
        val awemeId = resp.awemeId?.let { normalizeId(it) } ?: return null
        return ReferenceVideo(
            awemeId = awemeId,
            source = source,
            cover = resp.videoCover.orEmpty(),
            title = resp.videoTitle?.takeIf { it.isNotBlank() }
                ?: resp.title.orEmpty(),
            playUrl = resp.videoUrl,
            douyinUrl = resp.douyinUrl,
            duration = resp.duration,
        )
    }

    fun toScriptSceneUi(dto: ScriptSceneDto, index: Int): ScriptSceneUi {
        val type = dto.type.orEmpty()
        // The first non-blank of script and newScript wins, else originalScript or empty: script "
        // " with newScript "b" gives "b".
        val text = dto.script?.takeIf { it.isNotBlank() }
            ?: dto.newScript?.takeIf { it.isNotBlank() }
            ?: dto.originalScript.orEmpty()

        // Only b-roll scenes, in any letter case, cannot be deleted; a missing type stays
        // deletable.
        val canDelete = !type.equals("b-roll", ignoreCase = true)

        return ScriptSceneUi(
            index = index,
            type = type,
            script = text,
            canDelete = canDelete,
            segmentMaterialType = dto.segmentMaterialType.orEmpty(),
            visualDescription = dto.visualDescription.orEmpty(),
            cameraMovement = dto.cameraMovement.orEmpty(),
            segmentMaterialReason = dto.segmentMaterialReason.orEmpty(),
            charCount = dto.charCount,
        )
    }
}

/** Trims the id; returns null when it is empty or the "_" placeholder. */
fun normalizeId(value: String): String? = value.trim()
    .takeIf { it.isNotEmpty() && it != "_" }
