/*
 * Loads at most one AigcTpl for a template id. It binds tplId, resolves eighteen named columns,
 * and maps the first row into the constructor in column order. The refImgUrl text passes through
 * converters.splitCommaSeparated to become the reference-image list. It returns null when the
 * query yields no rows.
 */
package com.selretix.chanjing.db.dao

import androidx.room3.util.getColumnIndexOrThrow
import androidx.sqlite.SQLiteConnection
import com.selretix.chanjing.db.Converters
import com.selretix.chanjing.db.pojo.aigc.AigcTpl

internal suspend fun queryTpl(
  connection: SQLiteConnection,
  converters: Converters,
  sql: String,
  tplId: String,
): AigcTpl? {
  val _stmt = connection.prepare(sql)
  try {
    var _argIndex = 1
    _stmt.bindText(_argIndex, tplId)
    // Indexes are looked up by column name once, before stepping, so the SELECT may order its
    // columns freely. A missing column throws here even when no row matches.
    val _columnIndexOfId = getColumnIndexOrThrow(_stmt, "id")
    val _columnIndexOfVideo = getColumnIndexOrThrow(_stmt, "video")
    val _columnIndexOfPhoto = getColumnIndexOrThrow(_stmt, "photo")
    val _columnIndexOfTitle = getColumnIndexOrThrow(_stmt, "title")
    val _columnIndexOfType = getColumnIndexOrThrow(_stmt, "type")
    val _columnIndexOfRefImgs = getColumnIndexOrThrow(_stmt, "refImgUrl")
    val _columnIndexOfRefPrompt = getColumnIndexOrThrow(_stmt, "refPrompt")
    val _columnIndexOfModelId = getColumnIndexOrThrow(_stmt, "modelId")
    val _columnIndexOfModelCode = getColumnIndexOrThrow(_stmt, "modelCode")
    val _columnIndexOfModelType = getColumnIndexOrThrow(_stmt, "modelType")
    val _columnIndexOfAspectRatio = getColumnIndexOrThrow(_stmt, "aspectRatio")
    val _columnIndexOfClarity = getColumnIndexOrThrow(_stmt, "clarity")
    val _columnIndexOfVideoDuration = getColumnIndexOrThrow(_stmt, "videoDuration")
    val _columnIndexOfCreatedAt = getColumnIndexOrThrow(_stmt, "createdAt")
    val _columnIndexOfCreatorAvatar = getColumnIndexOrThrow(_stmt, "creatorAvatar")
    val _columnIndexOfCreatorName = getColumnIndexOrThrow(_stmt, "creatorName")
    val _columnIndexOfModelName = getColumnIndexOrThrow(_stmt, "modelName")
    val _columnIndexOfModelCover = getColumnIndexOrThrow(_stmt, "modelCover")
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
      // SQLite integers come back as Long, and toInt keeps only the low 32 bits, so a stored
      // 4294967297 becomes 1.
      _tmpType = _stmt.getLong(_columnIndexOfType).toInt()
      val _tmpRefImgs: List<String>
      val _tmp: String?
      if (_stmt.isNull(_columnIndexOfRefImgs)) {
        _tmp = null
      } else {
        _tmp = _stmt.getText(_columnIndexOfRefImgs)
      }
      val _tmp_1: List<String>? = converters.splitCommaSeparated(_tmp)
      // A null from the converter aborts the read with IllegalStateException, because AigcTpl
      // takes a non-null list.
      if (_tmp_1 == null) {
        error("Expected NON-NULL 'kotlin.collections.List<kotlin.String>', but it was NULL.")
      } else {
        _tmpRefImgs = _tmp_1
      }
      val _tmpRefPrompt: String
      // The remaining text columns are read with getText and no NULL check.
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
      // createdAt keeps the full Long, unlike type, clarity and videoDuration, which are narrowed
      // to Int.
      _tmpCreatedAt = _stmt.getLong(_columnIndexOfCreatedAt)
      val _tmpCreatorAvatar: String
      _tmpCreatorAvatar = _stmt.getText(_columnIndexOfCreatorAvatar)
      val _tmpCreatorName: String
      _tmpCreatorName = _stmt.getText(_columnIndexOfCreatorName)
      val _tmpModelName: String
      _tmpModelName = _stmt.getText(_columnIndexOfModelName)
      val _tmpModelCover: String
      _tmpModelCover = _stmt.getText(_columnIndexOfModelCover)
      _result = AigcTpl(_tmpId,_tmpVideo,_tmpPhoto,_tmpTitle,_tmpType,_tmpRefImgs,_tmpRefPrompt,_tmpModelId,_tmpModelCode,_tmpModelType,_tmpAspectRatio,_tmpClarity,_tmpVideoDuration,_tmpCreatedAt,_tmpCreatorAvatar,_tmpCreatorName,_tmpModelName,_tmpModelCover)
    } else {
      // No matching row yields null rather than an exception.
      _result = null
    }
    return _result
  } finally {
    // Closing in finally frees the statement on success, on a missing column and on the converter
    // error alike.
    _stmt.close()
  }
}
