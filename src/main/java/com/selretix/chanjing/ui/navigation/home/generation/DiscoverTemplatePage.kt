/*
 * Requests one page of templates with the account's headers and returns its items, failing when
 * the unwrapped payload or its list is null.
 */
package com.selretix.chanjing.ui.navigation.home.generation

import com.selretix.chanjing.net.dto.AigcHistoryList

internal suspend fun fetchTemplatePage(
    expected: HomeGenerationAccount,
    body: Map<String, Any>
): List<AigcHistoryList.Response.Item> {
    val dto = HomeGenerationStore.api.templates(HomeGenerationStore.headers(expected), body)
    val payload = HomeGenerationStore.unwrap(dto) ?: error("缺少任务列表")
    return payload.list ?: error("缺少任务列表")
}
