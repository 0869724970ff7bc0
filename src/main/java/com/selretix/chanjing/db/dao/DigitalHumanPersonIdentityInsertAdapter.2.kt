/*
 * Inserts a digitalHumanPojo row that carries only the id column, so every other column of that
 * row is left to the table's defaults.
 */
package com.selretix.chanjing.db.dao

import androidx.room3.EntityInsertAdapter
import androidx.sqlite.SQLiteStatement

import com.selretix.chanjing.db.pojo.dh.DigitalHumanPersonIdentityUpsertPojo

internal class DigitalHumanPersonIdentityInsertAdapter(
) : EntityInsertAdapter<DigitalHumanPersonIdentityUpsertPojo>() {
  protected override fun createQuery(): String = "INSERT INTO `digitalHumanPojo` (`id`) VALUES (?)"

  protected override fun bind(statement: SQLiteStatement, entity: DigitalHumanPersonIdentityUpsertPojo) {
    statement.bindText(1, entity.id)
  }
}
