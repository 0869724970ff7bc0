package com.selretix.chanjing.repo.script

/**
 * Outcome of a script submit: the parent task id on success; on failure the error, whose message
 * is the server's message (for a reached generation limit, its limit code).
 */
class ScriptSubmitResult private constructor(
    val parentTaskId: String?,
    private val error: Throwable?,
    val isLimitReached: Boolean
) {
    val isSuccess: Boolean get() = error == null

    fun exceptionOrNull(): Throwable? = error

    override fun toString(): String =
        if (isSuccess) "ScriptSubmitResult(parentTaskId=$parentTaskId)" else "ScriptSubmitResult(limit=$isLimitReached, error=${error?.message})"

    companion object {
        fun success(parentTaskId: String?) = ScriptSubmitResult(parentTaskId, null, false)

        fun failure(error: Throwable, isLimitReached: Boolean = false) = ScriptSubmitResult(null, error, isLimitReached)
    }
}
