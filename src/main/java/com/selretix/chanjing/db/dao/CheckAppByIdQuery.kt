/*
 * Runs one prepared SQL statement against a supplied SQLite connection, binding a single id as
 * text, and turns the first result row into an AigcApp or returns null if there is none. The SQL
 * text, the id and the DAO implementation are fixed at construction. Calling the instance
 * prepares, binds, steps once, reads ten named columns and closes the statement. The DAO's
 * converters turn the stored prompt text into a list.
 */
package com.selretix.chanjing.db.dao

import androidx.room3.util.getColumnIndexOrThrow
import androidx.sqlite.SQLiteConnection
import com.selretix.chanjing.db.pojo.aigc.AigcApp

/**
 * Implements a suspending function type, so an instance is called directly as query(connection).
 * The dao field is read only to reach its converters.
 */
internal class CheckAppByIdQuery(
    private val sql: String,
    private val id: String,
    private val dao: AigcDao_Impl,
) : suspend (SQLiteConnection) -> AigcApp? {
    override suspend operator fun invoke(connection: SQLiteConnection): AigcApp? {
        val _stmt = connection.prepare(this.sql)
        try {
            var _argIndex = 1
            // Placeholder indexes start at 1, so the id fills the first placeholder in sql.
            _stmt.bindText(_argIndex, this.id)
            // Columns are found by name, not by position. If the SELECT lacks any of these ten
            // names, the lookup throws before a row is read.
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
                // The integer is read as a Long and narrowed with toInt, which keeps only the low
                // 32 bits.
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
                this@CheckAppByIdQuery.dao.__converters.run { _tmp = splitCommaSeparated(_tmpPrompt) }
                val _tmpPrompt_1: List<String>
                if (_tmp == null) {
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
            // Runs after a normal return and after any exception from binding, lookup or
            // conversion, so the prepared statement is always released.
            _stmt.close()
        }
    }
}
