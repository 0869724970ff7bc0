/*
 * Normalizes a history item's progressDesc by trimming and lowercasing it. "success" maps to
 * "Success", and five failure or cancel spellings map to "Error".
 */
package com.selretix.chanjing.ui.navigation.textimagecustomperson.vm

import com.selretix.chanjing.net.dto.AigcHistoryList

/**
 * 将接口返回的 progressDesc 标准化为 Success/Error，其余值保持不变。
 */
private class TextImageTaskNormalizer(
    private val receiver: TextImageCustomPersonRp,
) : (AigcHistoryList.Response.Item) -> AigcHistoryList.Response.Item {
    override fun invoke(item: AigcHistoryList.Response.Item): AigcHistoryList.Response.Item {
        // For example, " SUCCESS " becomes "Success" and "Cancelled" becomes "Error". Any other
        // value, such as "running ", is kept exactly as received, untrimmed.
        val status = when (item.progressDesc.trim().lowercase()) {
            "success" -> "Success"
            "failed", "canceled", "fail", "error", "cancelled" -> "Error"
            else -> item.progressDesc
        }
        return item.copy(progressDesc = status)
    }
}
