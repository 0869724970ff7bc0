/*
 * Fetches one AigcModel by model id through a query passed in by the caller: modelId is bound to
 * the first placeholder, the first row, if any, is mapped field by field, and null is returned
 * when the query matches nothing. The mapping relies on the receiver AigcDao_Impl's converters for
 * the three JSON-held columns, of which config and dynamicParams must decode to non-null lists
 * while referenceImage may be null. The statement is opened and closed within the call.
 */
package com.selretix.chanjing.db.dao

import androidx.room3.util.getColumnIndexOrThrow
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.SQLiteStatement
import com.selretix.chanjing.db.pojo.aigc.AigcModel

@Suppress("DEPRECATION", "REDUNDANT_PROJECTION", "REMOVAL")
internal suspend fun AigcDao_Impl.checkAiModelFlow(
  connection: SQLiteConnection,
  sql: String,
  modelId: String,
): AigcModel? {
  val _stmt: SQLiteStatement = connection.prepare(sql)
  try {
    var _argIndex: Int = 1
    // modelId is the only argument bound, so any further placeholder in sql is left unbound.
    _stmt.bindText(_argIndex, modelId)
    // All sixteen indices are found by column name up front; the query must return each of them,
    // or getColumnIndexOrThrow fails before any row is read.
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
      // Stored as an integer flag, isNew is true for every value except 0.
      _tmp = _stmt.getLong(_columnIndexOfIsNew).toInt()
      _tmpIsNew = _tmp != 0
      val _tmpMinVipLevel: Long
      _tmpMinVipLevel = _stmt.getLong(_columnIndexOfMinVipLevel)
      val _tmpMaxLength: Int
      // toInt narrows the Long reads for maxLength and minAppVersion to the model's Int fields.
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
        // Because config is required, a NULL column or null decode stops the mapping with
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
      // A NULL referenceImage column gives a null field instead of an error.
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
        // dynamicParams is required too, so a NULL column or a null decode throws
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
      // When step finds no row, the function returns null.
      _result = null
    }
    return _result
  } finally {
    // The finally block closes the statement on every exit, including the error() calls above.
    _stmt.close()
  }
}
