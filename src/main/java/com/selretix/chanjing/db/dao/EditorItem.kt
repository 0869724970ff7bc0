/*
 * Reads at most one team_template row matching objectKey, feedKey, userId and epId, together with
 * its related EditorTpl, on a read-only connection with no transaction. The statement is stepped
 * twice: the first pass gathers the targetIds of all matching rows into a map, then the statement
 * is reset and loadEditorTpls receives that map. The second pass builds the result from the first
 * row and looks up its EditorTpl by targetId. The result is null when no row matches.
 */
package com.selretix.chanjing.db.dao

import androidx.collection.ArrayMap
import androidx.room3.util.getColumnIndexOrThrow
import androidx.room3.util.performSuspending
import androidx.sqlite.SQLiteStatement

import com.selretix.chanjing.db.pojo.teamtemplate.TeamEditorTemplateItem
import com.selretix.chanjing.db.pojo.teamtemplate.TeamTemplateRef
import com.selretix.chanjing.db.pojo.template.EditorTpl

/**
 * 按 objectKey、feedKey、userId、epId 查询单条剪辑模板及其关联的 [EditorTpl]。
 */
internal suspend fun TeamTemplateDao_Impl.editorItem(
    objectKey: String,
    feedKey: String,
    userId: Long,
    epId: String,
): TeamEditorTemplateItem? {
    val _sql: String =
        "SELECT * FROM team_template WHERE objectKey = ? AND feedKey = ? AND userId = ? AND epId = ?"
    return performSuspending(__db, true, false) { _connection ->
        val _stmt: SQLiteStatement = _connection.prepare(_sql)
        try {
            var _argIndex: Int = 1
            _stmt.bindText(_argIndex, objectKey)
            _argIndex = 2
            _stmt.bindText(_argIndex, feedKey)
            _argIndex = 3
            _stmt.bindLong(_argIndex, userId)
            _argIndex = 4
            _stmt.bindText(_argIndex, epId)
            // Column indexes are looked up by name once, before stepping, and a missing column
            // throws instead of reading the wrong field.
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

            // Map keys are distinct, so two rows that share targetId "t1" produce one entry; every
            // value starts as null.
            val _collectionEditorTpl : ArrayMap<String,EditorTpl?> = ArrayMap<String,EditorTpl?>()
            while (_stmt.step()) {
                val _tmpKey: String?
                _tmpKey = if (_stmt.isNull(_columnIndexOfTargetId)) null else _stmt.getText(_columnIndexOfTargetId)
                // Rows with a null targetId add no key, because they have no related EditorTpl to
                // load.
                if (_tmpKey != null) {
                    _collectionEditorTpl.put(_tmpKey, null)
                }
            }
            // The reset rewinds the statement to before its first row and keeps the bound
            // arguments, so the second pass sees the same rows.
            _stmt.reset();
            loadEditorTpls(_connection, _collectionEditorTpl)
            // Only the first matching row becomes a result; any later rows are ignored.
            if (_stmt.step()) {
                val _tmp: TeamTemplateRef = TeamTemplateRef(_stmt.getText(_columnIndexOfObjectKey), _stmt.getLong(_columnIndexOfTemplateId), _stmt.getLong(_columnIndexOfUserId), _stmt.getText(_columnIndexOfEpId), _stmt.getLong(_columnIndexOfTemplateType).toInt(), if (_stmt.isNull(_columnIndexOfTargetId)) null else _stmt.getText(_columnIndexOfTargetId), if (_stmt.isNull(_columnIndexOfTaskType)) null else _stmt.getLong(_columnIndexOfTaskType).toInt(), _stmt.getText(_columnIndexOfName), _stmt.getText(_columnIndexOfPreviewImg), _stmt.getText(_columnIndexOfVideoUrl), _stmt.getText(_columnIndexOfDirection))
                val _tmpRelation: EditorTpl?
                val _tmpKey_1: String?
                _tmpKey_1 = if (_stmt.isNull(_columnIndexOfTargetId)) null else _stmt.getText(_columnIndexOfTargetId)
                // A null targetId, or a key whose map value is still null, gives a null relation.
                _tmpRelation = if (_tmpKey_1 != null) _collectionEditorTpl[_tmpKey_1] else null
                TeamEditorTemplateItem(
                    _tmp,
                    _tmpRelation
                )
            } else {
                null
            }
        } finally {
            _stmt.close()
        }
    }
}
