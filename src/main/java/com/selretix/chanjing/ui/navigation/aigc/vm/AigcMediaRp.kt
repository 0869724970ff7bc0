/*
 * View model for one AIGC media task screen, built from a route that fixes the task id and scope.
 * The scope picks the task source, either the shared DAO or the creative repository's owned-task
 * flow, and the task, its result URLs and its creation time are exposed as eagerly shared state.
 * Once a user with a non-zero id is known, it refreshes the task: creative tasks are polled
 * through the repository, and shared ones are fetched from the server and upserted into the DAO.
 * For AI creative tasks it also checks ownership and allows one delete at a time, which a session
 * change cancels.
 */
package com.selretix.chanjing.ui.navigation.aigc.vm

import androidx.lifecycle.viewModelScope
import com.selretix.chanjing.common.vm.CommonVM
import com.selretix.chanjing.db.dao.AigcDao
import com.selretix.chanjing.db.pojo.aigc.toPojo
import com.selretix.chanjing.entity.user.UserInfoData
import com.selretix.chanjing.ext.defCatch
import com.selretix.chanjing.ext.db.UserPreferenceDataStore
import com.selretix.chanjing.ext.toast
import com.selretix.chanjing.nav.AigcMedia
import com.selretix.chanjing.nav.AigcMediaTaskScope
import com.selretix.chanjing.net.controller.AigcController
import com.selretix.chanjing.net.dto.AigcHistoryList
import com.selretix.chanjing.ui.navigation.aicreative.data.AICreativeRepository
import com.selretix.chanjing.ui.navigation.aicreative.data.CreativeDeleteResult
import com.selretix.chanjing.ui.navigation.aicreative.data.CreativeLoadFailure
import com.selretix.chanjing.ui.navigation.aicreative.data.userMessage
import com.selretix.chanjing.ui.navigation.home.generation.HomeGenerationStore
import java.util.concurrent.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.drop
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.job
import kotlin.coroutines.coroutineContext
import timber.log.Timber

class AigcMediaRp(
    val dao: AigcDao,
    val api: AigcController,
    userPreferenceDataStore: UserPreferenceDataStore,
    private val creativeRepository: AICreativeRepository,
    private val args: AigcMedia,
) : CommonVM() {
    /**
     * Read once at construction, so the viewed-marking below compares against this account, not
     * against later values of userInfo.
     */
    private val account = HomeGenerationStore.currentAccount()
    internal val aiCreative = args.taskScope == AigcMediaTaskScope.AI_CREATIVE
    private var deleteJob: Job? = null
    private val deletingState = MutableStateFlow(false)
    val deleting = deletingState.asStateFlow()
    val creativeSessionIdentity =
        creativeRepository.sessionIdentity.stateIn(viewModelScope, SharingStarted.Eagerly, "")
    /**
     * Only userId, epId and token count as a change, so other profile updates do not trigger the
     * refresh in init again.
     */
    val userInfo: StateFlow<UserInfoData?> = userPreferenceDataStore.userFlow
        .distinctUntilChanged { old, new ->
            old?.userId == new?.userId &&
                old?.epId == new?.epId &&
                old?.token == new?.token
        }
        .flowOn(Dispatchers.IO)
        .stateIn(viewModelScope, SharingStarted.Eagerly, null)

    val task = when (args.taskScope) {
        AigcMediaTaskScope.SHARED_AIGC -> dao.observeTask(args.taskId)
        AigcMediaTaskScope.AI_CREATIVE -> creativeRepository.observeOwnedTask(args.taskId)
    }
        .distinctUntilChanged()
        .onEach { t ->
            t?.let {
                // Only the account's own tasks are marked viewed, under the key "template:" plus
                // the task id; task 42 gives "template:42".
                if (it.userId == account.userId) {
                    HomeGenerationStore.markViewed(
                        "template:${it.id}",
                        account,
                    )
                }
            }
        }
        .flowOn(Dispatchers.IO)
        .stateIn(viewModelScope, SharingStarted.Eagerly, null)

    val mediaUrlClt = task
        .map {
            // A null task or null outItems gives an empty list, and a null result becomes an empty
            // string, so there is still one entry per out item.
            it?.outItems?.map { it.result.orEmpty() }.orEmpty()
        }
        .stateIn(viewModelScope, SharingStarted.Eagerly, emptyList())
    /**
     * Stays 0L until a task arrives, and returns to 0L if the task becomes null.
     */
    val createdAt = task
        .map { it?.createdAt ?: 0L }
        .stateIn(viewModelScope, SharingStarted.Eagerly, 0L)

    init {
        if (aiCreative) {
            // A change of creative session aborts any delete still in flight.
            creativeRepository.sessions
                .drop(1)
                .onEach {
                    // drop(1) skips the session present when collection starts. Clearing deleteJob
                    // here means the cancelled delete's finally block no longer matches and leaves
                    // the flag alone.
                    deleteJob?.cancel(CancellationException("创作账号或环境已变化"))
                    deleteJob = null
                    deletingState.value = false
                }
                .launchIn(viewModelScope)
        }
        // Refresh the current task once a logged-in user is known.
        userInfo.filterNotNull().filter { it.userId != 0L }.onEach { user ->
            if (args.taskScope == AigcMediaTaskScope.AI_CREATIVE) {
                // Polling updates the repository itself, so this branch writes nothing to the DAO.
                creativeRepository.pollTasks(listOf(args.taskId))
                return@onEach
            }
            val rsp =
                api.aiCreationTaskPageAuthed(AigcHistoryList.Request(taskIds = listOf(args.taskId)))
            // Both failure checks throw into the catch chosen below: a toast and a log for
            // creative scope, defCatch otherwise.
            if (!rsp.success) {
                throw Throwable(rsp.msg)
            }
            if (rsp.data?.pageInfo == null) {
                throw Throwable(rsp.msg)
            }
            // A null or empty list leaves the DAO untouched.
            rsp.data?.list?.map { item ->
                item.toPojo(user.userId)
            }?.takeIf { it.isNotEmpty() }?.let {
                dao.upsertTasks(it)
            }
        }
            .run { if (aiCreative) catch { throwable ->
                toast(throwable.userMessage(CreativeLoadFailure.TASK_STATUS))
                Timber.e(throwable)
            } else defCatch() }
            .flowOn(Dispatchers.IO)
            .launchIn(viewModelScope)
    }

    /** AI creative works are saved with a watermark choice; shared ones are downloaded as they are. */
    val hasWatermarkChoice: Boolean get() = aiCreative

    /** Only AI creative tasks are checked for ownership before an action. */
    val taskCheckRequired: Boolean get() = aiCreative

    /** Whether [media]'s task (the route this view model was made for) may still be acted on. */
    suspend fun isTaskAccessible(media: AigcMedia): Boolean = canAccessCurrentTask()

    /**
     * Shared tasks are always accessible; creative ones must be found among the tasks owned in the
     * required session.
     */
    suspend fun canAccessCurrentTask(): Boolean = if (!aiCreative) true else {
        val session = creativeRepository.requireSession()
        creativeRepository.findOwnedTask(args.taskId, session) != null
    }

    suspend fun deleteCurrentCreativeTask(): CreativeDeleteResult? {
        require(aiCreative) { "共享 AIGC 任务沿用原删除流程" }
        // Only one delete runs at a time; a concurrent call returns a ready-made result and never
        // reaches the repository.
        if (!deletingState.compareAndSet(false, true)) {
            return CreativeDeleteResult(1, 0, listOf("删除正在进行"))
        }
        // The caller's own job is recorded so a session change can cancel this exact delete.
        val current = coroutineContext.job
        deleteJob = current
        return try {
            val session = creativeRepository.requireSession()
            creativeRepository.deleteCreatives(session, listOf(args.taskId))
        } finally {
            // Resets only if no session change has replaced or cleared the job, so a newer
            // delete's flag is not turned off.
            if (deleteJob === current) {
                deleteJob = null
                deletingState.value = false
            }
        }
    }

}
