package com.selretix.chanjing.db.dao

import androidx.room3.util.c
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.SQLiteStatement

import com.selretix.chanjing.db.pojo.aigc.AigcModel

/**
 * Returns one AigcModel per row in the order sql yields them. No matching rows give an empty list,
 * never null.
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
        // feedKey is bound to the first placeholder, because parameter indices start at 1.
        _stmt.bindText(_argIndex, feedKey)
        val _columnIndexOfId: Int = c(_stmt, "id")
        val _columnIndexOfName: Int = c(_stmt, "name")
        val _columnIndexOfModelCover: Int = c(_stmt, "modelCover")
        val _columnIndexOfModelDesc: Int = c(_stmt, "modelDesc")
        val _columnIndexOfInputPlaceholder: Int = c(_stmt, "inputPlaceholder")
        val _columnIndexOfIsNew: Int = c(_stmt, "isNew")
        val _columnIndexOfMinVipLevel: Int = c(_stmt, "minVipLevel")
        val _columnIndexOfMaxLength: Int = c(_stmt, "maxLength")
        val _columnIndexOfMinAppVersion: Int = c(_stmt, "minAppVersion")
        val _columnIndexOfConfig: Int = c(_stmt, "config")
        val _columnIndexOfNumberOfImages: Int = c(_stmt, "numberOfImages")
        val _columnIndexOfReferenceImage: Int = c(_stmt, "referenceImage")
        val _columnIndexOfDynamicParams: Int = c(_stmt, "dynamicParams")
        val _columnIndexOfModelCode: Int = c(_stmt, "modelCode")
        val _columnIndexOfModelType: Int = c(_stmt, "modelType")
        val _columnIndexOfCreationModeCode: Int = c(_stmt, "creationModeCode")
        val _result: MutableList<AigcModel> = mutableListOf()
        while (_stmt.step()) {
            val _item: AigcModel
            val _tmpId: String
            _tmpId = _stmt.c1(_columnIndexOfId)
            val _tmpName: String
            _tmpName = _stmt.c1(_columnIndexOfName)
            val _tmpModelCover: String
            _tmpModelCover = _stmt.c1(_columnIndexOfModelCover)
            val _tmpModelDesc: String
            _tmpModelDesc = _stmt.c1(_columnIndexOfModelDesc)
            val _tmpInputPlaceholder: String
            _tmpInputPlaceholder = _stmt.c1(_columnIndexOfInputPlaceholder)
            val _tmpIsNew: Boolean
            val _tmp: Int
            // isNew is stored as an integer. Any non-zero value reads as true, so 2 gives true and
            // only 0 gives false.
            _tmp = _stmt.getLong(_columnIndexOfIsNew).toInt()
            _tmpIsNew = _tmp != 0
            val _tmpMinVipLevel: Long
            _tmpMinVipLevel = _stmt.getLong(_columnIndexOfMinVipLevel)
            val _tmpMaxLength: Int
            // toInt keeps only the low 32 bits, so a stored value outside the Int range wraps
            // instead of failing.
            _tmpMaxLength = _stmt.getLong(_columnIndexOfMaxLength).toInt()
            val _tmpMinAppVersion: Int
            _tmpMinAppVersion = _stmt.getLong(_columnIndexOfMinAppVersion).toInt()
            val _tmpConfig: List<AigcModel.ConfigModel>
            val _tmp_1: String?
            if (_stmt.isNull(_columnIndexOfConfig)) {
                _tmp_1 = null
            } else {
                _tmp_1 = _stmt.c1(_columnIndexOfConfig)
            }
            val _tmp_2: List<AigcModel.ConfigModel>? = _tmp_1?.let { impl.__converters.configListFromJson(it) }
            // config must be present. A NULL column, or a converter that returns null, throws
            // IllegalStateException and aborts the whole list, not just this row.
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
                _tmp_3 = _stmt.c1(_columnIndexOfReferenceImage)
            }
            // referenceImage is optional, so a NULL column stays null here and does not fail the
            // read.
            _tmpReferenceImage = _tmp_3?.let { impl.__converters.referenceImageFromJson(it) }
            val _tmpDynamicParams: List<AigcModel.DynamicParam>
            val _tmp_4: String?
            if (_stmt.isNull(_columnIndexOfDynamicParams)) {
                _tmp_4 = null
            } else {
                _tmp_4 = _stmt.c1(_columnIndexOfDynamicParams)
            }
            val _tmp_5: List<AigcModel.DynamicParam>? = _tmp_4?.let { impl.__converters.dynamicParamListFromJson(it) }
            // dynamicParams follows the same rule as config: NULL, or a null converter result,
            // throws and aborts the whole read.
            if (_tmp_5 == null) {
                error("Expected NON-NULL 'kotlin.collections.List<com.selretix.chanjing.db.pojo.aigc.AigcModel.DynamicParam>', but it was NULL.")
            } else {
                _tmpDynamicParams = _tmp_5
            }
            val _tmpModelCode: String
            _tmpModelCode = _stmt.c1(_columnIndexOfModelCode)
            val _tmpModelType: String
            _tmpModelType = _stmt.c1(_columnIndexOfModelType)
            val _tmpCreationModeCode: String
            _tmpCreationModeCode = _stmt.c1(_columnIndexOfCreationModeCode)
            _item =
                AigcModel(_tmpId,_tmpName,_tmpModelCover,_tmpModelDesc,_tmpInputPlaceholder,_tmpIsNew,_tmpMinVipLevel,_tmpMaxLength,
                    _tmpMinAppVersion,_tmpConfig,_tmpNumberOfImages,_tmpReferenceImage,_tmpDynamicParams,_tmpModelCode,_tmpModelType,
                    _tmpCreationModeCode,)
            _result.add(_item)
        }
        return _result
    } finally {
        // The statement is closed even when a row throws, and the partly built list is then
        // discarded.
        _stmt.close()
    }
}
