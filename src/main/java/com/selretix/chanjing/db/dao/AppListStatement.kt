/*
 * Reads all rows of the given query into a list of AigcApp objects. Column positions are resolved
 * by name once, then each row's text and integer columns are copied, the prompt column is split
 * into a list of strings by the converters of the AigcDao_Impl passed in, and modelCode may be
 * null. The statement is closed in a finally block whether reading succeeds or throws.
 */
package com.selretix.chanjing.db.dao

import androidx.room3.util.getColumnIndexOrThrow
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.SQLiteStatement

import com.selretix.chanjing.db.pojo.aigc.AigcApp

/**
 * No parameters are bound here; sql is run as given.
 */
internal suspend fun appListStatement(connection: SQLiteConnection, sql: String, impl: AigcDao_Impl): List<AigcApp> {
    val _stmt: SQLiteStatement = connection.prepare(sql)
    try {
        // A missing column makes getColumnIndexOrThrow throw before any row is stepped.
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
        val _columnIndexOfName: Int = getColumnIndexOrThrow(_stmt, "name")
        val _columnIndexOfCover: Int = getColumnIndexOrThrow(_stmt, "cover")
        val _columnIndexOfLogo: Int = getColumnIndexOrThrow(_stmt, "logo")
        val _columnIndexOfInputType: Int = getColumnIndexOrThrow(_stmt, "inputType")
        val _columnIndexOfContentType: Int = getColumnIndexOrThrow(_stmt, "contentType")
        val _columnIndexOfPrompt: Int = getColumnIndexOrThrow(_stmt, "prompt")
        val _columnIndexOfTagCode: Int = getColumnIndexOrThrow(_stmt, "tagCode")
        val _columnIndexOfModelCode: Int = getColumnIndexOrThrow(_stmt, "modelCode")
        val _columnIndexOfMakeBtnText: Int = getColumnIndexOrThrow(_stmt, "makeBtnText")
        val _result: MutableList<AigcApp> = mutableListOf()
        // Each step returns true while a row is available; with no rows the empty list is
        // returned.
        while (_stmt.step()) {
            val _item: AigcApp
            val _tmpId: String
            _tmpId = _stmt.getText(_columnIndexOfId)
            val _tmpName: String
            _tmpName = _stmt.getText(_columnIndexOfName)
            val _tmpCover: String
            _tmpCover = _stmt.getText(_columnIndexOfCover)
            val _tmpLogo: String
            _tmpLogo = _stmt.getText(_columnIndexOfLogo)
            val _tmpInputType: Int
            _tmpInputType = _stmt.getLong(_columnIndexOfInputType).toInt()
            val _tmpContentType: String
            _tmpContentType = _stmt.getText(_columnIndexOfContentType)
            val _tmpPrompt: List<String>
            val _tmp: String?
            if (_stmt.isNull(_columnIndexOfPrompt)) {
                _tmp = null
            } else {
                _tmp = _stmt.getText(_columnIndexOfPrompt)
            }
            // Unlike the JSON columns elsewhere, the possibly-null text is passed straight to
            // splitCommaSeparated, so that converter decides what a NULL prompt becomes.
            val _tmp_1: List<String>? = impl.__converters.splitCommaSeparated(_tmp)
            // If the converter returns null, the read stops with an error because AigcApp needs a
            // non-null prompt list.
            if (_tmp_1 == null) {
                error("Expected NON-NULL 'kotlin.collections.List<kotlin.String>', but it was NULL.")
            } else {
                _tmpPrompt = _tmp_1
            }
            val _tmpTagCode: String
            _tmpTagCode = _stmt.getText(_columnIndexOfTagCode)
            val _tmpModelCode: String?
            if (_stmt.isNull(_columnIndexOfModelCode)) {
                _tmpModelCode = null
            } else {
                _tmpModelCode = _stmt.getText(_columnIndexOfModelCode)
            }
            val _tmpMakeBtnText: String
            _tmpMakeBtnText = _stmt.getText(_columnIndexOfMakeBtnText)
            // Arguments are positional and must follow AigcApp's constructor parameter order.
            _item =
                AigcApp(_tmpId,_tmpName,_tmpCover,_tmpLogo,_tmpInputType,_tmpContentType,_tmpPrompt,_tmpTagCode,_tmpModelCode,
                    _tmpMakeBtnText,)
            _result.add(_item)
        }
        return _result
    } finally {
        _stmt.close()
    }
}
