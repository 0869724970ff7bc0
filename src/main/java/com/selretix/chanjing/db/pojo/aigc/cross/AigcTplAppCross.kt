/*
 * Join table linking AigcTplModel2 template ids to app ids, one row per pair; deleting a template
 * also deletes its rows.
 */
package com.selretix.chanjing.db.pojo.aigc.cross

import androidx.room.Entity
import androidx.room.ForeignKey
import androidx.room.Index
import com.selretix.chanjing.db.pojo.aigc.AigcTplModel2

/**
 * Only aigcTplId must match an existing template id, and aigcAppId is not checked against any
 * table.
 */
@Entity(tableName = "aigcTplAppCross", primaryKeys = ["aigcTplId", "aigcAppId"],
    indices = [Index("aigcTplId"),Index("aigcAppId")],  //两列均建索引
    foreignKeys = [ForeignKey(entity = AigcTplModel2::class,parentColumns = ["id"], childColumns = ["aigcTplId"],onDelete = ForeignKey.CASCADE)])  //删除模板时级联删除其关联记录
data class AigcTplAppCross(
    val aigcTplId: String,
    val aigcAppId: String,
) {
    companion object
}
