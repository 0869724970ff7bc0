package com.selretix.chanjing.db.dao

import com.selretix.chanjing.db.pojo.comfy.AudioTag

/**
 * The whole list is forwarded in one call, and an empty list is not filtered out here.
 */
internal suspend fun ComfyDao_Impl.upsertAudioTagCltTransaction(pojoClt: List<AudioTag>) {
    // Runs ComfyDao's own implementation for this DAO instance.
    upsertAudioTagsWithDefaults(pojoClt)
}
