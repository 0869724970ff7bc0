/*
 * Fetches the person_video models and prices one unit of the first. Its bean price then goes to a
 * dao delete of tasks by status.
 */
package com.selretix.chanjing.ui.navigation.aigc.vm

import com.selretix.chanjing.ext.toast
import com.selretix.chanjing.net.dto.AigcModelsCalculatePrice
import com.selretix.chanjing.net.dto.AigcModelsList
import kotlin.coroutines.cancellation.CancellationException

/**
 * Prices one unit of the first person_video model. Returns without a user, and any failure is
 * shown as a toast instead of thrown, except cancellation.
 */
private suspend fun AigcDialogRp.updatePersonVideoModelPrice() {
    try {
        val userId = userInfo.value?.userId ?: return
        val modelsResponse = api.aigcModelsListAuthed(
            AigcModelsList.Request(businessModelType = "person_video")
        )
        val models = modelsResponse.data?.models
        // The Throwable carries the response msg. If msg is null, the catch below shows no toast.
        if (!modelsResponse.isSuccess || models.isNullOrEmpty()) throw Throwable(modelsResponse.msg)
        val model = models.first()
        val priceResponse = api.aigcModelsCalculatePriceAuthed(
            AigcModelsCalculatePrice.Request(
                model.id,
                null,
                null,
                null,
                1L
           )
        )
        val price = priceResponse.data
        if (!priceResponse.isSuccess || price == null) throw IllegalArgumentException(priceResponse.msg)
        val beanPrice = price.toSnapshot().beanPrice
        dao.deleteTasksByStatus(userId, beanPrice)
    } catch (cancellation: CancellationException) {
        // Cancellation is rethrown so the caller's coroutine still stops.
        throw cancellation
    } catch (throwable: Throwable) {
        throwable.message?.let(::toast)
    }
}
