/*
 * Runs a query filtered by one person id and maps every result row into a DigitalHumanFigurePojo.
 * The list keeps the order in which the statement yields rows. The statement is prepared from the
 * caller's SQL on the given connection and closed in finally, so an exception during binding,
 * lookup or mapping still releases it.
 */
package com.selretix.chanjing.db.dao

import androidx.room3.util.getColumnIndexOrThrow
import androidx.sqlite.SQLiteConnection
import com.selretix.chanjing.db.pojo.dh.DigitalHumanFigurePojo

/**
 * The SQL needs one placeholder for personId and must select sixteen columns under the names
 * looked up below. A missing name throws before the first row is read, and no matching rows gives
 * an empty list.
 */
public suspend fun figuresByPersonId(
        _connection: SQLiteConnection,
        sql: String,
        personId: String,
    ): List<DigitalHumanFigurePojo> {
        val _stmt = _connection.prepare(sql)
        return try {
            // Only ?1 is bound, and it receives personId.
            var _argIndex = 1
            _stmt.bindText(_argIndex, personId)
            // Column positions are looked up by name once, before stepping. The SELECT may
            // therefore list them in any order or include extra columns.
            val _columnIndexOfPersonId = getColumnIndexOrThrow(_stmt, "personId")
            val _columnIndexOfFigureId = getColumnIndexOrThrow(_stmt, "figureId")
            val _columnIndexOfPicPath = getColumnIndexOrThrow(_stmt, "picPath")
            val _columnIndexOfWebpPath = getColumnIndexOrThrow(_stmt, "webpPath")
            val _columnIndexOfType = getColumnIndexOrThrow(_stmt, "type")
            val _columnIndexOfUrl = getColumnIndexOrThrow(_stmt, "url")
            val _columnIndexOfWidth = getColumnIndexOrThrow(_stmt, "width")
            val _columnIndexOfHeight = getColumnIndexOrThrow(_stmt, "height")
            val _columnIndexOfDetailOrder = getColumnIndexOrThrow(_stmt, "detailOrder")
            val _columnIndexOfStatus = getColumnIndexOrThrow(_stmt, "status")
            val _columnIndexOfOriginVideoDuration = getColumnIndexOrThrow(_stmt, "originVideoDuration")
            val _columnIndexOfPreviewVideoUrl = getColumnIndexOrThrow(_stmt, "previewVideoUrl")
            val _columnIndexOfPreviewLipUrl = getColumnIndexOrThrow(_stmt, "previewLipUrl")
            val _columnIndexOfTransparentVideoUrl = getColumnIndexOrThrow(_stmt, "transparentVideoUrl")
            val _columnIndexOfTransparentCoverUrl = getColumnIndexOrThrow(_stmt, "transparentCoverUrl")
            val _columnIndexOfTransparentPreviewUrl = getColumnIndexOrThrow(_stmt,
                    "transparentPreviewUrl")
            val _result: MutableList<DigitalHumanFigurePojo> = mutableListOf()
            // Each step moves to the next row, and the loop stops when step returns false.
            while (_stmt.step()) {
                val _item: DigitalHumanFigurePojo
                val _tmpPersonId: String
                // Every text column is read with getText and no isNull check, because every field
                // of the pojo is non-null.
                _tmpPersonId = _stmt.getText(_columnIndexOfPersonId)
                val _tmpFigureId: String
                _tmpFigureId = _stmt.getText(_columnIndexOfFigureId)
                val _tmpPicPath: String
                _tmpPicPath = _stmt.getText(_columnIndexOfPicPath)
                val _tmpWebpPath: String
                _tmpWebpPath = _stmt.getText(_columnIndexOfWebpPath)
                val _tmpType: String
                _tmpType = _stmt.getText(_columnIndexOfType)
                val _tmpUrl: String
                _tmpUrl = _stmt.getText(_columnIndexOfUrl)
                val _tmpWidth: Int
                // width, height, detailOrder and status are stored as integers, read as Long and
                // narrowed to Int. For example, a stored width of 720 arrives as 720.
                _tmpWidth = _stmt.getLong(_columnIndexOfWidth).toInt()
                val _tmpHeight: Int
                _tmpHeight = _stmt.getLong(_columnIndexOfHeight).toInt()
                val _tmpDetailOrder: Int
                _tmpDetailOrder = _stmt.getLong(_columnIndexOfDetailOrder).toInt()
                val _tmpStatus: Int
                _tmpStatus = _stmt.getLong(_columnIndexOfStatus).toInt()
                val _tmpOriginVideoDuration: Double
                // originVideoDuration is read as a Double.
                _tmpOriginVideoDuration = _stmt.getDouble(_columnIndexOfOriginVideoDuration)
                val _tmpPreviewVideoUrl: String
                _tmpPreviewVideoUrl = _stmt.getText(_columnIndexOfPreviewVideoUrl)
                val _tmpPreviewLipUrl: String
                _tmpPreviewLipUrl = _stmt.getText(_columnIndexOfPreviewLipUrl)
                val _tmpTransparentVideoUrl: String
                _tmpTransparentVideoUrl = _stmt.getText(_columnIndexOfTransparentVideoUrl)
                val _tmpTransparentCoverUrl: String
                _tmpTransparentCoverUrl = _stmt.getText(_columnIndexOfTransparentCoverUrl)
                val _tmpTransparentPreviewUrl: String
                _tmpTransparentPreviewUrl = _stmt.getText(_columnIndexOfTransparentPreviewUrl)
                // The constructor takes arguments by position. Two String columns given in the
                // wrong order would still compile but would land in the wrong fields.
                _item = DigitalHumanFigurePojo(_tmpPersonId,_tmpFigureId,_tmpPicPath,_tmpWebpPath,_tmpType,_tmpUrl,_tmpWidth,_tmpHeight,_tmpDetailOrder,_tmpStatus,_tmpOriginVideoDuration,_tmpPreviewVideoUrl,_tmpPreviewLipUrl,_tmpTransparentVideoUrl,_tmpTransparentCoverUrl,_tmpTransparentPreviewUrl)
                _result.add(_item)
            }
            _result
        } finally {
            _stmt.close()
        }
    }
