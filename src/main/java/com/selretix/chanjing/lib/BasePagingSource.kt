/*
 * Adapts a subclass's page-number fetch to Paging with 1-based integer keys: load wraps each
 * fetchPage result in a page and turns any thrown exception into an error result.
 */
package com.selretix.chanjing.lib

import androidx.paging.PagingSource
import androidx.paging.PagingState
import timber.log.Timber

abstract class BasePagingSource<T : Any> : PagingSource<Int, T>() {

    companion object {

    }

    /**
     * This picks the key of the page around the anchor, using prevKey+1 or else nextKey-1; for
     * example, a prevKey of 2 gives 3.
     */
    final override fun getRefreshKey(state: PagingState<Int, T>): Int? {
        return state.anchorPosition?.let { anchorPosition ->
            state.closestPageToPosition(anchorPosition)?.prevKey?.plus(1)
                ?: state.closestPageToPosition(anchorPosition)?.nextKey?.minus(1)
        }
    }

    override suspend fun load(params: LoadParams<Int>): LoadResult<Int, T> {
        return try {
            val page = params.key ?: 1
            val pageSize = params.loadSize
            val data = fetchPage(page, pageSize)
            Timber.d("PagingSource load success: page=$page, size=${data.size}")
            LoadResult.Page(
                data = data,
                prevKey = if (page == 1) null else page - 1,
                nextKey = if (data.size >= pageSize) page + 1 else null
            )
        } catch (e: Exception) {
            Timber.e(e, "PagingSource load exception")
            LoadResult.Error(e)
        }
    }


    abstract suspend fun fetchPage(page: Int, pageSize: Int): List<T>
}
