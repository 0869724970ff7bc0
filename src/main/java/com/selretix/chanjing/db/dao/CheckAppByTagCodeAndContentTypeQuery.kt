/*
 * Looks up a single AigcApp by binding a tag code and a content type into a prepared SQL statement
 * on the given connection. Only the first result row is read, and null is returned if there is
 * none. The ten named columns map onto the AigcApp constructor. The prompt column goes through the
 * DAO's converters to become a list. The statement is closed whether mapping succeeds or throws.
 */
package com.selretix.chanjing.db.dao

import androidx.room3.util.getColumnIndexOrThrow
import androidx.sqlite.SQLiteConnection
import com.selretix.chanjing.db.pojo.aigc.AigcApp

/**
 * The two filter strings are bound in declaration order, and dao is kept only for access to its
 * converters.
 */
internal class CheckAppByTagCodeAndContentTypeQuery(
    private val sql: String,
    private val tagCode: String,
    private val contentType: String,
    private val dao: AigcDao_Impl,
) : suspend (SQLiteConnection) -> AigcApp? {
    override suspend operator fun invoke(connection: SQLiteConnection): AigcApp? {
        val _stmt = connection.prepare(this.sql)
        try {
            var _argIndex = 1
            // tagCode fills placeholder 1 and contentType fills placeholder 2. If sql names its
            // conditions in the other order, each value is compared against the wrong column and
            // the lookup fails to match.
            _stmt.bindText(_argIndex, this.tagCode)
            _argIndex = 2
            _stmt.bindText(_argIndex, this.contentType)
            // Each index comes from the column name in the prepared statement. A missing name
            // throws here, before stepping.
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
                // The stored integer is narrowed from Long to Int with toInt. For example, 3 stays
                // 3.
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
                this@CheckAppByTagCodeAndContentTypeQuery.dao.__converters.run {
                    _tmp = splitCommaSeparated(_tmpPrompt)
                }
                val _tmpPrompt_1: List<String>
                // A null list throws IllegalStateException, so the non-null prompt property of
                // AigcApp is never given null.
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
            // The statement is closed on every exit path, including the error calls above.
            _stmt.close()
        }
    }
}
