/*
 * Executes a single write statement that fills a person's presentation fields from the given
 * values, selected by personId. It binds twenty-six placeholders, steps once and returns nothing.
 * The statement is prepared from the caller's SQL and closed in finally.
 */
package com.selretix.chanjing.db.dao

import androidx.sqlite.SQLiteConnection

/**
 * The SQL must reference its placeholders in the order bound below, with personId last at ?26.
 */
public suspend fun fillFavoritePersonPresentation(
        _connection: SQLiteConnection,
        sql: String,
        name: String,
        url: String,
        picUrl: String,
        webpUrl: String,
        width: Int,
        height: Int,
        defaultAudioManId: String,
        gender: String,
        personType: String,
        grade: Int,
        digitalPersonType: Int,
        runtimeType: String,
        agencyStatus: Int,
        personId: String,
    ) {
        val _stmt = _connection.prepare(sql)
        try {
            // Most values are bound twice in a row, for example name at ?1 and ?2 and url at ?3
            // and ?4, because the SQL refers to each of them twice.
            var _argIndex = 1
            _stmt.bindText(_argIndex, name)
            _argIndex = 2
            _stmt.bindText(_argIndex, name)
            _argIndex = 3
            _stmt.bindText(_argIndex, url)
            _argIndex = 4
            _stmt.bindText(_argIndex, url)
            _argIndex = 5
            _stmt.bindText(_argIndex, picUrl)
            _argIndex = 6
            _stmt.bindText(_argIndex, picUrl)
            _argIndex = 7
            _stmt.bindText(_argIndex, webpUrl)
            _argIndex = 8
            _stmt.bindText(_argIndex, webpUrl)
            _argIndex = 9
            // Int arguments are widened to Long for bindLong, which loses no value.
            _stmt.bindLong(_argIndex, width.toLong())
            _argIndex = 10
            _stmt.bindLong(_argIndex, width.toLong())
            _argIndex = 11
            _stmt.bindLong(_argIndex, height.toLong())
            _argIndex = 12
            _stmt.bindLong(_argIndex, height.toLong())
            _argIndex = 13
            _stmt.bindText(_argIndex, defaultAudioManId)
            _argIndex = 14
            _stmt.bindText(_argIndex, defaultAudioManId)
            _argIndex = 15
            _stmt.bindText(_argIndex, gender)
            _argIndex = 16
            _stmt.bindText(_argIndex, gender)
            _argIndex = 17
            _stmt.bindText(_argIndex, personType)
            _argIndex = 18
            _stmt.bindText(_argIndex, personType)
            _argIndex = 19
            _stmt.bindLong(_argIndex, grade.toLong())
            _argIndex = 20
            _stmt.bindLong(_argIndex, grade.toLong())
            _argIndex = 21
            // digitalPersonType is bound only once, at ?21. runtimeType therefore lands at ?22 and
            // ?23, and agencyStatus at ?24 and ?25.
            _stmt.bindLong(_argIndex, digitalPersonType.toLong())
            _argIndex = 22
            _stmt.bindText(_argIndex, runtimeType)
            _argIndex = 23
            _stmt.bindText(_argIndex, runtimeType)
            _argIndex = 24
            _stmt.bindLong(_argIndex, agencyStatus.toLong())
            _argIndex = 25
            _stmt.bindLong(_argIndex, agencyStatus.toLong())
            _argIndex = 26
            _stmt.bindText(_argIndex, personId)
            // A single step executes the write. Its return value is ignored, so the caller is not
            // told how many rows changed.
            _stmt.step()
        } finally {
            _stmt.close()
        }
    }
