/*
 * Loads every AigcTask row for one feed key and user, mapping each row into an AigcTask in the
 * order the SQL returns them. invoke prepares the caller's SQL on the given connection, binds the
 * two parameters and finds all column indexes by name once. It then steps through the rows,
 * decoding structured columns with dao.converters. The row mapping is the same as in
 * ObserveCreativeTaskByScopeQuery, so any column or converter change must be applied to both.
 */
package com.selretix.chanjing.db.dao

import androidx.room3.util.getColumnIndexOrThrow
import androidx.sqlite.SQLiteConnection
import com.selretix.chanjing.db.pojo.aigc.AigcTask

/**
 * The SQL must take two positional parameters, feedKey first and userId second.
 */
internal class ObserveCreativeTasksQuery(private val sql: String, private val feedKey: String, private val userId: Long, private val dao: AigcDao_Impl) {
    suspend operator fun invoke(connection: SQLiteConnection): List<AigcTask> {
        val statement = connection.prepare(sql)
        try {
            statement.bindText(1, feedKey)
            statement.bindLong(2, userId)
            // These indexes are found once, before the loop, and every row reuses them; a missing
            // column throws before any row is read.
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
            // The list starts empty, so a query with no matching rows returns an empty list, never
            // null.
            val _result = mutableListOf<AigcTask>()
            // Rows are appended as they are stepped, which keeps the query's own ordering; nothing
            // here sorts them or removes duplicates.
            while (statement.step()) {
                // Constructor arguments are positional. A NULL tplId or tplAvatar maps to null. A
                // NULL btnClt, outItems or imgUrlsInput, or a null from their converters, throws
                // IllegalStateException, which ends the whole load and returns no partial list.
                // Integer columns are narrowed from Long with toInt, so a clarity of 4294967297
                // would arrive as 1.
                val _item: AigcTask = AigcTask(statement.getText(_columnIndexOfId),statement.getLong(_columnIndexOfUserId),if (statement.isNull(_columnIndexOfTplId)) null else statement.getText(_columnIndexOfTplId),statement.getText(_columnIndexOfTagCode),statement.getText(_columnIndexOfClientId),if (statement.isNull(_columnIndexOfTplAvatar)) null else statement.getText(_columnIndexOfTplAvatar),statement.getLong(_columnIndexOfStatus).toInt(),statement.getLong(_columnIndexOfCreatedAt),statement.getLong(_columnIndexOfType).toInt(),statement.getText(_columnIndexOfOutType),(if (statement.isNull(_columnIndexOfBtnClt)) null else statement.getText(_columnIndexOfBtnClt).let { dao.converters.aigcBtnListFromJson(it) }) ?: throw IllegalStateException("Expected NON-NULL 'kotlin.collections.List<com.selretix.chanjing.db.pojo.aigc.AigcTask.AigcBtn>', but it was NULL."),(if (statement.isNull(_columnIndexOfOutItems)) null else statement.getText(_columnIndexOfOutItems).let { dao.converters.outItemListFromJson(it) }) ?: throw IllegalStateException("Expected NON-NULL 'kotlin.collections.List<com.selretix.chanjing.db.pojo.comfy.OutItem>', but it was NULL."),statement.getLong(_columnIndexOfNumItem).toInt(),statement.getText(_columnIndexOfPromptInput),dao.converters.splitCommaSeparated(if (statement.isNull(_columnIndexOfImgUrlsInput)) null else statement.getText(_columnIndexOfImgUrlsInput)) ?: throw IllegalStateException("Expected NON-NULL 'kotlin.collections.List<kotlin.String>', but it was NULL."),dao.converters.refResourceListFromJson(statement.getText(_columnIndexOfRefResources)),dao.converters.richPromptBlockListFromJson(statement.getText(_columnIndexOfRichPrompt)),dao.converters.digitalPersonFromJson(if (statement.isNull(_columnIndexOfDigitalPerson)) null else statement.getText(_columnIndexOfDigitalPerson)),statement.getText(_columnIndexOfErrorMsg),statement.getText(_columnIndexOfModelId),statement.getText(_columnIndexOfModelCode),statement.getText(_columnIndexOfModelType),statement.getText(_columnIndexOfAspectRatio),statement.getLong(_columnIndexOfClarity).toInt(),statement.getLong(_columnIndexOfVideoDuration).toInt(),dao.converters.metadataFromJson(if (statement.isNull(_columnIndexOfCreationMetadata)) null else statement.getText(_columnIndexOfCreationMetadata)))
                _result.add(_item)
            }
            // The mutable list is returned as List, so callers see it through a read-only type.
            return _result
        } finally {
            // This runs whether the loop finishes or a row fails to map, so the statement is
            // released on every path.
            statement.close()
        }
    }
}
