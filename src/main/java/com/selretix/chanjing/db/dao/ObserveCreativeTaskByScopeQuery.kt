package com.selretix.chanjing.db.dao

import androidx.room3.util.SQLiteStatementUtil
import androidx.sqlite.SQLiteConnection
import com.selretix.chanjing.db.pojo.aigc.AigcTask

/**
 * Loads at most one task for a user, restricted by the history feed prefix and the task id.
 */
internal class ObserveCreativeTaskByScopeQuery(private val sql: String, private val userId: Long, private val historyFeedPrefix: String, private val id: String, private val dao: AigcDao_Impl) {
    suspend operator fun invoke(connection: SQLiteConnection): AigcTask? {
        val statement = connection.prepare(sql)
        try {
            // The placeholder order is fixed by the SQL text. The prefix fills two placeholders,
            // so both slots 2 and 3 must get the same value.
            statement.bindLong(1, userId)
            statement.bindText(2, historyFeedPrefix)
            statement.bindText(3, historyFeedPrefix)
            statement.bindText(4, id)
            // Columns are looked up by name once, before stepping, so the SQL may list them in any
            // order.
            val _columnIndexOfId = SQLiteStatementUtil.c(statement, "id")
            val _columnIndexOfUserId = SQLiteStatementUtil.c(statement, "userId")
            val _columnIndexOfTplId = SQLiteStatementUtil.c(statement, "tplId")
            val _columnIndexOfTagCode = SQLiteStatementUtil.c(statement, "tagCode")
            val _columnIndexOfClientId = SQLiteStatementUtil.c(statement, "clientId")
            val _columnIndexOfTplAvatar = SQLiteStatementUtil.c(statement, "tplAvatar")
            val _columnIndexOfStatus = SQLiteStatementUtil.c(statement, "status")
            val _columnIndexOfCreatedAt = SQLiteStatementUtil.c(statement, "createdAt")
            val _columnIndexOfType = SQLiteStatementUtil.c(statement, "type")
            val _columnIndexOfOutType = SQLiteStatementUtil.c(statement, "outType")
            val _columnIndexOfBtnClt = SQLiteStatementUtil.c(statement, "btnClt")
            val _columnIndexOfOutItems = SQLiteStatementUtil.c(statement, "outItems")
            val _columnIndexOfNumItem = SQLiteStatementUtil.c(statement, "numItem")
            val _columnIndexOfPromptInput = SQLiteStatementUtil.c(statement, "promptInput")
            val _columnIndexOfImgUrlsInput = SQLiteStatementUtil.c(statement, "imgUrlsInput")
            val _columnIndexOfRefResources = SQLiteStatementUtil.c(statement, "refResources")
            val _columnIndexOfRichPrompt = SQLiteStatementUtil.c(statement, "richPrompt")
            val _columnIndexOfDigitalPerson = SQLiteStatementUtil.c(statement, "digitalPerson")
            val _columnIndexOfErrorMsg = SQLiteStatementUtil.c(statement, "errorMsg")
            val _columnIndexOfModelId = SQLiteStatementUtil.c(statement, "modelId")
            val _columnIndexOfModelCode = SQLiteStatementUtil.c(statement, "modelCode")
            val _columnIndexOfModelType = SQLiteStatementUtil.c(statement, "modelType")
            val _columnIndexOfAspectRatio = SQLiteStatementUtil.c(statement, "aspectRatio")
            val _columnIndexOfClarity = SQLiteStatementUtil.c(statement, "clarity")
            val _columnIndexOfVideoDuration = SQLiteStatementUtil.c(statement, "videoDuration")
            val _columnIndexOfCreationMetadata = SQLiteStatementUtil.c(statement, "creationMetadata")
            val _result: AigcTask?
            if (statement.step()) {
                // btnClt, outItems and imgUrlsInput must yield a non-null list after conversion,
                // or an IllegalStateException aborts the read. Integer columns such as status,
                // type, numItem, clarity and videoDuration are narrowed with toInt, which wraps
                // values outside Int range. tplId and tplAvatar stay null when stored as NULL.
                // digitalPerson and creationMetadata hand NULL on to their converters.
                _result = AigcTask(statement.c1(_columnIndexOfId),statement.getLong(_columnIndexOfUserId),if (statement.isNull(_columnIndexOfTplId)) null else statement.c1(_columnIndexOfTplId),statement.c1(_columnIndexOfTagCode),statement.c1(_columnIndexOfClientId),if (statement.isNull(_columnIndexOfTplAvatar)) null else statement.c1(_columnIndexOfTplAvatar),statement.getLong(_columnIndexOfStatus).toInt(),statement.getLong(_columnIndexOfCreatedAt),statement.getLong(_columnIndexOfType).toInt(),statement.c1(_columnIndexOfOutType),(if (statement.isNull(_columnIndexOfBtnClt)) null else statement.c1(_columnIndexOfBtnClt).let { dao.converters.aigcBtnListFromJson(it) }) ?: throw IllegalStateException("Expected NON-NULL 'kotlin.collections.List<com.selretix.chanjing.db.pojo.aigc.AigcTask.AigcBtn>', but it was NULL."),(if (statement.isNull(_columnIndexOfOutItems)) null else statement.c1(_columnIndexOfOutItems).let { dao.converters.outItemListFromJson(it) }) ?: throw IllegalStateException("Expected NON-NULL 'kotlin.collections.List<com.selretix.chanjing.db.pojo.comfy.OutItem>', but it was NULL."),statement.getLong(_columnIndexOfNumItem).toInt(),statement.c1(_columnIndexOfPromptInput),dao.converters.splitCommaSeparated(if (statement.isNull(_columnIndexOfImgUrlsInput)) null else statement.c1(_columnIndexOfImgUrlsInput)) ?: throw IllegalStateException("Expected NON-NULL 'kotlin.collections.List<kotlin.String>', but it was NULL."),dao.converters.refResourceListFromJson(statement.c1(_columnIndexOfRefResources)),dao.converters.richPromptBlockListFromJson(statement.c1(_columnIndexOfRichPrompt)),dao.converters.digitalPersonFromJson(if (statement.isNull(_columnIndexOfDigitalPerson)) null else statement.c1(_columnIndexOfDigitalPerson)),statement.c1(_columnIndexOfErrorMsg),statement.c1(_columnIndexOfModelId),statement.c1(_columnIndexOfModelCode),statement.c1(_columnIndexOfModelType),statement.c1(_columnIndexOfAspectRatio),statement.getLong(_columnIndexOfClarity).toInt(),statement.getLong(_columnIndexOfVideoDuration).toInt(),dao.converters.metadataFromJson(if (statement.isNull(_columnIndexOfCreationMetadata)) null else statement.c1(_columnIndexOfCreationMetadata)))
            } else {
                _result = null
            }
            return _result
        } finally {
            // Runs even when a converter or the null check throws, so the prepared statement never
            // outlives the call.
            statement.close()
        }
    }
}
