/*
 * Reads all input nodes that belong to one app and rebuilds each row as an InNode. The app id is
 * bound to the first placeholder and columns are resolved by name. The loop steps until no rows
 * remain, so an app with no nodes yields an empty list. Three stored values are converted on the
 * way out: splitCommaSeparated handles tryValue, choiceOptionListFromJson parses options, and
 * stringToInputNodeType on the supplied ComfyDao_Impl turns inputNodeType into the enum. If any
 * row's converted list comes back null, the whole call ends with an exception.
 */
package com.selretix.chanjing.db.dao

import androidx.room3.util.getColumnIndexOrThrow
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.SQLiteStatement
import com.selretix.chanjing.db.Converters
import com.selretix.chanjing.db.pojo.comfy.InNode
import com.selretix.chanjing.db.pojo.comfy.InNode.ChoiceOption
import com.selretix.chanjing.db.pojo.comfy.InputNodeType

/**
 * The caller passes in both helper objects, and this function keeps no state of its own between
 * calls.
 */
internal suspend fun SQLiteConnection.checkInNodes(
  _sql: String,
  appId: Long,
  audioAndVideoUtils: Converters,
  __InputNodeType_enumToString: ComfyDao_Impl,
): List<InNode> {
  val _stmt: SQLiteStatement = prepare(_sql)
  try {
    var _argIndex: Int = 1
    _stmt.bindLong(_argIndex, appId)
    val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
    val _columnIndexOfAppId: Int = getColumnIndexOrThrow(_stmt, "appId")
    val _columnIndexOfParentId: Int = getColumnIndexOrThrow(_stmt, "parentId")
    val _columnIndexOfDescription: Int = getColumnIndexOrThrow(_stmt, "description")
    val _columnIndexOfSizeLimit: Int = getColumnIndexOrThrow(_stmt, "sizeLimit")
    val _columnIndexOfTryValue: Int = getColumnIndexOrThrow(_stmt, "tryValue")
    val _columnIndexOfHint: Int = getColumnIndexOrThrow(_stmt, "hint")
    val _columnIndexOfDefText: Int = getColumnIndexOrThrow(_stmt, "defText")
    val _columnIndexOfUriPic: Int = getColumnIndexOrThrow(_stmt, "uriPic")
    val _columnIndexOfOptions: Int = getColumnIndexOrThrow(_stmt, "options")
    val _columnIndexOfIdOption: Int = getColumnIndexOrThrow(_stmt, "idOption")
    val _columnIndexOfInputNodeType: Int = getColumnIndexOrThrow(_stmt, "inputNodeType")
    val _columnIndexOfSourceType: Int = getColumnIndexOrThrow(_stmt, "sourceType")
    val _columnIndexOfIsCount: Int = getColumnIndexOrThrow(_stmt, "isCount")
    val _columnIndexOfUnitOfCount: Int = getColumnIndexOrThrow(_stmt, "unitOfCount")
    val _columnIndexOfLimitCount: Int = getColumnIndexOrThrow(_stmt, "limitCount")
    val _result: MutableList<InNode> = mutableListOf()
    // Each pass builds one InNode from the current row and appends it, so the list follows the
    // statement's row order.
    while (_stmt.step()) {
      val _item: InNode
      val _tmpId: String
      _tmpId = _stmt.getText(_columnIndexOfId)
      val _tmpAppId: Long
      _tmpAppId = _stmt.getLong(_columnIndexOfAppId)
      val _tmpParentId: String?
      if (_stmt.isNull(_columnIndexOfParentId)) {
        _tmpParentId = null
      } else {
        _tmpParentId = _stmt.getText(_columnIndexOfParentId)
      }
      val _tmpDescription: String
      _tmpDescription = _stmt.getText(_columnIndexOfDescription)
      val _tmpSizeLimit: Int
      _tmpSizeLimit = _stmt.getLong(_columnIndexOfSizeLimit).toInt()
      val _tmpTryValue: String?
      if (_stmt.isNull(_columnIndexOfTryValue)) {
        _tmpTryValue = null
      } else {
        _tmpTryValue = _stmt.getText(_columnIndexOfTryValue)
      }
      // The tryValue text, which may be null, goes to splitCommaSeparated; if that returns null,
      // the whole call fails here.
      val _tmp: List<String>? = audioAndVideoUtils.splitCommaSeparated(_tmpTryValue)
      if (_tmp == null) {
        error("Expected NON-NULL 'kotlin.collections.List<kotlin.String>', but it was NULL.")
      }
      val _tmpHint: String
      _tmpHint = _stmt.getText(_columnIndexOfHint)
      val _tmpDefText: String?
      if (_stmt.isNull(_columnIndexOfDefText)) {
        _tmpDefText = null
      } else {
        _tmpDefText = _stmt.getText(_columnIndexOfDefText)
      }
      val _tmpUriPic: String?
      if (_stmt.isNull(_columnIndexOfUriPic)) {
        _tmpUriPic = null
      } else {
        _tmpUriPic = _stmt.getText(_columnIndexOfUriPic)
      }
      val _tmpOptions: List<ChoiceOption>?
      val _tmp_1: String?
      if (_stmt.isNull(_columnIndexOfOptions)) {
        _tmp_1 = null
      } else {
        _tmp_1 = _stmt.getText(_columnIndexOfOptions)
      }
      val _tmpOptions_1: String? = _tmp_1
      // A NULL options column skips JSON parsing and leaves _tmpOptions null, which the check
      // below rejects, so every stored row needs a non-null options value.
      if (_tmpOptions_1 == null) {
        _tmpOptions = null
      } else {
        _tmpOptions = audioAndVideoUtils.choiceOptionListFromJson(_tmpOptions_1)
      }
      if (_tmpOptions == null) {
        error("Expected NON-NULL 'kotlin.collections.List<com.selretix.chanjing.db.pojo.comfy.InNode.ChoiceOption>', but it was NULL.")
      }
      val _tmpIdOption: String
      _tmpIdOption = _stmt.getText(_columnIndexOfIdOption)
      val _tmpInputNodeType: InputNodeType
      val _tmp_2: String
      _tmp_2 = _stmt.getText(_columnIndexOfInputNodeType)
      // The supplied ComfyDao_Impl maps the raw inputNodeType text to the InputNodeType enum;
      // anything it throws propagates out, and the statement is still closed.
      _tmpInputNodeType = __InputNodeType_enumToString.stringToInputNodeType(_tmp_2)
      val _tmpSourceType: String
      _tmpSourceType = _stmt.getText(_columnIndexOfSourceType)
      val _tmpIsCount: Boolean
      val _tmp_3: Int
      // isCount is an integer flag, so 0 is false and any other value, such as 1, is true.
      _tmp_3 = _stmt.getLong(_columnIndexOfIsCount).toInt()
      _tmpIsCount = _tmp_3 != 0
      val _tmpUnitOfCount: Int
      _tmpUnitOfCount = _stmt.getLong(_columnIndexOfUnitOfCount).toInt()
      val _tmpLimitCount: Int
      _tmpLimitCount = _stmt.getLong(_columnIndexOfLimitCount).toInt()
      _item =
          InNode(_tmpId,_tmpAppId,_tmpParentId,_tmpDescription,_tmpSizeLimit,_tmp,_tmpHint,_tmpDefText,_tmpUriPic,_tmpOptions,_tmpIdOption,_tmpInputNodeType,_tmpSourceType,_tmpIsCount,_tmpUnitOfCount,_tmpLimitCount)
      _result.add(_item)
    }
    return _result
  } finally {
    // Closing in finally also covers the error() calls above, which can leave the loop partway
    // through.
    _stmt.close()
  }
}
