package com.selretix.chanjing.db.pojo.common

import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * @param updateTime type:Long description:null
 * @param id type:String description:null
 * @param weight type:Int description:null
 * @param name type:String description:null
 * @param pId type:String description:null
 *
 * example:
 * "updateTime": 1777012804000,
 * "id": "2053189422569988098",
 * "weight": 1,
 * "name": "外语口播",
 * "pId": "2053189421437526017"
 **/
@Entity(tableName = "t_media_tag_list")
data class MediaTag(
    @PrimaryKey
    val id: String,
    val name: String,
    val pId: String,
    val updateTime: Long,
    val weight: Int
) {
    /**
     * Empty, but it gives extension functions a MediaTag.Companion receiver. Because id is the
     * primary key, each tag id maps to one row.
     */
    companion object
}
