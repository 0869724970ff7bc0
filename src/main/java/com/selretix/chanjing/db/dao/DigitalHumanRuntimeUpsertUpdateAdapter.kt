/*
 * Updates an existing digitalHumanPojo row from a DigitalHumanRuntimeUpsertPojo, rewriting all
 * eighteen listed columns of the row whose id matches. bind fills SET parameters 1 through 18 with
 * the same order and null handling as DigitalHumanRuntimeUpsertInsertAdapter, then binds the key
 * for the WHERE clause as parameter 19. If no row has that id, the statement changes nothing.
 */
package com.selretix.chanjing.db.dao

import androidx.room3.EntityDeleteOrUpdateAdapter
import androidx.sqlite.SQLiteStatement
import com.selretix.chanjing.db.pojo.dh.DigitalHumanRuntimeUpsertPojo

internal class DigitalHumanRuntimeUpsertUpdateAdapter : EntityDeleteOrUpdateAdapter<DigitalHumanRuntimeUpsertPojo>() {
  public override fun createQuery(): String =
      "UPDATE `digitalHumanPojo` SET `id` = ?,`name` = ?,`url` = ?,`picUrl` = ?,`webpUrl` = ?,`width` = ?,`height` = ?,`audioManId` = ?,`defaultAudioManId` = ?,`gender` = ?,`personType` = ?,`grade` = ?,`digitalPersonType` = ?,`type` = ?,`agencyStatus` = ?,`transparentStatus` = ?,`transparentTaskId` = ?,`isCustom` = ? WHERE `id` = ?"

  public override fun bind(statement: SQLiteStatement, entity: DigitalHumanRuntimeUpsertPojo) {
    // id is bound here for SET and again at 19 for WHERE, so the key is rewritten with its own
    // value and cannot change through this adapter.
    statement.bindText(1, entity.id)
    statement.bindText(2, entity.name)
    // Null fields become SQL NULL, so an update with a null url clears any url stored earlier.
    val _tmpUrl: String? = entity.url
    if (_tmpUrl == null) {
      statement.bindNull(3)
    } else {
      statement.bindText(3, _tmpUrl)
    }
    val _tmpPicUrl: String? = entity.picUrl
    if (_tmpPicUrl == null) {
      statement.bindNull(4)
    } else {
      statement.bindText(4, _tmpPicUrl)
    }
    val _tmpWebpUrl: String? = entity.webpUrl
    if (_tmpWebpUrl == null) {
      statement.bindNull(5)
    } else {
      statement.bindText(5, _tmpWebpUrl)
    }
    val _tmpWidth: Int? = entity.width
    if (_tmpWidth == null) {
      statement.bindNull(6)
    } else {
      statement.bindLong(6, _tmpWidth.toLong())
    }
    val _tmpHeight: Int? = entity.height
    if (_tmpHeight == null) {
      statement.bindNull(7)
    } else {
      statement.bindLong(7, _tmpHeight.toLong())
    }
    val _tmpAudioManId: String? = entity.audioManId
    if (_tmpAudioManId == null) {
      statement.bindNull(8)
    } else {
      statement.bindText(8, _tmpAudioManId)
    }
    val _tmpDefaultAudioManId: String? = entity.defaultAudioManId
    if (_tmpDefaultAudioManId == null) {
      statement.bindNull(9)
    } else {
      statement.bindText(9, _tmpDefaultAudioManId)
    }
    val _tmpGender: String? = entity.gender
    if (_tmpGender == null) {
      statement.bindNull(10)
    } else {
      statement.bindText(10, _tmpGender)
    }
    val _tmpPersonType: String? = entity.personType
    if (_tmpPersonType == null) {
      statement.bindNull(11)
    } else {
      statement.bindText(11, _tmpPersonType)
    }
    val _tmpGrade: Int? = entity.grade
    if (_tmpGrade == null) {
      statement.bindNull(12)
    } else {
      statement.bindLong(12, _tmpGrade.toLong())
    }
    val _tmpDigitalPersonType: Int? = entity.digitalPersonType
    if (_tmpDigitalPersonType == null) {
      statement.bindNull(13)
    } else {
      statement.bindLong(13, _tmpDigitalPersonType.toLong())
    }
    val _tmpType: String? = entity.type
    if (_tmpType == null) {
      statement.bindNull(14)
    } else {
      statement.bindText(14, _tmpType)
    }
    // agencyStatus and transparentStatus are non-null and overwrite the stored values on every
    // update.
    statement.bindLong(15, entity.agencyStatus.toLong())
    statement.bindLong(16, entity.transparentStatus.toLong())
    val _tmpTransparentTaskId: String? = entity.transparentTaskId
    if (_tmpTransparentTaskId == null) {
      statement.bindNull(17)
    } else {
      statement.bindText(17, _tmpTransparentTaskId)
    }
    // isCustom maps true to 1 and false to 0.
    statement.bindLong(18, (if (entity.isCustom) 1 else 0).toLong())
    // This last binding fills the WHERE id. Without it, parameter 19 stays NULL, and id = NULL
    // matches no row.
    statement.bindText(19, entity.id)
  }
}
