package com.selretix.chanjing.db.dao

import com.selretix.chanjing.db.pojo.comfy.AudioPojo
import com.selretix.chanjing.db.pojo.feed.PageFeed

/**
 * All four arguments pass through unchanged, and tagId, idxPage and pageFeed are not validated
 * here.
 */
internal suspend fun ComfyDao_Impl.upsertAudioWithPageTransaction(pojoClt: List<AudioPojo>, tagId: String, idxPage: Int, pageFeed: PageFeed) {
    // Runs ComfyDao's own implementation for this DAO instance.
    upsertAudioWithPage(pojoClt, tagId, idxPage, pageFeed)
}
