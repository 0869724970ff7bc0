/*
 * Holds the screen state for personal and team digital-person resources and keeps it in step with
 * the logged-in user. The init block watches the user flow. On logout or a user switch it clears
 * pending ids, cancels polling and any running personal load, then either resets both states to
 * UnLogin or reloads every list. Loads, renames, deletes and type changes run as IO coroutines
 * that hand the work to helper blocks. reconcilePolling keeps one polling job per person still
 * generating, and updateProgress writes polled progress back into the list.
 */
package com.selretix.chanjing.ui.navigation.mine.digitalhuman

import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.viewModelScope
import com.selretix.chanjing.app.manager.AppBusinessFlow
import com.selretix.chanjing.app.manager.UserManager
import com.selretix.chanjing.common.vm.CommonVM
import com.selretix.chanjing.entity.clone.CustomDpProgressData
import com.selretix.chanjing.entity.custom.CustomDigitalPersonItem
import com.selretix.chanjing.ext.defCatch
import com.selretix.chanjing.ext.showResourceDeleteConfirmDialog
import com.selretix.chanjing.ext.net.HttpController
import com.selretix.chanjing.repo.clone.CloneRepository
import com.selretix.chanjing.repo.custom.CustomDigitalPersonRepository
import com.selretix.chanjing.ui.navigation.mine.ResourceCategory
import com.selretix.chanjing.ui.navigation.mine.dialog.ResourceRenameDialog
import com.selretix.chanjing.ui.navigation.mine.status.ResourceStatus
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import timber.log.Timber

class DigitalHumanResourceViewModel(val httpController: HttpController) : CommonVM() {
    internal val digitalPersonRepository = CustomDigitalPersonRepository()
    internal val cloneRepository = CloneRepository()
    internal val mutableState = MutableStateFlow(DigitalHumanResourceViewState())
    val state: StateFlow<DigitalHumanResourceViewState> = mutableState
    /**
     * Keyed by person id, with at most one job per id; stopPolling and cancelAllPolling cancel a
     * job and remove its entry together.
     */
    internal val pollingJobs = mutableMapOf<String, Job>()
    /**
     * Ids announced by account-bound create events that are not yet in the loaded list;
     * reconcilePolling drops each one once the list contains it.
     */
    internal val pendingPersonIds = linkedSetOf<String>()
    private val pollingEnabled = true
    /**
     * Only the personal load is tracked: each new loadDigitalHuman cancels the previous one so an
     * older result cannot land after a newer one. Team loads are not tracked.
     */
    private var loadJob: Job? = null
    internal val mutableTeamState = MutableStateFlow(TeamDigitalHumanResourceViewState())
    val teamState: StateFlow<TeamDigitalHumanResourceViewState> = mutableTeamState

    /**
     * Together with lastUserId, this separates the first emission from a real account change.
     */
    private var initialized = false
    private var lastUserId: Long? = null
    internal var pageNumber = 1
    internal var teamPageNumber = 1
    internal val pageSize = 20

    init {
        UserManager.userFlow
            .flowOn(Dispatchers.IO)
            .debounce(90)
            .defCatch()
            .onEach {
                Timber.d(it?.token ?: "null")
                // True only after the first emission and when the id differs, e.g. user 5 followed
                // by user 7. The very first emission never counts, even when it carries a user.
                val loginChanged = initialized && lastUserId != it?.userId
                lastUserId = it?.userId
                initialized = true
                // State from the previous account is torn down before any reload, so its polling
                // cannot write into the new account's list.
                if (loginChanged || it == null) {
                    pendingPersonIds.clear()
                    cancelAllPolling()
                    loadJob?.cancel()
                    loadJob = null
                }
                if (it == null) {
                    mutableState.update { _ ->
                        DigitalHumanResourceViewState(
                            status = ResourceStatus.UnLogin
                        )
                    }
                    mutableTeamState.update { _ ->
                        TeamDigitalHumanResourceViewState(
                            status = ResourceStatus.UnLogin
                        )
                    }
                    // The public list is refreshed even while logged out.
                    updatePublicDigitalHumanList()
                } else {
                    updatePublicDigitalHumanList()
                    loadDigitalHuman(true)
                    loadTeamDigitalHuman(true)
                }
            }
            .launchIn(viewModelScope)


        viewModelScope.launch {
            AppBusinessFlow.customHumanCreateFlow.collect { personId ->
                Timber.tag("@QQ").d("customHumanCreateFlow = $personId")
                // Blank ids and token-less sessions are ignored; the reload passes false, so the
                // current list stays visible instead of showing Loading.
                if (personId.isBlank()) return@collect
                if (!UserManager.hasToken()) return@collect
                loadDigitalHuman(false)
            }
        }

        viewModelScope.launch {
            AppBusinessFlow.accountBoundCustomHumanCreateFlow.collect { event ->
                val currentUserId = UserManager.userId ?: return@collect
                val personId = event.personId
                // Only events for the current user with a positive id are accepted. The id becomes
                // pending, so polling starts against the current list before the item itself
                // appears there.
                if (personId.isBlank() || event.userId <= 0L || event.userId != currentUserId) return@collect
                pendingPersonIds.add(personId)
                reconcilePolling(mutableState.value.digitalHumanList)
            }
        }
    }

    private fun cancelAllPolling() {
        // Cancels over a copied list of jobs, then empties the map.
        pollingJobs.values.toList().forEach { it.cancel() }
        pollingJobs.clear()
    }

    /** Asks for the new name and renames the person once it is confirmed. */
    fun renameDigitalHuman(activity: FragmentActivity, item: CustomDigitalPersonItem) {
        // The rename runs on the IO dispatcher only after the dialog returns a new name.
        ResourceRenameDialog(activity, item.name, "重命名") { newName ->
            viewModelScope.launch(Dispatchers.IO) { renameDigitalPersonBody(item, newName) }
        }.show()
    }

    /** Deletes the person once the user confirms. */
    fun deleteDigitalHuman(activity: FragmentActivity, item: CustomDigitalPersonItem) {
        // The single item goes through the same list-based delete path as batch deletes.
        activity.showResourceDeleteConfirmDialog("删除数字人？") { deleteDigitalPerson(listOf(item)) }
    }

    fun deleteDigitalPerson(list: List<CustomDigitalPersonItem>) {
        viewModelScope.launch(Dispatchers.IO) { deleteDigitalPersonJob(list.map { it.id }) }
    }

    fun loadDigitalHuman(refresh: Boolean) {
        if (refresh) {
            mutableState.update { it.copy(status = ResourceStatus.Loading) }
        }
        loadJob?.cancel()
        loadJob = viewModelScope.launch(Dispatchers.IO) {
            loadDigitalHumanJob()
        }
    }

    fun loadTeamDigitalHuman(refresh: Boolean) {
        if (refresh) {
            mutableTeamState.update { it.copy(status = ResourceStatus.Loading) }
        }
        viewModelScope.launch(Dispatchers.IO) {
            loadTeamDigitalHumanBody()
        }
    }

    internal fun reconcilePolling(list: List<CustomDigitalPersonItem>) {
        val stableIds = list.associateBy { it.id }
        // Once an id shows up in the list, its status there decides whether it is polled, so it
        // leaves the pending set.
        pendingPersonIds.removeAll { stableIds.containsKey(it) }
        val generatingIds = linkedSetOf<String>().apply {
            addAll(pendingPersonIds)
            addAll(list
                .filter { it.status == -1 || it.status == 1 }
                .map { it.id })
            remove("")
        }
        // 取消已经生成完毕项目
        (pollingJobs.keys - generatingIds).toList().forEach(::stopPolling)
        if (!pollingEnabled) {
            cancelAllPolling()
            return
        }
        // 开始尚未轮询的项目
        generatingIds.forEach { personId ->
            if (!pollingEnabled || personId.isBlank()) return@forEach
            // An active job is kept as is; a completed or cancelled entry is removed and replaced
            // below.
            pollingJobs[personId]?.let { job ->
                if (job.isActive) return@forEach
                pollingJobs.remove(personId)
            }
            // A lazy start puts the job into pollingJobs before its block begins running.
            val pollingJob = viewModelScope.launch(start = CoroutineStart.LAZY) {
                PollingJobBlock(this@DigitalHumanResourceViewModel, personId)(this)
            }
            pollingJobs[personId] = pollingJob
            pollingJob.start()
        }
    }

    /**
     * The Person category refreshes the public and personal lists without the Loading status; Team
     * reloads only the team list.
     */
    fun loadCategory(category: ResourceCategory) {
        when (category) {
            ResourceCategory.Person -> {
                updatePublicDigitalHumanList()
                loadDigitalHuman(false)
            }

            ResourceCategory.Team -> loadTeamDigitalHuman(false)
        }
    }

    internal fun stopPolling(personId: String) {
        pollingJobs.remove(personId)?.cancel()
    }

    /**
     * Returns false and leaves the state unchanged when personId is not in the list. Example: A
     * has status 1 and B has status 2; progress for A with status 2 turns hasGeneratingPerson
     * false.
     */
    fun updateProgress(personId: String, data: CustomDpProgressData): Boolean {
        var found = false
        // found is set inside the update lambda, which may run more than once under contention;
        // the last run decides the return value.
        mutableState.update { current ->
            val updatedList = current.digitalHumanList.toMutableList()
            val index = updatedList.indexOfFirst { it.id == personId }
            found = index != -1
            if (index == -1) return@update current
            updatedList[index] = updatedList[index].copy(status = data.status, progress = data.progress)
            val hasGeneratingPerson = updatedList.any { it.status == -1  || it.status == 1}
            current.copy(
                digitalHumanList = updatedList,
                hasGeneratingPerson = hasGeneratingPerson
            )
        }
        return found
    }


    fun updatePublicDigitalHumanList() {
        viewModelScope.launch(Dispatchers.IO) {
            PublicListLoadBlock(this@DigitalHumanResourceViewModel)()
        }
    }

    fun updateSelectedDigitalHumanType(type: CustomDigitalPersonRepository.DigitalPersonType) {
        viewModelScope.launch(Dispatchers.IO) {
            SelectedTypeUpdateBlock(this@DigitalHumanResourceViewModel, type)()
        }
    }

    public override fun onCleared() {
        super.onCleared()
        // Cancels every polling job and empties the map when the view model is cleared.
        pollingJobs.values.forEach { it.cancel() }
        pollingJobs.clear()
    }

    companion object {
        private const val DEFAULT_TYPE = 0
    }
}
