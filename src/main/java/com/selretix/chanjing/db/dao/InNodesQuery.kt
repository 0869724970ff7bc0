/*
 * Prepares a caller-supplied SQL string, binds one app id to two placeholders, and maps every
 * result row into an InNode. Plain columns are read directly, while tryValue, options and
 * inputNodeType go through converters held by the passed ComfyDao_Impl. Column indexes are looked
 * up once before stepping, so a result that lacks any named column fails before any row is read.
 * The statement is closed in a finally block whether mapping succeeds or throws.
 */
package com.selretix.chanjing.db.dao

import androidx.room3.util.getColumnIndexOrThrow
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.SQLiteStatement
import com.selretix.chanjing.db.pojo.comfy.InNode
import com.selretix.chanjing.db.pojo.comfy.InputNodeType

/**
 * Needs an open connection and SQL whose result has every column named below; the caller chooses
 * the connection and any transaction.
 */
public suspend fun inNodesQuery(
    _connection: SQLiteConnection,
    _sql: String,
    appId: Long,
    impl: ComfyDao_Impl,
): List<InNode> {
    val _stmt: SQLiteStatement = _connection.prepare(_sql)
    try {
        // The query uses appId for both of its placeholders.
        var _argIndex: Int = 1
        _stmt.bindLong(_argIndex, appId)
        _argIndex = 2
        _stmt.bindLong(_argIndex, appId)
        // Each lookup throws if its column is absent, so a mismatch between _sql and this mapping
        // surfaces here rather than as a wrong field.
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
        val _columnIndexOfAppId: Int = getColumnIndexOrThrow(_stmt, "appId")
        val _columnIndexOfParentId: Int = getColumnIndexOrThrow(_stmt, "parentId")
        val _columnIndexOfDescription: Int = getColumnIndexOrThrow(_stmt, "description")
        val _columnIndexOfSizeLimit: Int = getColumnIndexOrThrow(_stmt, "sizeLimit")
        val _columnIndexOfTryValue: Int = getColumnIndexOrThrow(_stmt, "tryValue")
        val _columnIndexOfHint: Int = getColumnIndexOrThrow(_stmt, "hint")
        val _columnIndexOfDefText: Int = getColumnIndexOrThrow(_stmt, "defText")
        val _columnIndexOfUriPic: Int = getColumnIndexOrThrow(_stmt, "uriPic")
        val _columnIndexOfOptions: Int = getColumnIndexOrThrow(_stmt, "options")
        val _columnIndexOfIdOption: Int = getColumnIndexOrThrow(_stmt, "idOption")
        val _columnIndexOfInputNodeType: Int = getColumnIndexOrThrow(_stmt, "inputNodeType")
        val _columnIndexOfSourceType: Int = getColumnIndexOrThrow(_stmt, "sourceType")
        val _columnIndexOfIsCount: Int = getColumnIndexOrThrow(_stmt, "isCount")
        val _columnIndexOfUnitOfCount: Int = getColumnIndexOrThrow(_stmt, "unitOfCount")
        val _columnIndexOfLimitCount: Int = getColumnIndexOrThrow(_stmt, "limitCount")
        val _result: MutableList<InNode> = mutableListOf<InNode>()
        // step() returns false once rows run out; with no matching rows the loop never runs and an
        // empty list is returned.
        while (_stmt.step()) {
            val _item: InNode
            val _tmpId: String
            _tmpId = _stmt.getText(_columnIndexOfId)
            val _tmpAppId: Long
            _tmpAppId = _stmt.getLong(_columnIndexOfAppId)
            val _tmpParentId: String?
            if (_stmt.isNull(_columnIndexOfParentId)) {
                _tmpParentId = null
            } else {
                _tmpParentId = _stmt.getText(_columnIndexOfParentId)
            }
            val _tmpDescription: String
            _tmpDescription = _stmt.getText(_columnIndexOfDescription)
            val _tmpSizeLimit: Int
            // The 64-bit value is cut to its low 32 bits, so a stored 4294967297 becomes 1;
            // unitOfCount and limitCount below are narrowed the same way.
            _tmpSizeLimit = _stmt.getLong(_columnIndexOfSizeLimit).toInt()
            val _tmpTryValue: String?
            if (_stmt.isNull(_columnIndexOfTryValue)) {
                _tmpTryValue = null
            } else {
                _tmpTryValue = _stmt.getText(_columnIndexOfTryValue)
            }
            // Unlike options below, a NULL tryValue is still passed to the converter, which may
            // turn it into a list; only a null result aborts.
            val _tmp: List<String>?
            _tmp = impl.__converters.splitCommaSeparated(_tmpTryValue)
            val _tmpTryValue_1: List<String>
            // error() throws IllegalStateException, which ends the whole query, not just this row.
            if (_tmp == null) {
                error("Expected NON-NULL 'kotlin.collections.List<kotlin.String>', but it was NULL.")
            } else {
                _tmpTryValue_1 = _tmp
            }
            val _tmpHint: String
            _tmpHint = _stmt.getText(_columnIndexOfHint)
            val _tmpDefText: String?
            if (_stmt.isNull(_columnIndexOfDefText)) {
                _tmpDefText = null
            } else {
                _tmpDefText = _stmt.getText(_columnIndexOfDefText)
            }
            val _tmpUriPic: String?
            if (_stmt.isNull(_columnIndexOfUriPic)) {
                _tmpUriPic = null
            } else {
                _tmpUriPic = _stmt.getText(_columnIndexOfUriPic)
            }
            val _tmpOptions: String?
            if (_stmt.isNull(_columnIndexOfOptions)) {
                _tmpOptions = null
            } else {
                _tmpOptions = _stmt.getText(_columnIndexOfOptions)
            }
            // A NULL options column skips the JSON converter and reaches the error below, so one
            // row with NULL options makes the whole query throw.
            val _tmpOptions_1: List<InNode.ChoiceOption>
            val _tmp_1: List<InNode.ChoiceOption>?
            if (_tmpOptions == null) {
                _tmp_1 = null
            } else {
                _tmp_1 = impl.__converters.choiceOptionListFromJson(_tmpOptions)
            }
            if (_tmp_1 == null) {
                error("Expected NON-NULL 'kotlin.collections.List<com.selretix.chanjing.db.pojo.comfy.InNode.ChoiceOption>', but it was NULL.")
            } else {
                _tmpOptions_1 = _tmp_1
            }
            val _tmpIdOption: String
            _tmpIdOption = _stmt.getText(_columnIndexOfIdOption)
            val _tmpInputNodeType: InputNodeType
            // The stored text goes to the DAO's own stringToInputNodeType rather than to the
            // shared converters.
            _tmpInputNodeType = impl.stringToInputNodeType(_stmt.getText(_columnIndexOfInputNodeType))
            val _tmpSourceType: String
            _tmpSourceType = _stmt.getText(_columnIndexOfSourceType)
            val _tmpIsCount: Boolean
            val _tmp_2: Int
            _tmp_2 = _stmt.getLong(_columnIndexOfIsCount).toInt()
            // Any non-zero integer reads as true: 0 gives false, while 1 or 2 both give true.
            _tmpIsCount = _tmp_2 != 0
            val _tmpUnitOfCount: Int
            _tmpUnitOfCount = _stmt.getLong(_columnIndexOfUnitOfCount).toInt()
            val _tmpLimitCount: Int
            _tmpLimitCount = _stmt.getLong(_columnIndexOfLimitCount).toInt()
            _item =
                InNode(
                    id = _tmpId,
                    appId = _tmpAppId,
                    parentId = _tmpParentId,
                    description = _tmpDescription,
                    sizeLimit = _tmpSizeLimit,
                    tryValue = _tmpTryValue_1,
                    hint = _tmpHint,
                    defText = _tmpDefText,
                    uriPic = _tmpUriPic,
                    options = _tmpOptions_1,
                    idOption = _tmpIdOption,
                    inputNodeType = _tmpInputNodeType,
                    sourceType = _tmpSourceType,
                    isCount = _tmpIsCount,
                    unitOfCount = _tmpUnitOfCount,
                    limitCount = _tmpLimitCount,
                )
            _result.add(_item)
        }
        return _result
    } finally {
        // Runs on every exit path, including the errors thrown above, so the prepared statement is
        // released.
        _stmt.close()
    }
}
