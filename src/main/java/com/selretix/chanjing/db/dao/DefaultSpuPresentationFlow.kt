/*
 * Reads one DigitalHumanCardPresentation for a spuId, with a favourite flag tied to one account.
 * authorityFavoriteFeedKey fills parameters 1 and 2, accountId fills parameter 3 and spuId fills
 * parameter 4, so the query's placeholders must expect values in that order. Columns are read by
 * fixed positions 0 to 7 rather than by name, so the SELECT list must keep exactly that order.
 * Only the first row is mapped, and an empty result yields null.
 */
package com.selretix.chanjing.db.dao

import androidx.sqlite.SQLiteConnection
import com.selretix.chanjing.db.pojo.dh.DigitalHumanCardPresentation

internal suspend fun defaultSpuPresentationFlow(connection: SQLiteConnection, sql: String, authorityFavoriteFeedKey: String, accountId: Long, spuId: String): DigitalHumanCardPresentation? {
    val _stmt = connection.prepare(sql)
    try {
        var _argIndex = 1
        _stmt.bindText(_argIndex, authorityFavoriteFeedKey)
        _argIndex = 2
        _stmt.bindText(_argIndex, authorityFavoriteFeedKey)
        _argIndex = 3
        _stmt.bindLong(_argIndex, accountId)
        _argIndex = 4
        _stmt.bindText(_argIndex, spuId)
        // Because positions are hard-coded, inserting or reordering a column in the query shifts
        // every field below without any lookup failing.
        val _columnIndexOfSpuId = 0
        val _columnIndexOfTitle = 1
        val _columnIndexOfCover = 2
        val _columnIndexOfTrialVideoUrl = 3
        val _columnIndexOfSpuTypeCode = 4
        val _columnIndexOfBusinessCategory = 5
        val _columnIndexOfProductType = 6
        val _columnIndexOfIsFavorite = 7
        val _result: DigitalHumanCardPresentation?
        if (_stmt.step()) {
            val _tmpSpuId: String
            _tmpSpuId = _stmt.getText(_columnIndexOfSpuId)
            val _tmpTitle: String?
            if (_stmt.isNull(_columnIndexOfTitle)) {
                _tmpTitle = null
            } else {
                _tmpTitle = _stmt.getText(_columnIndexOfTitle)
            }
            val _tmpCover: String?
            if (_stmt.isNull(_columnIndexOfCover)) {
                _tmpCover = null
            } else {
                _tmpCover = _stmt.getText(_columnIndexOfCover)
            }
            val _tmpTrialVideoUrl: String?
            if (_stmt.isNull(_columnIndexOfTrialVideoUrl)) {
                _tmpTrialVideoUrl = null
            } else {
                _tmpTrialVideoUrl = _stmt.getText(_columnIndexOfTrialVideoUrl)
            }
            val _tmpSpuTypeCode: String
            _tmpSpuTypeCode = _stmt.getText(_columnIndexOfSpuTypeCode)
            val _tmpBusinessCategory: String?
            if (_stmt.isNull(_columnIndexOfBusinessCategory)) {
                _tmpBusinessCategory = null
            } else {
                _tmpBusinessCategory = _stmt.getText(_columnIndexOfBusinessCategory)
            }
            val _tmpProductType: Int
            // productType has no null check and is narrowed from Long to Int.
            _tmpProductType = _stmt.getLong(_columnIndexOfProductType).toInt()
            // isFavorite has three states: NULL stays null, 0 becomes false, and any other
            // integer, such as 1 or 5, becomes true.
            val _tmpIsFavorite: Boolean?
            if (_stmt.isNull(_columnIndexOfIsFavorite)) {
                _tmpIsFavorite = null
            } else {
                val _tmp: Int
                _tmp = _stmt.getLong(_columnIndexOfIsFavorite).toInt()
                _tmpIsFavorite = _tmp != 0
            }
            // These arguments are positional, so their order must match the parameter order of the
            // DigitalHumanCardPresentation constructor.
            _result = DigitalHumanCardPresentation(
                _tmpSpuId,
                _tmpTitle,
                _tmpCover,
                _tmpTrialVideoUrl,
                _tmpSpuTypeCode,
                _tmpBusinessCategory,
                _tmpProductType,
                _tmpIsFavorite
            )
        } else {
            _result = null
        }
        return _result
    } finally {
        _stmt.close()
    }
}
