/*
 * Runs a caller-supplied raw query through the Room database and turns every result row into a
 * PublicDigitalHumanFavoriteSkuListItemPojo. Rows are returned in the order the statement yields
 * them. The SQL text and its argument bindings both come from the RoomRawQuery, so this code only
 * maps rows. It depends on the result set exposing ten columns by the exact names it looks up.
 */
package com.selretix.chanjing.db.dao

import androidx.room3.RoomDatabase
import androidx.room3.RoomRawQuery
import androidx.room3.util.getColumnIndexOrThrow
import androidx.room3.util.performSuspending
import com.selretix.chanjing.db.pojo.dh.PublicDigitalHumanFavoriteSkuListItemPojo

/**
 * Fails with an exception before any row is read if any of the ten named columns is absent from
 * the result. A query that matches no rows yields an empty list.
 */
public suspend fun favoriteSkuPaging(
        __db: RoomDatabase,
        query: RoomRawQuery
    ): List<PublicDigitalHumanFavoriteSkuListItemPojo> = performSuspending(__db, true, false,
        {  _connection ->
            val _sql: String = query.sql
            // use closes the prepared statement whether mapping finishes or throws partway through
            // a row.
            return@performSuspending _connection.prepare(_sql).use { _stmt ->
                query.getBindingFunction().invoke(_stmt)
                // Indices are resolved by name once per call, so the column order in the SELECT
                // does not matter and extra columns are ignored.
                val _stmtIndexAccountId: Int = getColumnIndexOrThrow(_stmt, "accountId")
                val _stmtIndexHctSkuId: Int = getColumnIndexOrThrow(_stmt, "hctSkuId")
                val _stmtIndexHctItemId: Int = getColumnIndexOrThrow(_stmt, "hctItemId")
                val _stmtIndexSource: Int = getColumnIndexOrThrow(_stmt, "source")
                val _stmtIndexHctSkuName: Int = getColumnIndexOrThrow(_stmt, "hctSkuName")
                val _stmtIndexHctSkuCover: Int = getColumnIndexOrThrow(_stmt, "hctSkuCover")
                val _stmtIndexHctPrice: Int = getColumnIndexOrThrow(_stmt, "hctPrice")
                val _stmtIndexHctOriginUrl: Int = getColumnIndexOrThrow(_stmt, "hctOriginUrl")
                val _stmtIndexFavoriteStatus: Int = getColumnIndexOrThrow(_stmt, "favoriteStatus")
                val _stmtIndexFavoriteTime: Int = getColumnIndexOrThrow(_stmt, "favoriteTime")
                val _result: MutableList<PublicDigitalHumanFavoriteSkuListItemPojo> = mutableListOf()
                // Each step advances one row and returns false once rows run out, which ends the
                // loop.
                while (_stmt.step()) {
                    val _item: PublicDigitalHumanFavoriteSkuListItemPojo
                    val _tmpAccountId: Long
                    // accountId, hctSkuId and hctItemId are read without a null check, because the
                    // pojo takes them as non-null values.
                    _tmpAccountId = _stmt.getLong(_stmtIndexAccountId)
                    val _tmpHctSkuId: String
                    _tmpHctSkuId = _stmt.getText(_stmtIndexHctSkuId)
                    val _tmpHctItemId: String
                    _tmpHctItemId = _stmt.getText(_stmtIndexHctItemId)
                    val _tmpSource: String?
                    if (_stmt.isNull(_stmtIndexSource)) {
                        _tmpSource = null
                    } else {
                        _tmpSource = _stmt.getText(_stmtIndexSource)
                    }
                    val _tmpHctSkuName: String?
                    if (_stmt.isNull(_stmtIndexHctSkuName)) {
                        _tmpHctSkuName = null
                    } else {
                        _tmpHctSkuName = _stmt.getText(_stmtIndexHctSkuName)
                    }
                    val _tmpHctSkuCover: String?
                    if (_stmt.isNull(_stmtIndexHctSkuCover)) {
                        _tmpHctSkuCover = null
                    } else {
                        _tmpHctSkuCover = _stmt.getText(_stmtIndexHctSkuCover)
                    }
                    val _tmpHctPrice: Double?
                    if (_stmt.isNull(_stmtIndexHctPrice)) {
                        _tmpHctPrice = null
                    } else {
                        _tmpHctPrice = _stmt.getDouble(_stmtIndexHctPrice)
                    }
                    val _tmpHctOriginUrl: String
                    // hctOriginUrl is read directly like the key columns, without a null check.
                    _tmpHctOriginUrl = _stmt.getText(_stmtIndexHctOriginUrl)
                    val _tmpFavoriteStatus: Int
                    // The stored integer is read as a Long and narrowed to Int for the pojo, so a
                    // status of 1 arrives as 1.
                    _tmpFavoriteStatus = _stmt.getLong(_stmtIndexFavoriteStatus).toInt()
                    val _tmpFavoriteTime: Long
                    _tmpFavoriteTime = _stmt.getLong(_stmtIndexFavoriteTime)
                    // Arguments are positional, so their order must match the pojo constructor's
                    // parameter order.
                    _item = PublicDigitalHumanFavoriteSkuListItemPojo(_tmpAccountId,_tmpHctSkuId,_tmpHctItemId,_tmpSource,_tmpHctSkuName,_tmpHctSkuCover,_tmpHctPrice,_tmpHctOriginUrl,_tmpFavoriteStatus,_tmpFavoriteTime)
                    _result.add(_item)
                }
                _result
            }
        })
