package com.selretix.chanjing.db.dao

import com.selretix.chanjing.db.pojo.dh.DigitalHumanResolvedModel

// Runs the default implementation that MediaDao declares for dhById.
internal suspend fun dhById(_connection: MediaDao_Impl, id: String): DigitalHumanResolvedModel? =
    MediaDao.defaultDhById(_connection, id)
