/*
 * Runs the home generation area's one-shot open-template action and a single background refresh
 * job. openTemplate sets the busy flag, takes a new operation number and launches
 * openTemplateBody, which resolves the route on the IO dispatcher through resolveTemplateRoute.
 * resolveTemplateRoute saves the task locally, then picks a media route, an AI-creative route or a
 * re-edit route. The re-edit route needs a tag app that is read from the DAO or, if absent there,
 * fetched from the API and stored. The result or the error goes out on the effects channel only
 * while the operation and account are still current, and retain starts or cancels the refresh job.
 */
package com.selretix.chanjing.ui.navigation.home.generation

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.selretix.chanjing.app.kit.DeviceUtils
import com.selretix.chanjing.db.dao.AigcDao
import com.selretix.chanjing.db.pojo.aigc.toAigcApp
import com.selretix.chanjing.db.pojo.aigc.toPojo
import com.selretix.chanjing.nav.AICreativeEntry
import com.selretix.chanjing.nav.AICreativeHome
import com.selretix.chanjing.nav.AigcMedia
import com.selretix.chanjing.nav.NavGraphRoutes
import com.selretix.chanjing.net.controller.AigcController
import com.selretix.chanjing.net.dto.AigcHistoryList
import com.selretix.chanjing.net.dto.AigcTagsList
import com.selretix.chanjing.ui.navigation.aigc.resolveReEditTarget
import dagger.hilt.android.lifecycle.HiltViewModel
import java.util.Locale
import java.util.concurrent.CancellationException
import javax.inject.Inject
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * 首页生成中区的一次性命令与轻量动作状态，不持有 UI Context。动作结果携带发起时的操作序号，
 * 只有序号与账号仍为当前值时才会投递。
 */
@HiltViewModel
class HomeGenerationActionsRp @Inject constructor(
    private val dao: AigcDao,
    private val api: AigcController,
    private val exceptionHandler: CoroutineExceptionHandler,
) : ViewModel() {

    /**
     * Success effects set route, which may itself be null, and failure effects set error;
     * collectors can compare revision and account against their own state.
     */
    data class Effect(
        val revision: Long,
        val account: HomeGenerationAccount,
        val route: NavGraphRoutes? = null,
        val error: String? = null,
    )

    /**
     * With a buffered channel, send suspends only when the buffer is full, and receiveAsFlow hands
     * each effect to a single collector.
     */
    private val effectChannel = Channel<Effect>(Channel.BUFFERED)
    val effects: Flow<Effect> = effectChannel.receiveAsFlow()

    internal val mutableBusy = MutableStateFlow(false)
    val busy: StateFlow<Boolean> = mutableBusy.asStateFlow()
    /**
     * Bumped once per accepted openTemplate call; a running body compares its captured number with
     * this to tell whether it is still the latest operation.
     */
    internal var operationId = 0L
    internal var refreshJob: Job? = null

    fun openTemplate(account: HomeGenerationAccount, item: AigcHistoryList.Response.Item, task: HomeGenerationTask) {
        // A tap while an operation is running is ignored rather than queued.
        if (mutableBusy.value) return
        mutableBusy.value = true
        val operation = ++operationId
        viewModelScope.launch(exceptionHandler) { openTemplateBody(operation, account, item, task) }
    }

    private suspend fun openTemplateBody(
        operation: Long,
        account: HomeGenerationAccount,
        item: AigcHistoryList.Response.Item,
        task: HomeGenerationTask,
    ) {
        try {
            val routes = withContext(Dispatchers.IO) { resolveTemplateRoute(item, account, task, operation) }
            // The result is dropped if a newer operation started or the signed-in account changed
            // during the IO work.
            if (operation != operationId || HomeGenerationStore.currentAccount() != account) return
            effectChannel.send(Effect(operation, account, routes))
        } catch (error: CancellationException) {
            // Cancellation is rethrown, so it never becomes an error effect; this includes the
            // cancellation thrown when the account changes.
            throw error
        } catch (error: Exception) {
            if (operation == operationId && HomeGenerationStore.currentAccount() == account) {
                effectChannel.send(Effect(operation, account, error = error.message ?: "加载失败，请重试"))
            }
        } finally {
            // Only the current operation clears busy, so a stale body cannot unlock a newer one.
            if (operation == operationId) mutableBusy.value = false
        }
    }

    private suspend fun resolveTemplateRoute(
        item: AigcHistoryList.Response.Item,
        account: HomeGenerationAccount,
        homeTask: HomeGenerationTask,
        operation: Long,
    ): NavGraphRoutes? {
        val task = item.toPojo(account.userId)
        // Checked before the upsert, so nothing is written for an account that is no longer signed
        // in.
        if (HomeGenerationStore.currentAccount() != account) throw CancellationException()
        dao.upsertTasks(listOf(task))
        if (homeTask.phase == HomeGenerationTask.Phase.COMPLETED) return AigcMedia(0, item.uniqueId)
        val origin = homeTask.origin
        // Matching ignores surrounding spaces and case, so a sourcePage of " AI创作 " or a tagCode
        // of "AI_CREATIVE" both take this branch.
        if (origin?.sourcePage?.trim() == "AI创作" || origin?.tagCode?.lowercase(Locale.ROOT) == "ai_creative") {
            return AICreativeHome(AICreativeEntry.TASK, id = item.uniqueId)
        }
        // 本地没有该分类时从服务端拉取分类列表并写回本地
        val tags = dao.observeAppByCode(task.tagCode).first() ?: run {
            val dto = api.aigcTagsList(
                mapOf("Authorization" to account.token, "X-Device-Model" to DeviceUtils.getFullDeviceInfo()),
                AigcTagsList.Request(),
            )
            if (HomeGenerationStore.currentAccount() != account) throw CancellationException()
            // A nonzero code throws with the server message, which openTemplateBody turns into an
            // error effect.
            if (dto.code != 0) error(dto.msg)
            dto.data?.list?.firstOrNull { it.tagCode == task.tagCode }?.toAigcApp()
                ?.also { dao.upsertAppsIncrementally(listOf(it)) }
        }
            ?: error("模板分类暂不可用，请稍后重试")
        // The key joins the item id with the operation number, for example "home-retry:abc:3" for
        // item abc in operation 3.
        return resolveReEditTarget(task, tags, "home-retry:${item.uniqueId}:$operation").route
    }

    /**
     * Calling with active=true while the job is still running starts nothing new, and calling with
     * active=false cancels any job.
     */
    fun retain(active: Boolean, load: suspend () -> Unit) {
        if (active && refreshJob?.isActive != true) refreshJob = viewModelScope.launch(exceptionHandler) { load() }
        else if (!active) refreshJob?.cancel()
    }
}
