/*
 * Writes a DigitalHumanEditorRuntimeUpdatePojo into digitalHumanPojo as an insert that covers
 * thirteen columns. createQuery supplies the statement, and bind fills its placeholders from the
 * entity in the same order as the column list. The upsert adapters also write columns such as
 * audioManId, agencyStatus and isCustom, but this insert does not name them, so it leaves them to
 * the table's defaults.
 */
package com.selretix.chanjing.db.dao

import androidx.room3.EntityInsertAdapter
import androidx.sqlite.SQLiteStatement
import com.selretix.chanjing.db.pojo.dh.DigitalHumanEditorRuntimeUpdatePojo

internal class DigitalHumanEditorRuntimeUpdateInsertAdapter : EntityInsertAdapter<DigitalHumanEditorRuntimeUpdatePojo>() {
  public override fun createQuery(): String =
      "INSERT INTO `digitalHumanPojo` (`id`,`name`,`url`,`picUrl`,`webpUrl`,`width`,`height`,`defaultAudioManId`,`gender`,`personType`,`grade`,`type`,`transparentStatus`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?)"

  public override fun bind(statement: SQLiteStatement, entity: DigitalHumanEditorRuntimeUpdatePojo) {
    // id and name are non-null and are always bound as text.
    statement.bindText(1, entity.id)
    statement.bindText(2, entity.name)
    // Each nullable field is read once into a local, so the null check and the bind see the same
    // value, and null becomes SQL NULL.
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
    // bindLong is the integer binder, so Int fields are widened to Long; for example, a width of
    // 1080 binds as 1080L.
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
    // transparentStatus is non-null, so parameter 13 always gets a number.
    statement.bindLong(13, entity.transparentStatus.toLong())
  }
}
