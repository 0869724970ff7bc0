/*
 * Updates a digitalHumanPojo row by id, setting id to the very value it is matched on, so running
 * the statement leaves every stored value of that row as it was.
 */
package com.selretix.chanjing.db.dao

import androidx.room3.EntityDeleteOrUpdateAdapter
import androidx.sqlite.SQLiteStatement

import com.selretix.chanjing.db.pojo.dh.DigitalHumanPersonIdentityUpsertPojo

internal class DigitalHumanPersonIdentityUpdateAdapter(
) : EntityDeleteOrUpdateAdapter<DigitalHumanPersonIdentityUpsertPojo>() {
  protected override fun createQuery(): String = "UPDATE `digitalHumanPojo` SET `id` = ? WHERE `id` = ?"

  protected override fun bind(statement: SQLiteStatement, entity: DigitalHumanPersonIdentityUpsertPojo) {
    statement.bindText(1, entity.id)
    statement.bindText(2, entity.id)
  }
}
