/*
 * Queries one AigcApp by id. The id is bound as text into the given SQL, the statement is stepped
 * once on the supplied connection, and at most one row is mapped. Ten columns are located by name.
 * The prompt text is turned into a list with the DAO's converters, and modelCode is allowed to be
 * null. The result is null when no row matches, and the prepared statement is always closed before
 * returning or throwing.
 */
package com.selretix.chanjing.db.dao

import androidx.room3.util.getColumnIndexOrThrow
import androidx.sqlite.SQLiteConnection
import com.selretix.chanjing.db.pojo.aigc.AigcApp

/**
 * The instance is itself a suspending function of a connection. It holds its SQL, the id, and the
 * DAO used only for its converters.
 */
internal class CheckAppQuery(
    private val sql: String,
    private val id: String,
    private val dao: AigcDao_Impl,
) : suspend (SQLiteConnection) -> AigcApp? {
    override suspend operator fun invoke(connection: SQLiteConnection): AigcApp? {
        val _stmt = connection.prepare(this.sql)
        try {
            var _argIndex = 1
            // The id goes to placeholder 1, the only one bound.
            _stmt.bindText(_argIndex, this.id)
            // Name-based lookup makes the mapping independent of column order. An absent column
            // throws immediately.
            val _columnIndexOfId = getColumnIndexOrThrow(_stmt, "id")
            val _columnIndexOfName = getColumnIndexOrThrow(_stmt, "name")
            val _columnIndexOfCover = getColumnIndexOrThrow(_stmt, "cover")
            val _columnIndexOfLogo = getColumnIndexOrThrow(_stmt, "logo")
            val _columnIndexOfInputType = getColumnIndexOrThrow(_stmt, "inputType")
            val _columnIndexOfContentType = getColumnIndexOrThrow(_stmt, "contentType")
            val _columnIndexOfPrompt = getColumnIndexOrThrow(_stmt, "prompt")
            val _columnIndexOfTagCode = getColumnIndexOrThrow(_stmt, "tagCode")
            val _columnIndexOfModelCode = getColumnIndexOrThrow(_stmt, "modelCode")
            val _columnIndexOfMakeBtnText = getColumnIndexOrThrow(_stmt, "makeBtnText")
            val _result: AigcApp?
            if (_stmt.step()) {
                val _tmpId: String
                _tmpId = _stmt.getText(_columnIndexOfId)
                val _tmpName: String
                _tmpName = _stmt.getText(_columnIndexOfName)
                val _tmpCover: String
                _tmpCover = _stmt.getText(_columnIndexOfCover)
                val _tmpLogo: String
                _tmpLogo = _stmt.getText(_columnIndexOfLogo)
                val _tmpInputType: Int
                // The Long from the column is cut to Int with toInt, so only values within the Int
                // range come through unchanged.
                _tmpInputType = _stmt.getLong(_columnIndexOfInputType).toInt()
                val _tmpContentType: String
                _tmpContentType = _stmt.getText(_columnIndexOfContentType)
                val _tmpPrompt: String?
                if (_stmt.isNull(_columnIndexOfPrompt)) {
                    _tmpPrompt = null
                } else {
                    _tmpPrompt = _stmt.getText(_columnIndexOfPrompt)
                }
                val _tmp: List<String>?
                this@CheckAppQuery.dao.__converters.run { _tmp = splitCommaSeparated(_tmpPrompt) }
                val _tmpPrompt_1: List<String>
                if (_tmp == null) {
                    // A null list stops mapping with IllegalStateException, because AigcApp's
                    // prompt list is non-null.
                    error("Expected NON-NULL 'kotlin.collections.List<kotlin.String>', but it was NULL.")
                } else {
                    _tmpPrompt_1 = _tmp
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
                _result =
                    AigcApp(_tmpId,_tmpName,_tmpCover,_tmpLogo,_tmpInputType,_tmpContentType,_tmpPrompt_1,_tmpTagCode,_tmpModelCode,_tmpMakeBtnText)
            } else {
                _result = null
            }
            return _result
        } finally {
            // The finally block closes the statement on success, on a null result and when any
            // step above throws.
            _stmt.close()
        }
    }
}
