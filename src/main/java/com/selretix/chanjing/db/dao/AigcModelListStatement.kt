/*
 * Reads every row of the given query, with feedKey bound as its only parameter, into a list of
 * AigcModel. Column positions are looked up by name once, then each row's columns are read,
 * integer flags become Booleans, and JSON text columns go to the converters held by the
 * AigcDao_Impl passed in. Config and dynamicParams must decode to non-null lists or the read
 * fails, while referenceImage may be null. The statement is closed whether the list is returned or
 * an error is thrown.
 */
package com.selretix.chanjing.db.dao

import androidx.room3.util.getColumnIndexOrThrow
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.SQLiteStatement

import com.selretix.chanjing.db.pojo.aigc.AigcModel

/**
 * impl is used only for its __converters field, which turns JSON text into the nested model types.
 */
internal suspend fun aigcModelListStatement(
    connection: SQLiteConnection,
    sql: String,
    feedKey: String,
    impl: AigcDao_Impl,
): List<AigcModel> {
    val _stmt: SQLiteStatement = connection.prepare(sql)
    try {
        var _argIndex = 1
        // SQLite parameter indexes start at 1, so feedKey fills the first placeholder in sql.
        _stmt.bindText(_argIndex, feedKey)
        // Resolving each index by column name before the loop lets the query list columns in any
        // order; a missing column throws here, before any row is read.
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
        val _columnIndexOfName: Int = getColumnIndexOrThrow(_stmt, "name")
        val _columnIndexOfModelCover: Int = getColumnIndexOrThrow(_stmt, "modelCover")
        val _columnIndexOfModelDesc: Int = getColumnIndexOrThrow(_stmt, "modelDesc")
        val _columnIndexOfInputPlaceholder: Int = getColumnIndexOrThrow(_stmt, "inputPlaceholder")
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
        val _columnIndexOfCreationModeCode: Int = getColumnIndexOrThrow(_stmt, "creationModeCode")
        val _result: MutableList<AigcModel> = mutableListOf()
        // step returns false once rows run out, so a query matching nothing yields an empty list.
        while (_stmt.step()) {
            val _item: AigcModel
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
            // Booleans are stored as integers: 0 reads as false and any other value, e.g. 2, as
            // true.
            _tmp = _stmt.getLong(_columnIndexOfIsNew).toInt()
            _tmpIsNew = _tmp != 0
            val _tmpMinVipLevel: Long
            _tmpMinVipLevel = _stmt.getLong(_columnIndexOfMinVipLevel)
            val _tmpMaxLength: Int
            // toInt keeps only the low 32 bits of the stored Long.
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
            val _tmp_2: List<AigcModel.ConfigModel>? = _tmp_1?.let { impl.__converters.configListFromJson(it) }
            // A NULL column, or a converter that returns null, stops the read with an error
            // instead of building a model without config.
            if (_tmp_2 == null) {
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
            // Unlike config, a NULL referenceImage column is allowed and becomes a null field.
            _tmpReferenceImage = _tmp_3?.let { impl.__converters.referenceImageFromJson(it) }
            val _tmpDynamicParams: List<AigcModel.DynamicParam>
            val _tmp_4: String?
            if (_stmt.isNull(_columnIndexOfDynamicParams)) {
                _tmp_4 = null
            } else {
                _tmp_4 = _stmt.getText(_columnIndexOfDynamicParams)
            }
            val _tmp_5: List<AigcModel.DynamicParam>? = _tmp_4?.let { impl.__converters.dynamicParamListFromJson(it) }
            // Same rule as config: a NULL or undecodable dynamicParams value fails the whole read.
            if (_tmp_5 == null) {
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
            // Arguments are passed by position, so their order must match the AigcModel
            // constructor's parameter order.
            _item =
                AigcModel(_tmpId,_tmpName,_tmpModelCover,_tmpModelDesc,_tmpInputPlaceholder,_tmpIsNew,_tmpMinVipLevel,_tmpMaxLength,
                    _tmpMinAppVersion,_tmpConfig,_tmpNumberOfImages,_tmpReferenceImage,_tmpDynamicParams,_tmpModelCode,_tmpModelType,
                    _tmpCreationModeCode,)
            _result.add(_item)
        }
        return _result
    } finally {
        _stmt.close()
    }
}
