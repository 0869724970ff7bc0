/*
 * Runs a caller-supplied SQL string on an already open SQLite connection and turns every result
 * row into a ComfyApp, returned in the order the rows come back. Column positions are looked up by
 * name once, before any row is read. Each row's fourteen columns are then read into locals and
 * passed by position to the ComfyApp constructor. The prepared statement is closed by use when the
 * block ends, whether it returns normally or throws.
 */
package com.selretix.chanjing.db.dao

import androidx.room3.util.getColumnIndexOrThrow

suspend fun appListQuery(connection: androidx.sqlite.SQLiteConnection, sql: String): List<com.selretix.chanjing.db.pojo.comfy.ComfyApp> {
    return connection.prepare(sql).use { statement ->
        val _columnIndexOfId = getColumnIndexOrThrow(statement, "id")
        // Each lookup throws if the result set has no column by that name. The SQL must therefore
        // select all fourteen names. Their order in the SELECT and any extra columns do not
        // matter, because the indexes are found by name.
        val _columnIndexOfAppKey = getColumnIndexOrThrow(statement, "appKey")
        val _columnIndexOfName = getColumnIndexOrThrow(statement, "name")
        val _columnIndexOfSubName = getColumnIndexOrThrow(statement, "subName")
        val _columnIndexOfIcon = getColumnIndexOrThrow(statement, "icon")
        val _columnIndexOfCover = getColumnIndexOrThrow(statement, "cover")
        val _columnIndexOfIntro = getColumnIndexOrThrow(statement, "intro")
        val _columnIndexOfPrice = getColumnIndexOrThrow(statement, "price")
        val _columnIndexOfOriginPrice = getColumnIndexOrThrow(statement, "originPrice")
        val _columnIndexOfImage = getColumnIndexOrThrow(statement, "image")
        val _columnIndexOfDescription = getColumnIndexOrThrow(statement, "description")
        val _columnIndexOfCornerImage = getColumnIndexOrThrow(statement, "cornerImage")
        val _columnIndexOfCreatedAt = getColumnIndexOrThrow(statement, "createdAt")
        val _columnIndexOfUpdatedAt = getColumnIndexOrThrow(statement, "updatedAt")
        val _result = mutableListOf<com.selretix.chanjing.db.pojo.comfy.ComfyApp>()
        // step advances one row and returns false once the rows run out. A query that matches
        // nothing skips the loop and yields an empty list.
        while (statement.step()) {
            val _item: com.selretix.chanjing.db.pojo.comfy.ComfyApp
            val _tmpId: Long
            _tmpId = statement.getLong(_columnIndexOfId)
            val _tmpAppKey: kotlin.String
            // Only price is checked for SQL NULL. Every other column is read as a non-null value,
            // so the SQL has to supply real values for them.
            _tmpAppKey = statement.getText(_columnIndexOfAppKey)
            val _tmpName: kotlin.String
            _tmpName = statement.getText(_columnIndexOfName)
            val _tmpSubName: kotlin.String
            _tmpSubName = statement.getText(_columnIndexOfSubName)
            val _tmpIcon: kotlin.String
            _tmpIcon = statement.getText(_columnIndexOfIcon)
            val _tmpCover: kotlin.String
            _tmpCover = statement.getText(_columnIndexOfCover)
            val _tmpIntro: kotlin.String
            _tmpIntro = statement.getText(_columnIndexOfIntro)
            // price is the one nullable field. Checking isNull first keeps a NULL cell as null
            // instead of reading it as a number.
            val _tmpPrice: kotlin.Double?
            if (statement.isNull(_columnIndexOfPrice)) {
                _tmpPrice = null
            } else {
                _tmpPrice = statement.getDouble(_columnIndexOfPrice)
            }
            val _tmpOriginPrice: kotlin.Double
            _tmpOriginPrice = statement.getDouble(_columnIndexOfOriginPrice)
            val _tmpImage: kotlin.String
            _tmpImage = statement.getText(_columnIndexOfImage)
            val _tmpDescription: kotlin.String
            _tmpDescription = statement.getText(_columnIndexOfDescription)
            val _tmpCornerImage: kotlin.String
            _tmpCornerImage = statement.getText(_columnIndexOfCornerImage)
            val _tmpCreatedAt: Long
            _tmpCreatedAt = statement.getLong(_columnIndexOfCreatedAt)
            val _tmpUpdatedAt: Long
            _tmpUpdatedAt = statement.getLong(_columnIndexOfUpdatedAt)
            // The arguments are positional, so this order must match ComfyApp's constructor
            // parameters exactly. Swapping two columns of the same type, such as icon and cover,
            // would compile but store the values in the wrong fields.
            _item = com.selretix.chanjing.db.pojo.comfy.ComfyApp(_tmpId,_tmpAppKey,_tmpName,_tmpSubName,_tmpIcon,_tmpCover,_tmpIntro,_tmpPrice,_tmpOriginPrice,_tmpImage,_tmpDescription,_tmpCornerImage,_tmpCreatedAt,_tmpUpdatedAt)
            _result.add(_item)
        }
        // The list is the value of the use block, so it becomes the function's result after the
        // statement is closed.
        _result
    }
}
