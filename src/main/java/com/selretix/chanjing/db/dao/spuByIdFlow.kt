/*
 * Fetches a single PublicDigitalHumanSpuPojo for one spu id through a caller-supplied query,
 * reading the same nineteen columns in the same way as spuById. The id is bound and column
 * positions are looked up by name. One step() then either yields a row to convert or shows that
 * none exists, in which case null is returned. Each call returns one value, read when that call
 * runs. The statement it prepares is closed in the finally block.
 */
package com.selretix.chanjing.db.dao

import androidx.room3.util.getColumnIndexOrThrow
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.SQLiteStatement

import com.selretix.chanjing.db.pojo.dh.PublicDigitalHumanSpuPojo

/**
 * Each call prepares and closes its own statement, so repeated calls re-run the query against the
 * table contents at that moment.
 */
internal suspend fun spuByIdFlow(
    connection: SQLiteConnection,
    sql: String,
    spuId: String,
): PublicDigitalHumanSpuPojo? {
    // If the sql cannot be compiled, prepare throws before the try block, leaving no statement to
    // close.
    val _stmt: SQLiteStatement = connection.prepare(sql)
    try {
        var _argIndex = 1
        // Parameter numbering is 1-based in SQLite, so spuId binds to the first placeholder.
        _stmt.bindText(_argIndex, spuId)
        // Looking columns up by name makes the code independent of column order in the SELECT; a
        // column missing from the result set throws before any row is read.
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
        // Only the first row is consumed: if the sql returned two rows for one id, the second
        // would be ignored.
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
            // grade, width, height, originPrice and agencyStatus are narrowed from Long with
            // toInt(), which keeps the low 32 bits; a stored -1 stays -1, while 2147483648 wraps
            // to -2147483648.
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
            // A NULL defaultSkuId or skuCount becomes Kotlin null; the other text and number
            // columns are read without a null check.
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
            // A stored 0 maps to false and every other value that survives toInt() maps to true,
            // so 1 and 7 both give true.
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
            // Reached when step() finds no row; null is how the caller learns that nothing
            // matched.
            _result = null
        }
        return _result
    } finally {
        // Closing in finally covers the normal return, the null return and any exception thrown
        // while reading columns.
        _stmt.close()
    }
}
