/*
 * Looks up at most one PublicDigitalHumanSpuPojo by binding a single spu id into a caller-supplied
 * query. After binding, column positions are resolved by name. A single step() then decides
 * between building the object from that row and returning null. Only the first row the statement
 * yields is read, and any later rows are never stepped to. Once prepare has succeeded, the
 * statement is closed in the finally block.
 */
package com.selretix.chanjing.db.dao

import androidx.room3.util.getColumnIndexOrThrow
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.SQLiteStatement

import com.selretix.chanjing.db.pojo.dh.PublicDigitalHumanSpuPojo

/**
 * Returns null when the query produces no row, so callers must handle a missing result rather than
 * expect an exception.
 */
internal suspend fun spuById(
    connection: SQLiteConnection,
    sql: String,
    spuId: String,
): PublicDigitalHumanSpuPojo? {
    // A prepare failure throws before the try block, so in that case there is nothing to close.
    val _stmt: SQLiteStatement = connection.prepare(sql)
    try {
        var _argIndex = 1
        // spuId fills parameter 1, the first slot in the sql, because SQLite numbers parameters
        // from 1.
        _stmt.bindText(_argIndex, spuId)
        // All nineteen columns are resolved before stepping; if any name is absent from the
        // result, this throws and the finally block still closes the statement.
        val _columnIndexOfSpuId: Int = getColumnIndexOrThrow(_stmt, "spuId")
        val _columnIndexOfName: Int = getColumnIndexOrThrow(_stmt, "name")
        val _columnIndexOfUrl: Int = getColumnIndexOrThrow(_stmt, "url")
        val _columnIndexOfPicUrl: Int = getColumnIndexOrThrow(_stmt, "picUrl")
        val _columnIndexOfWebpUrl: Int = getColumnIndexOrThrow(_stmt, "webpUrl")
        val _columnIndexOfWidth: Int = getColumnIndexOrThrow(_stmt, "width")
        val _columnIndexOfHeight: Int = getColumnIndexOrThrow(_stmt, "height")
        val _columnIndexOfGender: Int = getColumnIndexOrThrow(_stmt, "gender")
        val _columnIndexOfGrade: Int = getColumnIndexOrThrow(_stmt, "grade")
        val _columnIndexOfDescription: Int = getColumnIndexOrThrow(_stmt, "description")
        val _columnIndexOfScene: Int = getColumnIndexOrThrow(_stmt, "scene")
        val _columnIndexOfOriginPrice: Int = getColumnIndexOrThrow(_stmt, "originPrice")
        val _columnIndexOfAvoidanceRange: Int = getColumnIndexOrThrow(_stmt, "avoidanceRange")
        val _columnIndexOfAgencyStatus: Int = getColumnIndexOrThrow(_stmt, "agencyStatus")
        val _columnIndexOfSupportMaxResolution: Int = getColumnIndexOrThrow(_stmt, "supportMaxResolution")
        val _columnIndexOfDefaultSkuId: Int = getColumnIndexOrThrow(_stmt, "defaultSkuId")
        val _columnIndexOfSkuCount: Int = getColumnIndexOrThrow(_stmt, "skuCount")
        val _columnIndexOfIsSkuRosterComplete: Int = getColumnIndexOrThrow(_stmt, "isSkuRosterComplete")
        val _columnIndexOfIsDetailComplete: Int = getColumnIndexOrThrow(_stmt, "isDetailComplete")
        // _result is assigned exactly once, in one branch or the other, which lets it stay a val;
        // step() is true only when a row is available.
        val _result: PublicDigitalHumanSpuPojo?
        if (_stmt.step()) {
            val _tmpSpuId: String
            _tmpSpuId = _stmt.getText(_columnIndexOfSpuId)
            val _tmpName: String
            _tmpName = _stmt.getText(_columnIndexOfName)
            val _tmpUrl: String
            _tmpUrl = _stmt.getText(_columnIndexOfUrl)
            val _tmpPicUrl: String
            _tmpPicUrl = _stmt.getText(_columnIndexOfPicUrl)
            val _tmpWebpUrl: String
            _tmpWebpUrl = _stmt.getText(_columnIndexOfWebpUrl)
            val _tmpWidth: Int
            _tmpWidth = _stmt.getLong(_columnIndexOfWidth).toInt()
            val _tmpHeight: Int
            _tmpHeight = _stmt.getLong(_columnIndexOfHeight).toInt()
            val _tmpGender: String
            _tmpGender = _stmt.getText(_columnIndexOfGender)
            val _tmpGrade: Int
            // Integer columns come back as 64-bit longs and toInt() keeps the low 32 bits, so a
            // stored 4294967298 becomes 2.
            _tmpGrade = _stmt.getLong(_columnIndexOfGrade).toInt()
            val _tmpDescription: String
            _tmpDescription = _stmt.getText(_columnIndexOfDescription)
            val _tmpScene: String
            _tmpScene = _stmt.getText(_columnIndexOfScene)
            val _tmpOriginPrice: Int
            _tmpOriginPrice = _stmt.getLong(_columnIndexOfOriginPrice).toInt()
            val _tmpAvoidanceRange: String
            _tmpAvoidanceRange = _stmt.getText(_columnIndexOfAvoidanceRange)
            val _tmpAgencyStatus: Int
            _tmpAgencyStatus = _stmt.getLong(_columnIndexOfAgencyStatus).toInt()
            val _tmpSupportMaxResolution: String
            _tmpSupportMaxResolution = _stmt.getText(_columnIndexOfSupportMaxResolution)
            // defaultSkuId and skuCount are the only nullable fields; each is guarded by isNull,
            // so a NULL cell maps to Kotlin null instead of being read as text or a number.
            val _tmpDefaultSkuId: String?
            if (_stmt.isNull(_columnIndexOfDefaultSkuId)) {
                _tmpDefaultSkuId = null
            } else {
                _tmpDefaultSkuId = _stmt.getText(_columnIndexOfDefaultSkuId)
            }
            val _tmpSkuCount: Int?
            if (_stmt.isNull(_columnIndexOfSkuCount)) {
                _tmpSkuCount = null
            } else {
                _tmpSkuCount = _stmt.getLong(_columnIndexOfSkuCount).toInt()
            }
            val _tmpIsSkuRosterComplete: Boolean
            // The flag is stored as an integer: 0 gives false, while 1 or any other nonzero value
            // such as 5 gives true. Because toInt() runs first, a stored 4294967296 truncates to 0
            // and gives false.
            _tmpIsSkuRosterComplete = _stmt.getLong(_columnIndexOfIsSkuRosterComplete).toInt() != 0
            val _tmpIsDetailComplete: Boolean
            _tmpIsDetailComplete = _stmt.getLong(_columnIndexOfIsDetailComplete).toInt() != 0
            _result = PublicDigitalHumanSpuPojo(
                spuId = _tmpSpuId,
                name = _tmpName,
                url = _tmpUrl,
                picUrl = _tmpPicUrl,
                webpUrl = _tmpWebpUrl,
                width = _tmpWidth,
                height = _tmpHeight,
                gender = _tmpGender,
                grade = _tmpGrade,
                description = _tmpDescription,
                scene = _tmpScene,
                originPrice = _tmpOriginPrice,
                avoidanceRange = _tmpAvoidanceRange,
                agencyStatus = _tmpAgencyStatus,
                supportMaxResolution = _tmpSupportMaxResolution,
                defaultSkuId = _tmpDefaultSkuId,
                skuCount = _tmpSkuCount,
                isSkuRosterComplete = _tmpIsSkuRosterComplete,
                isDetailComplete = _tmpIsDetailComplete,
            )
        } else {
            // No row matched, so the caller receives null rather than an object.
            _result = null
        }
        return _result
    } finally {
        // This runs after the return value is computed, so the statement is released on the found
        // path, the not-found path and any exception after prepare.
        _stmt.close()
    }
}
