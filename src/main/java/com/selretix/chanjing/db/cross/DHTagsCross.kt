/*
 * Room entity row in dh_tags_cross; its two-column primary key stores each tag–digital-human pair
 * only once.
 */
package com.selretix.chanjing.db.cross

import androidx.room.Entity

/**
 * 数字人标签多对多关系
 */
@Entity(tableName = "dh_tags_cross", primaryKeys = ["dhTagId", "dhId"])
data class DHTagsCross(
    /** 标签 id */
    val dhTagId: String,
    /** 数字人 id */
    val dhId: String
) {
    companion object
}
