/*
 * Writes one DigitalHumanPersonIdentityUpsertPojo into `digitalHumanPojo` as a row holding only
 * its `id`, bound as text to the single placeholder.
 */
package com.selretix.chanjing.db.dao

import androidx.room3.EntityInsertAdapter
import androidx.sqlite.SQLiteStatement

import com.selretix.chanjing.db.pojo.dh.DigitalHumanPersonIdentityUpsertPojo

public class DigitalHumanPersonIdentityInsertAdapter :
    EntityInsertAdapter<DigitalHumanPersonIdentityUpsertPojo>() {
  /**
   * There is no OR clause, so if the id conflicts with a table constraint, SQLite's default ABORT
   * rejects the statement.
   */
  public override fun createQuery(): String =
      "INSERT INTO `digitalHumanPojo` (`id`) VALUES (?)"

  public override fun bind(statement: SQLiteStatement, entity: DigitalHumanPersonIdentityUpsertPojo) {
    statement.bindText(1, entity.id)
  }
}
