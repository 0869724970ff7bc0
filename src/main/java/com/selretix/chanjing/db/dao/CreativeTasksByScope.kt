/*
 * Runs a caller-supplied query for one user and maps every returned row into an AigcTask. The
 * statement's placeholders are filled in a fixed order: the user id, the same prefix twice, then
 * one placeholder per id. Column positions are looked up by name once, before any row is read.
 * Each row then reads plain columns directly, checks nullable ones with isNull, and decodes JSON
 * or list columns through the DAO's converters. The statement is closed in the finally block,
 * whether the rows map cleanly or an error is raised.
 */
package com.selretix.chanjing.db.dao

import androidx.room3.util.getColumnIndexOrThrow
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.SQLiteStatement
import com.selretix.chanjing.db.pojo.aigc.AigcTask
import com.selretix.chanjing.db.pojo.comfy.OutItem
import com.selretix.chanjing.net.dto.AICreativeTaskMetadata
import com.selretix.chanjing.net.dto.AigcCreationDigitalPerson

/**
 * The SQL must hold exactly 3 + ids.size placeholders in the order they are bound here. An empty
 * ids list binds only the first three.
 */
internal suspend fun AigcDao_Impl.creativeTasksByScope(
    _connection: SQLiteConnection,
    _sql: String,
    userId: Long,
    historyFeedPrefix: String,
    ids: List<String>,
): List<AigcTask> {
    // Prepared once per call and released in the finally block below, so no statement outlives
    // this function.
    val _stmt: SQLiteStatement = _connection.prepare(_sql)
    try {
        var _argIndex: Int = 1
        _stmt.bindLong(_argIndex, userId)
        _argIndex = 2
        // The SQL refers to historyFeedPrefix at two separate placeholders, 2 and 3, so the same
        // text is bound to both.
        _stmt.bindText(_argIndex, historyFeedPrefix)
        _argIndex = 3
        _stmt.bindText(_argIndex, historyFeedPrefix)
        // The id list is bound after the three fixed arguments
        _argIndex = 4
        // Each id takes the next position. For example, ids ["a", "b"] bind "a" to 4 and "b" to 5.
        for (_item: String in ids) {
            _stmt.bindText(_argIndex, _item)
            _argIndex++
        }
        // Each lookup throws if the result set lacks the named column, so a query that does not
        // select all of these columns fails here, before any row is read.
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
        val _columnIndexOfUserId: Int = getColumnIndexOrThrow(_stmt, "userId")
        val _columnIndexOfTplId: Int = getColumnIndexOrThrow(_stmt, "tplId")
        val _columnIndexOfTagCode: Int = getColumnIndexOrThrow(_stmt, "tagCode")
        val _columnIndexOfClientId: Int = getColumnIndexOrThrow(_stmt, "clientId")
        val _columnIndexOfTplAvatar: Int = getColumnIndexOrThrow(_stmt, "tplAvatar")
        val _columnIndexOfStatus: Int = getColumnIndexOrThrow(_stmt, "status")
        val _columnIndexOfCreatedAt: Int = getColumnIndexOrThrow(_stmt, "createdAt")
        val _columnIndexOfType: Int = getColumnIndexOrThrow(_stmt, "type")
        val _columnIndexOfOutType: Int = getColumnIndexOrThrow(_stmt, "outType")
        val _columnIndexOfBtnClt: Int = getColumnIndexOrThrow(_stmt, "btnClt")
        val _columnIndexOfOutItems: Int = getColumnIndexOrThrow(_stmt, "outItems")
        val _columnIndexOfNumItem: Int = getColumnIndexOrThrow(_stmt, "numItem")
        val _columnIndexOfPromptInput: Int = getColumnIndexOrThrow(_stmt, "promptInput")
        val _columnIndexOfImgUrlsInput: Int = getColumnIndexOrThrow(_stmt, "imgUrlsInput")
        val _columnIndexOfRefResources: Int = getColumnIndexOrThrow(_stmt, "refResources")
        val _columnIndexOfRichPrompt: Int = getColumnIndexOrThrow(_stmt, "richPrompt")
        val _columnIndexOfDigitalPerson: Int = getColumnIndexOrThrow(_stmt, "digitalPerson")
        val _columnIndexOfErrorMsg: Int = getColumnIndexOrThrow(_stmt, "errorMsg")
        val _columnIndexOfModelId: Int = getColumnIndexOrThrow(_stmt, "modelId")
        val _columnIndexOfModelCode: Int = getColumnIndexOrThrow(_stmt, "modelCode")
        val _columnIndexOfModelType: Int = getColumnIndexOrThrow(_stmt, "modelType")
        val _columnIndexOfAspectRatio: Int = getColumnIndexOrThrow(_stmt, "aspectRatio")
        val _columnIndexOfClarity: Int = getColumnIndexOrThrow(_stmt, "clarity")
        val _columnIndexOfVideoDuration: Int = getColumnIndexOrThrow(_stmt, "videoDuration")
        val _columnIndexOfCreationMetadata: Int = getColumnIndexOrThrow(_stmt, "creationMetadata")
        val _result: MutableList<AigcTask> = mutableListOf<AigcTask>()
        // step returns false once rows run out, so a query that matches nothing returns an empty
        // list.
        while (_stmt.step()) {
            val _tmpId: String
            // Columns read without an isNull check are treated as non-null text or numbers.
            _tmpId = _stmt.getText(_columnIndexOfId)
            val _tmpUserId: Long
            _tmpUserId = _stmt.getLong(_columnIndexOfUserId)
            val _tmpTplId: String?
            if (_stmt.isNull(_columnIndexOfTplId)) {
                _tmpTplId = null
            } else {
                _tmpTplId = _stmt.getText(_columnIndexOfTplId)
            }
            val _tmpTagCode: String
            _tmpTagCode = _stmt.getText(_columnIndexOfTagCode)
            val _tmpClientId: String
            _tmpClientId = _stmt.getText(_columnIndexOfClientId)
            val _tmpTplAvatar: String?
            if (_stmt.isNull(_columnIndexOfTplAvatar)) {
                _tmpTplAvatar = null
            } else {
                _tmpTplAvatar = _stmt.getText(_columnIndexOfTplAvatar)
            }
            val _tmpStatus: Int
            // Integer columns come back as Long and are narrowed with toInt(), which keeps only
            // the low 32 bits. For example, 4294967297 becomes 1.
            _tmpStatus = _stmt.getLong(_columnIndexOfStatus).toInt()
            val _tmpCreatedAt: Long
            _tmpCreatedAt = _stmt.getLong(_columnIndexOfCreatedAt)
            val _tmpType: Int
            _tmpType = _stmt.getLong(_columnIndexOfType).toInt()
            val _tmpOutType: String
            _tmpOutType = _stmt.getText(_columnIndexOfOutType)
            val _tmp: String?
            if (_stmt.isNull(_columnIndexOfBtnClt)) {
                _tmp = null
            } else {
                _tmp = _stmt.getText(_columnIndexOfBtnClt)
            }
            val _tmpBtnClt: List<AigcTask.AigcBtn>
            val _convertedBtnClt: List<AigcTask.AigcBtn>?
            if (_tmp == null) {
                _convertedBtnClt = null
            } else {
                _convertedBtnClt = converters.aigcBtnListFromJson(_tmp)
            }
            // A NULL btnClt column, or a converter result of null, raises IllegalStateException
            // through error(). That aborts the whole query rather than skipping the row, and the
            // finally block still closes the statement.
            if (_convertedBtnClt == null) {
                error("Expected NON-NULL 'kotlin.collections.List<com.selretix.chanjing.db.pojo.aigc.AigcTask.AigcBtn>', but it was NULL.")
            } else {
                _tmpBtnClt = _convertedBtnClt
            }
            val _tmp_1: String?
            if (_stmt.isNull(_columnIndexOfOutItems)) {
                _tmp_1 = null
            } else {
                _tmp_1 = _stmt.getText(_columnIndexOfOutItems)
            }
            val _tmpOutItems: List<OutItem>
            val _convertedOutItems: List<OutItem>?
            if (_tmp_1 == null) {
                _convertedOutItems = null
            } else {
                _convertedOutItems = converters.outItemListFromJson(_tmp_1)
            }
            // outItems follows the same rule as btnClt: a NULL column or a null converter result
            // fails the entire call.
            if (_convertedOutItems == null) {
                error("Expected NON-NULL 'kotlin.collections.List<com.selretix.chanjing.db.pojo.comfy.OutItem>', but it was NULL.")
            } else {
                _tmpOutItems = _convertedOutItems
            }
            val _tmpNumItem: Int
            _tmpNumItem = _stmt.getLong(_columnIndexOfNumItem).toInt()
            val _tmpPromptInput: String
            _tmpPromptInput = _stmt.getText(_columnIndexOfPromptInput)
            val _tmp_2: String?
            if (_stmt.isNull(_columnIndexOfImgUrlsInput)) {
                _tmp_2 = null
            } else {
                _tmp_2 = _stmt.getText(_columnIndexOfImgUrlsInput)
            }
            val _tmpImgUrlsInput: List<String>
            // The possibly-null text goes straight to splitCommaSeparated, and only a null result
            // from that converter is turned into an error.
            _tmpImgUrlsInput = converters.splitCommaSeparated(_tmp_2) ?: error("Expected NON-NULL 'kotlin.collections.List<kotlin.String>', but it was NULL.")
            val _tmp_3: String
            _tmp_3 = _stmt.getText(_columnIndexOfRefResources)
            // refResources and richPrompt are read with no null check, and whatever their
            // converters return is passed on unchanged.
            val _tmpRefResources = converters.refResourceListFromJson(_tmp_3)
            val _tmp_4: String
            _tmp_4 = _stmt.getText(_columnIndexOfRichPrompt)
            val _tmpRichPrompt = converters.richPromptBlockListFromJson(_tmp_4)
            val _tmpDigitalPerson: AigcCreationDigitalPerson?
            val _tmp_5: String?
            if (_stmt.isNull(_columnIndexOfDigitalPerson)) {
                _tmp_5 = null
            } else {
                _tmp_5 = _stmt.getText(_columnIndexOfDigitalPerson)
            }
            // digitalPerson may stay null. Null text is handed to the converter, and a null result
            // is accepted, with no error raised.
            _tmpDigitalPerson = converters.digitalPersonFromJson(_tmp_5)
            val _tmpErrorMsg: String
            _tmpErrorMsg = _stmt.getText(_columnIndexOfErrorMsg)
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
            val _tmpCreationMetadata: AICreativeTaskMetadata?
            val _tmp_6: String?
            if (_stmt.isNull(_columnIndexOfCreationMetadata)) {
                _tmp_6 = null
            } else {
                _tmp_6 = _stmt.getText(_columnIndexOfCreationMetadata)
            }
            // creationMetadata is handled like digitalPerson: nullable text in, nullable result
            // kept.
            _tmpCreationMetadata = converters.metadataFromJson(_tmp_6)
            // The constructor arguments are positional, so their order must match the AigcTask
            // parameter order exactly.
            _result.add(AigcTask(_tmpId,_tmpUserId,_tmpTplId,_tmpTagCode,_tmpClientId,_tmpTplAvatar,_tmpStatus,_tmpCreatedAt,_tmpType,_tmpOutType,_tmpBtnClt,_tmpOutItems,_tmpNumItem,_tmpPromptInput,_tmpImgUrlsInput,_tmpRefResources,_tmpRichPrompt,_tmpDigitalPerson,_tmpErrorMsg,_tmpModelId,_tmpModelCode,_tmpModelType,_tmpAspectRatio,_tmpClarity,_tmpVideoDuration,_tmpCreationMetadata))
        }
        return _result
    } finally {
        // The statement is closed on a normal return and also when error() or a column lookup
        // throws.
        _stmt.close()
    }
}
