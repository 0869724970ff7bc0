package com.selretix.chanjing.db.dao

import com.selretix.chanjing.db.pojo.comfy.AudioPojo

// Runs the interface's default implementation of upsertAudioClt for this DAO.
@JvmSuppressWildcards
internal suspend fun ComfyDao_Impl.upsertAudioClt(value: Array<AudioPojo>):
        Unit {
    // The spread passes each element of value as a separate vararg.
    return ComfyDao.defaultUpsertAudioClt(this@upsertAudioClt, *value)
}
