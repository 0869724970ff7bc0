/*
 * Builds an UPDATE on `digitalHumanPojo` matched by `id` and binds the pojo's id to both its SET
 * and WHERE placeholders. It shares its table and pojo type with
 * DigitalHumanPersonIdentityInsertAdapter.
 */
package com.selretix.chanjing.db.dao

import androidx.room3.EntityDeleteOrUpdateAdapter
import androidx.sqlite.SQLiteStatement

import com.selretix.chanjing.db.pojo.dh.DigitalHumanPersonIdentityUpsertPojo

public class DigitalHumanPersonIdentityUpdateAdapter :
    EntityDeleteOrUpdateAdapter<DigitalHumanPersonIdentityUpsertPojo>() {
  public override fun createQuery(): String =
      "UPDATE `digitalHumanPojo` SET `id` = ? WHERE `id` = ?"

  public override fun bind(statement: SQLiteStatement, entity: DigitalHumanPersonIdentityUpsertPojo) {
    statement.bindText(1, entity.id)
    // Index 2 is the WHERE key. Because it equals index 1, a matching row keeps its id, and an id
    // with no row changes zero rows.
    statement.bindText(2, entity.id)
  }
}
