/*
 * Runs a caller-built raw query and turns each result row into an AigcTask. Inside
 * performSuspending it prepares the SQL, applies the query's own binding function, looks up every
 * expected column by name once, and then steps through the rows. Plain columns are read directly,
 * and JSON or comma-separated columns are decoded through the DAO's converters. The statement is
 * closed in a finally block, whether mapping succeeds or throws. The per-row mapping matches
 * bindAigcTaskRow, so a change to AigcTask's columns has to be made in both places.
 */
package com.selretix.chanjing.db.dao

import androidx.room3.util.performSuspending

import androidx.room3.RoomRawQuery
import androidx.room3.util.getColumnIndexOrThrow
import com.selretix.chanjing.db.pojo.aigc.AigcTask
import com.selretix.chanjing.db.pojo.comfy.OutItem
import com.selretix.chanjing.net.dto.AICreativeTaskMetadata
import com.selretix.chanjing.net.dto.AigcCreationDigitalPerson

/**
 * Returns every row the query yields, in cursor order, and an empty list when nothing matches.
 * Room's performSuspending takes the two flags as isReadOnly and inTransaction, so the read runs
 * on a read-only connection without opening a transaction. The lambda's last expression is the
 * returned list.
 */
internal suspend fun AigcDao_Impl.taskListRawQuery(query: RoomRawQuery): List<AigcTask> = performSuspending(
    db,
    true,
    false
) readTaskRows@{ connection ->
    val statement = connection.prepare(query.sql)
    try {
        // Arguments must be bound before the first step. The binding function comes with the
        // RoomRawQuery, so this method fixes no placeholder count on the SQL.
        query.getBindingFunction().invoke(statement)
        // Each index is looked up by name once, before the loop. A column missing from the result
        // throws, so the raw SQL must select all 26 names below. Their order in the SELECT does
        // not matter, and extra columns are ignored.
        val idIndex = getColumnIndexOrThrow(statement, "id")
        val userIdIndex = getColumnIndexOrThrow(statement, "userId")
        val tplIdIndex = getColumnIndexOrThrow(statement, "tplId")
        val tagCodeIndex = getColumnIndexOrThrow(statement, "tagCode")
        val clientIdIndex = getColumnIndexOrThrow(statement, "clientId")
        val tplAvatarIndex = getColumnIndexOrThrow(statement, "tplAvatar")
        val statusIndex = getColumnIndexOrThrow(statement, "status")
        val createdAtIndex = getColumnIndexOrThrow(statement, "createdAt")
        val typeIndex = getColumnIndexOrThrow(statement, "type")
        val outTypeIndex = getColumnIndexOrThrow(statement, "outType")
        val btnCltIndex = getColumnIndexOrThrow(statement, "btnClt")
        val outItemsIndex = getColumnIndexOrThrow(statement, "outItems")
        val numItemIndex = getColumnIndexOrThrow(statement, "numItem")
        val promptInputIndex = getColumnIndexOrThrow(statement, "promptInput")
        val imgUrlsInputIndex = getColumnIndexOrThrow(statement, "imgUrlsInput")
        val refResourcesIndex = getColumnIndexOrThrow(statement, "refResources")
        val richPromptIndex = getColumnIndexOrThrow(statement, "richPrompt")
        val digitalPersonIndex = getColumnIndexOrThrow(statement, "digitalPerson")
        val errorMsgIndex = getColumnIndexOrThrow(statement, "errorMsg")
        val modelIdIndex = getColumnIndexOrThrow(statement, "modelId")
        val modelCodeIndex = getColumnIndexOrThrow(statement, "modelCode")
        val modelTypeIndex = getColumnIndexOrThrow(statement, "modelType")
        val aspectRatioIndex = getColumnIndexOrThrow(statement, "aspectRatio")
        val clarityIndex = getColumnIndexOrThrow(statement, "clarity")
        val videoDurationIndex = getColumnIndexOrThrow(statement, "videoDuration")
        val creationMetadataIndex = getColumnIndexOrThrow(statement, "creationMetadata")
        val _result = mutableListOf<AigcTask>()
        // step() moves to the next row and returns false after the last one, so zero matching rows
        // end the loop at once.
        while (statement.step()) {
            val _item: AigcTask
            val _tmpId: String
            _tmpId = statement.getText(idIndex)
            val _tmpUserId: Long
            _tmpUserId = statement.getLong(userIdIndex)
            val _tmpTplId: String?
            if (statement.isNull(tplIdIndex)) {
                _tmpTplId = null
            } else {
                _tmpTplId = statement.getText(tplIdIndex)
            }
            val _tmpTagCode: String
            _tmpTagCode = statement.getText(tagCodeIndex)
            val _tmpClientId: String
            _tmpClientId = statement.getText(clientIdIndex)
            val _tmpTplAvatar: String?
            if (statement.isNull(tplAvatarIndex)) {
                _tmpTplAvatar = null
            } else {
                _tmpTplAvatar = statement.getText(tplAvatarIndex)
            }
            val _tmpStatus: Int
            // SQLite returns integers as Long, and toInt keeps the low 32 bits. status, type,
            // numItem, clarity and videoDuration therefore rely on stored values fitting in Int.
            _tmpStatus = statement.getLong(statusIndex).toInt()
            val _tmpCreatedAt: Long
            _tmpCreatedAt = statement.getLong(createdAtIndex)
            val _tmpType: Int
            _tmpType = statement.getLong(typeIndex).toInt()
            val _tmpOutType: String
            _tmpOutType = statement.getText(outTypeIndex)
            val _tmp: String?
            if (statement.isNull(btnCltIndex)) {
                _tmp = null
            } else {
                _tmp = statement.getText(btnCltIndex)
            }
            val _tmpBtnClt: List<AigcTask.AigcBtn>
            // If the btnClt column is NULL, or the converter returns null, error() throws
            // IllegalStateException. This aborts the whole query rather than skipping the row, and
            // the finally block still closes the statement.
            _tmpBtnClt = (if (_tmp == null) null else this@taskListRawQuery.converters.aigcBtnListFromJson(_tmp))
                ?: error("Expected NON-NULL 'kotlin.collections.List<com.selretix.chanjing.db.pojo.aigc.AigcTask.AigcBtn>', but it was NULL.")
            val _tmp_1: String?
            if (statement.isNull(outItemsIndex)) {
                _tmp_1 = null
            } else {
                _tmp_1 = statement.getText(outItemsIndex)
            }
            val _tmpOutItems: List<OutItem>
            // outItems follows the same rule as btnClt: NULL from the column or from the converter
            // fails the whole read.
            _tmpOutItems = (if (_tmp_1 == null) null else this@taskListRawQuery.converters.outItemListFromJson(_tmp_1))
                ?: error("Expected NON-NULL 'kotlin.collections.List<com.selretix.chanjing.db.pojo.comfy.OutItem>', but it was NULL.")
            val _tmpNumItem: Int
            _tmpNumItem = statement.getLong(numItemIndex).toInt()
            val _tmpPromptInput: String
            _tmpPromptInput = statement.getText(promptInputIndex)
            val _tmp_2: String?
            if (statement.isNull(imgUrlsInputIndex)) {
                _tmp_2 = null
            } else {
                _tmp_2 = statement.getText(imgUrlsInputIndex)
            }
            val _tmpImgUrlsInput: List<String>
            // Unlike btnClt, a NULL imgUrlsInput is passed to splitCommaSeparated as is, so the
            // column may be NULL. The read fails only if the converter itself returns null.
            _tmpImgUrlsInput = this@taskListRawQuery.converters.splitCommaSeparated(_tmp_2)
                ?: error("Expected NON-NULL 'kotlin.collections.List<kotlin.String>', but it was NULL.")
            val _tmp_3: String
            _tmp_3 = statement.getText(refResourcesIndex)
            // refResources and richPrompt are read as text without a NULL check and decoded
            // without an error fallback. Their field types are whatever these converters return.
            val _tmpRefResources = this@taskListRawQuery.converters.refResourceListFromJson(_tmp_3)
            val _tmp_4: String
            _tmp_4 = statement.getText(richPromptIndex)
            val _tmpRichPrompt = this@taskListRawQuery.converters.richPromptBlockListFromJson(_tmp_4)
            val _tmp_5: String?
            if (statement.isNull(digitalPersonIndex)) {
                _tmp_5 = null
            } else {
                _tmp_5 = statement.getText(digitalPersonIndex)
            }
            val _tmpDigitalPerson: AigcCreationDigitalPerson?
            _tmpDigitalPerson = this@taskListRawQuery.converters.digitalPersonFromJson(_tmp_5)
            val _tmpErrorMsg: String
            _tmpErrorMsg = statement.getText(errorMsgIndex)
            val _tmpModelId: String
            _tmpModelId = statement.getText(modelIdIndex)
            val _tmpModelCode: String
            _tmpModelCode = statement.getText(modelCodeIndex)
            val _tmpModelType: String
            _tmpModelType = statement.getText(modelTypeIndex)
            val _tmpAspectRatio: String
            _tmpAspectRatio = statement.getText(aspectRatioIndex)
            val _tmpClarity: Int
            _tmpClarity = statement.getLong(clarityIndex).toInt()
            val _tmpVideoDuration: Int
            _tmpVideoDuration = statement.getLong(videoDurationIndex).toInt()
            val _tmp_6: String?
            if (statement.isNull(creationMetadataIndex)) {
                _tmp_6 = null
            } else {
                _tmp_6 = statement.getText(creationMetadataIndex)
            }
            val _tmpCreationMetadata: AICreativeTaskMetadata?
            _tmpCreationMetadata = this@taskListRawQuery.converters.metadataFromJson(_tmp_6)
            // The arguments are positional and must follow AigcTask's constructor order. Swapping
            // two String columns, such as modelId and modelCode, would still compile but would put
            // the values in the wrong fields.
            _item =
                AigcTask(
                    _tmpId,
                    _tmpUserId,
                    _tmpTplId,
                    _tmpTagCode,
                    _tmpClientId,
                    _tmpTplAvatar,
                    _tmpStatus,
                    _tmpCreatedAt,
                    _tmpType,
                    _tmpOutType,
                    _tmpBtnClt,
                    _tmpOutItems,
                    _tmpNumItem,
                    _tmpPromptInput,
                    _tmpImgUrlsInput,
                    _tmpRefResources,
                    _tmpRichPrompt,
                    _tmpDigitalPerson,
                    _tmpErrorMsg,
                    _tmpModelId,
                    _tmpModelCode,
                    _tmpModelType,
                    _tmpAspectRatio,
                    _tmpClarity,
                    _tmpVideoDuration,
                    _tmpCreationMetadata,
                )
            _result.add(_item)
        }
        _result
    } finally {
        // This runs after a normal finish and after any throw, including the error() calls above,
        // so the prepared statement is closed on every path.
        statement.close()
    }
}
