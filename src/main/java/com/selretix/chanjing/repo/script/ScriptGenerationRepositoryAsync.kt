package com.selretix.chanjing.repo.script

import io.reactivex.rxjava3.core.Single
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.rx3.rxSingle

/** Server code of a submit refused because the generation limit is reached. */
private const val CODE_LIMIT_REACHED = 20004

/**
 * Submits a script generation through submit_v4 and reports the parent task id it returns. A
 * refused submit becomes a failed result (a reached limit is marked), a network error an error
 * of the Single.
 */
fun ScriptGenerationRepository.generateScriptAsync(params: ScriptGenerationParams): Single<ScriptSubmitResult> = rxSingle {
    val response = submitScriptV4(
        SubmitScriptV4Request(
            createNum = params.createNum,
            textWords = params.textWords.toIntOrNull() ?: 0,
            createReq = "",
            roleId = params.roleId.toIntOrNull() ?: 0,
            tone = params.tone,
            topic = params.topic,
            hotspot = params.hotspot
        )
    ).first()
    when {
        response.code == 0 && !response.data.isNullOrEmpty() -> ScriptSubmitResult.success(response.data)
        response.code == CODE_LIMIT_REACHED -> ScriptSubmitResult.failure(RuntimeException(response.msg), isLimitReached = true)
        else -> ScriptSubmitResult.failure(RuntimeException(response.msg))
    }
}

/**
 * Polls the detail of a parent task every 2 s until it ends: its tasks (each stamped with the
 * parent id) once it has succeeded (status 2), an empty list once it has failed (status 3). A
 * refused query ends with an error carrying the server's message.
 */
fun ScriptGenerationRepository.watchScriptTaskStatus(parentTaskId: Int): Single<List<ScriptTask>> = rxSingle {
    var tasks: List<ScriptTask>? = null
    while (tasks == null) {
        val response = getScriptDetail(parentTaskId.toString()).first()
        if (response.code != 0) throw RuntimeException(response.msg)
        val data = response.data
        tasks = when (data?.status) {
            2 -> data.tasks.orEmpty().map { it.copy(id = data.id) }
            3 -> emptyList()
            else -> null
        }
        if (tasks == null) delay(2000L)
    }
    tasks
}
