/*
 * Exposes item-to-key extraction as a singleton function value that returns each history item's
 * uniqueId unchanged.
 */
package com.selretix.chanjing.ui.navigation.textimagecustomperson.vm

import com.selretix.chanjing.net.dto.AigcHistoryList

/**
 * 返回任务的 [AigcHistoryList.Response.Item.uniqueId]。
 */
private object TextImageTaskUniqueId : (AigcHistoryList.Response.Item) -> String {
    override fun invoke(item: AigcHistoryList.Response.Item): String {
        return item.uniqueId
    }
}
