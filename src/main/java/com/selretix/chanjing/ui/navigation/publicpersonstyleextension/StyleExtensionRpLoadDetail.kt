/*
 * Loads the detail shown by the style extension screen and stores it in state as Success or Error.
 * runLoadDetail calls fetchStyleExtensionDetail, which picks a backend by args.source and maps
 * either response into one StyleExtensionDetail. A result is applied only while its attemptId
 * still equals detailSeq, so a newer load wins.
 */
package com.selretix.chanjing.ui.navigation.publicpersonstyleextension

import com.selretix.chanjing.nav.StyleExtensionSource
import com.selretix.chanjing.net.dto.PubDHDetailDto
import com.selretix.chanjing.ui.common.state.UiState
import com.selretix.chanjing.ui.common.state.getStateData
import kotlin.coroutines.cancellation.CancellationException
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.update

internal suspend fun StyleExtensionRp.runLoadDetail(
    attemptId: Long,
) {
    // Used only when the server message is blank after trimming. The error state shown to the user
    // gets its own retry text through messageOrFallback.
    val fallback = "数字人详情加载失败"
    // runCatching also catches CancellationException, so onFailure rethrows it to keep coroutine
    // cancellation working.
    runCatching { fetchStyleExtensionDetail(fallback) }
        .onSuccess { detail ->
            if (attemptId != detailSeq.get()) return@onSuccess
            mutableState.update { it.copy(detail = UiState.Success(detail)) }
        }
        .onFailure { error ->
            if (error is CancellationException) throw error
            // A newer load has moved detailSeq on, so this stale failure must not replace the
            // newer state.
            if (attemptId != detailSeq.get()) return@onFailure
            mutableState.update {
                // The error keeps any data already loaded, via getStateData, next to the message
                // and cause.
                it.copy(detail = UiState.Error(it.detail.getStateData(), messageOrFallback("数字人详情加载失败，请重试", error), error))
            }
        }
}

/**
 * 根据来源加载详情，并把不同来源的结果统一映射成同一个领域模型。
 */
private suspend fun StyleExtensionRp.fetchStyleExtensionDetail(fallback: String): StyleExtensionDetail = when (args.source) {
    StyleExtensionSource.PUBLIC_SKU -> {
        val response = commonController.dpSpuCommonPersonDetailWithAuth(
            PubDHDetailDto.Request(id = args.assetId, showType = "sku"),
        )
        val data = response.data
        // A false success flag or null data both become StyleExtensionApiException with the server
        // code. A message of "  " trims to empty and becomes fallback.
        if (!response.success || data == null) throw StyleExtensionApiException(response.code, response.msg.trim().ifEmpty { fallback })
        buildPublicDetail(data, args)
    }

    StyleExtensionSource.CUSTOM_PERSON -> {
        // first() takes only the first value the repository flow emits.
        val response = customRepository.getDigitalPersonDetail(args.assetId).first()
        val data = response.data
        if (!response.isSuccess || data == null) throw StyleExtensionApiException(response.code, response.msg.trim().ifEmpty { fallback })
        buildCustomDetail(data, args)
    }
}
