/*
 * Wraps the DAO's default template-detail upsert so the tpl and detail writes share one
 * transaction.
 */
package com.selretix.chanjing.db.dao

import androidx.room3.util.performInTransactionSuspending

import com.selretix.chanjing.db.pojo.aigc.AigcTplModel0Detail
import com.selretix.chanjing.db.pojo.aigc.AigcTplModel1

// Runs the interface's default implementation inside a transaction.
public suspend fun AigcDao_Impl.upsertAigcTplDetail(tpl: AigcTplModel0Detail, detail: AigcTplModel1): Unit = performInTransactionSuspending(db) {
    // `this` is the DAO receiver, and an exception thrown inside rolls back both writes.
    AigcDao.upsertAigcTplDetailDefault(this, tpl, detail)
}
