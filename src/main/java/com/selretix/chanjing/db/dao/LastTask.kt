/*
 * Reads one AigcTask row for a user: it binds userId as the only parameter, resolves every column
 * index by name, steps once, and maps the first row field by field into AigcTask, or returns null
 * when the query yields no row. Plain columns are read directly with getText or getLong, while
 * list and object columns are stored as text and decoded through the DAO's converters. btnClt,
 * outItems and imgUrlsInput must decode to non-null lists, otherwise the read fails with an error.
 * The statement is closed in finally on every path.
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
 * The caller supplies an already open connection; this method owns only the prepared statement it
 * creates.
 */
internal suspend fun AigcDao_Impl.lastTask(connection: SQLiteConnection, _sql: String, userId: Long): AigcTask? {
    val _stmt: SQLiteStatement = connection.prepare(_sql)
    try {
        // SQLite parameters are 1-based, so userId fills the first placeholder in _sql.
        var _argIndex: Int = 1
        _stmt.bindLong(_argIndex, userId)
        // All indices are resolved before stepping, so a query missing any of these names throws
        // here even when no row would match. Later reads use these indices rather than positions,
        // so the column order in _sql does not matter.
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
        val _result: AigcTask?
        if (_stmt.step()) {
            val _tmpId: String
            // id and the other String locals without an isNull check are read straight into
            // non-null locals.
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
            // Integers come back as Long and are narrowed with toInt(), which keeps only the low
            // 32 bits: a stored 4294967297 becomes 1.
            _tmpStatus = _stmt.getLong(_columnIndexOfStatus).toInt()
            val _tmpCreatedAt: Long
            _tmpCreatedAt = _stmt.getLong(_columnIndexOfCreatedAt)
            val _tmpType: Int
            _tmpType = _stmt.getLong(_columnIndexOfType).toInt()
            val _tmpOutType: String
            _tmpOutType = _stmt.getText(_columnIndexOfOutType)
            // btnClt is stored as JSON text; a SQL NULL skips decoding and ends up treated the
            // same as the converter returning null.
            val _tmp: String?
            if (_stmt.isNull(_columnIndexOfBtnClt)) {
                _tmp = null
            } else {
                _tmp = _stmt.getText(_columnIndexOfBtnClt)
            }
            val _btnCltList: List<AigcTask.AigcBtn>?
            if (_tmp == null) {
                _btnCltList = null
            } else {
                _btnCltList = converters.aigcBtnListFromJson(_tmp)
            }
            val _tmpBtnClt: List<AigcTask.AigcBtn>
            if (_btnCltList == null) {
                // A NULL column and a null decode both end here, throwing IllegalStateException
                // and aborting the whole read rather than returning a task with a missing list.
                error("Expected NON-NULL 'kotlin.collections.List<com.selretix.chanjing.db.pojo.aigc.AigcTask.AigcBtn>', but it was NULL.")
            } else {
                _tmpBtnClt = _btnCltList
            }
            val _tmp_1: String?
            if (_stmt.isNull(_columnIndexOfOutItems)) {
                _tmp_1 = null
            } else {
                _tmp_1 = _stmt.getText(_columnIndexOfOutItems)
            }
            val _outItemsList: List<OutItem>?
            if (_tmp_1 == null) {
                _outItemsList = null
            } else {
                _outItemsList = converters.outItemListFromJson(_tmp_1)
            }
            val _tmpOutItems: List<OutItem>
            if (_outItemsList == null) {
                error("Expected NON-NULL 'kotlin.collections.List<com.selretix.chanjing.db.pojo.comfy.OutItem>', but it was NULL.")
            } else {
                _tmpOutItems = _outItemsList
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
            // Unlike the JSON lists, splitCommaSeparated is called even when the column is NULL,
            // so that converter decides how NULL maps to a list; only a null result triggers the
            // error below.
            val _imgUrlsList: List<String>? = converters.splitCommaSeparated(_tmp_2)
            val _tmpImgUrlsInput: List<String>
            if (_imgUrlsList == null) {
                error("Expected NON-NULL 'kotlin.collections.List<kotlin.String>', but it was NULL.")
            } else {
                _tmpImgUrlsInput = _imgUrlsList
            }
            val _tmp_3: String
            // refResources and richPrompt are read with getText and passed to their converters
            // without an isNull check, and their results are not checked for null here.
            _tmp_3 = _stmt.getText(_columnIndexOfRefResources)
            val _tmpRefResources = converters.refResourceListFromJson(_tmp_3)
            val _tmp_4: String
            _tmp_4 = _stmt.getText(_columnIndexOfRichPrompt)
            val _tmpRichPrompt = converters.richPromptBlockListFromJson(_tmp_4)
            val _tmp_5: String?
            if (_stmt.isNull(_columnIndexOfDigitalPerson)) {
                _tmp_5 = null
            } else {
                _tmp_5 = _stmt.getText(_columnIndexOfDigitalPerson)
            }
            val _tmpDigitalPerson: AigcCreationDigitalPerson?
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
            // clarity and videoDuration are narrowed from Long to Int in the same way as status,
            // type and numItem.
            _tmpClarity = _stmt.getLong(_columnIndexOfClarity).toInt()
            val _tmpVideoDuration: Int
            _tmpVideoDuration = _stmt.getLong(_columnIndexOfVideoDuration).toInt()
            val _tmp_6: String?
            if (_stmt.isNull(_columnIndexOfCreationMetadata)) {
                _tmp_6 = null
            } else {
                _tmp_6 = _stmt.getText(_columnIndexOfCreationMetadata)
            }
            val _tmpCreationMetadata: AICreativeTaskMetadata?
            _tmpCreationMetadata = converters.metadataFromJson(_tmp_6)
            // Every local is passed by name, so the order of the reads above need not match the
            // constructor order of AigcTask.
            _result = AigcTask(
                id = _tmpId,
                userId = _tmpUserId,
                tplId = _tmpTplId,
                tagCode = _tmpTagCode,
                clientId = _tmpClientId,
                tplAvatar = _tmpTplAvatar,
                status = _tmpStatus,
                createdAt = _tmpCreatedAt,
                type = _tmpType,
                outType = _tmpOutType,
                btnClt = _tmpBtnClt,
                outItems = _tmpOutItems,
                numItem = _tmpNumItem,
                promptInput = _tmpPromptInput,
                imgUrlsInput = _tmpImgUrlsInput,
                refResources = _tmpRefResources,
                richPrompt = _tmpRichPrompt,
                digitalPerson = _tmpDigitalPerson,
                errorMsg = _tmpErrorMsg,
                modelId = _tmpModelId,
                modelCode = _tmpModelCode,
                modelType = _tmpModelType,
                aspectRatio = _tmpAspectRatio,
                clarity = _tmpClarity,
                videoDuration = _tmpVideoDuration,
                creationMetadata = _tmpCreationMetadata,
            )
        } else {
            // No row means no task. This null is distinct from the errors above, which fire only
            // when a row exists but a required list is missing.
            _result = null
        }
        return _result
    } finally {
        // Closing in finally releases the statement after a return, an error() throw or a
        // converter exception alike.
        _stmt.close()
    }
}
