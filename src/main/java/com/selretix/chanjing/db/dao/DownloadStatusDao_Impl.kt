/*
 * Stores and reads download status rows in the download_status table through a RoomDatabase. save
 * passes a DownloadStatus to the insert-or-replace adapter that init builds once. findByRequestUrl
 * prepares its own select, maps the first row back into a DownloadStatus and closes the statement.
 * Both go through performSuspending: the write runs inside a transaction, and the read runs
 * read-only.
 */
package com.selretix.chanjing.db.dao

import androidx.room3.EntityInsertAdapter
import androidx.room3.RoomDatabase
import androidx.room3.util.getColumnIndexOrThrow
import androidx.room3.util.performSuspending
import androidx.sqlite.SQLiteStatement
import kotlin.reflect.KClass

@Suppress("ClassName", "UNCHECKED_CAST", "LocalVariableName")
public class DownloadStatusDao_Impl(
  __db: RoomDatabase,
) : DownloadStatusDao {
  private val __db: RoomDatabase

  private val	__insertAdapterOfDownloadStatus: EntityInsertAdapter<DownloadStatus>
  init {
    this.__db = __db
    // This adapter is built once and reused by every save call. A new row that conflicts on a
    // unique key of download_status replaces the old row instead of failing.
    this.__insertAdapterOfDownloadStatus = object : EntityInsertAdapter<DownloadStatus>() {
      protected override fun createQuery(): String = "INSERT OR REPLACE INTO `download_status` (`requestUrl`,`savePath`,`status`) VALUES (?,?,?)"

      protected override fun bind(statement: SQLiteStatement, entity: DownloadStatus) {
        statement.bindText(1, entity.requestUrl)
        statement.bindText(2, entity.savePath)
        // SQLite has no boolean type, so true is written as 1 and false as 0. Reads treat any
        // nonzero value as true.
        val _tmp: Int = if (entity.status) 1 else 0
        statement.bindLong(3, _tmp.toLong())
      }
    }
  }

  public override suspend fun save(status: DownloadStatus): Unit = performSuspending(__db, false, true) { _connection ->
    __insertAdapterOfDownloadStatus.insert(_connection, status)
  }

  public override suspend fun findByRequestUrl(requestUrl: String): DownloadStatus? {
    val _sql: String = "SELECT * FROM download_status WHERE requestUrl = ? LIMIT 1"
    // LIMIT 1 returns at most one row. When nothing matches, step() returns false and the method
    // returns null.
    return performSuspending(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      var _result: DownloadStatus?
      try {
        var _argIndex: Int = 1
        _stmt.bindText(_argIndex, requestUrl)
        // column indices of the selected entity columns
        val _columnIndexOfRequestUrl: Int = getColumnIndexOrThrow(_stmt, "requestUrl")
        val _columnIndexOfSavePath: Int = getColumnIndexOrThrow(_stmt, "savePath")
        val _columnIndexOfStatus: Int = getColumnIndexOrThrow(_stmt, "status")
        if (_stmt.step()) {
          val _tmpRequestUrl: String
          _tmpRequestUrl = _stmt.getText(_columnIndexOfRequestUrl)
          val _tmpSavePath: String
          _tmpSavePath = _stmt.getText(_columnIndexOfSavePath)
          val _tmpStatus: Boolean
          val _tmp: Int
          _tmp = _stmt.getLong(_columnIndexOfStatus).toInt()
          _tmpStatus = _tmp != 0
          _result = DownloadStatus(_tmpRequestUrl, _tmpSavePath, _tmpStatus)
        } else {
          _result = null
        }
      } finally {
        // This runs whether the mapping succeeds or getColumnIndexOrThrow or getText throws, so
        // the prepared statement is closed on every path.
        _stmt.close()
      }
      _result
    }
  }

  public companion object {
    /**
     * Both lists are empty because this DAO needs no column or return type converters.
     */
    public fun getRequiredColumnConverters(): List<KClass<*>> = emptyList()

    public fun getRequiredDaoReturnTypeConverters(): List<KClass<*>> = emptyList()
  }
}
