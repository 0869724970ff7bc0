/*
 * Looks up a single AigcTask for a user, a feed-prefix value and an id, and rebuilds it from its
 * stored columns. The caller supplies the SQL text and an open connection; invoke prepares the
 * statement, binds the parameters, finds every column index by name, steps once and maps that row.
 * Structured columns are decoded through dao.converters, so the SQL's column names and the
 * converters must stay in step with the AigcTask constructor.
 */
package com.selretix.chanjing.db.dao

import androidx.room3.util.getColumnIndexOrThrow
import androidx.sqlite.SQLiteConnection
import com.selretix.chanjing.db.pojo.aigc.AigcTask

/**
 * The SQL must declare exactly four positional parameters: userId first, historyFeedPrefix in the
 * second and third slots, and id last; dao is used only for its converters.
 */
internal class ObserveCreativeTaskByScopeQuery(private val sql: String, private val userId: Long, private val historyFeedPrefix: String, private val id: String, private val dao: AigcDao_Impl) {
    suspend operator fun invoke(connection: SQLiteConnection): AigcTask? {
        val statement = connection.prepare(sql)
        try {
            statement.bindLong(1, userId)
            statement.bindText(2, historyFeedPrefix)
            statement.bindText(3, historyFeedPrefix)
            statement.bindText(4, id)
            // Indexes are found by column name, so the SELECT may list its columns in any order,
            // but an absent column throws here, before any row is stepped.
            val _columnIndexOfId = getColumnIndexOrThrow(statement, "id")
            val _columnIndexOfUserId = getColumnIndexOrThrow(statement, "userId")
            val _columnIndexOfTplId = getColumnIndexOrThrow(statement, "tplId")
            val _columnIndexOfTagCode = getColumnIndexOrThrow(statement, "tagCode")
            val _columnIndexOfClientId = getColumnIndexOrThrow(statement, "clientId")
            val _columnIndexOfTplAvatar = getColumnIndexOrThrow(statement, "tplAvatar")
            val _columnIndexOfStatus = getColumnIndexOrThrow(statement, "status")
            val _columnIndexOfCreatedAt = getColumnIndexOrThrow(statement, "createdAt")
            val _columnIndexOfType = getColumnIndexOrThrow(statement, "type")
            val _columnIndexOfOutType = getColumnIndexOrThrow(statement, "outType")
            val _columnIndexOfBtnClt = getColumnIndexOrThrow(statement, "btnClt")
            val _columnIndexOfOutItems = getColumnIndexOrThrow(statement, "outItems")
            val _columnIndexOfNumItem = getColumnIndexOrThrow(statement, "numItem")
            val _columnIndexOfPromptInput = getColumnIndexOrThrow(statement, "promptInput")
            val _columnIndexOfImgUrlsInput = getColumnIndexOrThrow(statement, "imgUrlsInput")
            val _columnIndexOfRefResources = getColumnIndexOrThrow(statement, "refResources")
            val _columnIndexOfRichPrompt = getColumnIndexOrThrow(statement, "richPrompt")
            val _columnIndexOfDigitalPerson = getColumnIndexOrThrow(statement, "digitalPerson")
            val _columnIndexOfErrorMsg = getColumnIndexOrThrow(statement, "errorMsg")
            val _columnIndexOfModelId = getColumnIndexOrThrow(statement, "modelId")
            val _columnIndexOfModelCode = getColumnIndexOrThrow(statement, "modelCode")
            val _columnIndexOfModelType = getColumnIndexOrThrow(statement, "modelType")
            val _columnIndexOfAspectRatio = getColumnIndexOrThrow(statement, "aspectRatio")
            val _columnIndexOfClarity = getColumnIndexOrThrow(statement, "clarity")
            val _columnIndexOfVideoDuration = getColumnIndexOrThrow(statement, "videoDuration")
            val _columnIndexOfCreationMetadata = getColumnIndexOrThrow(statement, "creationMetadata")
            val _result: AigcTask?
            if (statement.step()) {
                // Arguments are positional and must match the AigcTask constructor's order. tplId
                // and tplAvatar become null on SQL NULL. btnClt, outItems and imgUrlsInput throw
                // IllegalStateException if the column is NULL or its converter yields null.
                // refResources and richPrompt go to their converters straight from getText, while
                // digitalPerson and creationMetadata pass null through to theirs. Integer columns
                // are read as Long and narrowed with toInt, which keeps only the low 32 bits: a
                // status of 4294967297 becomes 1.
                _result = AigcTask(statement.getText(_columnIndexOfId),statement.getLong(_columnIndexOfUserId),if (statement.isNull(_columnIndexOfTplId)) null else statement.getText(_columnIndexOfTplId),statement.getText(_columnIndexOfTagCode),statement.getText(_columnIndexOfClientId),if (statement.isNull(_columnIndexOfTplAvatar)) null else statement.getText(_columnIndexOfTplAvatar),statement.getLong(_columnIndexOfStatus).toInt(),statement.getLong(_columnIndexOfCreatedAt),statement.getLong(_columnIndexOfType).toInt(),statement.getText(_columnIndexOfOutType),(if (statement.isNull(_columnIndexOfBtnClt)) null else statement.getText(_columnIndexOfBtnClt).let { dao.converters.aigcBtnListFromJson(it) }) ?: throw IllegalStateException("Expected NON-NULL 'kotlin.collections.List<com.selretix.chanjing.db.pojo.aigc.AigcTask.AigcBtn>', but it was NULL."),(if (statement.isNull(_columnIndexOfOutItems)) null else statement.getText(_columnIndexOfOutItems).let { dao.converters.outItemListFromJson(it) }) ?: throw IllegalStateException("Expected NON-NULL 'kotlin.collections.List<com.selretix.chanjing.db.pojo.comfy.OutItem>', but it was NULL."),statement.getLong(_columnIndexOfNumItem).toInt(),statement.getText(_columnIndexOfPromptInput),dao.converters.splitCommaSeparated(if (statement.isNull(_columnIndexOfImgUrlsInput)) null else statement.getText(_columnIndexOfImgUrlsInput)) ?: throw IllegalStateException("Expected NON-NULL 'kotlin.collections.List<kotlin.String>', but it was NULL."),dao.converters.refResourceListFromJson(statement.getText(_columnIndexOfRefResources)),dao.converters.richPromptBlockListFromJson(statement.getText(_columnIndexOfRichPrompt)),dao.converters.digitalPersonFromJson(if (statement.isNull(_columnIndexOfDigitalPerson)) null else statement.getText(_columnIndexOfDigitalPerson)),statement.getText(_columnIndexOfErrorMsg),statement.getText(_columnIndexOfModelId),statement.getText(_columnIndexOfModelCode),statement.getText(_columnIndexOfModelType),statement.getText(_columnIndexOfAspectRatio),statement.getLong(_columnIndexOfClarity).toInt(),statement.getLong(_columnIndexOfVideoDuration).toInt(),dao.converters.metadataFromJson(if (statement.isNull(_columnIndexOfCreationMetadata)) null else statement.getText(_columnIndexOfCreationMetadata)))
            } else {
                // A missing row yields null rather than an exception.
                _result = null
            }
            return _result
        } finally {
            // Closing in finally releases the statement even when a converter or a non-null check
            // throws partway through mapping.
            statement.close()
        }
    }
}
