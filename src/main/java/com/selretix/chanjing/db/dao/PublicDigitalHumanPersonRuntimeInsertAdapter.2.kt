/*
 * Inserts a digitalHumanPojo row with only id, personType, digitalPersonType and type from a
 * PublicDigitalHumanPersonRuntimeUpdatePojo; unlisted columns are left to the table's defaults.
 */
package com.selretix.chanjing.db.dao

import androidx.room3.EntityInsertAdapter
import androidx.sqlite.SQLiteStatement

import com.selretix.chanjing.db.pojo.dh.PublicDigitalHumanPersonRuntimeUpdatePojo

internal class PublicDigitalHumanPersonRuntimeInsertAdapter(
) : EntityInsertAdapter<PublicDigitalHumanPersonRuntimeUpdatePojo>() {
  protected override fun createQuery(): String =
      "INSERT INTO `digitalHumanPojo` (`id`,`personType`,`digitalPersonType`,`type`) VALUES (?,?,?,?)"

  protected override fun bind(statement: SQLiteStatement, entity: PublicDigitalHumanPersonRuntimeUpdatePojo) {
    statement.bindText(1, entity.id)
    // The three fields after id are nullable, and a null is written as SQL NULL rather than
    // skipped.
    val _tmpPersonType: String? = entity.personType
    if (_tmpPersonType == null) {
      statement.bindNull(2)
    } else {
      statement.bindText(2, _tmpPersonType)
    }
    // digitalPersonType is an Int? that is widened to Long when present.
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
  }
}
