/*
 * Reads a page of team template references from a raw query and pairs each row with its editor
 * template, using two passes over one prepared statement. The first pass gathers the non-null
 * targetId values as map keys, and loadEditorTpls receives that map. The second pass builds a
 * TeamTemplateRef per row and looks its template up under the same key. The statement is reset
 * between the passes and closed even when a read throws.
 */
package com.selretix.chanjing.db.dao

import androidx.collection.ArrayMap
import androidx.room3.RoomRawQuery
import androidx.room3.util.getColumnIndexOrThrow
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.SQLiteStatement
import com.selretix.chanjing.db.pojo.teamtemplate.TeamEditorTemplateItem
import com.selretix.chanjing.db.pojo.teamtemplate.TeamTemplateRef
import com.selretix.chanjing.db.pojo.template.EditorTpl

internal suspend fun TeamTemplateDao_Impl.readEditorPage(connection: SQLiteConnection, sql: RoomRawQuery): List<TeamEditorTemplateItem> {
    val _stmt: SQLiteStatement = connection.prepare(sql.sql)
    try {
        // Binds the raw query's arguments before any column lookup or step, and the bindings stay
        // in place across the reset below, so both passes run the same query.
        sql.getBindingFunction().invoke(_stmt)
        // Each lookup throws if the result set lacks that column, so a query missing any of these
        // eleven columns fails before a row is read.
        val _columnIndexOfObjectKey: Int = getColumnIndexOrThrow(_stmt, "objectKey")
        val _columnIndexOfTemplateId: Int = getColumnIndexOrThrow(_stmt, "templateId")
        val _columnIndexOfUserId: Int = getColumnIndexOrThrow(_stmt, "userId")
        val _columnIndexOfEpId: Int = getColumnIndexOrThrow(_stmt, "epId")
        val _columnIndexOfTemplateType: Int = getColumnIndexOrThrow(_stmt, "templateType")
        val _columnIndexOfTargetId: Int = getColumnIndexOrThrow(_stmt, "targetId")
        val _columnIndexOfTaskType: Int = getColumnIndexOrThrow(_stmt, "taskType")
        val _columnIndexOfName: Int = getColumnIndexOrThrow(_stmt, "name")
        val _columnIndexOfPreviewImg: Int = getColumnIndexOrThrow(_stmt, "previewImg")
        val _columnIndexOfVideoUrl: Int = getColumnIndexOrThrow(_stmt, "videoUrl")
        val _columnIndexOfDirection: Int = getColumnIndexOrThrow(_stmt, "direction")
        // First pass: collect the target ids whose editor templates are loaded below
        val _map: ArrayMap<String, EditorTpl?> = ArrayMap<String, EditorTpl?>()
        while (_stmt.step()) {
            val _tmpKey: String?
            if (_stmt.isNull(_columnIndexOfTargetId)) {
                _tmpKey = null
            } else {
                _tmpKey = _stmt.getText(_columnIndexOfTargetId)
            }
            // A row with a null targetId adds no key, and duplicate ids collapse into one entry:
            // targets a, a, null leave the single key a.
            if (_tmpKey != null) {
                _map.put(_tmpKey, null)
            }
        }
        // Rewinds the statement so the second loop reads the same rows again, starting from the
        // first.
        _stmt.reset()
        // Runs after the first pass, so the map already holds every key, and the second pass reads
        // whatever value each key holds after this call.
        loadEditorTpls(connection, _map)
        // Second pass: build the items and attach the loaded templates
        val _result: MutableList<TeamEditorTemplateItem> = mutableListOf<TeamEditorTemplateItem>()
        while (_stmt.step()) {
            val _item_ref: TeamTemplateRef
            val _tmpObjectKey: String
            _tmpObjectKey = _stmt.getText(_columnIndexOfObjectKey)
            val _tmpTemplateId: Long
            _tmpTemplateId = _stmt.getLong(_columnIndexOfTemplateId)
            val _tmpUserId: Long
            _tmpUserId = _stmt.getLong(_columnIndexOfUserId)
            val _tmpEpId: String
            _tmpEpId = _stmt.getText(_columnIndexOfEpId)
            val _tmpTemplateType: Int
            // The stored 64-bit value is narrowed with toInt, which keeps only its low 32 bits.
            _tmpTemplateType = _stmt.getLong(_columnIndexOfTemplateType).toInt()
            val _tmpTargetId: String?
            if (_stmt.isNull(_columnIndexOfTargetId)) {
                _tmpTargetId = null
            } else {
                _tmpTargetId = _stmt.getText(_columnIndexOfTargetId)
            }
            val _tmpTaskType: Int?
            if (_stmt.isNull(_columnIndexOfTaskType)) {
                _tmpTaskType = null
            } else {
                _tmpTaskType = _stmt.getLong(_columnIndexOfTaskType).toInt()
            }
            val _tmpName: String
            _tmpName = _stmt.getText(_columnIndexOfName)
            val _tmpPreviewImg: String
            _tmpPreviewImg = _stmt.getText(_columnIndexOfPreviewImg)
            val _tmpVideoUrl: String
            _tmpVideoUrl = _stmt.getText(_columnIndexOfVideoUrl)
            val _tmpDirection: String
            _tmpDirection = _stmt.getText(_columnIndexOfDirection)
            _item_ref = TeamTemplateRef(_tmpObjectKey,_tmpTemplateId,_tmpUserId,_tmpEpId,_tmpTemplateType,_tmpTargetId,_tmpTaskType,_tmpName,_tmpPreviewImg,_tmpVideoUrl,_tmpDirection)
            // Reads targetId again, which gives the same key as _tmpTargetId for the map lookup.
            val _tmpTplKey: String?
            if (_stmt.isNull(_columnIndexOfTargetId)) {
                _tmpTplKey = null
            } else {
                _tmpTplKey = _stmt.getText(_columnIndexOfTargetId)
            }
            val _tmpTplValue: EditorTpl?
            if (_tmpTplKey != null) {
                _tmpTplValue = _map[_tmpTplKey]
            } else {
                _tmpTplValue = null
            }
            val _item = TeamEditorTemplateItem(_item_ref, _tmpTplValue)
            _result.add(_item)
        }
        return _result
    } finally {
        // Runs on a normal return and on an exception, so the statement is closed either way.
        _stmt.close()
    }
}
