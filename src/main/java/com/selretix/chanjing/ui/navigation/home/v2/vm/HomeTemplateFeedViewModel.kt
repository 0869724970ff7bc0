/*
 * Drives the home template feed: it loads tags and paged templates over HomeTemplateApi, holds
 * them in one MutableStateFlow, and turns a template tap into a disclaimer check, database writes
 * and a navigation event. Each request captures the account and accountRevision when it starts and
 * calls checkValid before writing state. Open actions also capture actionRevision. Bumping either
 * counter in selectTag, refresh, syncAccount or resetPending therefore makes work already in
 * flight fail its next check. A changed account, seen through accountChanges or through
 * syncAccount calls, resets the whole state.
 */
package com.selretix.chanjing.ui.navigation.home.v2.vm

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.selretix.chanjing.app.kit.DeviceUtils
import com.selretix.chanjing.app.manager.UserManager
import com.selretix.chanjing.db.dao.AigcDao
import com.selretix.chanjing.db.pojo.aigc.AigcApp
import com.selretix.chanjing.db.pojo.aigc.toCommunityItemModel
import com.selretix.chanjing.ext.reportEvent
import com.selretix.chanjing.ext.跟创列表页面按钮点击0
import com.selretix.chanjing.ext.跟创列表页面按钮点击1
import com.selretix.chanjing.ext.跟创列表页面按钮点击2
import com.selretix.chanjing.net.controller.AigcController
import com.selretix.chanjing.db.pojo.aigc.toAigcModel
import com.selretix.chanjing.net.dto.AiCommunityList
import com.selretix.chanjing.net.dto.AigcModelsList
import com.selretix.chanjing.ui.navigation.home.v2.data.HomeTemplateApi
import com.selretix.chanjing.ui.navigation.home.v2.data.HomeTemplateTag
import com.selretix.chanjing.ui.navigation.home.v2.data.getTags
import com.selretix.chanjing.ui.navigation.home.v2.data.getTemplates
import com.selretix.chanjing.ui.navigation.home.v2.proto.createRoute
import com.selretix.chanjing.ui.navigation.home.v2.proto.HomeTemplateState
import com.selretix.chanjing.ui.navigation.home.v2.proto.isVideoTag
import com.selretix.lib_base.environment.EnvironmentManager
import java.util.concurrent.CancellationException
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import unnamed.throwCancellation

/**
 * The account provider, the account change flow, the device info and the scope are constructor
 * parameters. Passing a non-null executionScope runs every coroutine there instead of in
 * viewModelScope.
 */
class HomeTemplateFeedRp(
    internal val templateApi: HomeTemplateApi,
    private val modelsController: AigcController,
    internal val aigcDao: AigcDao,
    private val exceptionHandler: CoroutineExceptionHandler,
    internal val accountProvider: () -> TemplateAccount,
    private val accountChanges: Flow<*>,
    private val deviceInfoProvider: () -> String,
    private val executionScope: CoroutineScope?
) : ViewModel() {

    /**
     * Builds each account from UserManager.userInfoState. distinctUntilChanged means the init
     * collector calls syncAccount only when the computed account value changes.
     */
    constructor(
        templateApi: HomeTemplateApi,
        modelsController: AigcController,
        aigcDao: AigcDao,
        exceptionHandler: CoroutineExceptionHandler
    ) : this(
        templateApi,
        modelsController,
        aigcDao,
        exceptionHandler,
        ::templateAccount,
        UserManager.userInfoState.map { templateAccount() }.distinctUntilChanged(),
        DeviceUtils::getFullDeviceInfo,
        null
    )

    /**
     * The single source of UI state. Each writer uses update with copy, except syncAccount, which
     * replaces the whole value.
     */
    internal val mutableState = MutableStateFlow(HomeTemplateState())
    /**
     * 首页模板 Feed 的只读状态流。
     *
     * 页面使用它渲染标签、列表、滚动加载、打开选中状态和声明弹窗。
     */
    val state = mutableState.asStateFlow()

    /**
     * BUFFERED lets send queue events while no collector is active. receiveAsFlow hands each event
     * to one collector only.
     */
    private val navigationChannel = Channel<HomeTemplateNavigation>(Channel.BUFFERED)

    /**
     * 一次性导航事件。
     */
    val navigations = navigationChannel.receiveAsFlow()

    internal val messageChannel = Channel<String>(Channel.BUFFERED)

    /**
     * 一次性轻提示事件，例如保存失败。
     */
    val messages = messageChannel.receiveAsFlow()

    /**
     * Kept so refresh, selectTag and syncAccount can cancel the requests they make stale.
     */
    private var refreshJob: Job? = null
    private var loadPageJob: Job? = null
    private var openJob: Job? = null
    /**
     * Holds the proceed closure from openTemplate while the disclaimer is shown. confirmDisclaimer
     * takes it once and clears it, and resetPending drops it.
     */
    internal var pendingConfirm: (() -> Unit)? = null
    /**
     * Starts from accountProvider at construction. After that, only syncAccount replaces it.
     */
    @Volatile internal var currentAccount: TemplateAccount = accountProvider()
    /**
     * Bumped by selectTag, refresh and syncAccount. A request that captured revision 3 fails
     * checkValid once any of these makes it 4.
     */
    @Volatile internal var accountRevision = 0L
    /**
     * Bumped only by resetPending. Each open action compares its captured value against this.
     */
    @Volatile internal var actionRevision = 0L
    @Volatile internal var active = false
    /**
     * Keyed by scene ("video" or "person_image"), so at most one preload per scene is tracked.
     */
    private val preloadJobs = mutableMapOf<String, Job>()
    /**
     * A scene is added only after its preload finishes for the account that started it.
     */
    internal val preloadedKinds = mutableSetOf<String>()

    init {
        // Each emission only triggers syncAccount, which returns at once when the account is
        // unchanged.
        resolveScope().launch(exceptionHandler) {
            accountChanges.collect { syncAccount() }
        }
    }

    /**
     * 设置首页模板 Feed 的激活状态。
     *
     * 激活且尚无标签、未在加载、无错误时 refresh；失活时 resetPending。
     */
    fun setActive(active: Boolean) {
        this.active = active
        // If the account changed while active, syncAccount already calls refresh. That leaves
        // tagsLoading true, so the check below does not start a second refresh.
        syncAccount()
        if (!active) {
            resetPending()
            return
        }
        if (state.value.tags.isEmpty() && !state.value.tagsLoading && state.value.tagsError == null) {
            refresh()
        }
    }

    /**
     * 判断加载更多是否可以开始。
     *
     * 判断：
     * - 未激活或错误页展示期间不加载下一页；
     * - 存在更多页时开始。
     */
    fun loadMoreIfNeeded() {
        if (active && state.value.error == null && state.value.hasMore) {
            loadPage()
        }
    }

    /**
     * 加载选中标签的下一页。
     *
     * 标签加载中、分页加载中、没有更多页或没有选中标签时不执行。
     */
    fun loadPage() {
        // This guard also makes loadMoreIfNeeded and onRetry harmless while a page is already
        // loading.
        if (state.value.tagsLoading || state.value.loading || !state.value.hasMore) return
        val selectedTag = state.value.selectedTag ?: return
        val account = currentAccount
        val revision = accountRevision
        // Read before loading is set, so the request and successfulPage refer to the same page
        // number.
        val page = state.value.nextPage
        // Setting loading to true here blocks a second loadPage until this one succeeds or fails.
        mutableState.update { it.copy(loading = true, error = null) }
        loadPageJob = resolveScope().launch(exceptionHandler) {
            try {
                val result = withContext(Dispatchers.IO) {
                    templateApi.getTemplates(buildHeaders(account), selectedTag, page)
                }
                checkValid(account, revision)
                // New items are appended to the current list, and successfulPage records the page
                // just loaded.
                mutableState.update {
                    it.copy(
                        items = it.items + result.items,
                        successfulPage = page,
                        loading = false,
                        hasMore = result.hasMore
                    )
                }
            } catch (e: CancellationException) {
                throw e
            } catch (e: Exception) {
                // A failure is shown only if the account and revision are still current. A stale
                // failure takes the same path as a stale result.
                checkValid(account, revision)
                mutableState.update { it.copy(loading = false, error = e.message) }
            }
        }
    }

    /**
     * 选中标签：清空当前列表，从第一页加载该标签的模板，并按其场景预热模型。
     *
     * 选中的已是该标签时不重复加载。
     */
    fun selectTag(tagId: Long) {
        // Reselecting the current tag does nothing, so an open action or the disclaimer stays as
        // it is.
        if (state.value.selectedTagId == tagId) return
        resetPending()
        // While tags are still loading, only the id is stored. refresh keeps this selection when
        // the new tag list contains it.
        if (state.value.tagsLoading) {
            mutableState.update { it.copy(selectedTagId = tagId) }
            return
        }
        loadPageJob?.cancel()
        // A new revision makes a page still loading for the previous tag fail checkValid.
        accountRevision += 1
        mutableState.update {
            it.copy(selectedTagId = tagId, items = emptyList(), successfulPage = 0, loading = false, error = null, hasMore = true)
        }
        // Reads the tag that matches the new id. If no listed tag matches, preloading is skipped,
        // and loadPage returns at its own null check.
        state.value.selectedTag?.let { preloadModels(it) }
        loadPage()
    }

    /**
     * 关闭免责声明：丢弃待确认的打开动作。
     */
    fun dismissDisclaimer() {
        resetPending()
    }

    /** The action a navigation must carry to still be acted on. */
    internal val feedAction: Long get() = actionRevision

    /** The account this feed's state belongs to. */
    internal val feedKey: TemplateAccount get() = currentAccount

    /** The signed-in account now; a navigation is dropped once it differs from feedKey. */
    internal fun currentFeedKey(): TemplateAccount = accountProvider()

    /**
     * 重试：标签加载失败时重新刷新，否则重新加载下一页。
     */
    fun onRetry() {
        if (state.value.tagsError != null) {
            refresh()
            return
        }
        loadPage()
    }

    /**
     * 打开模板。
     *
     * 仅在激活、已登录且模板仍在当前列表中时执行；fromClick 为 true 时上报点击埋点。
     */
    fun openTemplate(item: AiCommunityList.Response.Item, fromClick: Boolean) {
        syncAccount()
        // Rejects a signed-out account (userId 0 or a blank token from templateAccount), an
        // inactive feed and an empty id.
        if (!active || currentAccount.userId <= 0L || currentAccount.token.isBlank() || item.id.isBlank()) return
        val selectedTag = state.value.selectedTag ?: return
        // Stops an item from an older list, for example one from before a tag switch, from being
        // opened.
        if (state.value.items.none { it.id == item.id }) return
        if (fromClick) {
            reportEvent(跟创列表页面按钮点击0.copy(optValue = selectedTag.name))
            reportEvent(跟创列表页面按钮点击1.copy(optValue = "做同款"))
            reportEvent(跟创列表页面按钮点击2.copy(optValue = item.id))
        }
        // 先作废并取消旧的打开动作，避免其恢复后继续跳转。
        resetPending()
        // These are captured after resetPending has bumped actionRevision, so actionToken belongs
        // to this action alone.
        val actionAccount = currentAccount
        val actionRevision = accountRevision
        val actionToken = this.actionRevision
        // Runs either right away or later through confirmDisclaimer. It checks validity before and
        // after the database writes, so a navigation is only sent if nothing changed in between.
        val proceed: () -> Unit = {
            resolveScope().launch(exceptionHandler) {
                checkActionValid(actionAccount, actionRevision, actionToken)
                // The template screens read the tag's app (their tagId) and the item's template row from the database: both are stored first.
                withContext(Dispatchers.IO) {
                    aigcDao.upsertAppsIncrementally(listOf(selectedTag.run {
                        AigcApp(id.toString(), name, cover, logo, inputType, contentType, prompts.orEmpty(), tagCode, modelCode, makeBtnText)
                    }))
                    aigcDao.seedTemplates(item.toCommunityItemModel())
                }
                checkActionValid(actionAccount, actionRevision, actionToken)
                navigationChannel.send(HomeTemplateNavigation(actionToken, createRoute(selectedTag, item.id, false)))
            }
        }
        // Only this job is stored in openJob, so resetPending cancels the disclaimer lookup. The
        // proceed coroutine is launched separately and relies on its actionToken checks.
        openJob = resolveScope().launch(exceptionHandler) {
            mutableState.update { it.copy(opening = true) }
            val confirmed = withContext(Dispatchers.IO) {
                aigcDao.hasConfirmedDisclaimer(actionAccount.userId)
            }
            checkActionValid(actionAccount, actionRevision, actionToken)
            mutableState.update { it.copy(opening = false) }
            // When the disclaimer has not been confirmed yet, the action waits in pendingConfirm
            // and the dialog is shown.
            if (confirmed) {
                proceed()
            } else {
                pendingConfirm = proceed
                mutableState.update { it.copy(showDisclaimer = true) }
            }
        }
    }

    /**
     * 确认免责声明：保存确认结果后继续被挂起的打开动作。
     *
     * 保存失败时关闭免责声明并提示错误。
     */
    fun confirmDisclaimer() {
        val action = pendingConfirm ?: return
        // Cleared before the launch, so a second confirm tap returns at the line above.
        pendingConfirm = null
        val account = currentAccount
        val actionRevision = accountRevision
        val actionToken = this.actionRevision
        openJob = resolveScope().launch(exceptionHandler) {
            try {
                checkActionValid(account, actionRevision, actionToken)
                // The account is read when confirm is tapped, so the agreement is saved for the
                // user whose open action is pending.
                withContext(Dispatchers.IO) { aigcDao.agreeCreativeDisclaimer(account.userId) {} }
                checkActionValid(account, actionRevision, actionToken)
                action()
            } catch (e: CancellationException) {
                throw e
            } catch (e: Exception) {
                // Only current actions report the failure. The disclaimer closes, and the fallback
                // text is used when the exception has no message.
                checkActionValid(account, actionRevision, actionToken)
                mutableState.update { it.copy(showDisclaimer = false) }
                messageChannel.send(e.message ?: "保存失败，请重试")
            }
        }
    }

    /**
     * 发起标签刷新请求并更新加载状态。
     *
     * 在页面激活、账号切换或标签加载失败后重试时调用。
     */
    fun refresh() {
        syncAccount()
        // Both jobs are cancelled and the revision is bumped, so no tag or page result from before
        // this refresh can write state.
        refreshJob?.cancel()
        loadPageJob?.cancel()
        accountRevision += 1
        resetPending()
        val account = currentAccount
        val revision = accountRevision
        mutableState.update {
            it.copy(
                tagsLoading = true,
                tagsError = null,
                loading = false
            )
        }
        refreshJob = resolveScope().launch(exceptionHandler) {
            try {
                val tags = withContext(Dispatchers.IO) { templateApi.getTags(buildHeaders(account)) }
                checkValid(account, revision)
                // hasMore is forced true so the first page of the new tags can load; the current tag
                // stays selected while listed, else the first one is, and paging starts again.
                mutableState.update {
                    // With tags [A(1), B(2)] and selectedTagId 2, B stays selected. With id 5, A
                    // is selected. With no tags, the id becomes null and loadPage returns early.
                    val selected = tags.firstOrNull { t -> t.id == it.selectedTagId } ?: tags.firstOrNull()
                    it.copy(tags = tags, selectedTagId = selected?.id, items = emptyList(), successfulPage = 0, tagsLoading = false, hasMore = true)
                }
                // Runs after tagsLoading is false, so the loadPage guard lets the first page load.
                state.value.selectedTag?.let { preloadModels(it) }
                loadPage()
            } catch (e: CancellationException) {
                throw e
            } catch (e: Exception) {
                checkValid(account, revision)
                mutableState.update { it.copy(tagsLoading = false, tagsError = e.message) }
            }
        }
    }

    /**
     * 同步最新账号。
     *
     * 判断：
     * - 账号变化 -> 作废旧请求，清空旧标签、旧页、旧打开动作和模型预热记录；
     * - 仍处于激活态时重新刷新。
     */
    private fun syncAccount() {
        val latest = accountProvider()
        // The comparison covers userId, epId, token and environment name as built by
        // templateAccount. Any change among them counts as a new account.
        if (latest == currentAccount) return
        currentAccount = latest
        accountRevision += 1
        refreshJob?.cancel()
        loadPageJob?.cancel()
        resetPending()
        // Preload results belong to the old account, so running preloads are cancelled and
        // finished scenes are forgotten.
        preloadJobs.values.forEach { it.cancel() }
        preloadJobs.clear()
        preloadedKinds.clear()
        // A fresh state empties the tags. If the feed is inactive, setActive later sees empty tags
        // and refreshes.
        mutableState.value = HomeTemplateState()
        if (active) refresh()
    }

    /**
     * 按标签对应的场景（video / person_image）预热模型。
     *
     * 已预热完成或同一场景的预热仍在进行时不重复执行。
     */
    fun preloadModels(tag: HomeTemplateTag) {
        // Any tag that isVideoTag rejects falls into "person_image".
        val scene = if (isVideoTag(tag)) "video" else "person_image"
        if (scene in preloadedKinds) return
        val existing = preloadJobs[scene]
        // A job that has finished or failed is no longer active. A failed scene is missing from
        // preloadedKinds, so a later call tries it again.
        if (existing?.isActive == true) return
        val account = currentAccount
        preloadJobs[scene] = resolveScope().launch(exceptionHandler) {
            withContext(Dispatchers.IO) {
                val models = modelsController.aigcModelsList(buildHeaders(account), AigcModelsList.Request(scene)).data?.models.orEmpty()
                models.forEach { model -> aigcDao.upsertAigcModel(model.toAigcModel()) }
            }
            // Marked as done only for the account that started it. If the account changed, the
            // scene stays unmarked for the new account.
            if (account == currentAccount) preloadedKinds += scene
        }
    }

    /**
     * 优先使用注入的执行作用域，否则使用 viewModelScope。
     */
    private fun resolveScope(): CoroutineScope {
        return executionScope ?: viewModelScope
    }

    internal fun buildHeaders(account: TemplateAccount): Map<String, String> {
        // The token is sent as the Authorization value exactly as stored, together with the device
        // info that is read on every call.
        return mapOf("Authorization" to account.token, "X-Device-Model" to deviceInfoProvider())
    }

    /**
     * 作废并取消当前的打开动作，丢弃待确认的动作，并关闭打开中和免责声明状态。
     */
    private fun resetPending() {
        // Bumping first means any proceed closure holding an older token fails checkActionValid,
        // even if it is already running.
        actionRevision += 1
        openJob?.cancel()
        pendingConfirm = null
        mutableState.update {
            it.copy(
                opening = false,
                showDisclaimer = false
            )
        }
    }

    internal fun checkValid(account: TemplateAccount, revision: Long) {
        // The account is compared with both the live provider and currentAccount. A result is
        // rejected when the sign-in changed before syncAccount noticed it.
        if (account != accountProvider() || account != currentAccount || revision != accountRevision) {
            throwCancellation("首页模板请求已失效")
        }
    }

    internal fun checkActionValid(account: TemplateAccount, revision: Long, actionToken: Long) {
        checkValid(account, revision)
        // An open action also stops once the feed becomes inactive or resetPending has issued a
        // newer action token.
        if (!active || actionToken != actionRevision) {
            throwCancellation("首页模板操作已取消")
        }
    }
}

private fun templateAccount(): TemplateAccount {
    // With no user info, the account has userId 0 and empty strings. openTemplate rejects such an
    // account.
    val value = UserManager.userInfoState.value
    return TemplateAccount(
        value?.userId ?: 0L,
        value?.epId ?: "",
        value?.token ?: "",
        EnvironmentManager.currentEnvironment.name
    )
}
