/*
 * Maps a query's result rows to AigcTask objects in two layers. readTaskRows owns the prepared
 * statement: it binds arguments through the RoomRawQuery, looks up the 26 column indexes by name
 * once, steps through the rows, and closes the statement in a finally block. bindAigcTaskRow reads
 * only the current row, using those indexes, and decodes JSON or comma-separated columns through
 * the DAO's converters. It must be called after a step() that returned true and before the next
 * step. textImageTasksByIds reuses it with its own argument binding.
 */
package com.selretix.chanjing.db.dao

import androidx.room3.RoomRawQuery
import androidx.room3.util.getColumnIndexOrThrow
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.SQLiteStatement
import com.selretix.chanjing.db.pojo.aigc.AigcTask
import com.selretix.chanjing.db.pojo.comfy.OutItem
import com.selretix.chanjing.net.dto.AICreativeTaskMetadata
import com.selretix.chanjing.net.dto.AigcCreationDigitalPerson

/**
 * This function is not suspending and does not call performSuspending. The caller supplies the
 * connection and decides threading and transactions, as taskListRawQueryAlt does. Rows are
 * returned in cursor order, and the list is empty when none match.
 */
internal fun AigcDao_Impl.readTaskRows(
    connection: SQLiteConnection,
    query: RoomRawQuery,
): List<AigcTask> {
    val statement = connection.prepare(query.sql)
    try {
        // Arguments must be bound before the first step. The binding function comes with the
        // query, so this method sets no placeholder count.
        query.getBindingFunction().invoke(statement)
        // A name missing from the result set throws before any row is read, so the query must
        // select all 26 columns. Their order in the SELECT does not matter.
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
        val out = mutableListOf<AigcTask>()
        // Each step that returns true places the statement on a new row for bindAigcTaskRow to
        // read. A false step after the last row ends the loop.
        while (statement.step()) {
            out.add(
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
        return out
    } finally {
        // Closing in finally covers both a lookup failure above and a throw from bindAigcTaskRow
        // partway through the loop. In that case the partly built list is discarded.
        statement.close()
    }
}

/** Reads the current row of [statement] into an [AigcTask]. */
internal fun AigcDao_Impl.bindAigcTaskRow(
    statement: SQLiteStatement,
    idIndex: Int,
    userIdIndex: Int,
    tplIdIndex: Int,
    tagCodeIndex: Int,
    clientIdIndex: Int,
    tplAvatarIndex: Int,
    statusIndex: Int,
    createdAtIndex: Int,
    typeIndex: Int,
    outTypeIndex: Int,
    btnCltIndex: Int,
    outItemsIndex: Int,
    numItemIndex: Int,
    promptInputIndex: Int,
    imgUrlsInputIndex: Int,
    refResourcesIndex: Int,
    richPromptIndex: Int,
    digitalPersonIndex: Int,
    errorMsgIndex: Int,
    modelIdIndex: Int,
    modelCodeIndex: Int,
    modelTypeIndex: Int,
    aspectRatioIndex: Int,
    clarityIndex: Int,
    videoDurationIndex: Int,
    creationMetadataIndex: Int,
): AigcTask {
    // Each index parameter is a column position worked out by the caller. This method never steps,
    // so calling it twice without a step between reads the same row twice.
    val _tmpId: String
    _tmpId = statement.getText(idIndex)
    val _tmpUserId: Long
    _tmpUserId = statement.getLong(userIdIndex)
    // tplId and tplAvatar are the only plain columns checked for NULL. Other text columns are read
    // straight into non-null fields.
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
    // Integer columns arrive as Long, and toInt keeps the low 32 bits. status, type, numItem,
    // clarity and videoDuration rely on stored values fitting in Int.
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
    // If btnClt is NULL, or its converter returns null, error() throws IllegalStateException.
    // There is no per-row recovery, so a single such row fails the caller's whole read.
    _tmpBtnClt = (if (_tmp == null) null else converters.aigcBtnListFromJson(_tmp))
        ?: error("Expected NON-NULL 'kotlin.collections.List<com.selretix.chanjing.db.pojo.aigc.AigcTask.AigcBtn>', but it was NULL.")
    val _tmp_1: String?
    if (statement.isNull(outItemsIndex)) {
        _tmp_1 = null
    } else {
        _tmp_1 = statement.getText(outItemsIndex)
    }
    val _tmpOutItems: List<OutItem>
    // outItems has the same non-null rule as btnClt.
    _tmpOutItems = (if (_tmp_1 == null) null else converters.outItemListFromJson(_tmp_1))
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
    // The nullable text goes to splitCommaSeparated unchanged, so a NULL imgUrlsInput is allowed.
    // Only a null return from the converter throws.
    _tmpImgUrlsInput = converters.splitCommaSeparated(_tmp_2)
        ?: error("Expected NON-NULL 'kotlin.collections.List<kotlin.String>', but it was NULL.")
    val _tmp_3: String
    _tmp_3 = statement.getText(refResourcesIndex)
    // refResources and richPrompt are read without a NULL check and handed to their converters as
    // plain text.
    val _tmpRefResources = converters.refResourceListFromJson(_tmp_3)
    val _tmp_4: String
    _tmp_4 = statement.getText(richPromptIndex)
    val _tmpRichPrompt = converters.richPromptBlockListFromJson(_tmp_4)
    val _tmp_5: String?
    if (statement.isNull(digitalPersonIndex)) {
        _tmp_5 = null
    } else {
        _tmp_5 = statement.getText(digitalPersonIndex)
    }
    val _tmpDigitalPerson: AigcCreationDigitalPerson?
    _tmpDigitalPerson = converters.digitalPersonFromJson(_tmp_5)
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
    _tmpCreationMetadata = converters.metadataFromJson(_tmp_6)
    // The arguments must follow AigcTask's constructor order. Neighbouring String columns such as
    // modelId, modelCode and modelType would still compile if swapped, but would land in the wrong
    // fields.
    return AigcTask(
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
}
