/*
 * Runs a caller-supplied query that takes one text argument, the model id, and turns the first
 * result row into an AigcModel, or returns null when the query yields no row. It is an extension
 * on AigcDao_Impl so that it can use that DAO's converters to decode the JSON-held columns config,
 * referenceImage and dynamicParams. The prepared statement lives only inside this call and is
 * closed in the finally block whether mapping succeeds or throws.
 */
package com.selretix.chanjing.db.dao

import androidx.room3.util.getColumnIndexOrThrow
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.SQLiteStatement
import com.selretix.chanjing.db.pojo.aigc.AigcModel

@Suppress("DEPRECATION", "REDUNDANT_PROJECTION", "REMOVAL")
internal suspend fun AigcDao_Impl.checkAiModel(
  connection: SQLiteConnection,
  sql: String,
  modelId: String,
): AigcModel? {
  // The sql string must have at least one bind placeholder, since modelId is bound at position 1
  // below; SQLite bind positions start at 1, not 0.
  val _stmt: SQLiteStatement = connection.prepare(sql)
  try {
    var _argIndex: Int = 1
    _stmt.bindText(_argIndex, modelId)
    // Column positions are looked up by name before stepping, so the query must select every
    // column named here; a missing one makes getColumnIndexOrThrow throw, and the finally block
    // still closes the statement.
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
      // isNew is stored as an integer, so any nonzero value, for example 1 or -1, maps to true and
      // only 0 maps to false.
      _tmp = _stmt.getLong(_columnIndexOfIsNew).toInt()
      _tmpIsNew = _tmp != 0
      val _tmpMinVipLevel: Long
      _tmpMinVipLevel = _stmt.getLong(_columnIndexOfMinVipLevel)
      val _tmpMaxLength: Int
      // maxLength and minAppVersion are read as Long and narrowed with toInt to fit the model's
      // Int fields, while minVipLevel and numberOfImages stay Long.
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
        // config is non-null in AigcModel, so a NULL column, or a converter that returns null,
        // ends the read with an IllegalStateException instead of a partial model.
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
      // referenceImage is the one JSON column allowed to be absent: a NULL in the row yields a
      // model whose referenceImage is null.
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
        // Same rule as config: dynamicParams must decode to a list, so NULL throws here.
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
      // No matching row is not an error; callers get null.
      _result = null
    }
    return _result
  } finally {
    // Closing here releases the statement on every path, including the error() throws above.
    _stmt.close()
  }
}
