/*
 * Feeds the owner's task list from the network into the local database for Paging. A refresh
 * fetches page 1, an append asks the DAO for the page to load, and backward loads are never made.
 * Each fetched page is mapped to tasks for this owner and stored together with a page-feed record,
 * under the same feed key that the append branch passes to the DAO.
 */
package com.selretix.chanjing.ui.navigation.comfyui.vm

import androidx.paging.ExperimentalPagingApi
import androidx.paging.LoadType
import androidx.paging.PagingState
import androidx.paging.RemoteMediator

import com.selretix.chanjing.app.kit.DeviceUtils
import com.selretix.chanjing.app.manager.UserManager
import com.selretix.chanjing.db.pojo.comfy.ComfyTask
import com.selretix.chanjing.db.pojo.comfy.toComfyTask
import com.selretix.chanjing.db.pojo.feed.PageFeed
import com.selretix.chanjing.net.dto.AppstoreFindTaskV2Dto

@OptIn(ExperimentalPagingApi::class)
class ComfyuiRpTaskList31(
    private val rp: ComfyuiRp,
    private val owner: Owner,
) : RemoteMediator<Int, ComfyTask>() {
    override suspend fun load(
        loadType: LoadType, state: PagingState<Int, ComfyTask>
    ): MediatorResult {
        try {
            val page = when (loadType) {
                LoadType.REFRESH -> 1

                // Backward loading is reported as finished at once, so only refresh and append
                // reach the network.
                LoadType.PREPEND -> return MediatorResult.Success(endOfPaginationReached = true)
                LoadType.APPEND -> {
                    // The stored next page of the list; null means there is no further page to load
                    rp.comfyDao.deleteFeedsByKey("comfyTaskList")
                        ?: return MediatorResult.Success(endOfPaginationReached = true)
                }
            }

            // A missing app id is sent as 0, and the page size follows the PagingConfig.
            val dto = AppstoreFindTaskV2Dto.Request(owner.appId ?: 0L, page = page, pageSize = state.config.pageSize)
            val res = rp.appstoreController.findTaskV2(
                mutableMapOf(
                    "X-Device-Model" to DeviceUtils.fullDeviceInfo,
                    "Authorization" to (UserManager.token ?: ""),
                ),
                dto,
            )
            // A failed call, or one with no data, ends in the catch below as an error result
            // carrying the server message.
            if (!res.success) throw Throwable(res.msg)
            val resRes = res.data ?: throw Throwable(res.msg)

            val items = resRes.list?.map { it.toComfyTask(owner) } ?: emptyList()
            // If pageInfo is missing, both sides are null and compare equal, so pagination ends.
            // For example, page 3 of 3 ends it and page 2 of 3 does not.
            val endOfPaginationReached = resRes.pageInfo?.page == resRes.pageInfo?.totalPage

            // For example, page 2 that is not the last page gives prevPage 1 and nextPage 3, and
            // page 1 gives prevPage null.
            val feed = PageFeed(
                feedKey = "comfyTaskList",
                prevPage = if (page > 1) page - 1 else null,
                nextPage = if (!endOfPaginationReached) page + 1 else null,
            )

            // The tasks, their page number and the feed record are handed to the DAO in one call.
            rp.comfyDao.upsertTasksWithPageDefault(items, page, feed)
            return MediatorResult.Success(endOfPaginationReached)
        } catch (e: Throwable) {
            // Any failure from the network or the DAO is returned as an error result instead of
            // being thrown.
            return MediatorResult.Error(e)
        }
    }
}
