/*
 * Spreads the task array back into varargs for AigcDao's default logic, passing this DAO.
 */
package com.selretix.chanjing.db.dao

import com.selretix.chanjing.db.pojo.aigc.AigcTask

internal suspend fun AigcDao_Impl.upsertAigcTaskWithObjectBlock(vararg task: AigcTask) {
    AigcDao.upsertAigcTaskWithObjectDefault(this, *task)
}
