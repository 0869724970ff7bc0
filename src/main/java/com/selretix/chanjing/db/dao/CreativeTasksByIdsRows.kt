/*
 * Reads the creative tasks of one user whose ids are in a caller-supplied list, using SQL the
 * caller builds with matching placeholders. Unlike readCreativeTaskList it binds arguments itself:
 * userId first, then each id in list order. After binding, columns are resolved by name and every
 * row is turned into an AigcTask with the same null rules and Converters calls. The statement is
 * closed in a finally block whatever happens.
 */
package com.selretix.chanjing.db.dao

import androidx.room3.util.getColumnIndexOrThrow
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.SQLiteStatement
import com.selretix.chanjing.db.Converters
import com.selretix.chanjing.db.pojo.aigc.AigcTask

// 按 userId 与 id 列表读取创作任务：参数 1 绑定 userId，其后从 2 起依次绑定各 id。
@Suppress("CAST_NEVER_SUCCEEDS", "SENSELESS_COMPARISON", "UNCHECKED_CAST")
internal suspend fun readCreativeTasksByIds(
    connection: SQLiteConnection,
    sql: String,
    userId: Long,
    ids: List<String>,
    converters: Converters,
): List<AigcTask> {
    // Placed before the try since a failed prepare leaves no statement to close; the SQL's
    // placeholder count must equal ids.size + 1.
    val _stmt: SQLiteStatement = connection.prepare(sql)
    try {
        // SQLite parameter indexes start at 1, so userId takes the first placeholder.
        var _argIndex: Int = 1
        _stmt.bindLong(_argIndex, userId)
        // Ids start at index 2 regardless of list size; with ids ["a", "b", "c"] they bind at 2, 3
        // and 4, leaving _argIndex at 5.
        _argIndex = 2
        // An empty ids list binds nothing beyond userId, and duplicate ids each get their own
        // placeholder; list order only decides binding order, not the order of returned rows.
        for (_item: String in ids) {
            _stmt.bindText(_argIndex, _item)
            _argIndex++
        }
        // Resolved after binding but before stepping; any column missing from the caller's SELECT
        // throws here before a single row is mapped.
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
        // Empty when the statement yields no rows, so an empty list, not null, is returned.
        val _result: MutableList<AigcTask> = mutableListOf<AigcTask>()
        // Each true from step() means one more row is ready; false ends the read.
        while (_stmt.step()) {
            // Nullable text goes through isNull before getText for tplId, tplAvatar, digitalPerson
            // and creationMetadata. A NULL btnClt or outItems, or a null result from
            // splitCommaSeparated, aborts the whole read via error(). Long values narrowed with
            // toInt() wrap, so 2147483648 stored in status becomes -2147483648.
            val _item_1: AigcTask = AigcTask(
                id = _stmt.getText(_columnIndexOfId),
                userId = _stmt.getLong(_columnIndexOfUserId),
                tplId = if (_stmt.isNull(_columnIndexOfTplId)) null else _stmt.getText(_columnIndexOfTplId),
                tagCode = _stmt.getText(_columnIndexOfTagCode),
                clientId = _stmt.getText(_columnIndexOfClientId),
                tplAvatar = if (_stmt.isNull(_columnIndexOfTplAvatar)) null else _stmt.getText(_columnIndexOfTplAvatar),
                status = _stmt.getLong(_columnIndexOfStatus).toInt(),
                createdAt = _stmt.getLong(_columnIndexOfCreatedAt),
                type = _stmt.getLong(_columnIndexOfType).toInt(),
                outType = _stmt.getText(_columnIndexOfOutType),
                btnClt = (if (_stmt.isNull(_columnIndexOfBtnClt)) null else _stmt.getText(_columnIndexOfBtnClt))
                    ?.let { converters.aigcBtnListFromJson(it) }
                    ?: error("Expected NON-NULL 'kotlin.collections.List<com.selretix.chanjing.db.pojo.aigc.AigcTask.AigcBtn>', but it was NULL."),
                outItems = (if (_stmt.isNull(_columnIndexOfOutItems)) null else _stmt.getText(_columnIndexOfOutItems))
                    ?.let { converters.outItemListFromJson(it) }
                    ?: error("Expected NON-NULL 'kotlin.collections.List<com.selretix.chanjing.db.pojo.comfy.OutItem>', but it was NULL."),
                numItem = _stmt.getLong(_columnIndexOfNumItem).toInt(),
                promptInput = _stmt.getText(_columnIndexOfPromptInput),
                imgUrlsInput = converters.splitCommaSeparated(
                    if (_stmt.isNull(_columnIndexOfImgUrlsInput)) null else _stmt.getText(_columnIndexOfImgUrlsInput)
                ) ?: error("Expected NON-NULL 'kotlin.collections.List<kotlin.String>', but it was NULL."),
                refResources = converters.refResourceListFromJson(
                    _stmt.getText(_columnIndexOfRefResources)
                ),
                richPrompt = converters.richPromptBlockListFromJson(
                    _stmt.getText(_columnIndexOfRichPrompt)
                ),
                digitalPerson = converters.digitalPersonFromJson(
                    if (_stmt.isNull(_columnIndexOfDigitalPerson)) null else _stmt.getText(_columnIndexOfDigitalPerson)
                ),
                errorMsg = _stmt.getText(_columnIndexOfErrorMsg),
                modelId = _stmt.getText(_columnIndexOfModelId),
                modelCode = _stmt.getText(_columnIndexOfModelCode),
                modelType = _stmt.getText(_columnIndexOfModelType),
                aspectRatio = _stmt.getText(_columnIndexOfAspectRatio),
                clarity = _stmt.getLong(_columnIndexOfClarity).toInt(),
                videoDuration = _stmt.getLong(_columnIndexOfVideoDuration).toInt(),
                creationMetadata = converters.metadataFromJson(
                    if (_stmt.isNull(_columnIndexOfCreationMetadata)) null else _stmt.getText(_columnIndexOfCreationMetadata)
                ),
            )
            _result.add(_item_1)
        }
        // Returning from inside try still runs the finally block before the caller receives the
        // list.
        return _result
    } finally {
        // Closes the statement on success and on every thrown error, so a failure partway through
        // never leaves it open; partially filled lists are dropped.
        _stmt.close()
    }
}
