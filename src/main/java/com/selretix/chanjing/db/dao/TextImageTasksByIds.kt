/*
 * Loads the AigcTask rows that a caller's SQL selects for one user and a list of ids, using a
 * connection the caller provides. It binds userId and then each id as positional arguments, looks
 * up the 26 column indexes by name, and hands each row to bindAigcTaskRow. The statement is closed
 * in a finally block.
 */
package com.selretix.chanjing.db.dao

import androidx.room3.util.getColumnIndexOrThrow
import androidx.sqlite.SQLiteConnection
import com.selretix.chanjing.db.pojo.aigc.AigcTask

/**
 * The sql must contain exactly one placeholder for userId followed by one per id, because this
 * function does not build an IN list itself. Rows come back in the order the SQL yields them,
 * which need not match the order of ids. An id with no row is simply absent from the result.
 */
internal fun AigcDao_Impl.textImageTasksByIds(
    connection: SQLiteConnection,
    sql: String,
    userId: Long,
    ids: List<String>,
): List<AigcTask> {
    val statement = connection.prepare(sql)
    try {
        // userId is bound first, the ids follow from index 2
        var _argIndex = 1
        statement.bindLong(_argIndex, userId)
        // SQLite parameter indexes start at 1. For ids = ["a", "b", "c"], userId goes to 1 and the
        // ids go to 2, 3 and 4, so the SQL needs four placeholders. An empty ids list binds userId
        // alone.
        _argIndex = 2
        for (_item in ids) {
            statement.bindText(_argIndex, _item)
            _argIndex++
        }
        // These are the same 26 names as in readTaskRows, and any one missing from the SELECT
        // throws here before stepping.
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
        // Each successful step places the statement on the row that bindAigcTaskRow reads. A NULL
        // btnClt or outItems in any row throws and ends the whole call.
        while (statement.step()) {
            _result.add(
                bindAigcTaskRow(
                    statement = statement,
                    idIndex = idIndex,
                    userIdIndex = userIdIndex,
                    tplIdIndex = tplIdIndex,
                    tagCodeIndex = tagCodeIndex,
                    clientIdIndex = clientIdIndex,
                    tplAvatarIndex = tplAvatarIndex,
                    statusIndex = statusIndex,
                    createdAtIndex = createdAtIndex,
                    typeIndex = typeIndex,
                    outTypeIndex = outTypeIndex,
                    btnCltIndex = btnCltIndex,
                    outItemsIndex = outItemsIndex,
                    numItemIndex = numItemIndex,
                    promptInputIndex = promptInputIndex,
                    imgUrlsInputIndex = imgUrlsInputIndex,
                    refResourcesIndex = refResourcesIndex,
                    richPromptIndex = richPromptIndex,
                    digitalPersonIndex = digitalPersonIndex,
                    errorMsgIndex = errorMsgIndex,
                    modelIdIndex = modelIdIndex,
                    modelCodeIndex = modelCodeIndex,
                    modelTypeIndex = modelTypeIndex,
                    aspectRatioIndex = aspectRatioIndex,
                    clarityIndex = clarityIndex,
                    videoDurationIndex = videoDurationIndex,
                    creationMetadataIndex = creationMetadataIndex,
                ),
            )
        }
        return _result
    } finally {
        // This closes the statement after a normal return and after a throw from binding, column
        // lookup or row mapping.
        statement.close()
    }
}
