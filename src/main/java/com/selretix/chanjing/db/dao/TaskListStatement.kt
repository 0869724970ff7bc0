/*
 * Prepares the SQL carried by a RoomRawQuery, lets the query bind its own arguments, and maps each
 * row into a ComfyTask. Scalar columns are read directly, while the list columns btnClt,
 * previewBtnClt, inputs and outItems are stored as text and decoded by JSON converters on the
 * passed ComfyDao_Impl. taskListQuery runs this function inside performSuspending, and the
 * statement is closed in a finally block.
 */
package com.selretix.chanjing.db.dao

import androidx.room3.RoomRawQuery
import androidx.room3.util.getColumnIndexOrThrow
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.SQLiteStatement
import com.selretix.chanjing.db.pojo.comfy.ComfyTask
import com.selretix.chanjing.db.pojo.comfy.OutItem

/**
 * Has no SQL of its own: whatever the raw query selects must include all thirteen columns looked
 * up below, or mapping fails before the first row.
 */
public suspend fun taskListStatement(
    _connection: SQLiteConnection,
    query: RoomRawQuery,
    impl: ComfyDao_Impl,
): List<ComfyTask> {
    val _sql: String = query.sql
    val _stmn: SQLiteStatement = _connection.prepare(_sql)
    try {
        // Binding has to happen after prepare and before the first step(), since the binding
        // function writes the raw query's arguments straight into this statement.
        query.getBindingFunction().invoke(_stmn)
        // Throws when a named column is missing from the result; for example, a raw query that
        // selects only id and status fails here.
        val _cursorIndexOfId: Int = getColumnIndexOrThrow(_stmn, "id")
        val _cursorIndexOfAppId: Int = getColumnIndexOrThrow(_stmn, "appId")
        val _cursorIndexOfExAppId: Int = getColumnIndexOrThrow(_stmn, "exAppId")
        val _cursorIndexOfWorkflowExpired: Int = getColumnIndexOrThrow(_stmn, "workflowExpired")
        val _cursorIndexOfUserId: Int = getColumnIndexOrThrow(_stmn, "userId")
        val _cursorIndexOfUserAvatar: Int = getColumnIndexOrThrow(_stmn, "userAvatar")
        val _cursorIndexOfStatus: Int = getColumnIndexOrThrow(_stmn, "status")
        val _cursorIndexOfCreatedAt: Int = getColumnIndexOrThrow(_stmn, "createdAt")
        val _cursorIndexOfOutType: Int = getColumnIndexOrThrow(_stmn, "outType")
        val _cursorIndexOfBtnClt: Int = getColumnIndexOrThrow(_stmn, "btnClt")
        val _cursorIndexOfPreviewBtnClt: Int = getColumnIndexOrThrow(_stmn, "previewBtnClt")
        val _cursorIndexOfInputs: Int = getColumnIndexOrThrow(_stmn, "inputs")
        val _cursorIndexOfOutItems: Int = getColumnIndexOrThrow(_stmn, "outItems")
        val _result: MutableList<ComfyTask> = mutableListOf<ComfyTask>()
        // An empty result skips the loop and returns an empty list; rows keep the order the SQL
        // produces.
        while (_stmn.step()) {
            val _item: ComfyTask
            val _tmpId: String
            _tmpId = _stmn.getText(_cursorIndexOfId)
            val _tmpAppId: Long
            _tmpAppId = _stmn.getLong(_cursorIndexOfAppId)
            val _tmpExAppId: Long
            _tmpExAppId = _stmn.getLong(_cursorIndexOfExAppId)
            val _tmpWorkflowExpired: Boolean
            val _tmp: Int
            _tmp = _stmn.getLong(_cursorIndexOfWorkflowExpired).toInt()
            // Stored as an integer flag: 0 maps to false and any other value, such as 1 or -1,
            // maps to true.
            _tmpWorkflowExpired = _tmp != 0
            val _tmpUserId: Long
            _tmpUserId = _stmn.getLong(_cursorIndexOfUserId)
            val _tmpUserAvatar: String
            _tmpUserAvatar = _stmn.getText(_cursorIndexOfUserAvatar)
            val _tmpStatus: Int
            // Narrowed from Long to Int by keeping the low 32 bits, so out-of-range values wrap
            // rather than throw.
            _tmpStatus = _stmn.getLong(_cursorIndexOfStatus).toInt()
            val _tmpCreatedAt: Long
            _tmpCreatedAt = _stmn.getLong(_cursorIndexOfCreatedAt)
            val _tmpOutType: String
            _tmpOutType = _stmn.getText(_cursorIndexOfOutType)
            val _tmpBtnClt: String?
            if (_stmn.isNull(_cursorIndexOfBtnClt)) {
                _tmpBtnClt = null
            } else {
                _tmpBtnClt = _stmn.getText(_cursorIndexOfBtnClt)
            }
            // NULL text never reaches comfyBtnListFromJson; it leaves the decoded list null, and
            // the check below then throws because ComfyTask needs a non-null list.
            val _tmpBtnClt_1: List<ComfyTask.ComfyBtn>
            val _tmp_1: List<ComfyTask.ComfyBtn>?
            if (_tmpBtnClt == null) {
                _tmp_1 = null
            } else {
                _tmp_1 = impl.__converters.comfyBtnListFromJson(_tmpBtnClt)
            }
            // The same throw happens if the converter returns null for non-NULL text; either way
            // the whole call fails, not just this row.
            if (_tmp_1 == null) {
                error("Expected NON-NULL 'kotlin.collections.List<com.selretix.chanjing.db.pojo.comfy.ComfyTask.ComfyBtn>', but it was NULL.")
            } else {
                _tmpBtnClt_1 = _tmp_1
            }
            val _tmpPreviewBtnClt: String?
            if (_stmn.isNull(_cursorIndexOfPreviewBtnClt)) {
                _tmpPreviewBtnClt = null
            } else {
                _tmpPreviewBtnClt = _stmn.getText(_cursorIndexOfPreviewBtnClt)
            }
            // previewBtnClt follows the same rule with the same converter, so both button columns
            // need non-NULL text in every row.
            val _tmpPreviewBtnClt_1: List<ComfyTask.ComfyBtn>
            val _tmp_2: List<ComfyTask.ComfyBtn>?
            if (_tmpPreviewBtnClt == null) {
                _tmp_2 = null
            } else {
                _tmp_2 = impl.__converters.comfyBtnListFromJson(_tmpPreviewBtnClt)
            }
            if (_tmp_2 == null) {
                error("Expected NON-NULL 'kotlin.collections.List<com.selretix.chanjing.db.pojo.comfy.ComfyTask.ComfyBtn>', but it was NULL.")
            } else {
                _tmpPreviewBtnClt_1 = _tmp_2
            }
            val _tmpInputs: String?
            if (_stmn.isNull(_cursorIndexOfInputs)) {
                _tmpInputs = null
            } else {
                _tmpInputs = _stmn.getText(_cursorIndexOfInputs)
            }
            // inputs and outItems below repeat the pattern with their own converters, and each
            // aborts the query on NULL.
            val _tmpInputs_1: List<ComfyTask.Input>
            val _tmp_3: List<ComfyTask.Input>?
            if (_tmpInputs == null) {
                _tmp_3 = null
            } else {
                _tmp_3 = impl.__converters.inputListFromJson(_tmpInputs)
            }
            if (_tmp_3 == null) {
                error("Expected NON-NULL 'kotlin.collections.List<com.selretix.chanjing.db.pojo.comfy.ComfyTask.Input>', but it was NULL.")
            } else {
                _tmpInputs_1 = _tmp_3
            }
            val _tmpOutItems: String?
            if (_stmn.isNull(_cursorIndexOfOutItems)) {
                _tmpOutItems = null
            } else {
                _tmpOutItems = _stmn.getText(_cursorIndexOfOutItems)
            }
            val _tmpOutItems_1: List<OutItem>
            val _tmp_4: List<OutItem>?
            if (_tmpOutItems == null) {
                _tmp_4 = null
            } else {
                _tmp_4 = impl.__converters.outItemListFromJson(_tmpOutItems)
            }
            if (_tmp_4 == null) {
                error("Expected NON-NULL 'kotlin.collections.List<com.selretix.chanjing.db.pojo.comfy.OutItem>', but it was NULL.")
            } else {
                _tmpOutItems_1 = _tmp_4
            }
            _item =
                ComfyTask(
                    id = _tmpId,
                    appId = _tmpAppId,
                    exAppId = _tmpExAppId,
                    workflowExpired = _tmpWorkflowExpired,
                    userId = _tmpUserId,
                    userAvatar = _tmpUserAvatar,
                    status = _tmpStatus,
                    createdAt = _tmpCreatedAt,
                    outType = _tmpOutType,
                    btnClt = _tmpBtnClt_1,
                    previewBtnClt = _tmpPreviewBtnClt_1,
                    inputs = _tmpInputs_1,
                    outItems = _tmpOutItems_1,
                )
            _result.add(_item)
        }
        return _result
    } finally {
        // Closes the statement on normal return and on any thrown error, including the
        // missing-column and NULL-list failures.
        _stmn.close()
    }
}
