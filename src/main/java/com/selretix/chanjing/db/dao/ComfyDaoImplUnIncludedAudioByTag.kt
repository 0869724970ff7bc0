package com.selretix.chanjing.db.dao

import androidx.sqlite.SQLiteConnection
import androidx.sqlite.SQLiteStatement

/**
 * Part of the Room DAO's implementation. Runs [_sql] with [tagId] bound to the first
 * argument and each id of [idList] bound to the following ones, and returns the text of
 * the first column of every row.
 */
internal suspend fun ComfyDao_Impl.unIncludedAudioByTag(
        _connection: SQLiteConnection,
        _sql: String,
        tagId: String,
        idList: List<String>,
): List<String> {
        val _stmt: SQLiteStatement = _connection.prepare(_sql)
        try {
                var _argIndex: Int = 1
                _stmt.bindText(_argIndex, tagId)
                // SQLite parameters are 1-based, so tagId takes index 1 and the ids follow from 2;
                // three ids bind at 2, 3 and 4, so _sql needs 1 + idList.size placeholders.
                _argIndex = 2
                for (_item: String in idList) {
                        _stmt.bindText(_argIndex, _item)
                        _argIndex++
                }
                val _result: MutableList<String> = mutableListOf()
                // No matching rows give an empty list.
                while (_stmt.step()) {
                        val _item_1: String
                        _item_1 = _stmt.getText(0)
                        _result.add(_item_1)
                }
                return _result
        } finally {
                // The statement is closed even when binding or stepping throws.
                _stmt.close()
        }
}
