/*
 * Forwards one model to AigcDao's default upsert logic, with this DAO as receiver.
 */
package com.selretix.chanjing.db.dao

import com.selretix.chanjing.db.pojo.aigc.AigcModel

internal suspend fun AigcDao_Impl.upsertAigcModelPojoBlock(model: AigcModel) {
    AigcDao.upsertAigcModelPojoDefault(this, model)
}
