/*
 * Callable wrapper that hands each received tool list to the given adapter's submitList.
 */
package com.selretix.chanjing.ui.fragment

import com.selretix.chanjing.net.dto.AppstoreListV2Dto.Response.AppItem

internal class SubmitToolsList(private val receiver: ToolsAdapter) {
    suspend operator fun invoke(list: List<AppItem>) {
        receiver.submitList(list)
    }
}
