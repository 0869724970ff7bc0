/*
 * Updates an `editorPublicAggregatePerson` row found by the pair aggregateKey and personId,
 * rewriting all three columns from the pojo. The same two key values fill both the SET and the
 * WHERE placeholders.
 */
package com.selretix.chanjing.db.dao

import androidx.room3.EntityDeleteOrUpdateAdapter
import androidx.sqlite.SQLiteStatement

import com.selretix.chanjing.db.pojo.dh.EditorPublicAggregatePersonPojo

public class EditorPublicAggregatePersonUpdateAdapter :
    EntityDeleteOrUpdateAdapter<EditorPublicAggregatePersonPojo>() {
  public override fun createQuery(): String =
      "UPDATE `editorPublicAggregatePerson` SET `aggregateKey` = ?,`personId` = ?,`memberOrder` = ? WHERE `aggregateKey` = ? AND `personId` = ?"

  public override fun bind(statement: SQLiteStatement, entity: EditorPublicAggregatePersonPojo) {
    statement.bindText(1, entity.aggregateKey)
    statement.bindText(2, entity.personId)
    statement.bindLong(3, entity.memberOrder.toLong())
    // Indices 4 and 5 are the WHERE pair. Since they repeat indices 1 and 2, only memberOrder can
    // change in practice, and a pair with no row updates nothing.
    statement.bindText(4, entity.aggregateKey)
    statement.bindText(5, entity.personId)
  }
}
