/*
 * Puts preparations and tasks into one history type, so each entry gives a key, a creation time
 * and an optional scroll key for submissions.
 */
package com.selretix.chanjing.ui.navigation.aicreative.components

import com.selretix.chanjing.db.pojo.aigc.AigcTask
import com.selretix.chanjing.ui.navigation.aicreative.data.CreativePreparation

sealed interface CreativeHistoryEntry {
    val key: String
    val createdAt: Long
    val submissionScrollKey: String?

    data class Preparation(val preparation: CreativePreparation) : CreativeHistoryEntry {
        override val key: String get() = preparation.id
        override val createdAt: Long get() = preparation.createdAt
        // Unlike Task, this is never null, because a preparation's scroll key is simply its id.
        override val submissionScrollKey: String get() = preparation.id
    }

    data class Task(
        val task: AigcTask,
        val pagingIndex: Int,
        val localIdentity: String?,
    ) : CreativeHistoryEntry {
        override val key: String get() = localIdentity ?: task.id
        override val createdAt: Long get() = task.createdAt
        /**
         * Null when localIdentity is null; identity "a1" yields "submitted:a1", which is prefixed
         * unlike a Preparation's bare id.
         */
        override val submissionScrollKey: String? get() = localIdentity?.let { "submitted:$it" }
    }
}
