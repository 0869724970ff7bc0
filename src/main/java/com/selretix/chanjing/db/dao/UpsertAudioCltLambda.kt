package com.selretix.chanjing.db.dao

import com.selretix.chanjing.db.pojo.comfy.AudioPojo

/**
 * Upserts the audio rows through the DAO.
 */
internal class UpsertAudioCltLambda(
    private val dao: MediaDao_Impl,
    private val pojo: Array<out AudioPojo>,
) {
  suspend operator fun invoke() {
    // The spread operator passes a copy of the array as varargs.
    dao.upsertAudioClt(*pojo)
  }
}
