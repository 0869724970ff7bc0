// Stands in for androidx.room3.paging.CommonLimitOffsetImpl (room3-paging is not served): the work behind the
// converter's PagingSource: counts the rows, loads one page as "SELECT * FROM (query) LIMIT ? OFFSET ?", and
// invalidates the source when one of its tables changes.
package androidx.room3.paging

import androidx.paging.PagingSource
import androidx.paging.PagingSource.LoadParams
import androidx.paging.PagingSource.LoadResult
import androidx.room3.RoomDatabase
import androidx.room3.RoomRawQuery
import androidx.room3.util.performSuspending
import androidx.sqlite.SQLiteStatement
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

class CommonLimitOffsetImpl<Value : Any>(
    private val db: RoomDatabase,
    private val tableNames: Array<out String>,
    private val sourceQuery: RoomRawQuery,
    private val convertRows: suspend (RoomRawQuery) -> List<Value>,
    private val pagingSource: PagingSource<Int, Value>,
) {
    /** Watches the tables; cancelled once the source is invalidated. */
    @Volatile
    var invalidationJob: Job? = null

    init {
        pagingSource.registerInvalidatedCallback { invalidationJob?.cancel() }
    }

    suspend fun load(params: LoadParams<Int>): LoadResult<Int, Value> {
        observeTables()
        // The stub counts the rows again on every load, and not in a transaction with the page
        // query that follows. Room's paging source instead counts once, in the same read
        // transaction as the first page's query, and reuses that count for later appends and
        // prepends.
        val count = countRows()
        val key = params.key ?: 0
        val limit: Int
        val offset: Int
        when (params) {
            is LoadParams.Prepend -> {
                limit = minOf(params.loadSize, key)
                offset = key - limit
            }
            is LoadParams.Append -> {
                limit = params.loadSize
                offset = key
            }
            is LoadParams.Refresh -> {
                limit = params.loadSize
                offset = if (key >= count) maxOf(0, count - limit) else key
            }
        }
        val rows = convertRows(pageQuery(limit, offset))
        if (pagingSource.invalid) return LoadResult.Invalid()
        val end = offset + rows.size
        return LoadResult.Page(
            data = rows,
            prevKey = if (offset > 0) offset else null,
            nextKey = if (rows.isEmpty() || end >= count) null else end,
            itemsBefore = offset,
            itemsAfter = maxOf(0, count - end),
        )
    }

    private fun observeTables() {
        if (invalidationJob != null || pagingSource.invalid) return
        synchronized(this) {
            if (invalidationJob != null) return
            invalidationJob = db.getCoroutineScope().launch {
                db.invalidationTracker.createFlow(*tableNames, emitInitialState = false).collect {
                    pagingSource.invalidate()
                }
            }
        }
        if (pagingSource.invalid) invalidationJob?.cancel()
    }

    private suspend fun countRows(): Int = performSuspending(db, true, false) { connection ->
        val statement = connection.prepare("SELECT COUNT(*) FROM ( ${sourceQuery.sql} )")
        try {
            sourceQuery.getBindingFunction().invoke(statement)
            if (statement.step()) statement.getLong(0).toInt() else 0
        } finally {
            statement.close()
        }
    }

    /** The source query narrowed to one page; LIMIT and OFFSET are bound after the source's own arguments. */
    private fun pageQuery(limit: Int, offset: Int): RoomRawQuery =
        RoomRawQuery("SELECT * FROM ( ${sourceQuery.sql} ) LIMIT ? OFFSET ?") { statement ->
            val bound = HighestIndexStatement(statement)
            sourceQuery.getBindingFunction().invoke(bound)
            statement.bindLong(bound.highest + 1, limit.toLong())
            statement.bindLong(bound.highest + 2, offset.toLong())
        }

    /** Passes bindings through and keeps the highest index bound, so the page's own arguments follow it. */
    private class HighestIndexStatement(private val statement: SQLiteStatement) : SQLiteStatement by statement {
        var highest = 0
        private fun seen(index: Int) {
            if (index > highest) highest = index
        }
        override fun bindBlob(index: Int, value: ByteArray) { seen(index); statement.bindBlob(index, value) }
        override fun bindDouble(index: Int, value: Double) { seen(index); statement.bindDouble(index, value) }
        override fun bindFloat(index: Int, value: Float) { seen(index); statement.bindFloat(index, value) }
        override fun bindLong(index: Int, value: Long) { seen(index); statement.bindLong(index, value) }
        override fun bindInt(index: Int, value: Int) { seen(index); statement.bindInt(index, value) }
        override fun bindBoolean(index: Int, value: Boolean) { seen(index); statement.bindBoolean(index, value) }
        override fun bindText(index: Int, value: String) { seen(index); statement.bindText(index, value) }
        override fun bindNull(index: Int) { seen(index); statement.bindNull(index) }
    }
}
