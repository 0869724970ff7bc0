/*
 * Bundles many unrelated single-argument callbacks into one Function1 type, with the constructor's
 * selector choosing which branch runs on every invoke. Each branch casts the captured object and
 * the argument to the types it expects, so a wrong pairing throws ClassCastException at call time.
 * Some branches are predicates returning Boolean (load-type matching, pending-upload detection,
 * nav-entry matching), two build self-reference-safe strings for collection and map printing, and
 * others perform side effects or forward both values to a helper and return its result. Selectors
 * outside the explicit cases all reach the final fallback branch.
 */
package unnamed

import android.app.Activity
import android.content.Intent
import android.content.res.Resources
import android.os.Handler

import androidx.collection.IntObjectMap
import androidx.compose.animation.core.AnimationScope
import androidx.compose.foundation.text.AndroidCursorHandle_androidKt
import androidx.compose.foundation.text.contextmenu.provider.BasicTextContextMenuProvider
import androidx.compose.foundation.text.contextmenu.provider.BasicTextContextMenuProviderKt
import androidx.compose.foundation.text.selection.OffsetProvider
import androidx.compose.material.BackdropScaffoldState
import androidx.compose.material3.AppBarKt
import androidx.compose.material3.BottomAppBarScrollBehavior
import androidx.compose.material3.BottomAppBarState
import androidx.compose.runtime.DisposableEffectScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.autofill.AutofillModifierKt
import androidx.compose.ui.autofill.ContentType
import androidx.compose.ui.node.AlignmentLines
import androidx.compose.ui.node.AlignmentLinesOwner
import androidx.compose.ui.node.LayoutNode
import androidx.compose.ui.platform.AndroidComposeViewAccessibilityDelegateCompat_androidKt
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.tooling.animation.AnimationSearch
import androidx.compose.ui.unit.Density
import androidx.compose.ui.viewinterop.AndroidViewHolder
import androidx.lifecycle.compose.LifecycleResumePauseEffectScope
import androidx.lifecycle.compose.LifecycleStartStopEffectScope
import androidx.media3.exoplayer.ExoPlayer
import androidx.navigation3.runtime.NavEntry
import androidx.paging.AccessorState
import androidx.paging.AsyncPagingDataDiffer
import androidx.paging.CombinedLoadStates
import androidx.paging.LoadType

import coil3.request.ImageRequest
import coil3.video.videoFrameMillis

import com.airbnb.mvrx.MavericksState
import com.selretix.chanjing.app.basic.App
import com.selretix.chanjing.common.di.commonModules
import com.selretix.chanjing.common.di.dataModule
import com.selretix.chanjing.db.pojo.comfy.OutItem
import com.selretix.chanjing.di.databaseModule
import com.selretix.chanjing.di.managerModule
import com.selretix.chanjing.di.mediaModule
import com.selretix.chanjing.di.navigableMapModule
import com.selretix.chanjing.di.netModule
import com.selretix.chanjing.di.permissionModule
import com.selretix.chanjing.di.vmModule
import com.selretix.chanjing.entity.editor.EditorAudioManModel
import com.selretix.chanjing.entity.login.SubAccount
import com.selretix.chanjing.nav.navEntries
import com.selretix.chanjing.ui.activity.login.IdentitySelectActivity
import com.selretix.chanjing.ui.activity.login.auth.AuthNavigationManager
import com.selretix.chanjing.ui.dialog.AccountListDialog
import com.selretix.chanjing.ui.fragment.editor.AudioManFragment
import com.selretix.chanjing.ui.fragment.editor.VoiceParamsFragment
import com.selretix.chanjing.ui.navigation.aigc.proto.ReferenceResource
import com.selretix.chanjing.ui.navigation.aigc.proto.ReferenceUploadStatus
import com.selretix.chanjing.ui.navigation.aigc.proto.ReferenceValidationResult
import com.selretix.chanjing.ui.navigation.aigc.screen.AigcHistoryOnStopOrDispose
import com.selretix.chanjing.ui.navigation.aigc.screen.AigcListOnPauseOrDispose
import com.selretix.chanjing.ui.navigation.aigc.vm.AigcInputRp
import com.selretix.chanjing.ui.navigation.aigc.vm.AigcTplRp
import com.selretix.chanjing.ui.navigation.dialog.audio.AudioRp
import com.selretix.chanjing.ui.navigation.dialog.audio.AudioTagDialogItf
import com.selretix.chanjing.ui.vm.login.di.loginModule
import com.selretix.lib_base.v2.v.BaseMviFragment
import com.selretix.lib_base.v3.BaseMviActivity
import com.hjq.toast.Toaster

import java.util.concurrent.CopyOnWriteArrayList

import org.koin.android.ext.koin.androidContext
import org.koin.android.ext.koin.androidLogger
import org.koin.core.KoinApplication
import org.koin.core.logger.Level
import org.koin.java.KoinJavaComponent

/**
 * The captured value is whatever the chosen branch needs as its receiver, such as a dialog, state
 * holder, fragment or map; it is never replaced after construction.
 */
class SwitchFunction(val captured: Any?, val selector: Int) : Function1<Any?, Any?> {
    override fun invoke(p1: Any?): Any? {
        return when (selector) {
            0 -> {
                // The outer also only inspects the item and its result is discarded; the branch
                // returns the builder so it can continue a builder chain.
                val item = captured as OutItem
                val p1 = p1 as ImageRequest.Builder
                item.also { outItem ->
                    if (outItem.type == "video") {
                        // For items whose type is exactly "video", the request asks for the frame
                        // at 0 ms; any other type, including a differently cased "Video", leaves
                        // the builder untouched.
                        p1.videoFrameMillis(0L)
                    }
                }
                p1
            }

            // Used when printing a collection's elements: an element that is the collection itself
            // prints as "(this Collection)" instead of recursing into its own toString. A null
            // element prints as "null" through Kotlin's nullable toString.
            1 -> if (p1 === captured as AbstractCollection<*>) "(this Collection)" else p1.toString()
            2 -> {
                val map = captured as AbstractMap<*, *>
                val e = p1 as Map.Entry<*, *>
                // Renders one map entry as key=value, replacing a key or value that is the map
                // itself; an entry whose key is "a" and whose value is the map gives "a=(this
                // Map)".
                StringBuilder()
                    .append(if (e.key === map) "(this Map)" else e.key)
                    .append('=')
                    .append(if (e.value === map) "(this Map)" else e.value)
                    .toString()
            }

            3 -> {
                val loadType = captured as LoadType
                val pendingRequest = p1 as AccessorState.PendingRequest
                // Predicate that is true only for pending requests whose load type equals the
                // captured one, for example to find or remove requests of a single type.
                pendingRequest.loadType == loadType
            }

            4 -> {
                val dialog = captured as AccountListDialog
                val subAccount = p1 as SubAccount
                dialog.run {
                    // The selection callback runs before dismiss, so it still sees the dialog as
                    // showing.
                    onAccountSelected(subAccount)
                    dismiss()
                }
            }

            5 -> {
                // The local names shadow the property and the parameter with their cast forms. The
                // three calls on the input holder and the player mute happen before the returned
                // dispose handle is built.
                val captured = captured as AigcInputRp
                val p1 = p1 as LifecycleStartStopEffectScope
                captured.run {
                    updateLastShowTaskHistory()
                    updatePersonVideoModelPrice()
                    (KoinJavaComponent.get(ExoPlayer::class.java, null) as ExoPlayer).mute()
                }
                AigcHistoryOnStopOrDispose(p1, captured)
            }

            6 -> {
                val captured = captured as AigcTplRp
                val p1 = p1 as LifecycleResumePauseEffectScope
                captured.run {
                    // The list is refreshed as the effect starts, and the returned
                    // pause-or-dispose result is what the lifecycle effect keeps.
                    refreshAppList()
                }
                AigcListOnPauseOrDispose(p1)
            }

            7 -> {
                val result = captured as ReferenceValidationResult
                val resource = p1 as ReferenceResource
                resource.let {
                    // A null localUri becomes an empty string, so resources without a local URI
                    // never count as pending.
                    val value = it.localUri?.trim().orEmpty()
                    val hasLocalPending = value.isNotEmpty() &&
                            !value.startsWith("http://", ignoreCase = true) &&
                            !value.startsWith("https://", ignoreCase = true)
                    // True only when all four conditions hold: status is INVALID, the validation
                    // result has no error recorded for this id, no remote URL is set (null or
                    // blank), and a local non-http path exists.
                    it.status == ReferenceUploadStatus.INVALID &&
                            result.itemErrors[it.id] == null &&
                            it.remoteUrl.isNullOrBlank() &&
                            hasLocalPending
                }
            }

            // Branches 8 through 13 only cast both values and pass them, captured value first, to
            // a helper, returning whatever it returns.
            8 -> {
                val alignmentLines = captured as AlignmentLines
                val p1 = p1 as AlignmentLinesOwner
                AlignmentLines.a(alignmentLines, p1)
            }

            9 -> {
                val imap = captured as IntObjectMap<*>
                val semanticsNode = p1 as SemanticsNode
                AndroidComposeViewAccessibilityDelegateCompat_androidKt.b(imap, semanticsNode)
            }

            10 -> {
                val resources = captured as Resources
                val semanticsNode = p1 as SemanticsNode
                AndroidComposeViewAccessibilityDelegateCompat_androidKt.a(resources, semanticsNode)
            }

            11 -> {
                val offsetProvider = captured as OffsetProvider
                val properties = p1 as SemanticsPropertyReceiver
                AndroidCursorHandle_androidKt.c(offsetProvider, properties)
            }

            12 -> {
                val layoutNode = captured as LayoutNode
                val density = p1 as Density
                AndroidViewHolder.a(layoutNode, density)
            }

            13 -> {
                val anim = captured as AnimationSearch.AnimateContentSizeSearch
                val it = p1 as Modifier.Element
                AnimationSearch.AnimateContentSizeSearch.b(anim, it)
            }

            14 -> {
                val app = captured as App
                val koinApp = p1 as KoinApplication
                koinApp.run {
                    // Configures a Koin application: INFO-level Android logging, the application
                    // context, then the module list in the order given.
                    androidLogger(Level.INFO)
                    androidContext(app.applicationContext)
                    modules(
                        listOf(
                            commonModules,
                            databaseModule,
                            netModule,
                            navigableMapModule,
                            vmModule,
                            permissionModule,
                            dataModule,
                            mediaModule,
                            managerModule,
                            loginModule,
                            navEntries,
                        )
                    )
                }
                // Returns Unit explicitly so the when expression yields Unit rather than the value
                // of the run block.
                Unit
            }

            15 -> {
                val lambda = captured as StringCallback
                val url = p1 as String
                // Forwards the string argument to the captured callback and discards whatever it
                // returns.
                lambda.invoke(url)
                Unit
            }

            16 -> {
                val behavior = captured as BottomAppBarScrollBehavior
                val offset = p1 as Float
                // Branches 16 and 17 forward the scroll behavior with a Float, or the bottom app
                // bar state with a Float animation scope, to AppBarKt helpers.
                AppBarKt.r(behavior, offset)
            }

            17 -> {
                val state = captured as BottomAppBarState
                val other = p1 as AnimationScope<Float, *>
                AppBarKt.S(state, other)
            }

            18 -> {
                val asyncPagingDataDiffer = captured as AsyncPagingDataDiffer<*>
                val combinedStates = p1 as CombinedLoadStates
                asyncPagingDataDiffer.run {
                    // When e.value is false, every listener held in m is called synchronously with
                    // the new states; iterating a CopyOnWriteArrayList tolerates listeners being
                    // added or removed during the loop.
                    if (!e.value) {
                        (m as CopyOnWriteArrayList<*>).forEach { listener ->
                            (listener as Function1<CombinedLoadStates, *>).invoke(
                                combinedStates
                            )
                        }
                    } else {
                        (o.value as Handler).run {
                            // Removing p before posting it again means at most one post of p is
                            // queued, and its loadState always holds the most recent states when
                            // it runs.
                            removeCallbacks(p)
                            p.loadState.set(combinedStates)
                            post(p)
                        }
                    }
                }
                Unit
            }

            19 -> {
                val audioRp = captured as AudioRp
                val s = p1 as String
                // Writing the value publishes the new search text to anything reading
                // audioSearchKey.
                audioRp.audioSearchKey.value = s
                Unit
            }

            20 -> {
                val audioManFragment = captured as AudioManFragment
                val manModel = p1 as EditorAudioManModel
                manModel.run {
                    // Tapping the already selected speaker (same id) opens the voice parameter
                    // dialog; tapping any other speaker only selects it.
                    if (id == audioManFragment.adapter.selectedAudioMan?.id) {
                        val scene = audioManFragment.videoEditorViewModel.scene
                        val tts = scene?.audio?.tts
                        // Speed and pitch stay null when the scene or its TTS data is missing,
                        // while volume falls back to 100. The fragment's updateVoiceParams is
                        // passed as the result callback.
                        VoiceParamsFragment.newInstance(
                            manModel,
                            tts?.speed?.toFloat(),
                            tts?.pitch?.toFloat(),
                            scene?.audio?.volume ?: 100,
                            audioManFragment::updateVoiceParams
                        ).show(audioManFragment.childFragmentManager, "voice_params")
                    } else {
                        // Selecting here does not open the dialog, so a second tap on the same
                        // speaker is what opens it.
                        audioManFragment.selectAudioMan(manModel)
                    }
                }
                Unit
            }


            21 -> {
                val dialog = captured as AudioTagDialogItf
                val selected = p1 as Set<String>
                // Passes the chosen tag set straight to the dialog's confirm handler.
                dialog.onConfirm(selected)
                Unit
            }

            22 -> {
                val manager = captured as AuthNavigationManager
                val activity: Activity = manager.activity
                val identities = p1 as List<*>

                // Only more than one identity leads to the selection screen; an empty or
                // single-element list takes the direct path.
                if (identities.size > 1) {
                    // 多身份，跳转身份选择页面
                    manager.identitySelectLauncher.a(
                        Intent(activity, IdentitySelectActivity::class.java),
                        null
                    )
                    Toaster.show("\u767b\u5f55\u6210\u529f")
                    // Both branches set result code 1003 and finish, so the activity closes right
                    // after launching the selection screen in the multi-identity case.
                    activity.setResult(1003)
                    activity.finish()
                } else {
                    // 单身份，直接登录成功
                    Toaster.show("\u767b\u5f55\u6210\u529f")
                    activity.setResult(1003)
                    activity.finish()
                }
            }

            23 -> {
                val contentType = captured as ContentType
                val properties = p1 as SemanticsPropertyReceiver
                // Forwards the autofill content type and semantics receiver to a helper and
                // returns its result.
                AutofillModifierKt.a(contentType, properties)
            }

            24 -> {
                val sample = captured as NavEntry<*>
                val sample1 = p1 as NavEntry<*>
                // Predicate that matches nav entries by content key only, so two distinct entry
                // objects with the same key count as equal.
                sample1.contentKey == sample.contentKey
            }

            25 -> {
                val state = captured as BackdropScaffoldState
                val offset = p1 as Float
                // Forwards the backdrop state and a Float offset to a helper and returns its
                // result.
                BackdropScaffoldState.b(state, offset)
            }

            26 -> {
                val activity = captured as BaseMviActivity<*>
                val state = p1 as MavericksState
                // Branches 26 to 28 all forward a Mavericks state to renderState, each on a
                // different receiver type: the v3 activity, the v2 activity, and the v2 fragment.
                activity.renderState(state)
            }

            27 -> {
                val activity = captured as com.selretix.lib_base.v2.v.BaseMviActivity<*>
                val state = p1 as MavericksState
                activity.renderState(state)
            }

            28 -> {
                val fragment = captured as BaseMviFragment<*>
                val state = p1 as MavericksState
                fragment.renderState(state)
            }

            else -> {
                // Every selector not listed above, including negative ones, reaches this
                // context-menu provider branch.
                val context = captured as BasicTextContextMenuProvider
                val scope = p1 as DisposableEffectScope
                BasicTextContextMenuProviderKt.c(context, scope)
            }
        }
    }
}
