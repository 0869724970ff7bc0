/*
 * Looks up one AigcTask by id: binds id to the query's first parameter, resolves every column
 * index by name, then reads only the first result row and maps each column into the task, sending
 * JSON and comma-separated columns through the DAO's converters. A missing row yields null, while
 * a missing column or a required list that comes back null throws. The statement is prepared, used
 * and closed within this one call, so nothing is shared between calls.
 */
package com.selretix.chanjing.db.dao

import androidx.room3.util.getColumnIndexOrThrow
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.SQLiteStatement

import com.selretix.chanjing.db.pojo.aigc.AigcTask
import com.selretix.chanjing.db.pojo.aigc.AigcTask.AigcBtn
import com.selretix.chanjing.db.pojo.comfy.OutItem
import com.selretix.chanjing.net.dto.AICreativeTaskMetadata
import com.selretix.chanjing.net.dto.AigcCreationDigitalPerson

internal suspend fun AigcDao_Impl.checkTaskByIdFlow(
	__connection: SQLiteConnection,
	__sql: String,
	id: String
): AigcTask? {
	val _stmt: SQLiteStatement = __connection.prepare(__sql)
	try {
		var _argIndex: Int = 1
		_stmt.bindText(_argIndex, id)
		// Each getColumnIndexOrThrow call throws before any row is read if the query lacks a
		// column of that name, so the SELECT must keep all twenty-six columns listed here.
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
		val _result: AigcTask?
		if (_stmt.step()) {
			val _tmpId: String
			// id, tagCode and clientId are read without a NULL check and go straight into non-null
			// fields.
			_tmpId = _stmt.getText(_columnIndexOfId)
			val _tmpUserId: Long
			_tmpUserId = _stmt.getLong(_columnIndexOfUserId)
			val _tmpTplId: String?
			if (_stmt.isNull(_columnIndexOfTplId)) {
				_tmpTplId = null
			} else {
				_tmpTplId = _stmt.getText(_columnIndexOfTplId)
			}
			val _tmpTagCode: String
			_tmpTagCode = _stmt.getText(_columnIndexOfTagCode)
			val _tmpClientId: String
			_tmpClientId = _stmt.getText(_columnIndexOfClientId)
			val _tmpTplAvatar: String?
			if (_stmt.isNull(_columnIndexOfTplAvatar)) {
				_tmpTplAvatar = null
			} else {
				_tmpTplAvatar = _stmt.getText(_columnIndexOfTplAvatar)
			}
			val _tmpStatus: Int
			// status, type, numItem, clarity and videoDuration are read as SQLite integers and
			// narrowed with toInt, which keeps the low 32 bits.
			_tmpStatus = _stmt.getLong(_columnIndexOfStatus).toInt()
			val _tmpCreatedAt: Long
			_tmpCreatedAt = _stmt.getLong(_columnIndexOfCreatedAt)
			val _tmpType: Int
			_tmpType = _stmt.getLong(_columnIndexOfType).toInt()
			val _tmpOutType: String
			_tmpOutType = _stmt.getText(_columnIndexOfOutType)
			val _tmpBtnClt: List<AigcBtn>
			val _tmp: String?
			if (_stmt.isNull(_columnIndexOfBtnClt)) {
				_tmp = null
			} else {
				_tmp = _stmt.getText(_columnIndexOfBtnClt)
			}
			val _tmp_1: List<AigcBtn>?
			if (_tmp == null) {
				_tmp_1 = null
			} else {
				_tmp_1 = converters.aigcBtnListFromJson(_tmp)
			}
			if (_tmp_1 == null) {
				// error throws IllegalStateException and aborts the whole read; the finally block
				// still closes the statement.
				error("Expected NON-NULL 'kotlin.collections.List<com.selretix.chanjing.db.pojo.aigc.AigcTask.AigcBtn>', but it was NULL.")
			} else {
				_tmpBtnClt = _tmp_1
			}
			val _tmpOutItems: List<OutItem>
			val _tmp_2: String?
			if (_stmt.isNull(_columnIndexOfOutItems)) {
				_tmp_2 = null
			} else {
				_tmp_2 = _stmt.getText(_columnIndexOfOutItems)
			}
			val _tmp_3: List<OutItem>?
			if (_tmp_2 == null) {
				_tmp_3 = null
			} else {
				_tmp_3 = converters.outItemListFromJson(_tmp_2)
			}
			if (_tmp_3 == null) {
				error("Expected NON-NULL 'kotlin.collections.List<com.selretix.chanjing.db.pojo.comfy.OutItem>', but it was NULL.")
			} else {
				_tmpOutItems = _tmp_3
			}
			val _tmpNumItem: Int
			_tmpNumItem = _stmt.getLong(_columnIndexOfNumItem).toInt()
			val _tmpPromptInput: String
			_tmpPromptInput = _stmt.getText(_columnIndexOfPromptInput)
			val _tmpImgUrlsInput: List<String>
			val _tmp_4: String?
			if (_stmt.isNull(_columnIndexOfImgUrlsInput)) {
				_tmp_4 = null
			} else {
				_tmp_4 = _stmt.getText(_columnIndexOfImgUrlsInput)
			}
			// The converter also receives a NULL column value
			val _tmp_5: List<String>?
			_tmp_5 = converters.splitCommaSeparated(_tmp_4)
			// Here null can only come from splitCommaSeparated itself, because the NULL column is
			// passed into it rather than short-circuited.
			if (_tmp_5 == null) {
				error("Expected NON-NULL 'kotlin.collections.List<kotlin.String>', but it was NULL.")
			} else {
				_tmpImgUrlsInput = _tmp_5
			}
			val _tmp_6: String
			// refResources and richPrompt are read as text with no NULL check and handed straight
			// to their JSON converters, whose results are used as returned.
			_tmp_6 = _stmt.getText(_columnIndexOfRefResources)
			val _tmpRefResources = converters.refResourceListFromJson(_tmp_6)
			val _tmp_7: String
			_tmp_7 = _stmt.getText(_columnIndexOfRichPrompt)
			val _tmpRichPrompt = converters.richPromptBlockListFromJson(_tmp_7)
			val _tmpDigitalPerson: AigcCreationDigitalPerson?
			val _tmp_8: String?
			if (_stmt.isNull(_columnIndexOfDigitalPerson)) {
				_tmp_8 = null
			} else {
				_tmp_8 = _stmt.getText(_columnIndexOfDigitalPerson)
			}
			// digitalPerson and creationMetadata keep nullable types, so whatever their converters
			// return for the possibly null text goes into the task unchanged.
			_tmpDigitalPerson = converters.digitalPersonFromJson(_tmp_8)
			val _tmpErrorMsg: String
			// errorMsg and the four text columns after it are read as non-null text with no NULL
			// check.
			_tmpErrorMsg = _stmt.getText(_columnIndexOfErrorMsg)
			val _tmpModelId: String
			_tmpModelId = _stmt.getText(_columnIndexOfModelId)
			val _tmpModelCode: String
			_tmpModelCode = _stmt.getText(_columnIndexOfModelCode)
			val _tmpModelType: String
			_tmpModelType = _stmt.getText(_columnIndexOfModelType)
			val _tmpAspectRatio: String
			_tmpAspectRatio = _stmt.getText(_columnIndexOfAspectRatio)
			val _tmpClarity: Int
			_tmpClarity = _stmt.getLong(_columnIndexOfClarity).toInt()
			val _tmpVideoDuration: Int
			_tmpVideoDuration = _stmt.getLong(_columnIndexOfVideoDuration).toInt()
			val _tmpCreationMetadata: AICreativeTaskMetadata?
			val _tmp_9: String?
			if (_stmt.isNull(_columnIndexOfCreationMetadata)) {
				_tmp_9 = null
			} else {
				_tmp_9 = _stmt.getText(_columnIndexOfCreationMetadata)
			}
			_tmpCreationMetadata = converters.metadataFromJson(_tmp_9)
			// Arguments are positional and many share the String or Int type, so reordering
			// AigcTask's constructor parameters without updating this call would silently swap
			// values rather than fail to compile.
			_result = AigcTask(_tmpId,_tmpUserId,_tmpTplId,_tmpTagCode,_tmpClientId,_tmpTplAvatar,_tmpStatus,_tmpCreatedAt,_tmpType,_tmpOutType,_tmpBtnClt,_tmpOutItems,_tmpNumItem,_tmpPromptInput,_tmpImgUrlsInput,_tmpRefResources,_tmpRichPrompt,_tmpDigitalPerson,_tmpErrorMsg,_tmpModelId,_tmpModelCode,_tmpModelType,_tmpAspectRatio,_tmpClarity,_tmpVideoDuration,_tmpCreationMetadata)
		} else {
			_result = null
		}
		return _result
	} finally {
		// Closing in finally releases the prepared statement on every path, including the error
		// throws above.
		_stmt.close()
	}
}
