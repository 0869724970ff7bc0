/*
 * Runs a plain SQL string on an open connection and maps each row's id and name text columns to an
 * AudioTag. An empty result gives an empty list, and the statement is closed by use.
 */
package com.selretix.chanjing.db.dao

import androidx.room3.util.getColumnIndexOrThrow

suspend fun audioTagQuery(connection: androidx.sqlite.SQLiteConnection, sql: String): List<com.selretix.chanjing.db.pojo.comfy.AudioTag> {
    return connection.prepare(sql).use { statement ->
        val _columnIndexOfId = getColumnIndexOrThrow(statement, "id")
        val _columnIndexOfName = getColumnIndexOrThrow(statement, "name")
        val _result = mutableListOf<com.selretix.chanjing.db.pojo.comfy.AudioTag>()
        while (statement.step()) {
            val _item: com.selretix.chanjing.db.pojo.comfy.AudioTag
            val _tmpId: kotlin.String
            _tmpId = statement.getText(_columnIndexOfId)
            val _tmpName: kotlin.String
            _tmpName = statement.getText(_columnIndexOfName)
            _item = com.selretix.chanjing.db.pojo.comfy.AudioTag(_tmpId,_tmpName)
            _result.add(_item)
        }
        _result
    }
}
