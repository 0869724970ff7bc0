/*
 * Updates four columns of a `digitalHumanPojo` row matched by id, using a
 * PublicDigitalHumanPersonRuntimeUpdatePojo. Indices 1 to 4 bind as in
 * PublicDigitalHumanPersonRuntimeInsertAdapter, and index 5 repeats id as the WHERE key.
 */
package com.selretix.chanjing.db.dao

import androidx.room3.EntityDeleteOrUpdateAdapter
import androidx.sqlite.SQLiteStatement

import com.selretix.chanjing.db.pojo.dh.PublicDigitalHumanPersonRuntimeUpdatePojo

public class PublicDigitalHumanPersonRuntimeUpdateAdapter :
    EntityDeleteOrUpdateAdapter<PublicDigitalHumanPersonRuntimeUpdatePojo>() {
  /**
   * Only these four columns are named, so any other columns of the matched row are left as stored.
   */
  public override fun createQuery(): String =
      "UPDATE `digitalHumanPojo` SET `id` = ?,`personType` = ?,`digitalPersonType` = ?,`type` = ? WHERE `id` = ?"

  public override fun bind(statement: SQLiteStatement, entity: PublicDigitalHumanPersonRuntimeUpdatePojo) {
    statement.bindText(1, entity.id)
    // A null field writes NULL over the stored value; null does not mean the old value is kept.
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
    // This is the same id as index 1, so the id is unchanged, and an id with no row affects zero
    // rows.
    statement.bindText(5, entity.id)
  }
}
