/*
 * Holds the state of one creative preparation built from a snapshot: progress text, errors,
 * authorization waits and any resulting task id.
 */
package com.selretix.chanjing.ui.navigation.aicreative.data

import com.selretix.chanjing.ui.navigation.aicreative.proto.CreativeSnapshot
import com.selretix.chanjing.ui.navigation.faceauthorization.data.ImageCheckException

data class CreativePreparation(
    val id: String,
    val snapshot: CreativeSnapshot,
    val createdAt: Long,
    val taskId: String? = null,
    val error: String? = null,
    val isPreparing: Boolean = true,
    val awaitingAuthorization: Boolean = false,
    val canContinue: Boolean = false,
    val progress: String = "准备中",
    val imageCheckFailure: ImageCheckException? = null,
    val sourceTaskId: String? = null,
    val dismissed: Boolean = false
) {
    /**
     * Yields the id only when preparation has stopped, can continue and has produced no task yet;
     * otherwise it is null.
     */
    internal val resumableId: String?
        get() = id.takeIf { canContinue && !isPreparing && taskId == null }
}
