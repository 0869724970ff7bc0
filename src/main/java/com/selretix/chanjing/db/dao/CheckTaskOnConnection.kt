/*
 * Looks up one ComfyTask by task id on a caller-provided connection and SQL string, returning null
 * when the query yields no row. Its steps match checkTaskByIdFlowOnConnection line for line, so a
 * change to the column set or to ComfyTask's constructor has to be made in both. Column positions
 * are resolved by name right after binding. The first row is then read into scalars, and four list
 * fields are built through Converters. The prepared statement is closed in finally on every path.
 */
package com.selretix.chanjing.db.dao

import androidx.room3.util.getColumnIndexOrThrow
import androidx.sqlite.SQLiteConnection
import com.selretix.chanjing.db.Converters
import com.selretix.chanjing.db.pojo.comfy.ComfyTask
import com.selretix.chanjing.db.pojo.comfy.ComfyTask.ComfyBtn
import com.selretix.chanjing.db.pojo.comfy.ComfyTask.Input
import com.selretix.chanjing.db.pojo.comfy.OutItem

/**
 * Preconditions: the SQL takes exactly one parameter, which is bound to taskId, and selects
 * columns named as in the lookups below; a missing name throws before stepping.
 */
@Suppress("UNCHECKED_CAST")
internal suspend fun checkTaskOnConnection(
    connection: SQLiteConnection,
    _sql: String,
    taskId: String,
    converters: Converters,
): ComfyTask? {
    val statement = connection.prepare(_sql)
    try {
        var _argIndex = 1
        // bindText fills placeholder 1; a second placeholder in the SQL would stay unbound, and
        // SQLite reads an unbound parameter as NULL.
        statement.bindText(_argIndex, taskId)
        // Indices are resolved once, before step, so the row reads below are plain positional
        // getters.
        val _columnIndexOfId = getColumnIndexOrThrow(statement, "id")
        val _columnIndexOfAppId = getColumnIndexOrThrow(statement, "appId")
        val _columnIndexOfExAppId = getColumnIndexOrThrow(statement, "exAppId")
        val _columnIndexOfWorkflowExpired = getColumnIndexOrThrow(statement, "workflowExpired")
        val _columnIndexOfUserId = getColumnIndexOrThrow(statement, "userId")
        val _columnIndexOfUserAvatar = getColumnIndexOrThrow(statement, "userAvatar")
        val _columnIndexOfStatus = getColumnIndexOrThrow(statement, "status")
        val _columnIndexOfCreatedAt = getColumnIndexOrThrow(statement, "createdAt")
        val _columnIndexOfOutType = getColumnIndexOrThrow(statement, "outType")
        val _columnIndexOfBtnClt = getColumnIndexOrThrow(statement, "btnClt")
        val _columnIndexOfPreviewBtnClt = getColumnIndexOrThrow(statement, "previewBtnClt")
        val _columnIndexOfInputs = getColumnIndexOrThrow(statement, "inputs")
        val _columnIndexOfOutItems = getColumnIndexOrThrow(statement, "outItems")
        val _result: ComfyTask?
        if (statement.step()) {
            val _tmpId: String
            _tmpId = statement.getText(_columnIndexOfId)
            val _tmpAppId: Long
            _tmpAppId = statement.getLong(_columnIndexOfAppId)
            val _tmpExAppId: Long
            _tmpExAppId = statement.getLong(_columnIndexOfExAppId)
            val _tmpWorkflowExpired: Boolean
            val _tmp: Int
            // The integer flag maps nonzero to true, so 0 is false and 5 is true; the Long is
            // narrowed with toInt first, so 8589934592 narrows to 0 and reads as false.
            _tmp = statement.getLong(_columnIndexOfWorkflowExpired).toInt()
            _tmpWorkflowExpired = _tmp != 0
            val _tmpUserId: Long
            _tmpUserId = statement.getLong(_columnIndexOfUserId)
            val _tmpUserAvatar: String
            _tmpUserAvatar = statement.getText(_columnIndexOfUserAvatar)
            val _tmpStatus: Int
            // Narrowing keeps the low 32 bits; values inside the Int range, such as 3, pass
            // through unchanged.
            _tmpStatus = statement.getLong(_columnIndexOfStatus).toInt()
            val _tmpCreatedAt: Long
            _tmpCreatedAt = statement.getLong(_columnIndexOfCreatedAt)
            val _tmpOutType: String
            _tmpOutType = statement.getText(_columnIndexOfOutType)
            val _tmpBtnClt: String?
            if (statement.isNull(_columnIndexOfBtnClt)) {
                _tmpBtnClt = null
            } else {
                _tmpBtnClt = statement.getText(_columnIndexOfBtnClt)
            }
            val _tmp_1: List<ComfyBtn>?
            val _tmp_1_source: String? = _tmpBtnClt
            _tmp_1 = _tmp_1_source?.let {converters.comfyBtnListFromJson(it)  }
            // A NULL btnClt cell, or a null result from the converter, aborts with
            // IllegalStateException instead of building a task; previewBtnClt, inputs and outItems
            // below follow the same rule.
            if (_tmp_1 == null) {
                error("Expected NON-NULL 'kotlin.collections.List<com.selretix.chanjing.db.pojo.comfy.ComfyTask.ComfyBtn>', but it was NULL.")
            } else {
                _tmp_1
            }
            val _tmpPreviewBtnClt: String?
            if (statement.isNull(_columnIndexOfPreviewBtnClt)) {
                _tmpPreviewBtnClt = null
            } else {
                _tmpPreviewBtnClt = statement.getText(_columnIndexOfPreviewBtnClt)
            }
            val _tmp_2: List<ComfyBtn>?
            val _tmp_2_source: String? = _tmpPreviewBtnClt
            _tmp_2 = _tmp_2_source?.let {converters.comfyBtnListFromJson(it)  }
            if (_tmp_2 == null) {
                error("Expected NON-NULL 'kotlin.collections.List<com.selretix.chanjing.db.pojo.comfy.ComfyTask.ComfyBtn>', but it was NULL.")
            } else {
                _tmp_2
            }
            val _tmpInputs: String?
            if (statement.isNull(_columnIndexOfInputs)) {
                _tmpInputs = null
            } else {
                _tmpInputs = statement.getText(_columnIndexOfInputs)
            }
            val _tmp_3: List<Input>?
            val _tmp_3_source: String? = _tmpInputs
            _tmp_3 = _tmp_3_source?.let {converters.inputListFromJson(it)  }
            if (_tmp_3 == null) {
                error("Expected NON-NULL 'kotlin.collections.List<com.selretix.chanjing.db.pojo.comfy.ComfyTask.Input>', but it was NULL.")
            } else {
                _tmp_3
            }
            val _tmpOutItems: String?
            if (statement.isNull(_columnIndexOfOutItems)) {
                _tmpOutItems = null
            } else {
                _tmpOutItems = statement.getText(_columnIndexOfOutItems)
            }
            val _tmp_4: List<OutItem>?
            val _tmp_4_source: String? = _tmpOutItems
            _tmp_4 = _tmp_4_source?.let {converters.outItemListFromJson(it)  }
            if (_tmp_4 == null) {
                error("Expected NON-NULL 'kotlin.collections.List<com.selretix.chanjing.db.pojo.comfy.OutItem>', but it was NULL.")
            } else {
                _tmp_4
            }
            // The thirteen values are passed positionally, so their order here must track the
            // ComfyTask constructor's parameter order.
            _result =
                ComfyTask(_tmpId,_tmpAppId,_tmpExAppId,_tmpWorkflowExpired,_tmpUserId,_tmpUserAvatar,_tmpStatus,_tmpCreatedAt,_tmpOutType,_tmp_1,_tmp_2,_tmp_3,_tmp_4,)
        } else {
            _result = null
        }
        return _result
    } finally {
        statement.close()
    }
}
