package com.selretix.chanjing.db.dao

import androidx.room3.util.performInTransactionSuspending

import com.selretix.chanjing.db.pojo.aigc.AigcApp

// Runs the interface's default implementation inside a transaction.
public suspend fun AigcDao_Impl.upsertApp(list: List<AigcApp>): Unit = performInTransactionSuspending(db) {
    // An exception from the default rolls back every app row written so far.
    AigcDao.upsertAppDefault(this, list)
}
