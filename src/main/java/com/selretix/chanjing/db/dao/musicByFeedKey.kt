/*
 * Reads MusicPojo rows for a RoomRawQuery. The query's own binding function fills its
 * placeholders, and column indexes are found by name once. Each row is then converted, with the
 * categories column expanded into a list by Converters.splitCommaSeparated. The statement is
 * closed in the finally block.
 */
package com.selretix.chanjing.db.dao

import androidx.room3.RoomRawQuery
import androidx.room3.util.getColumnIndexOrThrow
import androidx.sqlite.SQLiteConnection
import com.selretix.chanjing.db.Converters
import com.selretix.chanjing.db.pojo.music.MusicPojo

@Suppress("UNCHECKED_CAST", "RedundantNullableReturnType", "RemoveRedundantNullabilityCheck")
internal suspend fun musicByFeedKey(
    connection: SQLiteConnection,
    query: RoomRawQuery,
): List<MusicPojo> {
    val _sql: String = query.sql
    val _stmt = connection.prepare(_sql)
    try {
        // Binding is delegated to the query object, so whatever arguments it carries are applied
        // before the first step.
        query.getBindingFunction().invoke(_stmt)
        val _columnIndexOfId = getColumnIndexOrThrow(_stmt, "id")
        val _columnIndexOfAudioName = getColumnIndexOrThrow(_stmt, "name")
        val _columnIndexOfAuthor = getColumnIndexOrThrow(_stmt, "author")
        val _columnIndexOfUrl = getColumnIndexOrThrow(_stmt, "url")
        val _columnIndexOfDuration = getColumnIndexOrThrow(_stmt, "duration")
        val _columnIndexOfCategories = getColumnIndexOrThrow(_stmt, "categories")
        val _result: MutableList<MusicPojo> = mutableListOf()
        while (_stmt.step()) {
            val _item: MusicPojo
            val _tmpAudioId: String
            _tmpAudioId = _stmt.getText(_columnIndexOfId)
            val _tmpAudioName: String
            _tmpAudioName = _stmt.getText(_columnIndexOfAudioName)
            val _tmpAuthor: String
            _tmpAuthor = _stmt.getText(_columnIndexOfAuthor)
            val _tmpUrl: String
            _tmpUrl = _stmt.getText(_columnIndexOfUrl)
            val _tmpDuration: Int
            // Duration is narrowed from Long to Int.
            _tmpDuration = _stmt.getLong(_columnIndexOfDuration).toInt()
            val _tmpCategories: String?
            if (_stmt.isNull(_columnIndexOfCategories)) {
                _tmpCategories = null
            } else {
                _tmpCategories = _stmt.getText(_columnIndexOfCategories)
            }
            val _tmpCategories_1: List<String>
            val _tmp: List<String>? = Converters.splitCommaSeparated(_tmpCategories)
            // The categories field is non-null, so a null from the converter aborts the whole read
            // with IllegalStateException instead of yielding an empty list.
            if (_tmp == null) {
                throw IllegalStateException("Expected NON-NULL 'kotlin.collections.List<kotlin.String>', but it was NULL.")
            } else {
                _tmpCategories_1 = _tmp
            }
            // Arguments are positional, so their order must match MusicPojo's constructor
            // parameters.
            _item =
                MusicPojo(
                    _tmpAudioId,
                    _tmpAudioName,
                    _tmpAuthor,
                    _tmpUrl,
                    _tmpDuration,
                    _tmpCategories_1,
                )
            _result.add(_item)
        }
        return _result
    } finally {
        _stmt.close()
    }
}
