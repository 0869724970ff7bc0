/*
 * Looks up one user's state row by userId and maps it to a UserState, or returns null when the
 * query yields no row. Only the first row is read and any further rows are ignored. Flag columns
 * become Booleans by comparing with zero, while userId, personVideoModelPrice and route are
 * checked for NULL and may be null.
 */
package com.selretix.chanjing.db.dao

import androidx.room3.util.getColumnIndexOrThrow
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.SQLiteStatement

import com.selretix.chanjing.db.pojo.user.UserState

internal suspend fun aigcUserStateStatement(
    connection: SQLiteConnection,
    sql: String,
    userId: Long,
): UserState? {
    val _stmt: SQLiteStatement = connection.prepare(sql)
    try {
        var _argIndex = 1
        // userId fills the first placeholder; parameter indexes start at 1.
        _stmt.bindLong(_argIndex, userId)
        // Indexes are found by name up front, so a missing column throws before the row is read.
        val _columnIndexOfUserId: Int = getColumnIndexOrThrow(_stmt, "userId")
        val _columnIndexOfAigcAgreeDisclaimer: Int = getColumnIndexOrThrow(_stmt,
            "aigcAgreeDisclaimer")
        val _columnIndexOfAigcAgreeAvatarInstruction: Int = getColumnIndexOrThrow(_stmt,
            "aigcAgreeAvatarInstruction")
        val _columnIndexOfAigcAgreeAudioInstruction: Int = getColumnIndexOrThrow(_stmt,
            "aigcAgreeAudioInstruction")
        val _columnIndexOfAigcHadShowGuide: Int = getColumnIndexOrThrow(_stmt, "aigcHadShowGuide")
        val _columnIndexOfAigcLastShowTaskHistory: Int = getColumnIndexOrThrow(_stmt,
            "aigcLastShowTaskHistory")
        val _columnIndexOfPersonVideoModelPrice: Int = getColumnIndexOrThrow(_stmt,
            "personVideoModelPrice")
        val _columnIndexOfRoute: Int = getColumnIndexOrThrow(_stmt, "route")
        val _result: UserState?
        if (_stmt.step()) {
            val _tmpUserId: Long?
            if (_stmt.isNull(_columnIndexOfUserId)) {
                _tmpUserId = null
            } else {
                _tmpUserId = _stmt.getLong(_columnIndexOfUserId)
            }
            val _tmpAigcAgreeDisclaimer: Boolean
            val _tmp: Int
            // Agreement flags are stored as integers: 0 means false, 1 or any other nonzero value
            // means true.
            _tmp = _stmt.getLong(_columnIndexOfAigcAgreeDisclaimer).toInt()
            _tmpAigcAgreeDisclaimer = _tmp != 0
            val _tmpAigcAgreeAvatarInstruction: Boolean
            val _tmp_1: Int
            _tmp_1 = _stmt.getLong(_columnIndexOfAigcAgreeAvatarInstruction).toInt()
            _tmpAigcAgreeAvatarInstruction = _tmp_1 != 0
            val _tmpAigcAgreeAudioInstruction: Boolean
            val _tmp_2: Int
            _tmp_2 = _stmt.getLong(_columnIndexOfAigcAgreeAudioInstruction).toInt()
            _tmpAigcAgreeAudioInstruction = _tmp_2 != 0
            val _tmpAigcHadShowGuide: Long
            // The guide and task-history columns are read as plain Longs with no NULL check.
            _tmpAigcHadShowGuide = _stmt.getLong(_columnIndexOfAigcHadShowGuide)
            val _tmpAigcLastShowTaskHistory: Long
            _tmpAigcLastShowTaskHistory = _stmt.getLong(_columnIndexOfAigcLastShowTaskHistory)
            val _tmpPersonVideoModelPrice: Int?
            if (_stmt.isNull(_columnIndexOfPersonVideoModelPrice)) {
                _tmpPersonVideoModelPrice = null
            } else {
                // The price is narrowed to Int with toInt, keeping only the low 32 bits.
                _tmpPersonVideoModelPrice = _stmt.getLong(_columnIndexOfPersonVideoModelPrice).toInt()
            }
            val _tmpRoute: String?
            if (_stmt.isNull(_columnIndexOfRoute)) {
                _tmpRoute = null
            } else {
                _tmpRoute = _stmt.getText(_columnIndexOfRoute)
            }
            // Constructor arguments are positional and must follow UserState's parameter order.
            _result =
                UserState(_tmpUserId,_tmpAigcAgreeDisclaimer,_tmpAigcAgreeAvatarInstruction,_tmpAigcAgreeAudioInstruction,_tmpAigcHadShowGuide,_tmpAigcLastShowTaskHistory,_tmpPersonVideoModelPrice,_tmpRoute,)
        } else {
            _result = null
        }
        return _result
    } finally {
        _stmt.close()
    }
}
