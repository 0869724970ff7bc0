/*
 * Looks up a single AigcModel with a caller-supplied query bound to two text arguments, feedKey
 * first and modelId second, and returns the first matching row, or null when nothing matches. Rows
 * are mapped from the same sixteen columns as the other model lookups, with the receiver DAO's
 * converters decoding the JSON-held config, referenceImage and dynamicParams columns. The
 * statement is prepared and closed within this call; the finally block closes it even when
 * binding, column lookup or decoding throws.
 */
package com.selretix.chanjing.db.dao

import androidx.room3.util.getColumnIndexOrThrow
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.SQLiteStatement
import com.selretix.chanjing.db.pojo.aigc.AigcModel

@Suppress("DEPRECATION", "REDUNDANT_PROJECTION", "REMOVAL")
internal suspend fun AigcDao_Impl.checkAiModelByCode(
  connection: SQLiteConnection,
  sql: String,
  feedKey: String,
  modelId: String?,
): AigcModel? {
  val _stmt: SQLiteStatement = connection.prepare(sql)
  try {
    var _argIndex: Int = 1
    _stmt.bindText(_argIndex, feedKey)
    // The sql must have at least two placeholders, because feedKey fills the first and modelId the
    // second.
    _argIndex = 2
    // A null modelId is bound as SQL NULL rather than as text, so the query sees NULL at position
    // 2 and must be written to handle it.
    if (modelId == null) {
      _stmt.bindNull(_argIndex)
    } else {
      _stmt.bindText(_argIndex, modelId)
    }
    // Each name is resolved once, before any row is read; if the query's result lacks one of these
    // columns, getColumnIndexOrThrow throws before step is ever called.
    val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
    val _columnIndexOfName: Int = getColumnIndexOrThrow(_stmt, "name")
    val _columnIndexOfModelCover: Int = getColumnIndexOrThrow(_stmt, "modelCover")
    val _columnIndexOfModelDesc: Int = getColumnIndexOrThrow(_stmt, "modelDesc")
    val _columnIndexOfInputPlaceholder: Int = getColumnIndexOrThrow(_stmt,
        "inputPlaceholder")
    val _columnIndexOfIsNew: Int = getColumnIndexOrThrow(_stmt, "isNew")
    val _columnIndexOfMinVipLevel: Int = getColumnIndexOrThrow(_stmt, "minVipLevel")
    val _columnIndexOfMaxLength: Int = getColumnIndexOrThrow(_stmt, "maxLength")
    val _columnIndexOfMinAppVersion: Int = getColumnIndexOrThrow(_stmt, "minAppVersion")
    val _columnIndexOfConfig: Int = getColumnIndexOrThrow(_stmt, "config")
    val _columnIndexOfNumberOfImages: Int = getColumnIndexOrThrow(_stmt, "numberOfImages")
    val _columnIndexOfReferenceImage: Int = getColumnIndexOrThrow(_stmt, "referenceImage")
    val _columnIndexOfDynamicParams: Int = getColumnIndexOrThrow(_stmt, "dynamicParams")
    val _columnIndexOfModelCode: Int = getColumnIndexOrThrow(_stmt, "modelCode")
    val _columnIndexOfModelType: Int = getColumnIndexOrThrow(_stmt, "modelType")
    val _columnIndexOfCreationModeCode: Int = getColumnIndexOrThrow(_stmt,
        "creationModeCode")
    val _result: AigcModel?
    if (_stmt.step()) {
      val _tmpId: String
      _tmpId = _stmt.getText(_columnIndexOfId)
      val _tmpName: String
      _tmpName = _stmt.getText(_columnIndexOfName)
      val _tmpModelCover: String
      _tmpModelCover = _stmt.getText(_columnIndexOfModelCover)
      val _tmpModelDesc: String
      _tmpModelDesc = _stmt.getText(_columnIndexOfModelDesc)
      val _tmpInputPlaceholder: String
      _tmpInputPlaceholder = _stmt.getText(_columnIndexOfInputPlaceholder)
      val _tmpIsNew: Boolean
      val _tmp: Int
      // The integer isNew column becomes a Boolean: 0 gives false, any other value gives true.
      _tmp = _stmt.getLong(_columnIndexOfIsNew).toInt()
      _tmpIsNew = _tmp != 0
      val _tmpMinVipLevel: Long
      _tmpMinVipLevel = _stmt.getLong(_columnIndexOfMinVipLevel)
      val _tmpMaxLength: Int
      // The two Int fields, maxLength and minAppVersion, come from Long reads narrowed with toInt;
      // the other numeric fields keep their Long values.
      _tmpMaxLength = _stmt.getLong(_columnIndexOfMaxLength).toInt()
      val _tmpMinAppVersion: Int
      _tmpMinAppVersion = _stmt.getLong(_columnIndexOfMinAppVersion).toInt()
      val _tmpConfig: List<AigcModel.ConfigModel>
      val _tmp_1: String?
      if (_stmt.isNull(_columnIndexOfConfig)) {
        _tmp_1 = null
      } else {
        _tmp_1 = _stmt.getText(_columnIndexOfConfig)
      }
      val _tmp_2: List<AigcModel.ConfigModel>? = if (_tmp_1 == null) null else converters.configListFromJson(_tmp_1)
      if (_tmp_2 == null) {
        // A model cannot be built without a config list, so a NULL column or a null decode throws
        // IllegalStateException.
        error("Expected NON-NULL 'kotlin.collections.List<com.selretix.chanjing.db.pojo.aigc.AigcModel.ConfigModel>', but it was NULL.")
      } else {
        _tmpConfig = _tmp_2
      }
      val _tmpNumberOfImages: Long
      _tmpNumberOfImages = _stmt.getLong(_columnIndexOfNumberOfImages)
      val _tmpReferenceImage: AigcModel.ReferenceImage?
      val _tmp_3: String?
      if (_stmt.isNull(_columnIndexOfReferenceImage)) {
        _tmp_3 = null
      } else {
        _tmp_3 = _stmt.getText(_columnIndexOfReferenceImage)
      }
      // Unlike config and dynamicParams, a NULL referenceImage is accepted and passed through as
      // null.
      _tmpReferenceImage = if (_tmp_3 == null) null else converters.referenceImageFromJson(_tmp_3)
      val _tmpDynamicParams: List<AigcModel.DynamicParam>
      val _tmp_4: String?
      if (_stmt.isNull(_columnIndexOfDynamicParams)) {
        _tmp_4 = null
      } else {
        _tmp_4 = _stmt.getText(_columnIndexOfDynamicParams)
      }
      val _tmp_5: List<AigcModel.DynamicParam>? = if (_tmp_4 == null) null else converters.dynamicParamListFromJson(_tmp_4)
      if (_tmp_5 == null) {
        // dynamicParams, like config, is required; NULL here aborts the read with
        // IllegalStateException.
        error("Expected NON-NULL 'kotlin.collections.List<com.selretix.chanjing.db.pojo.aigc.AigcModel.DynamicParam>', but it was NULL.")
      } else {
        _tmpDynamicParams = _tmp_5
      }
      val _tmpModelCode: String
      _tmpModelCode = _stmt.getText(_columnIndexOfModelCode)
      val _tmpModelType: String
      _tmpModelType = _stmt.getText(_columnIndexOfModelType)
      val _tmpCreationModeCode: String
      _tmpCreationModeCode = _stmt.getText(_columnIndexOfCreationModeCode)
      _result = AigcModel(
        id = _tmpId,
        name = _tmpName,
        modelCover = _tmpModelCover,
        modelDesc = _tmpModelDesc,
        inputPlaceholder = _tmpInputPlaceholder,
        isNew = _tmpIsNew,
        minVipLevel = _tmpMinVipLevel,
        maxLength = _tmpMaxLength,
        minAppVersion = _tmpMinAppVersion,
        config = _tmpConfig,
        numberOfImages = _tmpNumberOfImages,
        referenceImage = _tmpReferenceImage,
        dynamicParams = _tmpDynamicParams,
        modelCode = _tmpModelCode,
        modelType = _tmpModelType,
        creationModeCode = _tmpCreationModeCode
      )
    } else {
      // The query matched no row, so the lookup yields null instead of throwing.
      _result = null
    }
    return _result
  } finally {
    // Runs on success, on a null result and on any exception, so the statement is never left open.
    _stmt.close()
  }
}
