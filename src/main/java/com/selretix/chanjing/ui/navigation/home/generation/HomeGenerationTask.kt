/*
 * Turns two kinds of server record into one task shape for the home sheet. from maps a video
 * project and template maps an AI template history item; each returns null for a record it cannot
 * show. The "project:" and "template:" prefixes keep the two id spaces from colliding in one list.
 * projectDraft and templateDraft build a placeholder record right after submission and pass it
 * through the same mappers, so drafts follow the same phase and thumbnail rules. needsQuery tells
 * the caller which tasks still need polling.
 */
package com.selretix.chanjing.ui.navigation.home.generation

import com.selretix.chanjing.entity.project.VideoProject
import com.selretix.chanjing.net.dto.AigcHistoryList

/**
 * One generation task of the home sheet: a video project ("project:<id>") or an AI template
 * creation ("template:<uniqueId>").
 */
data class HomeGenerationTask(
    val id: String,
    val name: String,
    val phase: Phase,
    val submittedAt: Long,
    val progress: Int? = null,
    val videoCount: Int = 1,
    val videoUrls: List<String> = emptyList(),
    val thumbnailMedia: HomeGenerationMedia? = null,
    val project: VideoProject? = null,
    val template: AigcHistoryList.Response.Item? = null,
    val origin: Origin? = null,
) {
    enum class Phase { PROCESSING, COMPLETED, FAILED }

    /** Where a template task was started from. */
    data class Origin(val sourcePage: String?, val tagCode: String?)

    /**
     * A blank name falls back on whether a project is attached, so project tasks and template
     * tasks get different default titles.
     */
    val title: String
        get() = name.ifBlank { if (project != null) "未命名作品" else "AI 模板视频" }

    /** Still processing, or completed while its video urls have not arrived yet. */
    val needsQuery: Boolean
        get() = phase == Phase.PROCESSING || (phase == Phase.COMPLETED && videoUrls.isEmpty())

    companion object {
        /** Statuses 10 and 20 render, 30 and 32 are done, 40 to 43 failed; drafts and others give null. */
        fun from(project: VideoProject): HomeGenerationTask? {
            // Any unlisted status, drafts included, returns null before the id is checked.
            val phase = when (project.status) {
                10, 20 -> Phase.PROCESSING
                30, 32 -> Phase.COMPLETED
                40, 41, 42, 43 -> Phase.FAILED
                else -> return null
            }
            // A listed status does not save a blank id: status 20 with id "" still gives null.
            if (project.id.isBlank()) return null
            // The preview image is preferred over the video url; when both are blank the task has
            // no thumbnail.
            val thumbnail = when {
                project.previewUrl.isNotBlank() -> HomeGenerationMedia(project.previewUrl, isVideo = false)
                project.videoUrl.isNotBlank() -> HomeGenerationMedia(project.videoUrl, isVideo = true)
                else -> null
            }
            // Progress is kept only while processing, so status 30 with progress 100 gives null. A
            // blank videoUrl gives an empty videoUrls, so a completed project without a url still
            // needsQuery.
            return HomeGenerationTask(
                id = "project:${project.id}",
                name = project.name,
                phase = phase,
                submittedAt = project.createTime,
                progress = project.progress.takeIf { phase == Phase.PROCESSING },
                videoCount = 1,
                videoUrls = listOf(project.videoUrl).filter { it.isNotBlank() },
                thumbnailMedia = thumbnail,
                project = project,
            )
        }

        /**
         * progress_desc "Success" is completed, "Error", "Fail" and "Cancelled" failed, anything else
         * processing. A blank tplId is taken from pendingTemplateIds (uniqueId -> tplId).
         */
        fun template(item: AigcHistoryList.Response.Item, pendingTemplateIds: Map<String, String>): HomeGenerationTask? {
            if (item.uniqueId.isBlank()) return null
            // The matches are exact and case-sensitive: "success" in lower case counts as
            // processing.
            val phase = when (item.progressDesc) {
                "Success" -> Phase.COMPLETED
                "Error", "Fail", "Cancelled" -> Phase.FAILED
                else -> Phase.PROCESSING
            }
            // Only a blank tplId is filled; with no map entry the item is kept as is. The resolved
            // copy is stored as template, while the other fields below come from the original
            // item.
            val resolved = if (item.tplId.isBlank()) {
                pendingTemplateIds[item.uniqueId]?.let { item.copy(tplId = it) } ?: item
            } else {
                item
            }
            // A null outputUrl gives an empty list, and blank entries are dropped.
            val outputs = item.outputUrl.orEmpty().filter { it.isNotBlank() }
            // The thumbnail is the first output url (a video if its extension says so), else the
            // first non-blank reference image, else the model cover, else null.
            val thumbnail = outputs.firstOrNull()?.let { HomeGenerationMedia(it, isVideo = isVideoUrl(it)) }
                ?: item.refImgUrl.orEmpty().firstOrNull { it.isNotBlank() }?.let { HomeGenerationMedia(it, isVideo = false) }
                ?: item.modelCover.takeIf { it.isNotBlank() }?.let { HomeGenerationMedia(it, isVideo = false) }
            // videoCount is at least 1, so 0 or -2 from the server counts as 1.
            return HomeGenerationTask(
                id = "template:${item.uniqueId}",
                name = item.creationModeName.ifBlank { item.modelName },
                phase = phase,
                submittedAt = item.createTime,
                videoCount = item.numberAiCreation.coerceAtLeast(1),
                videoUrls = outputs,
                thumbnailMedia = thumbnail,
                template = resolved,
                origin = Origin(item.sourcePage, item.tagCode),
            )
        }

        /** A project just submitted for rendering, before the server lists it. */
        fun projectDraft(projectId: String, name: String, script: String, persona: String, audio: String): HomeGenerationTask {
            // Timestamps are in seconds, the same unit templateDraft uses.
            val now = System.currentTimeMillis() / 1000
            val project = VideoProject(
                id = projectId, name = name, status = 10, progress = 0, msg = "", duration = 0,
                previewUrl = "", videoUrl = "", createTime = now, videoText = listOf(script).filter { it.isNotBlank() },
                makeTime = now, updateTime = now, isNew = true, batchId = "", batchNum = 1,
            )
            // Persona and audio are not constructor fields, so they go into the project's tags.
            project.tags["persona"] = persona
            project.tags["audio"] = audio
            // Status 10 maps to PROCESSING with progress 0, so from returns null only for a blank
            // projectId, and requireNotNull then throws IllegalArgumentException with this
            // message.
            return requireNotNull(from(project)) { "生成任务缺少项目编号" }
        }

        /** A template creation just submitted; payload holds its request fields by JSON key. */
        fun templateDraft(id: String, payload: Map<String, String>): HomeGenerationTask {
            // "Queued" matches neither the completed nor the failed texts, so the draft is
            // PROCESSING. tplId takes community_unique_id first, then content_id, else empty.
            val item = AigcHistoryList.Response.Item(
                uniqueId = id,
                createTime = System.currentTimeMillis() / 1000,
                progressDesc = "Queued",
                tplId = payload["community_unique_id"] ?: payload["content_id"].orEmpty(),
                tagCode = payload["tag_code"].orEmpty(),
                sourcePage = payload["source_page"].orEmpty(),
                modelName = payload["model_name"].orEmpty(),
                creationModeName = payload["creation_mode_name"].orEmpty(),
                numberAiCreation = payload["number_ai_creation"]?.toIntOrNull() ?: 1,
            )
            // The empty map means no tplId is filled here. The call returns null only for a blank
            // id, which makes requireNotNull throw.
            return requireNotNull(template(item, emptyMap())) { "生成任务缺少编号" }
        }

        // The extension is read after stripping the query and is lowercased: "a.MP4?x=1" gives
        // "mp4", a video. A url with no dot gives "" and counts as an image.
        private fun isVideoUrl(url: String): Boolean =
            url.substringBefore('?').substringAfterLast('.', "").lowercase() in setOf("mp4", "mov", "m4v", "webm")
    }
}
