/*
 * Runs the first audio load for the owner: it optionally prepares the style-action audio, resolves
 * the starting filter ids, fetches and caches the first recommended page, and then hands the
 * resolved filter to loadInitialAudio on the main thread. Whatever happens, finishInitialAudio
 * runs afterwards on the main thread, and any failure or cancellation is rethrown only after that
 * step.
 */
package com.selretix.chanjing.ui.navigation.imagecustomperson.vm

import com.selretix.chanjing.db.pojo.comfy.toAudioItemForSave
import com.selretix.chanjing.db.pojo.feed.PageFeed
import com.selretix.chanjing.ext.net.AudiomanListDto
import com.selretix.chanjing.ui.navigation.dialog.MediaTab
import java.util.concurrent.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.NonCancellable
import kotlinx.coroutines.currentCoroutineContext
import kotlinx.coroutines.withContext

internal class InitializationJob(
    private val owner: ImageCustomPersonConfigRp
) {
    suspend fun run() {
        // The Job is captured once, before any dispatcher switch, so the same Job is passed to
        // both main-thread steps.
        val thisJob = currentCoroutineContext()[Job]
        var thrown: Throwable? = null
        try {
            val styleActionAudioId = owner.styleActionAudioId
            val prepareStyleActionAudio = owner.styleActionMode && styleActionAudioId != null
            if (prepareStyleActionAudio) {
                owner.ensureStyleActionAudio(styleActionAudioId!!)
            }
            // A null result skips the fetch and the load entirely and goes straight to
            // finishInitialAudio.
            val seedEmptyIdSet = owner.resolveInitialAudioFilterIds(owner.args.gender)
            if (seedEmptyIdSet != null) {
                owner.emptyIdSet = seedEmptyIdSet
                val feedFilter = buildAudioFilter(MediaTab.RECOMMEND, seedEmptyIdSet)
                // A failed first page fetch is ignored; only cancellation is propagated.
                try {
                    // Ids that are not numeric are dropped by toIntOrNull, so the request may
                    // carry fewer ids than the set.
                    val request = AudiomanListDto.Request(
                        ids = seedEmptyIdSet.mapNotNull { it.toIntOrNull() },
                        page = 1,
                        size = 20,
                        orderType = MediaTab.RECOMMEND.orderType
                    )
                    val response = owner.commonController.fetchAudiomanList(request)
                    val data = response.data
                    if (!response.success || data == null) {
                        val msg = response.msg
                        throw IllegalArgumentException(
                            if (msg.isBlank()) "\u63a8\u8350\u58f0\u97f3\u52a0\u8f7d\u5931\u8d25" else msg
                        )
                    }
                    val items = (data.list ?: emptyList()).map { it.toAudioItemForSave() }
                    val pageInfo = data.pageInfo
                    // A next page exists only when page differs from totalPage: page 1 of 3 gives
                    // 2, page 1 of 1 gives null, and a missing pageInfo compares null to null and
                    // gives null.
                    val nextPage = if (pageInfo?.page != pageInfo?.totalPage) 2 else null
                    owner.mediaDao.saveAudioPage(
                        items,
                        feedFilter,
                        1,
                        PageFeed(feedFilter, null, nextPage)
                    )
                } catch (e: CancellationException) {
                    throw e
                } catch (t: Throwable) {
                }
                // This runs even when the fetch failed, so loading can fall back to whatever the
                // DAO already holds for this filter.
                val resolvedFilter = owner.mediaDao.resolveAudioFilterId(feedFilter)
                withContext(Dispatchers.Main) {
                    loadInitialAudio(
                        owner = owner,
                        thisJob = thisJob,
                        prepareStyleActionAudio = prepareStyleActionAudio,
                        filter = resolvedFilter
                    )
                }
            }
        } catch (t: Throwable) {
            thrown = t
        }
        // NonCancellable lets this cleanup still run on Main after the job was cancelled.
        withContext(NonCancellable + Dispatchers.Main) {
            finishInitialAudio(owner, thisJob)
        }
        thrown?.let { throw it }
    }
}
