/*
 * Fetches the first task row that matches both an app id and a user id and rebuilds it as a
 * ComfyTask, or returns null when no row matches. Scalar columns are read directly. btnClt,
 * previewBtnClt, inputs and outItems are stored as text, and the supplied Converters decode each
 * into a list. The statement is stepped only once, so the ordering and limit in the given SQL
 * alone decide which task counts as the last one.
 */
package com.selretix.chanjing.db.dao

import androidx.room3.util.getColumnIndexOrThrow
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.SQLiteStatement
import com.selretix.chanjing.db.Converters
import com.selretix.chanjing.db.pojo.comfy.ComfyTask
import com.selretix.chanjing.db.pojo.comfy.ComfyTask.ComfyBtn
import com.selretix.chanjing.db.pojo.comfy.ComfyTask.Input
import com.selretix.chanjing.db.pojo.comfy.OutItem

internal suspend fun SQLiteConnection.checkLastTask(
  _sql: String,
  appId: Long,
  userId: Long,
  audioAndVideoUtils: Converters,
): ComfyTask? {
  val _stmt: SQLiteStatement = prepare(_sql)
  try {
    // appId fills placeholder 1 and userId fills placeholder 2, so the SQL must list its
    // conditions in that order, or each id is compared against the other column.
    var _argIndex: Int = 1
    _stmt.bindLong(_argIndex, appId)
    _argIndex = 2
    _stmt.bindLong(_argIndex, userId)
    // All thirteen columns must appear in the result under these names; a missing one throws
    // before any row is read.
    val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
    val _columnIndexOfAppId: Int = getColumnIndexOrThrow(_stmt, "appId")
    val _columnIndexOfExAppId: Int = getColumnIndexOrThrow(_stmt, "exAppId")
    val _columnIndexOfWorkflowExpired: Int = getColumnIndexOrThrow(_stmt, "workflowExpired")
    val _columnIndexOfUserId: Int = getColumnIndexOrThrow(_stmt, "userId")
    val _columnIndexOfUserAvatar: Int = getColumnIndexOrThrow(_stmt, "userAvatar")
    val _columnIndexOfStatus: Int = getColumnIndexOrThrow(_stmt, "status")
    val _columnIndexOfCreatedAt: Int = getColumnIndexOrThrow(_stmt, "createdAt")
    val _columnIndexOfOutType: Int = getColumnIndexOrThrow(_stmt, "outType")
    val _columnIndexOfBtnClt: Int = getColumnIndexOrThrow(_stmt, "btnClt")
    val _columnIndexOfPreviewBtnClt: Int = getColumnIndexOrThrow(_stmt, "previewBtnClt")
    val _columnIndexOfInputs: Int = getColumnIndexOrThrow(_stmt, "inputs")
    val _columnIndexOfOutItems: Int = getColumnIndexOrThrow(_stmt, "outItems")
    val _result: ComfyTask?
    if (_stmt.step()) {
      val _tmpId: String
      _tmpId = _stmt.getText(_columnIndexOfId)
      val _tmpAppId: Long
      _tmpAppId = _stmt.getLong(_columnIndexOfAppId)
      val _tmpExAppId: Long
      _tmpExAppId = _stmt.getLong(_columnIndexOfExAppId)
      val _tmpWorkflowExpired: Boolean
      val _tmp: Int
      // workflowExpired is an integer flag, so 0 becomes false and any other value becomes true.
      _tmp = _stmt.getLong(_columnIndexOfWorkflowExpired).toInt()
      _tmpWorkflowExpired = _tmp != 0
      val _tmpUserId: Long
      _tmpUserId = _stmt.getLong(_columnIndexOfUserId)
      val _tmpUserAvatar: String
      _tmpUserAvatar = _stmt.getText(_columnIndexOfUserAvatar)
      val _tmpStatus: Int
      _tmpStatus = _stmt.getLong(_columnIndexOfStatus).toInt()
      val _tmpCreatedAt: Long
      _tmpCreatedAt = _stmt.getLong(_columnIndexOfCreatedAt)
      val _tmpOutType: String
      _tmpOutType = _stmt.getText(_columnIndexOfOutType)
      val _tmpBtnClt: List<ComfyBtn>?
      val _tmp_1: String?
      if (_stmt.isNull(_columnIndexOfBtnClt)) {
        _tmp_1 = null
      } else {
        _tmp_1 = _stmt.getText(_columnIndexOfBtnClt)
      }
      val _tmpBtnClt_1: String? = _tmp_1
      // A NULL btnClt column skips comfyBtnListFromJson and stays null, which the check below
      // turns into an exception; previewBtnClt, inputs and outItems follow the same pattern.
      if (_tmpBtnClt_1 == null) {
        _tmpBtnClt = null
      } else {
        _tmpBtnClt = audioAndVideoUtils.comfyBtnListFromJson(_tmpBtnClt_1)
      }
      if (_tmpBtnClt == null) {
        error("Expected NON-NULL 'kotlin.collections.List<com.selretix.chanjing.db.pojo.comfy.ComfyTask.ComfyBtn>', but it was NULL.")
      }
      val _tmpPreviewBtnClt: List<ComfyBtn>?
      val _tmp_2: String?
      if (_stmt.isNull(_columnIndexOfPreviewBtnClt)) {
        _tmp_2 = null
      } else {
        _tmp_2 = _stmt.getText(_columnIndexOfPreviewBtnClt)
      }
      val _tmpPreviewBtnClt_1: String? = _tmp_2
      if (_tmpPreviewBtnClt_1 == null) {
        _tmpPreviewBtnClt = null
      } else {
        // previewBtnClt is decoded by the same converter as btnClt, so both columns must hold the
        // same JSON shape.
        _tmpPreviewBtnClt = audioAndVideoUtils.comfyBtnListFromJson(_tmpPreviewBtnClt_1)
      }
      if (_tmpPreviewBtnClt == null) {
        error("Expected NON-NULL 'kotlin.collections.List<com.selretix.chanjing.db.pojo.comfy.ComfyTask.ComfyBtn>', but it was NULL.")
      }
      val _tmpInputs: List<Input>?
      val _tmp_3: String?
      if (_stmt.isNull(_columnIndexOfInputs)) {
        _tmp_3 = null
      } else {
        _tmp_3 = _stmt.getText(_columnIndexOfInputs)
      }
      val _tmpInputs_1: String? = _tmp_3
      if (_tmpInputs_1 == null) {
        _tmpInputs = null
      } else {
        // inputs has its own converter, inputListFromJson, which produces the task's Input
        // entries.
        _tmpInputs = audioAndVideoUtils.inputListFromJson(_tmpInputs_1)
      }
      if (_tmpInputs == null) {
        error("Expected NON-NULL 'kotlin.collections.List<com.selretix.chanjing.db.pojo.comfy.ComfyTask.Input>', but it was NULL.")
      }
      val _tmpOutItems: List<OutItem>?
      val _tmp_4: String?
      if (_stmt.isNull(_columnIndexOfOutItems)) {
        _tmp_4 = null
      } else {
        _tmp_4 = _stmt.getText(_columnIndexOfOutItems)
      }
      val _tmpOutItems_1: String? = _tmp_4
      if (_tmpOutItems_1 == null) {
        _tmpOutItems = null
      } else {
        // outItems is the last list decoded, so reaching the constructor means all four lists were
        // non-null.
        _tmpOutItems = audioAndVideoUtils.outItemListFromJson(_tmpOutItems_1)
      }
      if (_tmpOutItems == null) {
        error("Expected NON-NULL 'kotlin.collections.List<com.selretix.chanjing.db.pojo.comfy.OutItem>', but it was NULL.")
      }
      _result = ComfyTask(_tmpId,_tmpAppId,_tmpExAppId,_tmpWorkflowExpired,_tmpUserId,_tmpUserAvatar,_tmpStatus,_tmpCreatedAt,_tmpOutType,_tmpBtnClt,_tmpPreviewBtnClt,_tmpInputs,_tmpOutItems)
    } else {
      _result = null
    }
    return _result
  } finally {
    // The finally block closes the statement whether the function returns a task, returns null, or
    // throws from one of the error() calls.
    _stmt.close()
  }
}
