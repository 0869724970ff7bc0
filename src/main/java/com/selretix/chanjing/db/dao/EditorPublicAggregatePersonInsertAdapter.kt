/*
 * Writes one EditorPublicAggregatePersonPojo as a row of `editorPublicAggregatePerson`, binding
 * aggregateKey, personId and memberOrder to the three placeholders in column order.
 */
package com.selretix.chanjing.db.dao

import androidx.room3.EntityInsertAdapter
import androidx.sqlite.SQLiteStatement

import com.selretix.chanjing.db.pojo.dh.EditorPublicAggregatePersonPojo

public class EditorPublicAggregatePersonInsertAdapter :
    EntityInsertAdapter<EditorPublicAggregatePersonPojo>() {
  public override fun createQuery(): String =
      "INSERT INTO `editorPublicAggregatePerson` (`aggregateKey`,`personId`,`memberOrder`) VALUES (?,?,?)"

  public override fun bind(statement: SQLiteStatement, entity: EditorPublicAggregatePersonPojo) {
    statement.bindText(1, entity.aggregateKey)
    statement.bindText(2, entity.personId)
    // memberOrder is widened from Int to Long for binding; for example, 3 is stored as the integer
    // 3.
    statement.bindLong(3, entity.memberOrder.toLong())
  }
}
