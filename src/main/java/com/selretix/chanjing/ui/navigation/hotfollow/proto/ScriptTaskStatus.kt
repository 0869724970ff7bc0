package com.selretix.chanjing.ui.navigation.hotfollow.proto

/** Status codes of a script task detail. */
enum class ScriptTaskStatus(val code: Int) {
    Queued(0),
    Processing(1),
    Success(2),
    Failed(3)
}
