/*
 * Rebuilds a creative snapshot for a task from the repository's own data. It reloads the task
 * under the expected session's user and history prefix, and turns its prompt, references and
 * digital person into a prompt and references. From these and the task's fields it builds a
 * fallback snapshot. A cached snapshot stored under the session and task key replaces the fallback
 * only in part: its prompt and references are merged with the fallback's, and its mention ids are
 * remapped. The session is checked before the task query and again after the cache read.
 */
package com.selretix.chanjing.ui.navigation.aicreative.data

import com.selretix.chanjing.db.pojo.aigc.AigcTask
import com.selretix.chanjing.net.dto.AigcRefResource
import com.selretix.chanjing.ui.navigation.aicreative.proto.CreativeGenerationType
import com.selretix.chanjing.ui.navigation.aicreative.proto.CreativeSnapshot

/** 从任务详情和当前账号下的快照缓存恢复创作快照。 */
internal suspend fun AICreativeRepository.restoreSnapshot(
    expected: CreativeSession,
    task: AigcTask,
): CreativeSnapshot {
    requireSameSession(expected)
    // A task that the query does not return for this user and prefix ends in a user-facing error
    // instead of a snapshot.
    val currentTask = aigcDao.queryTasksByIds(
        userId = expected.userId,
        historyPrefix = expected.historyFeedPrefix,
        taskIds = listOf(task.id),
    ).firstOrNull() ?: throw CreativeUserFacingException("无法访问其他账号或企业的任务")
    val isVideo = currentTask.isVideo
    val inputResources = currentTask.refResources.toMutableList()
    // A digital person with a non-blank image joins the inputs as a "person" reference, with its
    // id used for both id and personId.
    currentTask.digitalPerson
        ?.takeIf { it.image.isNotBlank() }
        ?.let { person ->
            inputResources += AigcRefResource(
                name = person.name,
                type = "person",
                personType = person.type,
                image = person.image,
                id = person.id,
                personId = person.id,
            )
        }
    val (prompt, references) = buildPromptAndReferences(
        promptInput = currentTask.promptInput,
        inputResources = inputResources,
        richPrompt = currentTask.richPrompt,
        imageUrls = currentTask.imgUrlsInput,
    )
    val metadata = currentTask.creationMetadata
    val generationType = if (isVideo)
        CreativeGenerationType.VIDEO else CreativeGenerationType.IMAGE
    // A cached value that fails to parse counts as no cache, since runCatching turns the error
    // into null.
    val cachedSnapshot = snapshotKey(expected, task.id)
        .let { key -> keyValueDao.getValue(key)?.value }
        ?.let { runCatching { snapshotAdapter.fromJson(it) }.getOrNull() }
    requireSameSession(expected)
    val fallback = CreativeSnapshot(
        type = generationType,
        modelId = currentTask.modelId.toLongOrNull() ?: 0L,
        modelCode = currentTask.modelCode,
        creationModeCode = metadata?.creationModeCode.orEmpty(),
        modeName = metadata?.modelName.orEmpty(),
        groupCode = metadata?.groupCode.orEmpty(),
        groupName = metadata?.groupName.orEmpty(),
        params = buildMap<String, Any> {
            if (currentTask.aspectRatio.isNotBlank()) put("aspect_ratio", currentTask.aspectRatio)
            if (currentTask.clarity > 0) put("clarity", currentTask.clarity)
            if (isVideo && currentTask.videoDuration > 0) put("video_duration", currentTask.videoDuration)
            // The image count is always present and at least 1, so a stored 0 becomes 1; the other
            // keys appear only when set.
            put("number_of_images", currentTask.numItem.coerceAtLeast(1))
            metadata?.resolutionMode?.takeIf { it.isNotBlank() }?.let { put("resolution_mode", it) }
            metadata?.qualityMode?.takeIf { it.isNotBlank() }?.let { put("quality_mode", it) }
        },
        prompt = prompt,
        sourceTaskId = currentTask.tplId?.takeIf { it.isNotBlank() },
        references = references,
    )
    if (cachedSnapshot == null) return fallback
    // This checks the rich prompt of the task passed in, not the reloaded one, and returns the
    // cache untouched when it is empty.
    if (task.richPrompt.isEmpty()) return cachedSnapshot
    // 按 id 或 identity 匹配缓存中的引用：沿用缓存的 id、uri 和 slotKey，
    // 其余字段在当前任务中缺失时再取缓存值。
    val cachedById = cachedSnapshot.references.associateBy { it.id }
    // With associateBy, a duplicate id or identity keeps the last cached reference; the id match
    // is tried before the identity match.
    val cachedByIdentity = cachedSnapshot.references.associateBy { it.identity }
    val idMap = mutableMapOf<String, String>()
    // An unmatched reference stays as built; a matched one takes the cached id and slotKey. For
    // example, fallback "r1" matched by identity to cached "c7" yields r1→c7 in idMap.
    val mergedReferences = fallback.references.map { reference ->
        val cached = cachedById[reference.id] ?: cachedByIdentity[reference.identity]
            ?: return@map reference
        reference.copy(
            id = cached.id,
            uri = cached.uri ?: reference.uri,
            mimeType = reference.mimeType.ifBlank { cached.mimeType },
            sizeBytes = reference.sizeBytes ?: cached.sizeBytes,
            durationSeconds = reference.durationSeconds ?: cached.durationSeconds,
            width = reference.width ?: cached.width,
            height = reference.height ?: cached.height,
            personId = reference.personId ?: cached.personId,
            personType = reference.personType ?: cached.personType,
            slotKey = cached.slotKey,
            fileName = reference.fileName.ifBlank { cached.fileName },
        ).also { idMap[reference.id] = it.id }
    }
    // The model, type and params stay as cached; mentions whose id is not in idMap keep their
    // original id.
    return cachedSnapshot.copy(
        prompt = fallback.prompt.copy(
            mentions = fallback.prompt.mentions.map { mention ->
                mention.copy(referenceId = mention.referenceId?.let { idMap[it] ?: it })
            },
        ),
        references = mergedReferences,
    )
}
