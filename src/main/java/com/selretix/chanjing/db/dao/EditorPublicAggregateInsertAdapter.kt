/*
 * Maps an EditorPublicAggregatePojo onto a twelve-column INSERT into `editorPublicAggregate`. Each
 * field binds to the placeholder at its column's position in createQuery. Text fields bind as
 * text, Int fields are widened to Long, and canonicalSpuId alone may be stored as SQL NULL.
 */
package com.selretix.chanjing.db.dao

import androidx.room3.EntityInsertAdapter
import androidx.sqlite.SQLiteStatement

import com.selretix.chanjing.db.pojo.dh.EditorPublicAggregatePojo

public class EditorPublicAggregateInsertAdapter :
    EntityInsertAdapter<EditorPublicAggregatePojo>() {
  /**
   * The column order here fixes the bind indices below, so adding or moving a column means
   * renumbering every later bind call.
   */
  public override fun createQuery(): String =
      "INSERT INTO `editorPublicAggregate` (`aggregateKey`,`reportedId`,`canonicalSpuId`,`kind`,`name`,`url`,`picUrl`,`webpUrl`,`width`,`height`,`gender`,`grade`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?)"

  public override fun bind(statement: SQLiteStatement, entity: EditorPublicAggregatePojo) {
    statement.bindText(1, entity.aggregateKey)
    statement.bindText(2, entity.reportedId)
    // canonicalSpuId is the only nullable field. It is read once into a local so the null check
    // can smart-cast it, and null stores SQL NULL at index 3 instead of text.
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
    // width, height and grade are widened with toLong because bindLong takes a Long. For example,
    // 1080 binds as 1080 with no change in value.
    statement.bindLong(9, entity.width.toLong())
    statement.bindLong(10, entity.height.toLong())
    statement.bindText(11, entity.gender)
    statement.bindLong(12, entity.grade.toLong())
  }
}
