// Stands in for androidx.room3.paging.PagingSourceDaoReturnTypeConverter (room3-paging is not served): turns a
// DAO query into a PagingSource that pages it with LIMIT/OFFSET and is invalidated when its tables change.
package androidx.room3.paging

import androidx.paging.PagingSource
import androidx.paging.PagingState
import androidx.room3.RoomDatabase
import androidx.room3.RoomRawQuery

class PagingSourceDaoReturnTypeConverter {
    /** [convertRows] runs the query it is given (the source query narrowed to one page) and reads its rows. */
    fun <Value : Any> convert(
        db: RoomDatabase,
        tableNames: Array<out String>,
        sourceQuery: RoomRawQuery,
        convertRows: suspend (RoomRawQuery) -> List<Value>,
    ): PagingSource<Int, Value> = LimitOffsetPagingSource(db, tableNames, sourceQuery, convertRows)
}

private class LimitOffsetPagingSource<Value : Any>(
    db: RoomDatabase,
    tableNames: Array<out String>,
    sourceQuery: RoomRawQuery,
    convertRows: suspend (RoomRawQuery) -> List<Value>,
) : PagingSource<Int, Value>() {
    private val impl = CommonLimitOffsetImpl(db, tableNames, sourceQuery, convertRows, this)

    override val jumpingSupported: Boolean get() = true

    override suspend fun load(params: LoadParams<Int>): LoadResult<Int, Value> = impl.load(params)

    override fun getRefreshKey(state: PagingState<Int, Value>): Int? =
        state.anchorPosition?.let { maxOf(0, it - state.config.initialLoadSize / 2) }
}
