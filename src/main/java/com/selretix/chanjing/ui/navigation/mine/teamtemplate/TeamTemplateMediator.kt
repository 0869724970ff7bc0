/*
 * Fills the local team-template store for one category from the paged network list. Each load
 * picks a page number, fetches that page with the session token, validates the items and page
 * counts, checks the session again, then persists the page with its total and end flag. Appends
 * take the next page from the stored reference under epId, and a missing reference or next page
 * ends pagination.
 */
@file:OptIn(androidx.paging.ExperimentalPagingApi::class)

package com.selretix.chanjing.ui.navigation.mine.teamtemplate

import androidx.paging.LoadType
import androidx.paging.PagingState
import androidx.paging.RemoteMediator

import com.selretix.chanjing.net.controller.createAuthHeaders
import com.selretix.chanjing.net.dto.TeamTemplateList

import java.util.concurrent.CancellationException

internal class TeamTemplateMediator<T : Any>(
    private val rp: TeamTemplateRp,
    private val epId: String,
    private val session: TeamTemplateSession,
    private val category: Int,
) : RemoteMediator<Int, T>() {

    override suspend fun load(
        loadType: LoadType,
        state: PagingState<Int, T>,
    ): MediatorResult {
        return try {
            // Refresh always restarts at page 1, and prepend reports the end at once without
            // loading.
            val page = when (loadType) {
                LoadType.REFRESH -> 1
                LoadType.PREPEND -> return MediatorResult.Success(true)
                LoadType.APPEND -> {
                    rp.teamTemplateDao.getRefByKey(epId)?.nextPage
                        ?: return MediatorResult.Success(true)
                }
            }
            // On append, the ids already stored under epId are passed to validateItems, while
            // refresh passes none. The PREPEND branch cannot be reached because that case returned
            // above.
            val expectedIds = when (loadType) {
                LoadType.REFRESH -> emptyList()
                LoadType.APPEND -> rp.teamTemplateDao.getRefsByKey(epId)
                LoadType.PREPEND -> error("prepend returned before page resolution")
            }.toSet()
            val dto = rp.controller.list(
                createAuthHeaders(session.token),
                TeamTemplateList.Request(
                    page = page,
                    pageSize = state.config.pageSize,
                    templateType = category,
                ),
            )
            val data = dto.data
            // A failed flag or missing data becomes an error, with a default message when msg is
            // blank.
            if (!dto.success || data == null) {
                throw IllegalStateException(dto.msg.ifBlank { "获取团队模板失败" })
            }
            val items = data.list
            validateItems(items, expectedIds, category)
            val endOfPaginationReached = validatePage(
                data.total,
                page,
                state.config.pageSize,
                items.size,
            )
            // Checked again after the network call, just before the page is persisted.
            rp.requireCurrentSession(session)
            rp.persistPage(
                session,
                category,
                epId,
                page,
                data.total,
                endOfPaginationReached,
                items,
            )
            MediatorResult.Success(endOfPaginationReached)
        } catch (error: CancellationException) {
            throw error
        } catch (error: Throwable) {
            MediatorResult.Error(error)
        }
    }
}
