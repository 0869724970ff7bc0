/*
 * Fills the caller's map with file metadata for remote URLs, queried in batches and keyed by URL;
 * a failed batch leaves existing entries unchanged.
 */
package com.selretix.chanjing.ui.navigation.aicreative.data

import com.selretix.chanjing.net.dto.CommonFilesInfo
import java.util.concurrent.CancellationException
import timber.log.Timber

private suspend fun AICreativeRepository.inspectReferencesCompleted(
    remoteCandidates: List<String>,
    session: CreativeSession,
    completed: MutableMap<String, CommonFilesInfo.Item>,
) {
    // Each request carries at most 50 URLs, so 120 candidates make batches of 50, 50 and 20.
    remoteCandidates.chunked(50).forEach { batch ->
        requireSameSession(session)
        val response = try {
            commonController.getFilesInfo(buildHeaders(session), CommonFilesInfo.Request(batch))
                .unwrapResponse("素材信息读取失败")
                .list
                .orEmpty()
        } catch (error: CancellationException) {
            // Rethrown so that cancellation is not swallowed into an empty batch.
            throw error
        } catch (error: Exception) {
            Timber.Forest.k("AI创作远程素材元数据补全失败，沿用已有信息", error)
            emptyList()
        }
        requireSameSession(session)
        response
            .filter { item -> batch.contains(item.url) }
            .forEach { item -> item.url?.let { completed[it] = item } }
    }
}
