package com.selretix.chanjing.db.dao

import androidx.room3.util.performInTransactionSuspending

import com.selretix.chanjing.db.pojo.aigc.AigcApp

// Runs the interface's default implementation inside a transaction.
public suspend fun AigcDao_Impl.upsertAppIncrementally(list: List<AigcApp>): Unit = performInTransactionSuspending(db) {
    // The default's writes share this transaction and are committed only if it returns normally.
    AigcDao.upsertAppIncrementallyDefault(this, list)
}
