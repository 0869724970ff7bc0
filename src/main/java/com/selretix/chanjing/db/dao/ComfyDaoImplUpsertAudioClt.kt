package com.selretix.chanjing.db.dao

import com.selretix.chanjing.db.pojo.comfy.AudioPojo

// Stores the audios with their objects rows through upsertAudioPojos.
@JvmSuppressWildcards
internal suspend fun ComfyDao_Impl.upsertAudioClt(value: Array<AudioPojo>):
        Unit {
    return upsertAudioPojos(value)
}
