package com.selretix.chanjing.db.dao

import com.selretix.chanjing.db.pojo.music.MusicTag

/**
 * Syncs the given music tags through the DAO.
 */
internal class SyncMusicTagsLambda(
    private val dao: MediaDao_Impl,
    private val tags: List<MusicTag>,
) {
  suspend operator fun invoke() {
    // The tags are forwarded as given; nothing runs until invoked.
    dao.syncMusicTags(tags)
  }
}
