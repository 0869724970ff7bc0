/*
 * Rewrites an existing digitalHumanPojo row from a DigitalHumanEditorRuntimeUpdatePojo, matching
 * the row by id. Room's EntityDeleteOrUpdateAdapter prepares the UPDATE from createQuery and calls
 * bind for each entity. bind first fills the thirteen SET values and then the WHERE key. Because
 * id is both set and matched with the same value, the key never changes along this path. If no row
 * has that id, the statement changes zero rows and inserts nothing.
 */
package com.selretix.chanjing.db.dao

import androidx.room3.EntityDeleteOrUpdateAdapter
import androidx.sqlite.SQLiteStatement

import com.selretix.chanjing.db.pojo.dh.DigitalHumanEditorRuntimeUpdatePojo

class DigitalHumanEditorRuntimeUpdatePojoUpdateAdapter :
    EntityDeleteOrUpdateAdapter<DigitalHumanEditorRuntimeUpdatePojo>() {
  /**
   * Fourteen placeholders: positions 1 to 13 feed the SET list in column order, and position 14 is
   * the id in the WHERE clause.
   */
  override fun createQuery(): String =
      "UPDATE `digitalHumanPojo` SET `id` = ?,`name` = ?,`url` = ?,`picUrl` = ?,`webpUrl` = ?,`width` = ?,`height` = ?,`defaultAudioManId` = ?,`gender` = ?,`personType` = ?,`grade` = ?,`type` = ?,`transparentStatus` = ? WHERE `id` = ?"

  /**
   * The bind order must follow the placeholder order exactly. Nullable fields bind NULL, so an
   * update can clear a column such as picUrl instead of keeping its old value.
   */
  override fun bind(statement: SQLiteStatement, `entity`: DigitalHumanEditorRuntimeUpdatePojo) {
    val _tmpId: String = entity.id
    statement.bindText(1, _tmpId)
    val _tmpName: String = entity.name
    statement.bindText(2, _tmpName)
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
    val _tmpDefaultAudioManId: String? = entity.defaultAudioManId
    if (_tmpDefaultAudioManId == null) {
      statement.bindNull(8)
    } else {
      statement.bindText(8, _tmpDefaultAudioManId)
    }
    val _tmpGender: String? = entity.gender
    if (_tmpGender == null) {
      statement.bindNull(9)
    } else {
      statement.bindText(9, _tmpGender)
    }
    val _tmpPersonType: String? = entity.personType
    if (_tmpPersonType == null) {
      statement.bindNull(10)
    } else {
      statement.bindText(10, _tmpPersonType)
    }
    val _tmpGrade: Int? = entity.grade
    if (_tmpGrade == null) {
      statement.bindNull(11)
    } else {
      statement.bindLong(11, _tmpGrade.toLong())
    }
    val _tmpType: String? = entity.type
    if (_tmpType == null) {
      statement.bindNull(12)
    } else {
      statement.bindText(12, _tmpType)
    }
    // transparentStatus is non-null and always overwrites the stored integer.
    val _tmpTransparentStatus: Int = entity.transparentStatus
    statement.bindLong(13, _tmpTransparentStatus.toLong())
    // id is read a second time for position 14. With id "a1", positions 1 and 14 both receive
    // "a1", so SET rewrites id to itself and WHERE finds the row.
    val _tmpId_1: String = entity.id
    statement.bindText(14, _tmpId_1)
  }
}
