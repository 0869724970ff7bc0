/*
 * Reads one template row through a connection the caller already has open. It prepares the
 * caller's SQL, binds the template id, resolves each expected column by name and maps the first
 * result row into an AigcTpl. All eighteen column lookups run before stepping, so a result set
 * that lacks any of them fails before a row is read. The statement is closed whether the read
 * succeeds or throws, and the function returns null when the query yields no row.
 */
package com.selretix.chanjing.db.dao

import androidx.room3.util.getColumnIndexOrThrow
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.SQLiteStatement

import com.selretix.chanjing.db.Converters
import com.selretix.chanjing.db.pojo.aigc.AigcTpl

/**
 * The caller owns the connection and supplies SQL whose first placeholder takes the id; converters
 * turns the stored refImgUrl text into a list.
 */
internal suspend fun queryTplById(
    connection: SQLiteConnection,
    sql: String,
    tplId: String,
    converters: Converters
): AigcTpl? {
    val _stmt: SQLiteStatement = connection.prepare(sql)
    try {
        var _argIndex: Int = 1
        // SQLite parameter indexes start at 1, so the id fills the first placeholder.
        _stmt.bindText(_argIndex, tplId)
        // Each lookup throws if the result has no column of that name, so renaming a column in the
        // query or table must be matched here.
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
        // Only the first row is read; if step finds no row the result stays null, and any further
        // rows are ignored.
        val _result: AigcTpl?
        if (_stmt.step()) {
            val _tmpId: String
            _tmpId = _stmt.getText(_columnIndexOfId)
            val _tmpVideo: String
            _tmpVideo = _stmt.getText(_columnIndexOfVideo)
            val _tmpPhoto: String
            _tmpPhoto = _stmt.getText(_columnIndexOfPhoto)
            val _tmpTitle: String
            _tmpTitle = _stmt.getText(_columnIndexOfTitle)
            val _tmpType: Int
            // toInt keeps only the low 32 bits, so a stored 4294967297 comes back as 1; clarity
            // and videoDuration below are narrowed the same way.
            _tmpType = _stmt.getLong(_columnIndexOfType).toInt()
            // A NULL column is passed on as null rather than read as text, so the converter
            // decides what a missing value becomes.
            val _tmpRefImgUrl: String?
            if (_stmt.isNull(_columnIndexOfRefImgUrl)) {
                _tmpRefImgUrl = null
            } else {
                _tmpRefImgUrl = _stmt.getText(_columnIndexOfRefImgUrl)
            }
            val _tmpRefImgUrls: List<String>
            val _tmpConverted: List<String>? = converters.splitCommaSeparated(_tmpRefImgUrl)
            // A null from the converter fails the whole read with an IllegalStateException from
            // error, because the field is held as a non-null list.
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
            // createdAt keeps the full Long width, unlike the Int fields.
            _tmpCreatedAt = _stmt.getLong(_columnIndexOfCreatedAt)
            val _tmpCreatorAvatar: String
            _tmpCreatorAvatar = _stmt.getText(_columnIndexOfCreatorAvatar)
            val _tmpCreatorName: String
            _tmpCreatorName = _stmt.getText(_columnIndexOfCreatorName)
            val _tmpModelName: String
            _tmpModelName = _stmt.getText(_columnIndexOfModelName)
            val _tmpModelCover: String
            _tmpModelCover = _stmt.getText(_columnIndexOfModelCover)
            // Named arguments keep this mapping independent of the constructor's parameter order.
            _result = AigcTpl(
                id = _tmpId,
                video = _tmpVideo,
                photo = _tmpPhoto,
                title = _tmpTitle,
                type = _tmpType,
                refImgUrl = _tmpRefImgUrls,
                refPrompt = _tmpRefPrompt,
                modelId = _tmpModelId,
                modelCode = _tmpModelCode,
                modelType = _tmpModelType,
                aspectRatio = _tmpAspectRatio,
                clarity = _tmpClarity,
                videoDuration = _tmpVideoDuration,
                createdAt = _tmpCreatedAt,
                creatorAvatar = _tmpCreatorAvatar,
                creatorName = _tmpCreatorName,
                modelName = _tmpModelName,
                modelCover = _tmpModelCover,
            )
        } else {
            _result = null
        }
        return _result
    } finally {
        // Closing in finally releases the statement even when binding, a column lookup or the
        // converter throws.
        _stmt.close()
    }
}
