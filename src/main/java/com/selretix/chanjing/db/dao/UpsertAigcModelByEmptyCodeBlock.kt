/*
 * Delegates to AigcDao's default logic, passing this DAO with the feed key and model list.
 */
package com.selretix.chanjing.db.dao

import com.selretix.chanjing.db.pojo.aigc.AigcModel

internal suspend fun AigcDao_Impl.upsertAigcModelByEmptyCodeBlock(feedKey: String, list: List<AigcModel>) {
    AigcDao.upsertAigcModelByEmptyCodeDefault(this, feedKey, list)
}
