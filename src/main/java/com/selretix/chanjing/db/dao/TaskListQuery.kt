/*
 * Runs a caller-built RoomRawQuery and maps each result row to an AigcTask. The query object
 * supplies both the SQL text and a binding function, so this function takes no view on how many
 * arguments there are or what types they have. Columns are found by name once. Rows are then read
 * one by one, with nullable columns checked through isNull, encoded columns decoded through
 * Converters, and the 26 values handed to AigcTask by position. The statement is closed in a
 * finally block on every exit.
 */
package com.selretix.chanjing.db.dao

import androidx.room3.RoomRawQuery
import androidx.room3.util.getColumnIndexOrThrow
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.SQLiteStatement
import com.selretix.chanjing.db.Converters
import com.selretix.chanjing.db.pojo.aigc.AigcTask
import com.selretix.chanjing.db.pojo.comfy.OutItem
import com.selretix.chanjing.net.dto.AICreativeTaskMetadata
import com.selretix.chanjing.net.dto.AigcCreationDigitalPerson

@Suppress("UNCHECKED_CAST", "DEPRECATION", "REDUNDANT_PROJECTION")
internal suspend fun taskListQuery(_connection: SQLiteConnection, converterQuery: RoomRawQuery): List<AigcTask> {
	// The SQL text comes from the query object, so the same mapping serves any raw query whose
	// result has these column names.
	val _stmt: SQLiteStatement = _connection.prepare(converterQuery.sql)
	try {
		// The query's own binding function fills every argument slot. Binding must happen before
		// step(), and a throw here still reaches the finally block.
		converterQuery.getBindingFunction().invoke(_stmt)
		// Lookups happen once, before the loop. A result that lacks any of these 26 columns throws
		// here instead of failing partway through the rows.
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
		// The list holds rows in step() order. An empty result gives an empty list, not an error.
		val _result: MutableList<AigcTask> = mutableListOf()
		while (_stmt.step()) {
			val _item: AigcTask
			val _tmpId: String
			_tmpId = _stmt.getText(_columnIndexOfId)
			val _tmpUserId: Long
			_tmpUserId = _stmt.getLong(_columnIndexOfUserId)
			// For nullable columns isNull is checked first, so a SQL NULL maps to Kotlin null.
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
			// The long is narrowed with toInt, which keeps the low 32 bits, so a stored 4294967297
			// becomes 1. The same holds for type, numItem, clarity and videoDuration.
			_tmpStatus = _stmt.getLong(_columnIndexOfStatus).toInt()
			val _tmpCreatedAt: Long
			_tmpCreatedAt = _stmt.getLong(_columnIndexOfCreatedAt)
			val _tmpType: Int
			_tmpType = _stmt.getLong(_columnIndexOfType).toInt()
			val _tmpOutType: String
			_tmpOutType = _stmt.getText(_columnIndexOfOutType)
			val _tmp: String?
			if (_stmt.isNull(_columnIndexOfBtnClt)) {
				_tmp = null
			} else {
				_tmp = _stmt.getText(_columnIndexOfBtnClt)
			}
			val _tmpBtnClt: List<AigcTask.AigcBtn>
			// btnClt must decode to a list. A NULL column or a null decode calls error(), and the
			// resulting IllegalStateException aborts the whole query.
			_tmpBtnClt = (if (_tmp == null) null else Converters.aigcBtnListFromJson(_tmp)) ?: error("Expected NON-NULL 'kotlin.collections.List<com.selretix.chanjing.db.pojo.aigc.AigcTask.AigcBtn>', but it was NULL.")
			val _tmp_1: String?
			if (_stmt.isNull(_columnIndexOfOutItems)) {
				_tmp_1 = null
			} else {
				_tmp_1 = _stmt.getText(_columnIndexOfOutItems)
			}
			val _tmpOutItems: List<OutItem>
			// Same rule as btnClt: a missing or undecodable outItems value fails the query.
			_tmpOutItems = (if (_tmp_1 == null) null else Converters.outItemListFromJson(_tmp_1)) ?: error("Expected NON-NULL 'kotlin.collections.List<com.selretix.chanjing.db.pojo.comfy.OutItem>', but it was NULL.")
			val _tmpNumItem: Int
			_tmpNumItem = _stmt.getLong(_columnIndexOfNumItem).toInt()
			val _tmpPromptInput: String
			_tmpPromptInput = _stmt.getText(_columnIndexOfPromptInput)
			val _tmp_2: String?
			if (_stmt.isNull(_columnIndexOfImgUrlsInput)) {
				_tmp_2 = null
			} else {
				_tmp_2 = _stmt.getText(_columnIndexOfImgUrlsInput)
			}
			val _tmpImgUrlsInput: List<String>
			// The text is passed even when it is null. Only a null result from splitCommaSeparated
			// throws.
			_tmpImgUrlsInput = Converters.splitCommaSeparated(_tmp_2) ?: error("Expected NON-NULL 'kotlin.collections.List<kotlin.String>', but it was NULL.")
			val _tmp_3: String
			// refResources and richPrompt are read as text without an isNull check, and their
			// decoded values are used as returned.
			_tmp_3 = _stmt.getText(_columnIndexOfRefResources)
			val _tmpRefResources = Converters.refResourceListFromJson(_tmp_3)
			val _tmp_4: String
			_tmp_4 = _stmt.getText(_columnIndexOfRichPrompt)
			val _tmpRichPrompt = Converters.richPromptBlockListFromJson(_tmp_4)
			val _tmp_5: String?
			if (_stmt.isNull(_columnIndexOfDigitalPerson)) {
				_tmp_5 = null
			} else {
				_tmp_5 = _stmt.getText(_columnIndexOfDigitalPerson)
			}
			// digitalPerson and creationMetadata accept null at both steps: nullable text in,
			// nullable value out.
			val _tmpDigitalPerson: AigcCreationDigitalPerson?
			_tmpDigitalPerson = Converters.digitalPersonFromJson(_tmp_5)
			val _tmpErrorMsg: String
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
			val _tmp_6: String?
			if (_stmt.isNull(_columnIndexOfCreationMetadata)) {
				_tmp_6 = null
			} else {
				_tmp_6 = _stmt.getText(_columnIndexOfCreationMetadata)
			}
			val _tmpCreationMetadata: AICreativeTaskMetadata?
			_tmpCreationMetadata = Converters.metadataFromJson(_tmp_6)
			// The arguments are positional and must follow AigcTask's constructor order. Keep this
			// call in step with observeTasksByIdsQuery when a column is added or reordered.
			_item = AigcTask(_tmpId,_tmpUserId,_tmpTplId,_tmpTagCode,_tmpClientId,_tmpTplAvatar,_tmpStatus,_tmpCreatedAt,_tmpType,_tmpOutType,_tmpBtnClt,_tmpOutItems,_tmpNumItem,_tmpPromptInput,_tmpImgUrlsInput,_tmpRefResources,_tmpRichPrompt,_tmpDigitalPerson,_tmpErrorMsg,_tmpModelId,_tmpModelCode,_tmpModelType,_tmpAspectRatio,_tmpClarity,_tmpVideoDuration,_tmpCreationMetadata)
			_result.add(_item)
		}
		// The return sits inside try, so the statement is closed before the caller receives the
		// list.
		return _result
	} finally {
		_stmt.close()
	}
}
