/*
 * Updates only id, personType, digitalPersonType and type of the digitalHumanPojo row matched by
 * id, leaving its other columns as stored.
 */
package com.selretix.chanjing.db.dao

import androidx.room3.EntityDeleteOrUpdateAdapter
import androidx.sqlite.SQLiteStatement

import com.selretix.chanjing.db.pojo.dh.PublicDigitalHumanPersonRuntimeUpdatePojo

internal class PublicDigitalHumanPersonRuntimeUpdateAdapter(
) : EntityDeleteOrUpdateAdapter<PublicDigitalHumanPersonRuntimeUpdatePojo>() {
  protected override fun createQuery(): String =
      "UPDATE `digitalHumanPojo` SET `id` = ?,`personType` = ?,`digitalPersonType` = ?,`type` = ? WHERE `id` = ?"

  protected override fun bind(statement: SQLiteStatement, entity: PublicDigitalHumanPersonRuntimeUpdatePojo) {
    statement.bindText(1, entity.id)
    // A null personType, digitalPersonType or type is bound as SQL NULL, so an update with null
    // fields clears those columns instead of keeping the old values.
    val _tmpPersonType: String? = entity.personType
    if (_tmpPersonType == null) {
      statement.bindNull(2)
    } else {
      statement.bindText(2, _tmpPersonType)
    }
    val _tmpDigitalPersonType: Int? = entity.digitalPersonType
    if (_tmpDigitalPersonType == null) {
      statement.bindNull(3)
    } else {
      statement.bindLong(3, _tmpDigitalPersonType.toLong())
    }
    val _tmpType: String? = entity.type
    if (_tmpType == null) {
      statement.bindNull(4)
    } else {
      statement.bindText(4, _tmpType)
    }
    // Index 5 repeats the entity's id for the WHERE clause.
    statement.bindText(5, entity.id)
  }
}
