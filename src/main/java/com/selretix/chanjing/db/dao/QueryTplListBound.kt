/*
 * Maps every row of a caller-built raw query into a list of AigcTpl on a given connection. The
 * query's own binding function fills the placeholders. Each expected column is then resolved by
 * name once, before any row is stepped, and each row is decoded the same way as in the
 * single-template read. queryTplList supplies the connection, and the statement is closed in all
 * cases.
 */
package com.selretix.chanjing.db.dao

import androidx.room3.RoomRawQuery
import androidx.room3.util.getColumnIndexOrThrow
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.SQLiteStatement

import com.selretix.chanjing.db.Converters
import com.selretix.chanjing.db.pojo.aigc.AigcTpl

/**
 * An empty result gives an empty list, not null.
 */
internal suspend fun queryTplListBound(
    connection: SQLiteConnection,
    query: RoomRawQuery,
    converters: Converters
): List<AigcTpl> {
    val _stmt: SQLiteStatement = connection.prepare(query.sql)
    try {
        // Binding has to come after prepare and before the first step, since step executes the
        // statement with whatever values are bound at that point.
        query.getBindingFunction().invoke(_stmt)
        // A missing column throws here, before any row is read, so the query's select list must
        // include all eighteen names.
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
        val _columnIndexOfVideo: Int = getColumnIndexOrThrow(_stmt, "video")
        val _columnIndexOfPhoto: Int = getColumnIndexOrThrow(_stmt, "photo")
        val _columnIndexOfTitle: Int = getColumnIndexOrThrow(_stmt, "title")
        val _columnIndexOfType: Int = getColumnIndexOrThrow(_stmt, "type")
        val _columnIndexOfRefImgUrl: Int = getColumnIndexOrThrow(_stmt, "refImgUrl")
        val _columnIndexOfRefPrompt: Int = getColumnIndexOrThrow(_stmt, "refPrompt")
        val _columnIndexOfModelId: Int = getColumnIndexOrThrow(_stmt, "modelId")
        val _columnIndexOfModelCode: Int = getColumnIndexOrThrow(_stmt, "modelCode")
        val _columnIndexOfModelType: Int = getColumnIndexOrThrow(_stmt, "modelType")
        val _columnIndexOfAspectRatio: Int = getColumnIndexOrThrow(_stmt, "aspectRatio")
        val _columnIndexOfClarity: Int = getColumnIndexOrThrow(_stmt, "clarity")
        val _columnIndexOfVideoDuration: Int = getColumnIndexOrThrow(_stmt, "videoDuration")
        val _columnIndexOfCreatedAt: Int = getColumnIndexOrThrow(_stmt, "createdAt")
        val _columnIndexOfCreatorAvatar: Int = getColumnIndexOrThrow(_stmt, "creatorAvatar")
        val _columnIndexOfCreatorName: Int = getColumnIndexOrThrow(_stmt, "creatorName")
        val _columnIndexOfModelName: Int = getColumnIndexOrThrow(_stmt, "modelName")
        val _columnIndexOfModelCover: Int = getColumnIndexOrThrow(_stmt, "modelCover")
        // Rows are appended in the order the statement returns them, so any ordering comes from
        // the query's SQL.
        val _result: MutableList<AigcTpl> = mutableListOf()
        while (_stmt.step()) {
            val _item: AigcTpl
            val _tmpId: String
            _tmpId = _stmt.getText(_columnIndexOfId)
            val _tmpVideo: String
            _tmpVideo = _stmt.getText(_columnIndexOfVideo)
            val _tmpPhoto: String
            _tmpPhoto = _stmt.getText(_columnIndexOfPhoto)
            val _tmpTitle: String
            _tmpTitle = _stmt.getText(_columnIndexOfTitle)
            val _tmpType: Int
            // toInt keeps the low 32 bits of the stored integer; clarity and videoDuration below
            // are narrowed the same way.
            _tmpType = _stmt.getLong(_columnIndexOfType).toInt()
            // NULL is passed to the converter as null instead of being read as text.
            val _tmpRefImgUrl: String?
            if (_stmt.isNull(_columnIndexOfRefImgUrl)) {
                _tmpRefImgUrl = null
            } else {
                _tmpRefImgUrl = _stmt.getText(_columnIndexOfRefImgUrl)
            }
            val _tmpRefImgUrls: List<String>
            val _tmpConverted: List<String>? = converters.splitCommaSeparated(_tmpRefImgUrl)
            // A null from the converter aborts the whole list with an IllegalStateException, and
            // rows already read are dropped.
            if (_tmpConverted == null) {
                error("Expected NON-NULL 'kotlin.collections.List<kotlin.String>', but it was NULL.")
            } else {
                _tmpRefImgUrls = _tmpConverted
            }
            val _tmpRefPrompt: String
            _tmpRefPrompt = _stmt.getText(_columnIndexOfRefPrompt)
            val _tmpModelId: String
            _tmpModelId = _stmt.getText(_columnIndexOfModelId)
            val _tmpModelCode: String
            _tmpModelCode = _stmt.getText(_columnIndexOfModelCode)
            val _tmpModelType: String
            _tmpModelType = _stmt.getText(_columnIndexOfModelType)
            val _tmpAspectRatio: String
            _tmpAspectRatio = _stmt.getText(_columnIndexOfAspectRatio)
            val _tmpClarity: Int
            _tmpClarity = _stmt.getLong(_columnIndexOfClarity).toInt()
            val _tmpVideoDuration: Int
            _tmpVideoDuration = _stmt.getLong(_columnIndexOfVideoDuration).toInt()
            val _tmpCreatedAt: Long
            _tmpCreatedAt = _stmt.getLong(_columnIndexOfCreatedAt)
            val _tmpCreatorAvatar: String
            _tmpCreatorAvatar = _stmt.getText(_columnIndexOfCreatorAvatar)
            val _tmpCreatorName: String
            _tmpCreatorName = _stmt.getText(_columnIndexOfCreatorName)
            val _tmpModelName: String
            _tmpModelName = _stmt.getText(_columnIndexOfModelName)
            val _tmpModelCover: String
            _tmpModelCover = _stmt.getText(_columnIndexOfModelCover)
            // These arguments are positional, so their order must match AigcTpl's constructor
            // exactly; reordering that constructor would swap same-typed string fields without any
            // compile error.
            _item =
                AigcTpl(_tmpId,_tmpVideo,_tmpPhoto,_tmpTitle,_tmpType,_tmpRefImgUrls,_tmpRefPrompt,_tmpModelId,_tmpModelCode,_tmpModelType,
                    _tmpAspectRatio,_tmpClarity,_tmpVideoDuration,_tmpCreatedAt,_tmpCreatorAvatar,_tmpCreatorName,_tmpModelName,_tmpModelCover)
            _result.add(_item)
        }
        return _result
    } finally {
        // The finally block closes the statement even when binding, a lookup or the converter
        // fails.
        _stmt.close()
    }
}
