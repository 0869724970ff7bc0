package com.selretix.chanjing.db.dao

import com.selretix.chanjing.db.pojo.comfy.AudioPojo
import com.selretix.chanjing.db.pojo.feed.PageFeed

/**
 * Takes the same arguments as upsertAudioWithPageTransaction and forwards them unchanged to
 * upsertAudioWithPageWithoutClear.
 */
internal suspend fun ComfyDao_Impl.upsertAudioWithPageWithoutClearTransaction(pojoClt: List<AudioPojo>, tagId: String, idxPage: Int, pageFeed: PageFeed) {
    // Runs ComfyDao's own implementation for this DAO instance.
    upsertAudioWithPageWithoutClear(pojoClt, tagId, idxPage, pageFeed)
}
