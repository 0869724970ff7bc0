/*
 * Looks up a recommended audio media id for a detected gender. It then passes the image, gender
 * and id to onReady on the main thread, but only if this coroutine is still the stored
 * prepareConfigJob and the template, image and request state still match. Whatever the outcome,
 * the finally block clears prepareConfigJob if it still points at this job.
 */
package com.selretix.chanjing.ui.navigation.imagecustomperson.vm

import com.selretix.chanjing.ui.common.state.UiState
import com.selretix.chanjing.ui.navigation.dialog.MediaTab

import java.util.concurrent.CancellationException

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.NonCancellable
import kotlinx.coroutines.currentCoroutineContext
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.first

internal suspend fun ImageCustomPersonRp.prepareConfigJobBody(
    selectedTplId: String,
    image: String,
    detectedGender: String?,
    onReady: (
        image: String,
        detectedGender: String?,
        presetId: String?,
    ) -> Unit,
) {
    // Saved here so the later checks can tell whether prepareConfigJob has since been replaced by
    // a newer job.
    val activeJob = currentCoroutineContext()[Job]
    try {
        // Lookup failures other than cancellation fall back to no audio.
        val audioId =
            runCatching {
                // A null gender queries with an empty filter set, while a gender with no matching
                // audio tag returns a null id.
                val preferred =
                    when (detectedGender) {
                        null ->
                            emptySet()

                        else -> {
                            val allMedias = mediaDao.observeMediaTagsByParent(2L).first()
                            val allMediaTags = mediaDao.observeParentMediaTags(2L).first()
                            findAudioTag(detectedGender, allMedias, allMediaTags)
                                ?.let { setOf(it) }
                        }
                    } ?: return@runCatching null

                mediaDao.queryMediaId(
                    buildTagQuery(
                        tab = MediaTab.RECOMMEND,
                        selectedFilterIds = preferred,
                    ),
                )
            }.getOrElse { throwable ->
                if (throwable is CancellationException) throw throwable
                null
            }

        withContext(Dispatchers.Main) {
            // Stale results are dropped here: a newer job, an image request that has not
            // succeeded, or a changed template or image.
            if (prepareConfigJob !== activeJob) return@withContext
            if (requestImgState.value !is UiState.Success<*>) return@withContext
            if (selectedTplId != tplIdState.value || image != finalImage.value)
                return@withContext

            onReady(image, detectedGender, audioId)
        }
    } finally {
        // NonCancellable lets this cleanup run even when the job was cancelled.
        withContext(NonCancellable + Dispatchers.Main) {
            if (prepareConfigJob === activeJob) {
                prepareConfigJob = null
            }
        }
    }
}
