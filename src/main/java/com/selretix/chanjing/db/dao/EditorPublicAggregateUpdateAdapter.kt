/*
 * Updates an `editorPublicAggregate` row matched by aggregateKey, overwriting all twelve columns
 * from an EditorPublicAggregatePojo. Indices 1 to 12 bind exactly as in
 * EditorPublicAggregateInsertAdapter, and a thirteenth placeholder carries the WHERE key.
 */
package com.selretix.chanjing.db.dao

import androidx.room3.EntityDeleteOrUpdateAdapter
import androidx.sqlite.SQLiteStatement

import com.selretix.chanjing.db.pojo.dh.EditorPublicAggregatePojo

public class EditorPublicAggregateUpdateAdapter :
    EntityDeleteOrUpdateAdapter<EditorPublicAggregatePojo>() {
  /**
   * Every column is rewritten, so the pojo must carry the full current values; this statement
   * makes no partial update.
   */
  public override fun createQuery(): String =
      "UPDATE `editorPublicAggregate` SET `aggregateKey` = ?,`reportedId` = ?,`canonicalSpuId` = ?,`kind` = ?,`name` = ?,`url` = ?,`picUrl` = ?,`webpUrl` = ?,`width` = ?,`height` = ?,`gender` = ?,`grade` = ? WHERE `aggregateKey` = ?"

  public override fun bind(statement: SQLiteStatement, entity: EditorPublicAggregatePojo) {
    statement.bindText(1, entity.aggregateKey)
    statement.bindText(2, entity.reportedId)
    // A null canonicalSpuId clears the stored value to NULL rather than keeping the old one.
    val _tmpCanonicalSpuId: String? = entity.canonicalSpuId
    if (_tmpCanonicalSpuId == null) {
      statement.bindNull(3)
    } else {
      statement.bindText(3, _tmpCanonicalSpuId)
    }
    statement.bindText(4, entity.kind)
    statement.bindText(5, entity.name)
    statement.bindText(6, entity.url)
    statement.bindText(7, entity.picUrl)
    statement.bindText(8, entity.webpUrl)
    statement.bindLong(9, entity.width.toLong())
    statement.bindLong(10, entity.height.toLong())
    statement.bindText(11, entity.gender)
    statement.bindLong(12, entity.grade.toLong())
    // Index 13 is the WHERE key and reuses aggregateKey, so the key itself never changes, and an
    // unknown key updates zero rows.
    statement.bindText(13, entity.aggregateKey)
  }
}
