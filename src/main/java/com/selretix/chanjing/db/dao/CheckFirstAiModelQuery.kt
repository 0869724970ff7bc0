/*
 * Loads one AigcModel by binding a feed key into a prepared SQL statement on a supplied connection
 * and mapping the first returned row, or returns null if there is none. Sixteen columns are
 * resolved by name. Plain text and numbers are read directly. Three JSON-bearing text columns
 * (config, referenceImage and dynamicParams) are decoded through the DAO's converters. Config and
 * dynamicParams must decode to non-null lists, or mapping throws; referenceImage may be absent.
 * The statement is closed whether the row maps cleanly, is missing or fails.
 */
package com.selretix.chanjing.db.dao

import androidx.room3.util.getColumnIndexOrThrow
import androidx.sqlite.SQLiteConnection
import com.selretix.chanjing.db.pojo.aigc.AigcModel

/**
 * A suspending function of a connection. It holds the SQL, the feed key to bind, and the DAO whose
 * converters decode the JSON columns.
 */
internal class CheckFirstAiModelQuery(
    private val sql: String,
    private val feedKey: String,
    private val dao: AigcDao_Impl,
) : suspend (SQLiteConnection) -> AigcModel? {
    override suspend operator fun invoke(connection: SQLiteConnection): AigcModel? {
        val _stmt = connection.prepare(this.sql)
        try {
            var _argIndex = 1
            // The feed key fills placeholder 1, the statement's only bound argument.
            _stmt.bindText(_argIndex, this.feedKey)
            // All sixteen positions are found by column name. If any name is missing from the
            // result set, the lookup throws before the row is stepped.
            val _columnIndexOfId = getColumnIndexOrThrow(_stmt, "id")
            val _columnIndexOfName = getColumnIndexOrThrow(_stmt, "name")
            val _columnIndexOfModelCover = getColumnIndexOrThrow(_stmt, "modelCover")
            val _columnIndexOfModelDesc = getColumnIndexOrThrow(_stmt, "modelDesc")
            val _columnIndexOfInputPlaceholder = getColumnIndexOrThrow(_stmt, "inputPlaceholder")
            val _columnIndexOfIsNew = getColumnIndexOrThrow(_stmt, "isNew")
            val _columnIndexOfMinVipLevel = getColumnIndexOrThrow(_stmt, "minVipLevel")
            val _columnIndexOfMaxLength = getColumnIndexOrThrow(_stmt, "maxLength")
            val _columnIndexOfMinAppVersion = getColumnIndexOrThrow(_stmt, "minAppVersion")
            val _columnIndexOfConfig = getColumnIndexOrThrow(_stmt, "config")
            val _columnIndexOfNumberOfImages = getColumnIndexOrThrow(_stmt, "numberOfImages")
            val _columnIndexOfReferenceImage = getColumnIndexOrThrow(_stmt, "referenceImage")
            val _columnIndexOfDynamicParams = getColumnIndexOrThrow(_stmt, "dynamicParams")
            val _columnIndexOfModelCode = getColumnIndexOrThrow(_stmt, "modelCode")
            val _columnIndexOfModelType = getColumnIndexOrThrow(_stmt, "modelType")
            val _columnIndexOfCreationModeCode = getColumnIndexOrThrow(_stmt, "creationModeCode")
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
                // The flag is stored as an integer: 0 maps to false, and values such as 1 or 2 map
                // to true.
                _tmpIsNew = _stmt.getLong(_columnIndexOfIsNew).toInt() != 0
                val _tmpMinVipLevel: Long
                // minVipLevel and numberOfImages stay Long, while maxLength and minAppVersion are
                // narrowed to Int.
                _tmpMinVipLevel = _stmt.getLong(_columnIndexOfMinVipLevel)
                val _tmpMaxLength: Int
                _tmpMaxLength = _stmt.getLong(_columnIndexOfMaxLength).toInt()
                val _tmpMinAppVersion: Int
                _tmpMinAppVersion = _stmt.getLong(_columnIndexOfMinAppVersion).toInt()
                val _tmpConfig: String?
                if (_stmt.isNull(_columnIndexOfConfig)) {
                    _tmpConfig = null
                } else {
                    _tmpConfig = _stmt.getText(_columnIndexOfConfig)
                }
                val _tmp: List<AigcModel.ConfigModel>?
                if (_tmpConfig == null) {
                    _tmp = null
                } else {
                    this@CheckFirstAiModelQuery.dao.__converters.run {
                        _tmp = configListFromJson(_tmpConfig)
                    }
                }
                val _tmpConfig_1: List<AigcModel.ConfigModel>
                // Any null here, whether from a NULL column or from configListFromJson, throws
                // IllegalStateException. A model row therefore needs a config list.
                if (_tmp == null) {
                    error("Expected NON-NULL 'kotlin.collections.List<com.selretix.chanjing.db.pojo.aigc.AigcModel.ConfigModel>', but it was NULL.")
                } else {
                    _tmpConfig_1 = _tmp
                }
                val _tmpNumberOfImages: Long
                _tmpNumberOfImages = _stmt.getLong(_columnIndexOfNumberOfImages)
                val _tmpReferenceImage: String?
                if (_stmt.isNull(_columnIndexOfReferenceImage)) {
                    _tmpReferenceImage = null
                } else {
                    _tmpReferenceImage = _stmt.getText(_columnIndexOfReferenceImage)
                }
                val _tmpReferenceImage_1: AigcModel.ReferenceImage?
                if (_tmpReferenceImage == null) {
                    _tmpReferenceImage_1 = null
                } else {
                    this@CheckFirstAiModelQuery.dao.__converters.run {
                        _tmpReferenceImage_1 = referenceImageFromJson(_tmpReferenceImage)
                    }
                }
                val _tmpDynamicParams: String?
                if (_stmt.isNull(_columnIndexOfDynamicParams)) {
                    _tmpDynamicParams = null
                } else {
                    _tmpDynamicParams = _stmt.getText(_columnIndexOfDynamicParams)
                }
                val _tmp_1: List<AigcModel.DynamicParam>?
                if (_tmpDynamicParams == null) {
                    _tmp_1 = null
                } else {
                    this@CheckFirstAiModelQuery.dao.__converters.run {
                        _tmp_1 = dynamicParamListFromJson(_tmpDynamicParams)
                    }
                }
                val _tmpDynamicParams_1: List<AigcModel.DynamicParam>
                // A null dynamic-parameter list aborts mapping with IllegalStateException, since
                // AigcModel's dynamicParams is non-null.
                if (_tmp_1 == null) {
                    error("Expected NON-NULL 'kotlin.collections.List<com.selretix.chanjing.db.pojo.aigc.AigcModel.DynamicParam>', but it was NULL.")
                } else {
                    _tmpDynamicParams_1 = _tmp_1
                }
                val _tmpModelCode: String
                // modelCode, modelType and creationModeCode are read as text with no NULL check.
                _tmpModelCode = _stmt.getText(_columnIndexOfModelCode)
                val _tmpModelType: String
                _tmpModelType = _stmt.getText(_columnIndexOfModelType)
                val _tmpCreationModeCode: String
                _tmpCreationModeCode = _stmt.getText(_columnIndexOfCreationModeCode)
                // Constructor arguments follow AigcModel's parameter order, so the converted
                // values, not the raw text, are passed for config, referenceImage and
                // dynamicParams.
                _result =
                    AigcModel(_tmpId,_tmpName,_tmpModelCover,_tmpModelDesc,_tmpInputPlaceholder,_tmpIsNew,_tmpMinVipLevel,_tmpMaxLength,_tmpMinAppVersion,_tmpConfig_1,_tmpNumberOfImages,_tmpReferenceImage_1,_tmpDynamicParams_1,_tmpModelCode,_tmpModelType,_tmpCreationModeCode)
            } else {
                _result = null
            }
            return _result
        } finally {
            // Closing in finally frees the statement after a return, a null result or any
            // exception thrown while mapping.
            _stmt.close()
        }
    }
}
