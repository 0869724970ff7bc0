/*
 * Fetches the template items for a batch of unique ids using the account's headers, and fails when
 * the response or its list is missing.
 */
package com.selretix.chanjing.ui.navigation.home.generation

import com.selretix.chanjing.net.dto.AigcHistoryList

internal suspend fun HomeGenerationStore.fetchTemplates(
    expected: HomeGenerationAccount,
    batch: List<String>
): List<AigcHistoryList.Response.Item> {
    val dto = api.templates(headers(expected), mapOf("unique_ids" to batch))
    return (unwrap(dto) ?: error("缺少任务列表")).list ?: error("缺少任务列表")
}
