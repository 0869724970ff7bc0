/*
 * Runs a RoomRawQuery supplied by the caller and turns every result row into a
 * TeamAigcTemplateItem paired with its related AigcTpl. aigcPagingQuery wraps AigcPagingQuery in
 * performSuspending on the DAO's database. AigcPagingQuery.invoke then reads one statement in two
 * passes. The first pass gathers the distinct non-null targetId values as ArrayMap keys; after a
 * reset, the map goes to TeamTemplateDao_Impl.loadAigcTpls, and the second pass maps every row and
 * looks its AigcTpl up in that map. The list keeps the row order the SQL produces.
 */
package com.selretix.chanjing.db.dao

import androidx.collection.ArrayMap
import androidx.room3.RoomRawQuery
import androidx.room3.util.getColumnIndexOrThrow
import androidx.room3.util.performSuspending
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.SQLiteStatement

import com.selretix.chanjing.db.pojo.aigc.AigcTpl
import com.selretix.chanjing.db.pojo.teamtemplate.TeamAigcTemplateItem
import com.selretix.chanjing.db.pojo.teamtemplate.TeamTemplateRef

@Suppress(names = ["DEPRECATION", "REDUNDANT_PROJECTION", "REMOVAL"])
internal class AigcPagingQuery(
  private val _query: RoomRawQuery,
  private val _impl: TeamTemplateDao_Impl,
) {
  public open suspend operator fun invoke(_connection: SQLiteConnection):
      List<TeamAigcTemplateItem> {
    val _sql: String = _query.sql
    val _stmt: SQLiteStatement = _connection.prepare(_sql)
    try {
      // The raw query carries its own binding function, so whoever built _query decides the
      // placeholders and their values; nothing else is bound here.
      _query.getBindingFunction().invoke(_stmt)
      // All eleven of these names must be columns in the raw query's result, so a query that
      // leaves one out or renames it fails here before any row is read.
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
      // First pass: collect target ids so the related AIGC templates load in one go.
      val _collectionItem: ArrayMap<String, AigcTpl?> = ArrayMap<String, AigcTpl?>()
      while (_stmt.step()) {
        val _tmpKey: String?
        if (_stmt.isNull(_columnIndexOfTargetId)) {
          _tmpKey = null
        } else {
          _tmpKey = _stmt.getText(_columnIndexOfTargetId)
        }
        if (_tmpKey != null) {
          _collectionItem.put(_tmpKey, null)
        }
      }
      // Re-runs the statement from its first row with the same bound values. If the first pass
      // found no rows, the map stays empty and the second loop adds nothing, so the result is an
      // empty list.
      _stmt.reset()
      _impl.loadAigcTpls(_connection, _collectionItem)
      val _result: MutableList<TeamAigcTemplateItem> = mutableListOf()
      while (_stmt.step()) {
        val _item: TeamAigcTemplateItem
        val _tmpRef: TeamTemplateRef
        val _tmpObjectKey: String
        _tmpObjectKey = _stmt.getText(_columnIndexOfObjectKey)
        val _tmpTemplateId: Long
        _tmpTemplateId = _stmt.getLong(_columnIndexOfTemplateId)
        val _tmpUserId: Long
        _tmpUserId = _stmt.getLong(_columnIndexOfUserId)
        val _tmpEpId: String
        _tmpEpId = _stmt.getText(_columnIndexOfEpId)
        val _tmpTemplateType: Int
        _tmpTemplateType = _stmt.getLong(_columnIndexOfTemplateType).toInt()
        val _tmpTargetId: String?
        if (_stmt.isNull(_columnIndexOfTargetId)) {
          _tmpTargetId = null
        } else {
          _tmpTargetId = _stmt.getText(_columnIndexOfTargetId)
        }
        // A NULL taskType becomes null rather than 0, because getLong alone could not tell the two
        // apart.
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
        _tmpRef =
            TeamTemplateRef(_tmpObjectKey,_tmpTemplateId,_tmpUserId,_tmpEpId,_tmpTemplateType,_tmpTargetId,_tmpTaskType,_tmpName,_tmpPreviewImg,_tmpVideoUrl,_tmpDirection)
        val _tmpAigc: AigcTpl?
        val _tmpKey_1: String?
        if (_stmt.isNull(_columnIndexOfTargetId)) {
          _tmpKey_1 = null
        } else {
          _tmpKey_1 = _stmt.getText(_columnIndexOfTargetId)
        }
        // Items whose targetId is NULL get a null AigcTpl, and items that share a targetId read
        // the same map entry, so they receive the same object.
        if (_tmpKey_1 != null) {
          _tmpAigc = _collectionItem.get(_tmpKey_1)
        } else {
          _tmpAigc = null
        }
        _item = TeamAigcTemplateItem(_tmpRef,_tmpAigc)
        _result.add(_item)
      }
      return _result
    } finally {
      _stmt.close()
    }
  }
}

/**
 * 在只读事务中执行 AIGC 分页的原始查询。
 */
internal suspend fun TeamTemplateDao_Impl.aigcPagingQuery(
    sqLiteQuery: RoomRawQuery,
): List<TeamAigcTemplateItem> {
    // Both flags true: a read-only transaction, so everything AigcPagingQuery reads comes from one
    // consistent state.
    return performSuspending(
        __db,
        true,
        true,
    ) { _connection -> AigcPagingQuery(sqLiteQuery, this).invoke(_connection) }
}
