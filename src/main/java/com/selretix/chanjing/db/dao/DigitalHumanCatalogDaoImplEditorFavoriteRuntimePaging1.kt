/*
 * Runs a raw paging query and maps each row into an EditorPublicFavoriteRuntimeListItemPojo. The
 * instance is a suspend function taking the RoomRawQuery. performSuspending takes a connection
 * from the database, and the query's own binding function fills its parameters. Columns are read
 * by position 0 to 5, so the query's select list must follow that order.
 */
package com.selretix.chanjing.db.dao

import androidx.room3.RoomDatabase
import androidx.room3.RoomRawQuery
import androidx.room3.util.performSuspending
import androidx.sqlite.SQLiteStatement
import com.selretix.chanjing.db.pojo.dh.EditorPublicFavoriteRuntimeListItemPojo

internal class DigitalHumanCatalogDaoImplEditorFavoriteRuntimePaging1(
  private val __db: RoomDatabase,
) : suspend (RoomRawQuery) -> List<EditorPublicFavoriteRuntimeListItemPojo> {
  /**
   * The flags ask for a read-only connection that is not wrapped in a transaction.
   */
  public override suspend operator fun invoke(query: RoomRawQuery): List<EditorPublicFavoriteRuntimeListItemPojo> = performSuspending(__db, true, false) { _connection ->
    val _stmt: SQLiteStatement = _connection.prepare(query.sql)
    try {
      query.getBindingFunction().invoke(_stmt)
      val _result: MutableList<EditorPublicFavoriteRuntimeListItemPojo> = mutableListOf()
      while (_stmt.step()) {
        val _item: EditorPublicFavoriteRuntimeListItemPojo
        val _tmpObjectId: String
        _tmpObjectId = _stmt.getText(0)
        val _tmpSkuId: String?
        if (_stmt.isNull(1)) {
          _tmpSkuId = null
        } else {
          _tmpSkuId = _stmt.getText(1)
        }
        val _tmpSpuId: String?
        if (_stmt.isNull(2)) {
          _tmpSpuId = null
        } else {
          _tmpSpuId = _stmt.getText(2)
        }
        val _tmpEditorSourceKey: String
        _tmpEditorSourceKey = _stmt.getText(3)
        val _tmpPreloadedUrl: String?
        if (_stmt.isNull(4)) {
          _tmpPreloadedUrl = null
        } else {
          _tmpPreloadedUrl = _stmt.getText(4)
        }
        val _tmp: Int?
        if (_stmt.isNull(5)) {
          _tmp = null
        } else {
          _tmp = _stmt.getLong(5).toInt()
        }
        val _tmpIsFavorite: Boolean?
        val _tmp_1: Int? = _tmp
        // Column 5 gives a tri-state favorite flag: NULL stays null, 0 becomes false, and any
        // other integer, such as 1 or 2, becomes true.
        _tmpIsFavorite = _tmp_1?.let { it != 0 }
        _item = EditorPublicFavoriteRuntimeListItemPojo(_tmpObjectId,_tmpSkuId,_tmpSpuId,_tmpEditorSourceKey,_tmpPreloadedUrl,_tmpIsFavorite)
        _result.add(_item)
      }
      _result
    } finally {
      _stmt.close()
    }
  }
}
