/*
 * Turns one class into many different one-argument callbacks: each instance holds three captured
 * values and a branch number, and invoke casts those values and the incoming argument to the types
 * that branch expects, then runs that body. Branches cover selection callbacks, permission and
 * activity results, draft merging, lazy-list building, home tool routing, navigation and Koin
 * setup. Several branches only forward their values to library functions in a fixed order. The
 * branch number must match the types captured at construction, because any mismatch fails as a
 * ClassCastException only when invoke runs, not when the instance is built.
 */
package unnamed

import android.app.Activity
import android.content.Context
import android.content.Intent
import androidx.activity.result.ActivityResult
import androidx.compose.animation.core.AnimationScope
import androidx.compose.animation.core.AnimationSpec
import androidx.compose.animation.core.DecayAnimationSpec
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.pager.PagerState
import androidx.compose.material.BottomDrawerState
import androidx.compose.material.DrawerKt
import androidx.compose.material.DrawerState
import androidx.compose.material3.EnterAlwaysSearchBarScrollBehavior
import androidx.compose.material3.FloatingToolbarKt
import androidx.compose.material3.FloatingToolbarState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.ui.draganddrop.DragAndDropEvent
import androidx.compose.ui.draganddrop.DragAndDropNode
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.compose.LifecycleResumePauseEffectScope
import com.selretix.chanjing.common.nav.Navigator
import com.selretix.chanjing.db.pojo.VideoProjectPojo
import com.selretix.chanjing.db.pojo.comfy.ComfyTask
import com.selretix.chanjing.entity.project.VideoDraftProject
import com.selretix.chanjing.entity.user.UserInfoData
import com.selretix.chanjing.ext.checkLoginAndDo
import com.selretix.chanjing.ext.toast
import com.selretix.chanjing.mmkv.MMKVDataStore
import com.selretix.chanjing.nav.AudioCheck
import com.selretix.chanjing.nav.ComfyuiApp
import com.selretix.chanjing.nav.ComfyuiMedia
import com.selretix.chanjing.nav.DigitalHumanDetailCheck
import com.selretix.chanjing.nav.HotFollow
import com.selretix.chanjing.nav.MineVideoDownloadCheck
import com.selretix.chanjing.ui.common.state.UiState
import com.selretix.chanjing.ui.navigation.aigc.components.GenerateDialog4Items1
import com.selretix.chanjing.ui.navigation.aigc.components.GenerateDialog4Items2
import com.selretix.chanjing.ui.navigation.aigc.components.GenerateDialog4Items3
import com.selretix.chanjing.ui.navigation.aigc.components.GenerateDialog4Items4
import com.selretix.chanjing.ui.navigation.aigc.proto.ReferenceMediaKind
import com.selretix.chanjing.ui.navigation.aigc.proto.ReferenceMediaRole
import com.selretix.chanjing.ui.navigation.aigc.proto.ReferenceResource
import com.selretix.chanjing.ui.navigation.aigc.vm.AigcVideoGenerateRp
import com.selretix.chanjing.ui.navigation.aigc.vm.CreationSessionState
import com.selretix.chanjing.ui.navigation.comfyui.components.GenerateDialogItems1
import com.selretix.chanjing.ui.navigation.comfyui.components.GenerateDialogItems2
import com.selretix.chanjing.ui.navigation.comfyui.components.GenerateDialogItems3
import com.selretix.chanjing.ui.navigation.comfyui.itf.GenerateDialogItf
import com.selretix.chanjing.ui.navigation.comfyui.vm.ComfyuiRp
import com.selretix.chanjing.ui.navigation.dialog.dh.PublicDetailBinding
import com.selretix.chanjing.ui.navigation.faceauthorization.FaceAuthorizationGate
import com.selretix.chanjing.ui.navigation.home.v2.components.HomeV2Tool
import com.selretix.chanjing.ui.navigation.hotfollow.screen.HotFollowEntryScreenDisposable
import com.selretix.chanjing.ui.navigation.hotfollow.vm.HotFollowEntryRp
import com.selretix.chanjing.ui.navigation.hotfollow.vm.HotFollowScriptRp
import com.selretix.chanjing.ui.navigation.imagecustomperson.vm.ImageCustomPersonConfigRp
import com.selretix.chanjing.ui.navigation.mine.video.download.navigateToDownloadProgress
import com.selretix.chanjing.ui.navigation.publicpersonstyleextension.PublicStyleExtensionTarget
import com.selretix.chanjing.ui.navigation.vm.HomeViewModel
import com.selretix.component.dh.entity.HistoryVideo
import com.selretix.component.dh.v.activity.CharacterSetupActivity
import com.selretix.component.dh.v.activity.DigitalMakeStateActivity
import com.selretix.component.dh.v.beauty.BeautyArgument
import com.selretix.widget.trim.utils.VideoSliceUtils
import com.dorratro.labcv.core.config.MediaSourceConfig
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.update
import org.koin.android.ext.koin.androidContext
import org.koin.android.logger.AndroidLogger
import org.koin.core.KoinApplication
import org.koin.core.logger.Level
import org.koin.dsl.KoinConfiguration
import timber.log.Timber

/** Shared single-argument lambda; [branch] selects which body runs with the captured values. */
class DispatchLambda(
    val third: Any?,
    val branch: Int,
    val first: Any?,
    val second: Any?,
) : kotlin.jvm.functions.Function1<Any?, Any?> {

    /**
     * Fixes the branch at 4 and maps the event to first, the node to second and the boolean ref to
     * third, which is the order branch 4 reads them back in.
     */
    constructor(event: DragAndDropEvent, node: DragAndDropNode, ref: Ref.BooleanRef) :
        this(ref, 4, event, node)

    /**
     * Takes the branch last and the function in third position, then reorders them so the function
     * lands in first; callers must pass values in this shuffled order.
     */
    constructor(third: Any?, second: Any?, function: Function1<*, *>?, branch: Int) :
        this(third, branch, function, second)

    /**
     * Returns Unit for the side-effect branches, but branches 3 and 27 return a new value and the
     * forwarding branches return whatever the called function returns.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?): Any? = when (branch) {
        // Looks up the selected video in the incoming list by its code; if no entry matches,
        // neither the flag nor the callback is touched.
        0 -> {
            @Suppress("UNCHECKED_CAST")
            val onMediaSelected = first as Function1<HistoryVideo, Unit>?
            val selectedVideoCode = second as Ref.ObjectRef<*>
            (p1 as List<HistoryVideo>).firstOrNull {
                it.code == selectedVideoCode.element
            }?.also {
                (third as Ref.BooleanRef).element = true
                onMediaSelected?.invoke(it)
            }
            Unit
        }

        // Reorders the captured values into the four arguments the callback takes: the item's
        // source and asset id, then the route's from value and the binding's flag.
        1 -> {
            @Suppress("UNCHECKED_CAST")
            val onNavToPublicDetail = third as Function4<Any?, Any?, Any?, Any?, Any?>
            val args = first as DigitalHumanDetailCheck
            val groupPublic = second as PublicDetailBinding
            val item = p1 as PublicStyleExtensionTarget
            onNavToPublicDetail(
                item.source,
                item.assetId,
                args.from,
                groupPublic.showStyleExtensionNew
            )
            Unit
        }

        // Receives a progress value and acts only when it is exactly 1f, so any final value
        // slightly below 1 never moves on.
        2 -> {
            val ctx = third as DigitalMakeStateActivity
            val path = first as String
            val config = second as MediaSourceConfig
            val p = p1 as Float
            Timber.d("progress:$p")
            if (p == 1f) {
                // The dialog is dismissed even if the video info comes back null; in that case the
                // activity stays open and nothing else happens.
                ctx.mLoadingDialog.dismiss()
                val videoInfo = VideoSliceUtils.extractVideoInfo(path)
                if (videoInfo != null) {
                    config.media = path
                    config.requestWidth = videoInfo.width
                    config.requestHeight = videoInfo.height
                    // Converts milliseconds to microseconds, for example 2500 ms becomes 2,500,000
                    // us.
                    config.durationUs = (videoInfo.durationMs * 1000).toLong()
                    config.originVideoPath = path
                    config.videoRotation = videoInfo.videoRotation.toFloat()
                    ctx.startActivity(Intent(ctx, CharacterSetupActivity::class.java).apply {
                        putExtra("EXTRA_MEDIA_SOURCE", config)
                        putExtra("sourceMode", 7)
                        putExtra(
                            "mavericks:arg",
                            BeautyArgument(true)
                        )
                    })
                    // Finishing after startActivity removes this screen from the back stack once
                    // the setup screen is launched.
                    ctx.finish()
                }
            }
            Unit
        }

        // Merges a draft into a stored project record: the incoming record wins over the captured
        // fallback, and if both are null the result is null.
        3 -> {
            val fallback = third as VideoProjectPojo?
            val project = first as VideoDraftProject
            val user = second as UserInfoData
            val existing = p1 as VideoProjectPojo?
            (existing ?: fallback)?.copy(
                aigcProjectId = project.id,
                title = project.name,
                coverUrl = project.previewUrl.ifEmpty { (existing ?: fallback)?.coverUrl },
                templateId = project.project?.aiTemplateId
                    ?: project.localLegacyMeicamTemplateId
                    ?: "legacy_meicam",
                userId = user.userId,
                userEpid = user.epId,
                videoSource = project.project?.source ?: (existing ?: fallback)?.videoSource,
            )
        }

        // Passes the event, node and flag plus the incoming node straight through and returns that
        // call's result.
        4 -> DragAndDropNode.d(first as DragAndDropEvent, second as DragAndDropNode, third as Ref.BooleanRef, p1 as DragAndDropNode)
        // Forwards the captured string, drawer state and scope with the semantics receiver.
        7 -> DrawerKt.E(
            third as String,
            first as DrawerState,
            second as CoroutineScope,
            p1 as SemanticsPropertyReceiver
        )
        // Same forwarding as branch 7, but with a bottom drawer state.
        8 -> DrawerKt.D(
            third as String,
            first as BottomDrawerState,
            second as CoroutineScope,
            p1 as SemanticsPropertyReceiver
        )
        // Forwards the function, both animation specs and the incoming list.
        9 -> EnterAlwaysSearchBarScrollBehavior.Companion.a(
            third as Function0<*>,
            first as AnimationSpec<*>,
            second as DecayAnimationSpec<*>,
            p1 as List<*>
        )
        // Handles an activity result only if a request id was recorded when the capture screen was
        // shown.
        10 -> {
            val gate = third as FaceAuthorizationGate
            val lastCapturePresentRequestId = first as MutableState<Long?>
            val lastOnMediaPermissionSettled = second as State<Function0<Unit>>
            val result = p1 as ActivityResult
            val requestId = lastCapturePresentRequestId.value
            // The id is cleared before checking, so a second result for the same launch finds null
            // and does nothing.
            lastCapturePresentRequestId.value = null
            if (requestId != null) {
                var canProceed = false
                // Refreshing, comparing and resetting happen under the gate's lock so no other
                // thread can change the pending id in between.
                synchronized(gate) {
                    gate.refreshIdentity()
                    // A stale result whose id no longer matches the pending one leaves canProceed
                    // false and does not reset the gate.
                    if (gate.pendingRequestId == requestId) {
                        canProceed = gate.canPresentCurrent()
                        gate.reset()
                    }
                }
                // Both the gate check and an OK result code are required before the latest
                // callback runs and the toast is shown.
                if (canProceed && result.resultCode == Activity.RESULT_OK) {
                    lastOnMediaPermissionSettled.value.invoke()
                    toast("授权已完成，请手动继续，系统将重新核验原素材")
                }
            }
            Unit
        }

        // Handles a permission request result for the listed permissions.
        11 -> {
            val permissions = third as Array<String>
            val cameraGranted = first as MutableState<Boolean>
            val permissionMessage = second as MutableState<String?>
            val result = p1 as Map<String, Boolean>
            // Each listed permission must be present and true; a missing key counts as denied, and
            // an empty array counts as granted.
            cameraGranted.value = permissions.all { result[it] == true }
            // The message is only set on denial; a later grant does not clear an earlier message.
            if (!cameraGranted.value) {
                permissionMessage.value =
                    "需要相机和麦克风权限才能录制本人授权视频，也可以返回选择已有视频。"
            }
            Unit
        }

        12 -> FloatingToolbarKt.I(
            third as Ref.FloatRef,
            first as FloatingToolbarState,
            second as Ref.FloatRef,
            p1 as AnimationScope<*, *>
        )
        // Reorders values for the callback: the incoming kind first, then the captured role, then
        // the selected resource's id, or null.
        14 -> {
            val aspectRatioOptions = third as Function3<ReferenceMediaKind, ReferenceMediaRole, String?, Unit>
            val grouped = first as ReferenceMediaRole
            val selected = second as ReferenceResource?
            val role = p1 as ReferenceMediaKind
            aspectRatioOptions(role, grouped, selected?.id)
            Unit
        }

        // Builds lazy list content: an error row first when the prompt review failed, then one row
        // per result.
        15 -> {
            val sessionOrNull = third as State<CreationSessionState>
            val contentPadding = first as State<List<*>>
            val rp = second as AigcVideoGenerateRp
            val scope = p1 as LazyListScope
            if (sessionOrNull.value.promptReview is UiState.Error) {
                scope.item(
                    content = composableLambdaInstance(
                        2039517324,
                        true,
                        ComposableStateLambda(9, sessionOrNull)
                    ) as @Composable LazyItemScope.() -> Unit
                )
            }
            // The list is read once here, so the row count and the key and content-type lambdas
            // all use the same snapshot.
            val resultList = contentPadding.value
            val itemKey = ItemSelectorLambda(24)
            val defaultContentType = GenerateDialog4Items1.INSTANCE
            scope.items(
                resultList.size,
                GenerateDialog4Items2(itemKey, resultList),
                GenerateDialog4Items3(defaultContentType, resultList),
                composableLambdaInstance(
                    802480018,
                    true,
                    GenerateDialog4Items4(resultList, rp)
                ) as @Composable LazyItemScope.(Int) -> Unit
            )
            Unit
        }

        // Builds one lazy row per generate entry, with key and content type taken from selectors
        // over the same list.
        16 -> {
            val generateList = third as List<*>
            val rp = first as ComfyuiRp
            val generateMenuItf = second as GenerateDialogItf
            val scope = p1 as LazyListScope
            val itemKey = ItemSelectorLambda(25)
            val itemContentType = ItemSelectorLambda(26)
            scope.items(
                generateList.size,
                GenerateDialogItems1(itemKey, generateList),
                GenerateDialogItems2(itemContentType, generateList),
                composableLambdaInstance(
                    802480018,
                    true,
                    GenerateDialogItems3(generateList, rp, generateMenuItf)
                ) as @Composable LazyItemScope.(Int) -> Unit
            )
            Unit
        }

        // Routes a home tool tap; the first three tools go through a login check before launching
        // their route.
        17 -> {
            val vm = third as HomeViewModel
            val context = second as FragmentActivity
            @Suppress("UNCHECKED_CAST")
            val openAigcCreativeHome = first as Function1<String, Unit>
            when (p1 as HomeV2Tool) {
                HomeV2Tool.PhotoTalk -> context.checkLoginAndDo(
                    "创作工具",
                    action = CreationToolLaunch(
                        "def/ComfyuiApp?appId=193",
                        "图片说话",
                        vm,
                        context
                    )
                )
                HomeV2Tool.BoomFollow -> context.checkLoginAndDo(
                    "创作工具",
                    action = CreationToolLaunch(
                        "def/HotFollow",
                        "爆款跟创",
                        vm,
                        context
                    )
                )
                HomeV2Tool.AiMedia -> context.checkLoginAndDo(
                    "创作工具",
                    action = CreationToolLaunch(
                        "def/AICreativeHome",
                        "AI视频/图片",
                        vm,
                        context
                    )
                )
                // History skips the login check and opens the creative home directly on the video
                // tab.
                HomeV2Tool.History -> openAigcCreativeHome("video")
            }
        }

        // Runs on resume: reads the current route's arguments into the view model, then returns
        // the disposable for pause.
        18 -> {
            val navigator = third as Navigator
            val rp = first as HotFollowEntryRp
            val preserveHasFromConsuming = second as MutableState<String?>
            val scope = p1 as LifecycleResumePauseEffectScope
            val args = navigator.findRoute(HotFollow::class)
            // If the found route is not this type, nothing is updated, but the disposable is still
            // returned.
            val entryArgs = args as? HotFollow
            entryArgs?.let { route ->
                preserveHasFromConsuming.value = route.commercializationFrom
                val normalizedArgs = HotFollowEntryRp.normalizeArgs(route)
                // update applies the copy atomically to the flow's current value, keeping any
                // fields not set here.
                rp.mutableHotFollow.update {
                    it.copy(
                        normalizedArgs.videoUrl,
                        normalizedArgs.douyinUrl,
                        normalizedArgs.inputText
                    )
                }
                // Only a non-null resolved source is passed to the handler.
                HotFollowEntryRp.resolveArgsSource(normalizedArgs)?.let(rp::handleArgsSource)
            }
            HotFollowEntryScreenDisposable(scope)
        }

        // Starts polling for the incoming string with the flag set to true, giving a callback
        // built from the navigator and state.
        19 -> {
            (third as HotFollowScriptRp).startPolling(
                p1 as String,
                true,
                NavigationCallback(first as Navigator, second as MutableState<*>, 13)
            )
            Unit
        }

        20 -> {
            val navigator = third as Navigator
            val currentConfirmedConfig = first as ImageCustomPersonConfigRp
            val showPendingConfirmDialog = second as MutableState<Boolean>
            @Suppress("UNCHECKED_CAST")
            val pendingAudioConfig = p1 as Set<String>
            // The dialog flag is raised before navigation, so it is already true when the audio
            // screen opens.
            showPendingConfirmDialog.value = true
            Navigator.navigate(
                navigator,
                AudioCheck(
                    initialTab = "RECOMMEND",
                    initialFilterTagIds = pendingAudioConfig,
                    audioId = currentConfirmedConfig.selectedAudioId.value,
                    showSmartMatch = false
                )
            )
            Unit
        }

        // Configures a Koin application: Android context first, then a logger at the captured
        // level, then any extra configuration.
        21 -> {
            val context = third as Context
            val level = first as Level
            val configurations = arrayOf(second as KoinConfiguration?)
            val application = p1 as KoinApplication
            application.androidContext(context)
            application.koin.setupLogger(AndroidLogger(level))
            val configuration = configurations[0]
            // A null configuration, or one whose config is null, skips the extra step.
            if (configuration != null) {
                configuration.config?.invoke(application)
            }
            Unit
        }

        // Copies the app with the media shown on the current pager page and the button's external
        // app id.
        27 -> {
            val media = third as ComfyuiMedia
            val pagerState = first as PagerState
            val btn = second as ComfyTask.ComfyBtn
            val app = p1 as ComfyuiApp
            // The current page indexes straight into the URL list, so a page beyond the list
            // throws.
            val mediaUrl = media.mediaUrl[pagerState.currentPage]
            // A null external app id throws a NullPointerException here.
            val exAppId = btn.exAppId!!
            ComfyuiApp.copyWithMedia(app, exAppId, mediaUrl, true, 51)
        }

        else -> {
            // Runs for any branch number not matched above: records the dialog choice, then always
            // navigates to download progress.
            val navigator = third as Navigator
            val check = first as MineVideoDownloadCheck
            val state = second as MutableState<*>
            // Only true sets the flag; false leaves the stored value unchanged rather than
            // clearing it.
            if (p1 as Boolean) {
                MMKVDataStore.mComplianceSpecialTipsDialogFlag = true
            }
            navigateToDownloadProgress(navigator, check, state, true)
            Unit
        }
    }
}
