package com.selretix.chanjing.db.pojo.common

import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * @param id type:String description:null
 * @param name type:String description:null
 * @param updateTime type:Long description:null
 * @param businessType type:Long description:null
 * @param weight type:Int description:null
 *
 * example:
 *
 * "id":"2053377929237430274",
 * "name":"潮套",
 * "updateTime":1777058871000,
 * "businessType":11,
 * "weight":26
 **/
@Entity(tableName = "t_parent_media_tag_list")
data class ParentMediaTags(
    @PrimaryKey
    val id: String,
    val name: String,
    val updateTime: Long,
    val businessType: Long,
    val weight: Int
) {
    /**
     * Empty, but it gives extension functions a ParentMediaTags.Companion receiver. Each id keeps
     * one row in t_parent_media_tag_list.
     */
    companion object
}
