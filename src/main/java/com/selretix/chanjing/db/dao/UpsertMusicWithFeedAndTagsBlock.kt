package com.selretix.chanjing.db.dao

import com.selretix.chanjing.db.pojo.feed.PageFeed
import com.selretix.chanjing.db.pojo.music.MusicItemForSave

/**
 * 保存 音乐列表数据 [itemClt] 音乐数据列表
 * [feedKey]   整个音乐列表的 key
 * [idxPage]   音频列表的页数(第几页)
 * [pageFeed]  [PageFeed] 整个音频列表的实体
 */
private class UpsertMusicWithFeedAndTagsBlock(
    private val impl: MediaDao_Impl,
    private val itemClt: List<MusicItemForSave>,
    private val feedKey: String,
    private val idxPage: Int,
    private val pageFeed: PageFeed,
) {
    /**
     * Unlike the other blocks, this takes no connection. All five fields go to
     * MediaDao.upsertMusicWithFeedAndTags in constructor order, so keep that order when the
     * signature changes.
     */
    suspend operator fun invoke() {
        impl.upsertMusicWithFeedAndTags(itemClt, feedKey, idxPage, pageFeed)
    }
}
