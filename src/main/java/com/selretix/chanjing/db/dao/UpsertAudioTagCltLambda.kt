package com.selretix.chanjing.db.dao

import com.selretix.chanjing.db.pojo.common.MediaTag

/**
 * Upserts the media tags through the DAO.
 */
internal class UpsertAudioTagCltLambda(
    private val dao: MediaDao_Impl,
    private val pojoClt: List<MediaTag>,
) {
  suspend operator fun invoke() {
    // The list is forwarded whole, with no connection taken here.
    dao.upsertAudioTagClt(pojoClt)
  }
}
