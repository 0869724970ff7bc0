package com.selretix.chanjing.repo.script

/**
 * What a regeneration asks for: the topic, tone, word count, number of scripts and role of the
 * v4 submit, with the task ids it belongs to (null for a new generation).
 */
data class ScriptGenerationParams(
    val status: String,
    val roleType: String,
    val topic: String,
    val type: String,
    val tone: String,
    val createNum: Int,
    val textWords: String,
    val roleId: String,
    val isMine: Boolean,
    val parentTaskId: String?,
    val childTaskId: String?,
    val hotspot: String
)
