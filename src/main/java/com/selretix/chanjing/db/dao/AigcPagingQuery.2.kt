package com.selretix.chanjing.db.dao

import androidx.room3.RoomRawQuery
import androidx.room3.util.performSuspending

import com.selretix.chanjing.db.pojo.teamtemplate.TeamAigcTemplateItem

/**
 * 在只读事务中执行 AIGC 分页的原始查询。
 */
internal suspend fun TeamTemplateDao_Impl.aigcPagingQuery(
    sqLiteQuery: RoomRawQuery,
): List<TeamAigcTemplateItem> {
    // Both flags true: a read-only transaction, so everything aigcPagingBlock reads comes from one
    // consistent state.
    return performSuspending(
        __db,
        true,
        true,
        aigcPagingBlock(sqLiteQuery, this),
    )
}
