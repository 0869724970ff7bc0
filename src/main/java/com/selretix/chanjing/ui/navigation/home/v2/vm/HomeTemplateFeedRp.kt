/*
 * Opens a home feed template and preloads model lists, keeping the local store and the network in
 * step with the signed-in account. An open writes the tag as an app row and seeds the item as a
 * model. When makeSame is set, it also fetches and stores the full detail. It then sends a route
 * through a one-shot navigation channel. Each open captures the account, the account revision and
 * a new action id. These are rechecked between steps, so an open is dropped once the account
 * changes, onAccountChanged runs, or a newer open starts.
 */
package com.selretix.chanjing.ui.navigation.home.v2.vm

import com.selretix.chanjing.db.dao.AigcDao
import com.selretix.chanjing.db.pojo.aigc.AigcApp
import com.selretix.chanjing.db.pojo.aigc.buildAigcModel
import com.selretix.chanjing.db.pojo.aigc.toCommunityDetailModel
import com.selretix.chanjing.db.pojo.aigc.toCommunityDetailModel1
import com.selretix.chanjing.db.pojo.aigc.toCommunityItemModel
import com.selretix.chanjing.net.controller.AigcController
import com.selretix.chanjing.net.dto.AiCommunityList
import com.selretix.chanjing.net.dto.AigcModelsList
import com.selretix.chanjing.ui.navigation.home.v2.data.HomeTemplateApi
import com.selretix.chanjing.ui.navigation.home.v2.data.HomeTemplateTag
import com.selretix.chanjing.ui.navigation.home.v2.proto.HomeTemplateState
import com.selretix.chanjing.ui.navigation.home.v2.proto.templateRoute
import java.util.concurrent.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import unnamed.showToast

class HomeTemplateFeedRp(
    private val scope: CoroutineScope,
    private val newTemplateApi: HomeTemplateApi,
    private val aigcController: AigcController,
    internal val aigcDao: AigcDao,
    private val currentAccount: () -> TemplateAccount,
    private val headersFor: (TemplateAccount) -> Map<String, String>
) {

    /**
     * The open flow here only touches isSubmitting and isModelEmptyPending. Being internal, the
     * flow can also be updated elsewhere in the module.
     */
    internal val mutableState = MutableStateFlow(HomeTemplateState())
    val state: StateFlow<HomeTemplateState> = mutableState.asStateFlow()

    /**
     * receiveAsFlow hands each event to a single collector. Events sent before anyone collects
     * wait in the buffer, and send suspends once the buffer is full.
     */
    private val mutableNavigationEvent = Channel<HomeTemplateNavigation>(Channel.BUFFERED)
    val navigationEvent = mutableNavigationEvent.receiveAsFlow()

    private val mutableMessageEvent = Channel<String>(Channel.BUFFERED)
    val messageEvent = mutableMessageEvent.receiveAsFlow()

    /**
     * Bumped by onAccountChanged. An open keeps the value it saw at the start, so any later bump
     * makes that open stale, even for the same account.
     */
    private val accountRevision = MutableStateFlow(0L)

    /**
     * Volatile so that checks running on IO threads read the latest id set by nextAction.
     */
    @Volatile
    private var actionId = 0L

    fun onAccountChanged() {
        accountRevision.update { it + 1 }
    }

    /**
     * For example, a first open gets 1 and a second gets 2. After that, every check made by open 1
     * throws.
     */
    private fun nextAction(): Long = ++actionId

    fun openTemplate(
        tag: HomeTemplateTag,
        item: AiCommunityList.Response.Item,
        makeSame: Boolean
    ) {
        // Captured before the coroutine starts, so every later check compares against the account
        // at the moment of the call.
        val expected = currentAccount()
        val revision = accountRevision.value
        val action = nextAction()
        val continueAction: () -> Unit = {
            scope.launch {
                // Sets the submitting flag before the first validity check. A stale open still
                // clears it in finally only if it is still the latest action.
                mutableState.update { it.copy(isSubmitting = true, isModelEmptyPending = false) }
                try {
                    checkActionValid(expected, revision, action)
                    val detailReady = withContext(Dispatchers.IO) {
                        // For example, " Video " becomes "video". A blank content type falls back
                        // to "person".
                        val contentType = tag.contentType.trim().lowercase().ifEmpty { "person" }
                        aigcDao.upsertAppsIncrementally(
                            listOf(
                                AigcApp(
                                    templateCode = tag.id.toString(),
                                    appName = tag.name,
                                    coverUrl = tag.cover,
                                    logoUrl = tag.logo,
                                    flowCode = tag.inputType,
                                    dataType = contentType,
                                    tags = tag.prompts.orEmpty(),
                                    tagCode = tag.tagCode,
                                    flowIndex = tag.modelCode,
                                    msg = tag.makeBtnText,
                                )
                            )
                        )
                        // Rechecked after each blocking database or network step, so that stale
                        // work stops before its next write.
                        checkActionValid(expected, revision, action)
                        aigcDao.seedTplModels(arrayOf(item.toCommunityItemModel()))
                        // Without makeSame, only the local rows are written and no detail request
                        // is made.
                        if (!makeSame) return@withContext true
                        checkActionValid(expected, revision, action)
                        val requestHeaders = buildHeaders(expected)
                        val queryMap = mapOf(
                            "id" to item.id,
                            "platform" to "mobile",
                        )
                        val response = newTemplateApi.detail(requestHeaders, queryMap)
                        checkActionValid(expected, revision, action)
                        val detail = response.data
                        // On a non-zero code or missing data, only a toast is shown. The block
                        // then returns false, so no navigation event is sent.
                        if (response.code != 0 || detail == null) {
                            showToast(response.msg.ifBlank { "模板详情加载失败" })
                            return@withContext false
                        }
                        aigcDao.upsertTplDetail(
                            toCommunityDetailModel(detail),
                            toCommunityDetailModel1(detail)
                        )
                        true
                    }
                    // A failed detail load skips navigation, but finally still runs and clears the
                    // flag.
                    if (!detailReady) return@launch
                    checkActionValid(expected, revision, action)
                    mutableNavigationEvent.send(
                        HomeTemplateNavigation(
                            actionId = action,
                            route = templateRoute(tag, item.id, makeSame)
                        )
                    )
                } catch (cause: CancellationException) {
                    // Cancellation is not reported as a load failure.
                    throw cause
                } catch (cause: Exception) {
                    // For a stale action this throws CancellationException from inside the catch,
                    // so the error message is suppressed. The finally block still runs.
                    checkActionValid(expected, revision, action)
                    mutableMessageEvent.send(cause.message ?: "模板详情加载失败")
                } finally {
                    // Only the latest action clears isSubmitting. This way, an older open that
                    // finishes late cannot end a newer open's submitting state.
                    if (action == actionId) {
                        mutableState.update { it.copy(isSubmitting = false) }
                    }
                }
            }
        }
        // The lambda runs right away, so each call to openTemplate launches exactly one coroutine.
        continueAction()
    }

    /**
     * Guarded only by the account, not by the revision or an action id. Overlapping preloads can
     * therefore both write models.
     */
    fun preloadModels(type: String) {
        val expected = currentAccount()
        scope.launch {
            try {
                val result = withContext(Dispatchers.IO) {
                    val headers = buildHeaders(expected)
                    val body = AigcModelsList.Request(type)
                    aigcController.aigcModelsList(headers, body)
                }
                withContext(Dispatchers.IO) {
                    // Models are upserted one at a time. If the account changes partway through,
                    // the models already written stay stored.
                    result.data?.models.orEmpty().forEach { model ->
                        if (expected != currentAccount()) throw CancellationException()
                        aigcDao.upsertAigcModel(model.buildAigcModel())
                    }
                }
            } catch (cause: CancellationException) {
                throw cause
            } catch (cause: Exception) {
                // Preloading is best effort; a failed load leaves the stored models as they are.
            }
        }
    }

    // Throws CancellationException once the account, its revision or the running action has changed.
    internal fun checkActionValid(expected: TemplateAccount, revision: Long, action: Long) {
        if (expected != currentAccount() || revision != accountRevision.value || action != actionId) {
            throw CancellationException()
        }
    }

    /**
     * Headers are built per call from the captured account, not from whatever account is current.
     */
    internal fun buildHeaders(account: TemplateAccount): Map<String, String> = headersFor(account)

}
