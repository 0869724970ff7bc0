/*
 * Inserts a `digitalHumanPojo` row holding id plus three columns that may be null. Each nullable
 * field is read once into a local and then bound either as NULL or as its value. digitalPersonType
 * is widened from Int to Long.
 */
package com.selretix.chanjing.db.dao

import androidx.room3.EntityInsertAdapter
import androidx.sqlite.SQLiteStatement

import com.selretix.chanjing.db.pojo.dh.PublicDigitalHumanPersonRuntimeUpdatePojo

public class PublicDigitalHumanPersonRuntimeInsertAdapter :
    EntityInsertAdapter<PublicDigitalHumanPersonRuntimeUpdatePojo>() {
  /**
   * There is no OR clause, so a constraint conflict aborts the statement instead of being ignored.
   */
  public override fun createQuery(): String =
      "INSERT INTO `digitalHumanPojo` (`id`,`personType`,`digitalPersonType`,`type`) VALUES (?,?,?,?)"

  public override fun bind(statement: SQLiteStatement, entity: PublicDigitalHumanPersonRuntimeUpdatePojo) {
    statement.bindText(1, entity.id)
    // The local copy lets the null check smart-cast the value for bindText. For example, a null
    // personType stores NULL at index 2.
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
      // For example, a digitalPersonType of 2 binds as the integer 2.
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
