/*
 * Loads one page of templates for a tag and merges the result into the shared state through
 * withPage. The request runs on the IO dispatcher, and the account and revision it was started for
 * are checked before the request, after it, and before an error is written. A non-zero code or a
 * missing body becomes an error message in state.
 */
package com.selretix.chanjing.ui.navigation.home.v2.vm

import com.selretix.chanjing.net.dto.AiCommunityList
import com.selretix.chanjing.ui.navigation.home.v2.data.HomeTemplateTag
import java.util.concurrent.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.withContext

internal suspend fun HomeTemplateFeedRp.loadPage(
    expected: TemplateAccount,
    revision: Long,
    tag: HomeTemplateTag,
    page: Int
) {
    try {
        val response = withContext(Dispatchers.IO) {
            checkValid(expected, revision)
            templateApi.page(
                headers = buildHeaders(expected),
                request = AiCommunityList.Request(
                    pageNo = page,
                    pageSize = 20,
                    contentType = tag.contentType.trim().ifEmpty { "person" },
                    tagIds = tag.id.takeIf { it != 0L }?.let(::listOf),
                    status = 1,
                    sortType = 1,
                    platform = "mobile"
                )
            )
        }
        // Re-checked after the IO call so that a response is not written into state if the account
        // or revision changed meanwhile.
        checkValid(expected, revision)
        val body = response.data
        if (response.code != 0 || body == null) {
            throw IllegalStateException(response.msg.ifBlank { "模板加载失败" })
        }
        mutableState.update { state ->
            state.withPage(page, body.list ?: emptyList(), body.pageInfo?.total)
        }
    } catch (ex: CancellationException) {
        // Cancellation is rethrown here so the generic handler below does not turn it into an
        // error message.
        throw ex
    } catch (ex: Exception) {
        checkValid(expected, revision)
        mutableState.update { state ->
            state.copy(loading = false, errorMessage = ex.message ?: "模板加载失败")
        }
    } finally {
        // Only the still-current account and revision may end the loading state.
        if (expected == currentAccount && revision == accountRevision) {
            mutableState.update { it.copy(loading = false) }
        }
    }
}
