/*
 * Bundles a receiver, an argument and a case number into a zero-argument function, so one class
 * can carry many small deferred actions for the home, hot-follow and custom-person screens.
 * Calling invoke casts receiver and argument to the types the chosen case expects and runs that
 * case. A pair that does not match the id fails the cast with ClassCastException. Case 10 returns
 * a Boolean, case 12 the fadeFraction result, and every unlisted id a map of names to element
 * indices. Some cases build further dispatchers; case 2, for example, schedules case 3 of this
 * class.
 */
package unnamed

import android.content.Intent
import android.net.Uri
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.Dp
import androidx.fragment.app.FragmentActivity
import com.selretix.chanjing.common.nav.Navigator
import com.selretix.chanjing.common.nav.PopBackMatch
import com.selretix.chanjing.common.ui.CommonActivity
import com.selretix.chanjing.db.pojo.aigc.AigcTpl
import com.selretix.chanjing.entity.home.ItemBanner
import com.selretix.chanjing.entity.project.VideoDraftProject
import com.selretix.chanjing.entity.unshelvepolicy.NotifyExpiringSoonEntity
import com.selretix.chanjing.ext.toast
import com.selretix.chanjing.nav.HotFollow
import com.selretix.chanjing.nav.HotFollowOptionSelectItem
import com.selretix.chanjing.nav.HotFollowRank
import com.selretix.chanjing.nav.MineCenter
import com.selretix.chanjing.net.dto.HotFollowExampleVideoItem
import com.selretix.chanjing.net.dto.InspirationListItem
import com.selretix.chanjing.ui.adapter.home.HomeVideoAdapter
import com.selretix.chanjing.ui.dialog.UnshelvePolicyDialog
import com.selretix.chanjing.ui.dialog.UserGuideDialog
import com.selretix.chanjing.ui.fragment.DialogTaskManager
import com.selretix.chanjing.ui.fragment.HomeComposeFragmentSimple
import com.selretix.chanjing.ui.fragment.HomeFragmentNew
import com.selretix.chanjing.ui.navigation.faceauthorization.FaceAuthorizationRequestOwner
import com.selretix.chanjing.ui.navigation.home.scroll.fadeFraction
import com.selretix.chanjing.ui.navigation.home.v2.components.HomeV2Tool
import com.selretix.chanjing.ui.navigation.hotfollow.components.HotFollowSubtitleStyleTab
import com.selretix.chanjing.ui.navigation.hotfollow.itf.HotFollowRankItf
import com.selretix.chanjing.ui.navigation.hotfollow.proto.DurationOption
import com.selretix.chanjing.ui.navigation.hotfollow.proto.RankFilterState
import com.selretix.chanjing.ui.navigation.hotfollow.vm.HotFollowCarouselScrollTarget
import com.selretix.chanjing.ui.navigation.hotfollow.vm.HotFollowConfigRp
import com.selretix.chanjing.ui.navigation.hotfollow.vm.HotFollowCreateReqRp
import com.selretix.chanjing.ui.navigation.hotfollow.vm.HotFollowEntryRp
import com.selretix.chanjing.ui.navigation.hotfollow.vm.HotFollowRankRp
import com.selretix.chanjing.ui.navigation.hotfollow.vm.HotFollowScriptRp
import com.selretix.chanjing.ui.navigation.hotfollow.vm.SourceIntent
import com.selretix.chanjing.ui.navigation.imagecustomperson.itf.ImageCustomPersonStyleItf
import com.selretix.chanjing.ui.navigation.imagecustomperson.vm.ImageCustomPersonEntryRp
import com.selretix.chanjing.ui.navigation.vm.HomeViewModel
import com.selretix.chanjing.ui.vm.UIEffect
import com.selretix.chanjing.utils.extension.collectExpiringItems
import com.selretix.component.dh.entity.CfgModule
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.SerialKind
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonNames
import kotlinx.serialization.json.internal.JsonNamesMapKt
import kotlin.collections.CollectionsKt

/**
 * 按 caseId 分派的延迟执行动作，作用于 receiver 与 argument
 */
class FunctionDispatcher(
    val receiver: Any?,
    val argument: Any?,
    val caseId: Int,
) : () -> Any? {
    /**
     * Selects the action by caseId; each branch casts receiver and argument to its own types, so
     * callers must pair them exactly as that branch expects.
     */
    override fun invoke(): Any? = when (caseId) {
        1 -> run {
            val fragment = receiver as HomeComposeFragmentSimple
            val effect = argument as UIEffect.ShowActivityDialog
            // The dialog manager is read through .value when the action runs, not when the
            // dispatcher is built.
            val dialogManager = fragment.mainPageDialogManager.value
            dialogManager.enqueueActivityDialog(effect.activityDialogConfig)
            // Called right after the config is enqueued, on every invocation, whether or not the
            // queued dialog has been shown yet.
            DialogTaskManager.instance.onDialogDismissed()
        }
        2 -> run {
            val fragment = receiver as HomeComposeFragmentSimple
            val entity = argument as NotifyExpiringSoonEntity
            // The new dialog is stored on the fragment first, so the null-safe read below sees
            // this same instance.
            val dialog = UnshelvePolicyDialog().also { fragment.unshelvePolicyDialog = it }
            // The expiring items collected from the entity are the only entity-derived data given
            // to the dialog.
            dialog.setPersonData(0, "", "", entity.collectExpiringItems())
            fragment.unshelvePolicyDialog?.let {
                // The dialog is not shown here; case 3 of this dispatcher, with the dialog as
                // receiver and the fragment as argument, is handed to DialogTaskManager as the
                // show action.
                DialogTaskManager.showDialogFragmentWithAutoDismiss(
                    DialogTaskManager.instance,
                    it,
                    FunctionDispatcher(it, fragment, 3)
                )
            }
            // Posting null clears the stored entity after scheduling, so this value does not carry
            // the same notice again.
            fragment.unshelvePolicyViewModel.value.mutableNotifyExpiringSoonEntity.postValue(null)
        }
        3 -> run {
            val dialog = receiver as UnshelvePolicyDialog
            val fragment = argument as HomeComposeFragmentSimple
            // Uses the fragment's child manager, so the dialog belongs to the fragment; case 7
            // shows the same dialog type on an activity's manager instead.
            dialog.show(fragment.childFragmentManager, "unshelvePolicyDialog")
        }
        4 -> run {
            // A null callback means the click does nothing.
            val onItemClick = receiver as ((String, String) -> Unit)?
            val item = argument as CfgModule
            // A null route or name is passed as an empty string rather than skipped.
            onItemClick?.invoke(
                item.route ?: "",
                item.name ?: ""
            )
            // The explicit Unit makes the result Unit even when the safe call yields null.
            Unit
        }
        5 -> run {
            val fragment = receiver as HomeFragmentNew
            val id = argument as String
            val intent = Intent(fragment.requireActivity(), CommonActivity::class.java)
            // id must parse as an Int or toInt throws; "0" selects the fixed route, and any other
            // number, such as "12", is placed in the query as the app id.
            intent.data = if (id.toInt() != 0) {
                Uri.parse("https://www.app.example/def/ComfyuiApp?appId=$id")
            } else {
                Uri.parse("https://www.app.example/def/ComfyuiClt")
            }
            fragment.startActivity(intent)
        }
        6 -> (receiver as (ItemBanner) -> Unit).invoke(argument as ItemBanner)
        7 -> run {
            val dialog = receiver as UnshelvePolicyDialog
            val activity = argument as FragmentActivity
            // Shown on the activity's support manager, the activity-level counterpart of case 3.
            dialog.show(activity.supportFragmentManager, "unshelvePolicyDialog")
        }
        8 -> run {
            val viewModel = receiver as HomeViewModel
            val loadDialog = argument as MutableState<Boolean>
            // The loading flag is cleared before the subscribe info is loaded.
            loadDialog.value = false
            viewModel.loadWxSubscribeInfo()
        }
        9 -> run {
            val dialog = receiver as UserGuideDialog
            val activity = argument as FragmentActivity
            dialog.show(activity.supportFragmentManager, "showGuidedDialog")
        }
        10 -> run {
            val state = receiver as LazyListState
            val threshold = argument as Density
            // 40dp is converted with the supplied Density; at density 2.5 this gives 100px.
            val scrollOffset = with(threshold) { Dp(40.0f).toPx() }
            // True only while item 0 is first and scrolled by at most that many pixels; at index 1
            // the result is false whatever the offset.
            state.firstVisibleItemIndex == 0 &&
                state.firstVisibleItemScrollOffset <= scrollOffset
        }
        11 -> run {
            val navigator = receiver as Navigator
            val mineCenterTabId = argument as String
            navigator.navigate(
                MineCenter(initialPersonResourceTab = mineCenterTabId, focusResourceArea = true)
            )
        }
        12 -> run {
            val density = receiver as Density
            val scrollOffset = argument as State<*>
            // Fade bounds in pixels, 90px and 180px at density 3; the scroll value is read as any
            // Number, converted to Float, and passed to fadeFraction with these bounds to give
            // this case's result.
            val fadeStart = with(density) { Dp(30.0f).toPx() }
            val fadeEnd = with(density) { Dp(60.0f).toPx() }
            (scrollOffset.value as Number).toFloat().fadeFraction(fadeStart, fadeEnd)
        }
        13 -> (receiver as (HomeV2Tool) -> Unit).invoke(argument as HomeV2Tool)
        14 -> run {
            val adapter = receiver as HomeVideoAdapter
            val item = argument as VideoDraftProject
            // A null onItemClick makes the tap a no-op; the trailing Unit keeps the result Unit
            // either way.
            adapter.onItemClick?.invoke(item)
            Unit
        }
        // Cases 15, 16 and 25 forward to the HotFollowRankItf held as receiver.
        15 -> (receiver as HotFollowRankItf).onKeywordChanged(argument as String)
        16 -> (receiver as HotFollowRankItf).onItemClick(argument as InspirationListItem)
        17 -> run {
            val filmConfigRp = receiver as HotFollowConfigRp
            val enabled = argument as State<Boolean>
            // The new value comes from the state before writing, so true becomes false; the same
            // value is stored and then passed to updateConfig through BooleanFunctionDispatcher
            // case 11.
            val toggled = !enabled.value
            filmConfigRp.mutableEnabled.value = toggled
            filmConfigRp.updateConfig(BooleanFunctionDispatcher(toggled, 11))
            Unit
        }
        18 -> run {
            val onDurationSelected = receiver as (DurationOption) -> Unit
            val option = argument as DurationOption
            onDurationSelected(option)
        }
        19 -> run {
            val onStyleSelected = receiver as (HotFollowSubtitleStyleTab) -> Unit
            val style = argument as HotFollowSubtitleStyleTab
            onStyleSelected(style)
        }
        20 -> run {
            val reqRp = receiver as HotFollowCreateReqRp
            val script = argument as HotFollowScriptRp
            // Besides cancelling the job, the reference is cleared and the submitting flag reset,
            // so the request holder no longer reports a running submission, and the script's
            // polling is stopped too.
            reqRp.submitJob?.cancel(null)
            reqRp.submitJob = null
            reqRp.mutableSubmitting.value = false
            script.cancelPolling()
            Unit
        }
        21 -> run {
            val navigator = receiver as Navigator
            val keywordRp = argument as MutableState<String>
            navigator.navigate(
                HotFollowRank(keywordRp.value)
            )
        }
        22 -> run {
            val entryRp = receiver as HotFollowEntryRp
            val item = argument as HotFollowExampleVideoItem
            with(entryRp) {
                // Items without a usable video URL get a toast, and no intent is sent.
                if (item.resolvedVideoUrl.isNotBlank()) {
                    // The index is counted within the items that have a URL; in [no-url, A, B],
                    // tapping B gives 1, not 2.
                    val validVideoItems = exampleVideoItems.value.filter { it.resolvedVideoUrl.isNotBlank() }
                    val targetIndex = validVideoItems.indexOfFirst { it.stableKey == item.stableKey }
                    // When the item is not in that list, no scroll target is set, but the intent
                    // below is still sent.
                    if (targetIndex >= 0) {
                        // The key is the trimmed id when it is not blank, otherwise the stableKey.
                        mutableCarouselScrollTarget.value = HotFollowCarouselScrollTarget(
                            item.id?.trim()?.takeIf(String::isNotBlank) ?: item.stableKey,
                            targetIndex,
                        )
                    }

                    intentChannel.h(SourceIntent.Example(item))
                } else {
                    toast("视频信息无效")
                }
            }
            Unit
        }
        23 -> run {
            val onValueChange = receiver as (HotFollowOptionSelectItem) -> Unit
            val item = argument as HotFollowOptionSelectItem
            onValueChange(item)
        }
        24 -> run {
            val phoneRp = receiver as HotFollowRankRp
            val phone = argument as String
            phoneRp.hotFollowDao.query(phone)
        }
        25 -> run {
            val filterState = receiver as HotFollowRankItf
            val sortState = argument as RankFilterState
            // Only the industryFirst field of the filter state is passed on.
            filterState.onSortChanged(sortState.industryFirst)
        }
        26 -> run {
            val videoItem = receiver as InspirationListItem
            val navigator = argument as Navigator
            val videoUrl = videoItem.awemeInfo?.awemeUrl.orEmpty()
            // A missing or blank aweme URL shows a toast and returns Unit early, so no navigation
            // happens.
            if (videoUrl.isBlank()) {
                toast("视频链接无效")
                return@run
            }
            // Navigates to HotFollow by class with PopBackMatch.Last, passing the URL along
            // through StringFunctionDispatcher case 6.
            navigator.navigateByClass(
                HotFollow::class,
                false,
                PopBackMatch.Last,
                StringFunctionDispatcher(videoUrl, 6)
            )
            Unit
        }
        27 -> run {
            val faceAuthRp = receiver as ImageCustomPersonEntryRp
            val requestOwner = argument as FaceAuthorizationRequestOwner
            faceAuthRp.authorizationGate.requestAuthorization(requestOwner)
        }
        // Only the template's id reaches the callback.
        28 -> (receiver as ImageCustomPersonStyleItf).onTemplateSelected((argument as AigcTpl).id)
        else -> run {
            // Every unlisted caseId lands here: names for a serial descriptor under the given Json
            // configuration are gathered into builder with their element indices.
            val serialDescriptor = receiver as SerialDescriptor
            val json = argument as Json
            val builder = LinkedHashMap<String, Int>()
            // Case folding applies only to enum descriptors and only when the configuration
            // decodes enums case-insensitively; a class descriptor keeps exact names even with the
            // flag set.
            val isIgnoreCase = json.configuration.decodeEnumsCaseInsensitive && serialDescriptor.kind == SerialKind.ENUM
            val strategy = JsonNamesMapKt.e(serialDescriptor, json)
            val elementsCount = serialDescriptor.elementsCount
            // Elements are visited in index order, and each name is handed to JsonNamesMapKt.a
            // together with its own index.
            for (equprm in 0..<elementsCount) {
                // The element's JsonNames annotations are filtered and passed to CollectionsKt.q0;
                // a non-null result supplies alias names.
                val aliasEqu = CollectionsKt.q0(
                    serialDescriptor.getElementAnnotations(equprm).filterIsInstance<JsonNames>()
                ) as JsonNames?
                if (aliasEqu != null) {
                    // Each alias is lowercased first when folding; alias "Crimson" on element 0 of
                    // such an enum is passed as "crimson" with index 0.
                    for (alias in aliasEqu.names) {
                        JsonNamesMapKt.a(builder, serialDescriptor, if (isIgnoreCase) alias.lowercase() else alias, equprm)
                    }
                }
                // The element's own name is passed lowercased when folding, otherwise as returned
                // by strategy.a, and not at all when neither applies; aliases are passed in every
                // case.
                val elementName = if (isIgnoreCase) {
                    serialDescriptor.getElementName(equprm).lowercase()
                } else if (strategy != null) {
                    strategy.a(serialDescriptor.getElementName(equprm))
                } else {
                    null
                }
                if (elementName != null) {
                    JsonNamesMapKt.a(builder, serialDescriptor, elementName, equprm)
                }
            }
            // Returns emptyMap() when no names were gathered, otherwise the builder itself.
            if (builder.isEmpty()) emptyMap() else builder
        }
    }
}
