/*
 * Room row for one editor template in table editor_tpl, keyed by objectKey. The index on id is not
 * unique, so several rows may share one id.
 */
package com.selretix.chanjing.db.pojo.template

import androidx.room.Entity
import androidx.room.Index
import androidx.room.PrimaryKey

@Entity(
    tableName = "editor_tpl",
    indices = [
        Index("objectKey", unique = true),
        Index("id"),
    ],
)
data class EditorTpl(
    @PrimaryKey val objectKey: String,
    val id: Long,
    val name: String,
    val previewImg: String,
    val videoUrl: String,
    val direction: String,
) {

    companion object
}
