package com.selretix.chanjing.db.dao

import com.selretix.chanjing.db.pojo.dh.DigitalHumanResolvedModel

// Runs the DAO's dhById, inside its transaction.
internal suspend fun dhById(_connection: MediaDao_Impl, id: String): DigitalHumanResolvedModel? =
    _connection.dhById(id)
