package com.selretix.chanjing.db.dao

import androidx.room3.util.SQLiteStatementUtil
import androidx.sqlite.SQLiteConnection
import com.selretix.chanjing.db.pojo.aigc.AigcTask

/**
 * Runs sql for one userId and a list of task ids, and maps each row through bindAigcTaskRow in the
 * order returned.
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
        // Placeholder indices start at 1, not 0.
        statement.bindLong(_argIndex, userId)
        _argIndex = 2
        // sql must hold exactly 1 + ids.size placeholders. With three ids they are bound at 2, 3
        // and 4. An empty list binds only userId. Duplicate ids are bound as given.
        for (_item in ids) {
            statement.bindText(_argIndex, _item)
            _argIndex++
        }
        // Positions are looked up once, after binding and before the first step, and reused for
        // every row.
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
        // Runs whether binding or a row conversion throws, so the statement never outlives this
        // call.
        statement.close()
    }
}
