package com.selretix.chanjing.db.dao

import androidx.room3.RoomRawQuery
import androidx.room3.util.DBUtil
import androidx.room3.util.SQLiteStatementUtil
import com.selretix.chanjing.db.pojo.aigc.AigcTask
import com.selretix.chanjing.db.pojo.comfy.OutItem
import com.selretix.chanjing.net.dto.AICreativeTaskMetadata
import com.selretix.chanjing.net.dto.AigcCreationDigitalPerson

/**
 * Runs a raw task query and turns each row into an AigcTask, in the order the rows come back. This
 * mapping is the same as readTaskRows plus bindAigcTaskRow, so adding or renaming a column means
 * changing all three. No matching rows gives an empty list.
 */
internal suspend fun AigcDao_Impl.taskListRawQuery(query: RoomRawQuery): List<AigcTask> = DBUtil.g(
    db,
    true,
    false
) readTaskRows@{ connection ->
    val statement = connection.prepare(query.sql)
    // The finally block closes the statement on every exit, including when binding, a converter or
    // a NULL check throws partway through the rows.
    try {
        // Arguments must be bound before the first step. The query supplies both the SQL and its
        // bindings.
        query.bindingFunction.invoke(statement)
        // Each column position is looked up once by name before the loop and reused for every row.
        val idIndex = SQLiteStatementUtil.c(statement, "id")
        val userIdIndex = SQLiteStatementUtil.c(statement, "userId")
        val tplIdIndex = SQLiteStatementUtil.c(statement, "tplId")
        val tagCodeIndex = SQLiteStatementUtil.c(statement, "tagCode")
        val clientIdIndex = SQLiteStatementUtil.c(statement, "clientId")
        val tplAvatarIndex = SQLiteStatementUtil.c(statement, "tplAvatar")
        val statusIndex = SQLiteStatementUtil.c(statement, "status")
        val createdAtIndex = SQLiteStatementUtil.c(statement, "createdAt")
        val typeIndex = SQLiteStatementUtil.c(statement, "type")
        val outTypeIndex = SQLiteStatementUtil.c(statement, "outType")
        val btnCltIndex = SQLiteStatementUtil.c(statement, "btnClt")
        val outItemsIndex = SQLiteStatementUtil.c(statement, "outItems")
        val numItemIndex = SQLiteStatementUtil.c(statement, "numItem")
        val promptInputIndex = SQLiteStatementUtil.c(statement, "promptInput")
        val imgUrlsInputIndex = SQLiteStatementUtil.c(statement, "imgUrlsInput")
        val refResourcesIndex = SQLiteStatementUtil.c(statement, "refResources")
        val richPromptIndex = SQLiteStatementUtil.c(statement, "richPrompt")
        val digitalPersonIndex = SQLiteStatementUtil.c(statement, "digitalPerson")
        val errorMsgIndex = SQLiteStatementUtil.c(statement, "errorMsg")
        val modelIdIndex = SQLiteStatementUtil.c(statement, "modelId")
        val modelCodeIndex = SQLiteStatementUtil.c(statement, "modelCode")
        val modelTypeIndex = SQLiteStatementUtil.c(statement, "modelType")
        val aspectRatioIndex = SQLiteStatementUtil.c(statement, "aspectRatio")
        val clarityIndex = SQLiteStatementUtil.c(statement, "clarity")
        val videoDurationIndex = SQLiteStatementUtil.c(statement, "videoDuration")
        val creationMetadataIndex = SQLiteStatementUtil.c(statement, "creationMetadata")
        val _result = mutableListOf<AigcTask>()
        while (statement.step()) {
            val _item: AigcTask
            val _tmpId: String
            _tmpId = statement.c1(idIndex)
            val _tmpUserId: Long
            _tmpUserId = statement.getLong(userIdIndex)
            val _tmpTplId: String?
            if (statement.isNull(tplIdIndex)) {
                _tmpTplId = null
            } else {
                _tmpTplId = statement.c1(tplIdIndex)
            }
            val _tmpTagCode: String
            _tmpTagCode = statement.c1(tagCodeIndex)
            val _tmpClientId: String
            _tmpClientId = statement.c1(clientIdIndex)
            val _tmpTplAvatar: String?
            if (statement.isNull(tplAvatarIndex)) {
                _tmpTplAvatar = null
            } else {
                _tmpTplAvatar = statement.c1(tplAvatarIndex)
            }
            val _tmpStatus: Int
            // toInt keeps only the low 32 bits, so a stored 4294967297 becomes 1. The same applies
            // to type, numItem, clarity and videoDuration.
            _tmpStatus = statement.getLong(statusIndex).toInt()
            val _tmpCreatedAt: Long
            _tmpCreatedAt = statement.getLong(createdAtIndex)
            val _tmpType: Int
            _tmpType = statement.getLong(typeIndex).toInt()
            val _tmpOutType: String
            _tmpOutType = statement.c1(outTypeIndex)
            val _tmp: String?
            if (statement.isNull(btnCltIndex)) {
                _tmp = null
            } else {
                _tmp = statement.c1(btnCltIndex)
            }
            val _tmpBtnClt: List<AigcTask.AigcBtn>
            // If btnClt is NULL, or the converter returns null, this throws and the whole query
            // fails instead of skipping the row.
            _tmpBtnClt = (if (_tmp == null) null else this@taskListRawQuery.converters.aigcBtnListFromJson(_tmp))
                ?: error("Expected NON-NULL 'kotlin.collections.List<com.selretix.chanjing.db.pojo.aigc.AigcTask.AigcBtn>', but it was NULL.")
            val _tmp_1: String?
            if (statement.isNull(outItemsIndex)) {
                _tmp_1 = null
            } else {
                _tmp_1 = statement.c1(outItemsIndex)
            }
            val _tmpOutItems: List<OutItem>
            // outItems follows the same rule as btnClt: NULL or a null conversion aborts the whole
            // list.
            _tmpOutItems = (if (_tmp_1 == null) null else this@taskListRawQuery.converters.outItemListFromJson(_tmp_1))
                ?: error("Expected NON-NULL 'kotlin.collections.List<com.selretix.chanjing.db.pojo.comfy.OutItem>', but it was NULL.")
            val _tmpNumItem: Int
            _tmpNumItem = statement.getLong(numItemIndex).toInt()
            val _tmpPromptInput: String
            _tmpPromptInput = statement.c1(promptInputIndex)
            val _tmp_2: String?
            if (statement.isNull(imgUrlsInputIndex)) {
                _tmp_2 = null
            } else {
                _tmp_2 = statement.c1(imgUrlsInputIndex)
            }
            val _tmpImgUrlsInput: List<String>
            // Unlike btnClt and outItems, the text goes to splitCommaSeparated even when it is
            // null. Only a null result throws.
            _tmpImgUrlsInput = this@taskListRawQuery.converters.splitCommaSeparated(_tmp_2)
                ?: error("Expected NON-NULL 'kotlin.collections.List<kotlin.String>', but it was NULL.")
            val _tmp_3: String
            // refResources and richPrompt are read without a NULL check, so their converters get
            // whatever this read returns.
            _tmp_3 = statement.c1(refResourcesIndex)
            val _tmpRefResources = this@taskListRawQuery.converters.refResourceListFromJson(_tmp_3)
            val _tmp_4: String
            _tmp_4 = statement.c1(richPromptIndex)
            val _tmpRichPrompt = this@taskListRawQuery.converters.richPromptBlockListFromJson(_tmp_4)
            val _tmp_5: String?
            if (statement.isNull(digitalPersonIndex)) {
                _tmp_5 = null
            } else {
                _tmp_5 = statement.c1(digitalPersonIndex)
            }
            val _tmpDigitalPerson: AigcCreationDigitalPerson?
            _tmpDigitalPerson = this@taskListRawQuery.converters.digitalPersonFromJson(_tmp_5)
            val _tmpErrorMsg: String
            _tmpErrorMsg = statement.c1(errorMsgIndex)
            val _tmpModelId: String
            _tmpModelId = statement.c1(modelIdIndex)
            val _tmpModelCode: String
            _tmpModelCode = statement.c1(modelCodeIndex)
            val _tmpModelType: String
            _tmpModelType = statement.c1(modelTypeIndex)
            val _tmpAspectRatio: String
            _tmpAspectRatio = statement.c1(aspectRatioIndex)
            val _tmpClarity: Int
            _tmpClarity = statement.getLong(clarityIndex).toInt()
            val _tmpVideoDuration: Int
            _tmpVideoDuration = statement.getLong(videoDurationIndex).toInt()
            val _tmp_6: String?
            if (statement.isNull(creationMetadataIndex)) {
                _tmp_6 = null
            } else {
                _tmp_6 = statement.c1(creationMetadataIndex)
            }
            val _tmpCreationMetadata: AICreativeTaskMetadata?
            _tmpCreationMetadata = this@taskListRawQuery.converters.metadataFromJson(_tmp_6)
            // Arguments are positional and must follow the AigcTask constructor order. Many
            // neighbours are String, so swapping two of them still compiles.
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
        statement.close()
    }
}
