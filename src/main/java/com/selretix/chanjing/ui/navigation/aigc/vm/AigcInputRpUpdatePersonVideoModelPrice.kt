/*
 * Looks up the first person_video model, asks the price API for one task of it, and passes the
 * resulting beanPrice with the user id to dao.deleteTasksByStatus; any thrown error's message is
 * shown as a toast.
 */
package com.selretix.chanjing.ui.navigation.aigc.vm

import com.selretix.chanjing.ext.toast
import com.selretix.chanjing.net.dto.AigcModelsCalculatePrice
import com.selretix.chanjing.net.dto.AigcModelsList

/** 获取「person_video」模型的单价并交给 dao，失败时弹出错误信息。 */
internal suspend fun AigcInputRp.fetchPersonVideoModelPrice() {
    runCatching {
        // This return leaves the whole function because runCatching is inline, so a missing user
        // ends silently without a toast.
        val uid = userInfo.value?.userId ?: return
        val list = api.aigcModelsListAuthed(AigcModelsList.Request(taskStatusName = "person_video"))
        val first =
            list
                .takeIf { it.isSuccess }
                ?.data
                ?.models
                ?.firstOrNull() ?: throw Throwable(list.msg)
        val priceResp =
            requireNotNull(
                api
                    .aigcModelsCalculatePriceAuthed(
                        AigcModelsCalculatePrice.Request(modelId = first.id, taskNum = 1),
                    ).let { resp ->
                        if (!resp.isSuccess || resp.data == null) throw IllegalArgumentException(resp.msg)
                        resp.data
                    },
            )
        dao.deleteTasksByStatus(uid, priceResp.toSnapshot().beanPrice)
    }.onFailure { it.message?.let { m -> toast(m) } }
}
