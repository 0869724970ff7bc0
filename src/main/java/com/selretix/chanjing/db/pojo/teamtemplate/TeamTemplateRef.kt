/*
 * Room row for one item in a team template list. It is keyed by a string built from the template
 * type, userId, epId and templateId. The companion also builds a scope key that leaves out the
 * template id, so it covers the whole list for a given type, user and epId.
 */
package com.selretix.chanjing.db.pojo.teamtemplate

import androidx.room.Entity
import androidx.room.Index
import androidx.room.PrimaryKey

/**
 * 团队动态流索引：一条表示列表中的一项；
 * 另存 [userId]、[templateId]、[epId]、[templateType] 以及可选的 [targetId] / [taskType]。
 */
@Entity(
    tableName = "teamTemplateRef",
    indices = [Index("objectKey", unique = true)],
)
data class TeamTemplateRef(
    @PrimaryKey val objectKey: String,
    val templateId: Long,
    val userId: Long,
    val epId: String,
    val templateType: Int,
    val targetId: String?,
    val taskType: Int?,
    val name: String,
    val previewImg: String,
    val videoUrl: String,
    val direction: String,
) {
    companion object {
        /**
         * epId is written with its length in front, which fixes where it ends even if it contains
         * '|' or ':'; type 1, user 7, epId "ab", id 9 gives "teamTemplateRef|u:7|e:2:ab|t:1|id:9".
         */
        fun uniqueKey(type: Int, userId: Long, templateId: Long, epId: String): String =
            "teamTemplateRef|u:$userId|e:${epId.length}:$epId|t:$type|id:$templateId"

        /**
         * This key starts with ":feed" right after "teamTemplateRef", so it can never equal a row
         * key from uniqueKey.
         */
        fun feedKey(type: Int, userId: Long, epId: String): String =
            "teamTemplateRef:feed|u:$userId|e:${epId.length}:$epId|t:$type"

        /**
         * Both builders just forward to uniqueKey and feedKey, so each pair returns the same
         * strings.
         */
        fun buildObjectKey(type: Int, userId: Long, templateId: Long, epId: String): String =
            uniqueKey(type, userId, templateId, epId)

        fun buildScopeKey(type: Int, userId: Long, epId: String): String = feedKey(type, userId, epId)
    }
}
