/*
 * Caches the audio for the current activity's templates in the all-tag audio feed. Without an
 * activity id it does nothing. Otherwise it fetches the templates, collects their default tone
 * ids, fetches the matching audio as page 1 and upserts it with a feed record.
 */
package com.selretix.chanjing.ui.navigation.comfyui.vm

import com.selretix.chanjing.db.pojo.comfy.toAudioPojo
import com.selretix.chanjing.db.pojo.feed.PageFeed
import com.selretix.chanjing.ext.net.AudiomanListDto
import com.selretix.chanjing.ext.toast
import kotlin.coroutines.cancellation.CancellationException

internal class ComfyuiRpUpdate2026ActivityInfo1(private val rp: ComfyuiRp) {
    suspend fun run() {
        try {
            val activityId = rp.argsState.value.activityId
            if (activityId.isNullOrEmpty()) return

            val tpl = rp.appstoreController.cny2026TemplateWithDevice()
            if (!tpl.success) throw IllegalArgumentException(tpl.msg)
            val templates = tpl.data?.templates
            // An empty template list is treated like a failed call, so the catch shows the server
            // message.
            if (templates.isNullOrEmpty()) throw IllegalArgumentException(tpl.msg)

            // Null or empty tone ids are dropped, so ["a", null, ""] yields ["a"].
            val toneIds = templates.mapNotNull { it.defaultToneId?.takeIf(String::isNotEmpty) }

            val audio = rp.appstoreController.audiomanListWithAuth(
                AudiomanListDto.Request(emptyList(), id = toneIds, page = 1, pageSize = 10)
            )
            if (!audio.success) throw IllegalArgumentException(audio.msg)
            val audioList = audio.data?.list
            if (audioList.isNullOrEmpty()) throw IllegalArgumentException(audio.msg)

            val pojos = audioList.map { toAudioPojo(it) }
            // Page 1 has just been fetched, so the next page to load is 2.
            val feed = PageFeed(
                feedKey = "audioListFeedKey_allTagId",
                prevPage = null,
                nextPage = 2,
            )
            rp.comfyDao.upsertAudioWithPageForAllTag(pojos, feed)
        } catch (e: Throwable) {
            // Cancellation is rethrown so that the calling coroutine still stops.
            if (e is CancellationException) throw e
            // Other errors are not rethrown; a toast appears only if a message exists.
            e.message?.let { toast(it) }
        }
    }
}
