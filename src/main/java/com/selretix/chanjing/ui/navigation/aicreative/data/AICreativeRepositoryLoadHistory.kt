/*
 * Loads one page of an account's AI task history into the local database and returns whether the
 * feed has reached its end. A per-key mutex makes loads of the same feed run in turn. Inside it,
 * the stored PageFeed gives the page number and the lastId cursor. The server page is then
 * fetched, filtered when onlyCreative is set, and written together with a new PageFeed in one DAO
 * call. requireSameSession runs after each suspending step, so a changed session stops the load
 * before it writes.
 */
package com.selretix.chanjing.ui.navigation.aicreative.data

import com.selretix.chanjing.db.pojo.aigc.toPojo
import com.selretix.chanjing.db.pojo.feed.PageFeed
import com.selretix.chanjing.net.dto.AigcHistoryList
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

internal suspend fun AICreativeRepository.loadHistory(
    account: CreativeSession,
    onlyCreative: Boolean,
    type: Int,
    refresh: Boolean,
): Boolean {
    val key = account.buildHistoryKey(type, onlyCreative)
    // One lock per history key, so loads of the same feed run one after another.
    val mutex = pendingRequests.getOrPut(key) { Mutex() }
    return mutex.withLock {
        requireSameSession(account)
        val currentFeed = aigcDao.getPageFeed(key)
        val page = if (refresh) {
            1
        } else {
            // A missing feed or a null nextPage returns true with no request; only refresh
            // restarts at page 1.
            currentFeed?.nextPage ?: return@withLock true
        }
        val lastId = if (refresh) "" else currentFeed?.lastItemId ?: ""

        val requestBody = AigcHistoryList.Request(
            generationType = type,
            lastId = lastId,
            pageSize = 20,
        )
        val headers = buildHeaders(account)
        val response = unwrapResponse(
            response = aigcController.aiCreationTaskPage(
                headers = headers,
                requestBody = requestBody,
            ),
            fallback = "历史记录加载失败",
        )
        requireSameSession(account)

        val pageItems = response.list.orEmpty()
        // The last item's id becomes lastItemId, which the next load sends as lastId.
        val newLastUniqueId = pageItems.lastOrNull()?.uniqueId.orEmpty()
        val nextStartUniqueId = pageItems.map { it.uniqueId }
        val totalPage = response.pageInfo?.totalPage?.takeIf { it > 0 }
        val returnedLastId = nextStartUniqueId.lastOrNull().orEmpty()
        // The feed ends if the page is empty, its last id is blank, or that id equals the cursor
        // sent. Otherwise it compares with totalPage (page 3 of 3 ends) or, without totalPage,
        // treats fewer than 20 items as the end.
        val reachedEnd = if (nextStartUniqueId.isEmpty() || returnedLastId.isBlank() || returnedLastId == lastId) {
            true
        } else {
            totalPage?.let { page >= it } ?: (nextStartUniqueId.size < 20)
        }

        // Filtering runs after the cursor and the end are worked out, so lastItemId still follows
        // the unfiltered server page.
        val pojos = pageItems.map { it.toPojo(account.userId) }.filter {
            if (onlyCreative.not()) return@filter true
            val creationFlow = it.creationMetadata?.sourcePage?.trim().orEmpty()
            val tagCode = it.tagCode.trim()
            creationFlow == "AI创作" || tagCode.contains("ai_creative")
        }
        requireSameSession(account)

        aigcDao.mergeCreativeTaskPageWithFeed(
            markerKey = key,
            taskRecordPrefix = account.historyFeedPrefix,
            sourceId = account.userId,
            records = pojos,
            page = page,
            feed = PageFeed(
                id = key,
                lastPage = (page - 1).takeIf { it > 0 },
                nextPage = if (reachedEnd) {
                    // A null nextPage marks the end, which the next non-refresh load reads and
                    // stops on.
                    null
                } else {
                    page + 1
                },
                lastItemId = newLastUniqueId.takeIf { it.isNotBlank() },
            ),
            scopeKey = sessionScopeKey(account),
            retry = { requireSameSession(account) },
        )
        requireSameSession(account)
        reachedEnd
    }
}
