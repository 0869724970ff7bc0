/*
 * Fetches one page of the user's task history, ten items, and upserts it locally without clearing
 * existing rows.
 */
package com.selretix.chanjing.ui.navigation.aigc.vm

import com.selretix.chanjing.db.pojo.aigc.toPojo
import com.selretix.chanjing.net.dto.AigcHistoryList

private suspend fun AigcDialogRp.updateTasks() {
    // 1) 必须拿到 userId
    val userId = userInfo.value?.userId
    if (userId == null || userId == 0L) return

    // 2) 必须拿到 token，否则放弃请求
    val token = userInfo.value?.token
    if (token.isNullOrEmpty()) return

    val req = AigcHistoryList.Request(
        pageSize = 10
    )
    val resp = api.aiCreationTaskPageAuthed(req)
    if (!resp.success || resp.data?.pageInfo == null) {
        // A failed response or missing pageInfo throws with the server message.
        throw Throwable(resp.msg)
    }
    val list = resp.data.list?.map {
        it.toPojo(userId)
    } ?: emptyList()
    // An empty or null list skips the database write.
    if (list.isNotEmpty()) {
        dao.upsertTasksNoClear(list)
    }
}
