/*
 * Reloads the mobile tag list for one account and revision, replaces the home template state with
 * that list and a selected tag, then loads the next page and preloads models for the tag.
 * checkValid runs before the request, after it, and before an error is written, so the account and
 * revision are checked at each of these points. The finally block clears loading only while this
 * refresh is still current.
 */
package com.selretix.chanjing.ui.navigation.home.v2.vm

import java.util.concurrent.CancellationException

import com.selretix.chanjing.net.dto.AigcTagsList
import com.selretix.chanjing.ui.navigation.home.v2.proto.HomeTemplateState

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.withContext

private suspend fun HomeTemplateFeedRp.refreshTagsWork(
    expected: TemplateAccount,
    revision: Long,
) {
    try {
        try {
            val tags =
                withContext(Dispatchers.IO) {
                    checkValid(expected, revision)
                    val headers = buildHeaders(expected)
                    templateApi.tags(headers, AigcTagsList.Request("mobile"))
                }
            checkValid(expected, revision)
            // A non-zero code or missing data becomes an exception, so the catch below stores msg
            // or the built-in fallback text.
            if (tags.code != 0 || tags.data == null) {
                throw IllegalStateException(tags.msg.ifBlank { "分类加载失败" })
            }
            val list = tags.data?.list.orEmpty()
            // Keep the current tag if it is still present, else fall back to the first one.
            val selected =
                list.firstOrNull { it.id == state.value.selectedTagId } ?: list.firstOrNull()
            // The whole state is replaced; fields not passed here take HomeTemplateState's
            // defaults.
            mutableState.value =
                HomeTemplateState(
                    list,
                    selected?.id,
                )
            // An empty list selects nothing, so no page or model load starts.
            if (selected != null) {
                loadNextPage()
                preloadModels(selected)
            }
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            checkValid(expected, revision)
            // Keeps the existing tags and records the error instead of clearing the state.
            mutableState.update {
                it.copy(
                    loading = false,
                    error = e.message ?: "分类加载失败",
                )
            }
        }
    } finally {
        // Only the still-current refresh may clear the loading flag.
        if (expected == currentAccount && revision == accountRevision) {
            mutableState.update { it.copy(loading = false) }
        }
    }
}
