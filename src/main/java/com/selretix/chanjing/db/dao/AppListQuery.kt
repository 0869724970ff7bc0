package com.selretix.chanjing.db.dao

import androidx.room3.util.SQLiteStatementUtil

/**
 * Runs sql as given, with nothing bound, and maps each row to a ComfyApp. If no row matches, the
 * result is an empty list.
 */
suspend fun appListQuery(connection: androidx.sqlite.SQLiteConnection, sql: String): List<com.selretix.chanjing.db.pojo.comfy.ComfyApp> {
    // use closes the prepared statement when the block ends, even if a column read throws.
    return connection.prepare(sql).use { statement ->
        val _columnIndexOfId = SQLiteStatementUtil.c(statement, "id")
        val _columnIndexOfAppKey = SQLiteStatementUtil.c(statement, "appKey")
        val _columnIndexOfName = SQLiteStatementUtil.c(statement, "name")
        val _columnIndexOfSubName = SQLiteStatementUtil.c(statement, "subName")
        val _columnIndexOfIcon = SQLiteStatementUtil.c(statement, "icon")
        val _columnIndexOfCover = SQLiteStatementUtil.c(statement, "cover")
        val _columnIndexOfIntro = SQLiteStatementUtil.c(statement, "intro")
        val _columnIndexOfPrice = SQLiteStatementUtil.c(statement, "price")
        val _columnIndexOfOriginPrice = SQLiteStatementUtil.c(statement, "originPrice")
        val _columnIndexOfImage = SQLiteStatementUtil.c(statement, "image")
        val _columnIndexOfDescription = SQLiteStatementUtil.c(statement, "description")
        val _columnIndexOfCornerImage = SQLiteStatementUtil.c(statement, "cornerImage")
        val _columnIndexOfCreatedAt = SQLiteStatementUtil.c(statement, "createdAt")
        val _columnIndexOfUpdatedAt = SQLiteStatementUtil.c(statement, "updatedAt")
        val _result = mutableListOf<com.selretix.chanjing.db.pojo.comfy.ComfyApp>()
        while (statement.step()) {
            val _item: com.selretix.chanjing.db.pojo.comfy.ComfyApp
            val _tmpId: Long
            _tmpId = statement.getLong(_columnIndexOfId)
            val _tmpAppKey: kotlin.String
            _tmpAppKey = statement.c1(_columnIndexOfAppKey)
            val _tmpName: kotlin.String
            _tmpName = statement.c1(_columnIndexOfName)
            val _tmpSubName: kotlin.String
            _tmpSubName = statement.c1(_columnIndexOfSubName)
            val _tmpIcon: kotlin.String
            _tmpIcon = statement.c1(_columnIndexOfIcon)
            val _tmpCover: kotlin.String
            _tmpCover = statement.c1(_columnIndexOfCover)
            val _tmpIntro: kotlin.String
            _tmpIntro = statement.c1(_columnIndexOfIntro)
            val _tmpPrice: kotlin.Double?
            if (statement.isNull(_columnIndexOfPrice)) {
                _tmpPrice = null
            } else {
                _tmpPrice = statement.getDouble(_columnIndexOfPrice)
            }
            val _tmpOriginPrice: kotlin.Double
            _tmpOriginPrice = statement.getDouble(_columnIndexOfOriginPrice)
            val _tmpImage: kotlin.String
            _tmpImage = statement.c1(_columnIndexOfImage)
            val _tmpDescription: kotlin.String
            _tmpDescription = statement.c1(_columnIndexOfDescription)
            val _tmpCornerImage: kotlin.String
            _tmpCornerImage = statement.c1(_columnIndexOfCornerImage)
            val _tmpCreatedAt: Long
            _tmpCreatedAt = statement.getLong(_columnIndexOfCreatedAt)
            val _tmpUpdatedAt: Long
            _tmpUpdatedAt = statement.getLong(_columnIndexOfUpdatedAt)
            // Arguments are passed by position and must follow the constructor's parameter order.
            // Most are Strings, so a reorder would still compile but swap values.
            _item = com.selretix.chanjing.db.pojo.comfy.ComfyApp(_tmpId,_tmpAppKey,_tmpName,_tmpSubName,_tmpIcon,_tmpCover,_tmpIntro,_tmpPrice,_tmpOriginPrice,_tmpImage,_tmpDescription,_tmpCornerImage,_tmpCreatedAt,_tmpUpdatedAt)
            _result.add(_item)
        }
        _result
    }
}
