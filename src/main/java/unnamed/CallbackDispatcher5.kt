/*
 * Routes one Function1 instance to one of thirty branches chosen by caseId, casting capturedTarget
 * and the single argument p1 to the types that branch expects; a wrong pairing fails with
 * ClassCastException when that branch runs. Some branches forward both values to library helpers
 * and return whatever those return. Others drive app screens: they render account-deletion and
 * password-reset UI state, select a digital human in the video editor, open the smart script
 * screen for a tapped topic, and return to the main activity. The DisposableEffectScope branches
 * build dispose objects for Compose effects, while branches that only update state return Unit.
 * caseId is fixed at construction, so an instance runs the same branch on every call.
 */
package unnamed

import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.Button
import android.widget.TextView
import android.widget.Toast

import androidx.camera.view.PreviewView
import androidx.compose.animation.core.AnimationScope
import androidx.compose.foundation.gestures.DragGestureNode
import androidx.compose.foundation.layout.FlowLayoutKt
import androidx.compose.foundation.shape.GenericShape
import androidx.compose.material.BottomDrawerState
import androidx.compose.material.DrawerKt
import androidx.compose.material3.DatePickerKt
import androidx.compose.material3.FabVisibleNode
import androidx.compose.material3.FloatingActionButtonMenuKt
import androidx.compose.material3.FloatingToolbarKt
import androidx.compose.material3.FloatingToolbarState
import androidx.compose.material3.adaptive.layout.DragToResizeState
import androidx.compose.material3.adaptive.layout.DragToResizeStateKt
import androidx.compose.material3.adaptive.layout.internal.DelegableSemanticsPropertyReceiver
import androidx.compose.runtime.DisposableEffectScope
import androidx.compose.runtime.collection.MutableVector
import androidx.compose.ui.draganddrop.DragAndDropEvent
import androidx.compose.ui.draganddrop.DragAndDropNode
import androidx.compose.ui.draw.CacheDrawScope
import androidx.compose.ui.focus.FocusTargetNode
import androidx.compose.ui.graphics.GraphicsLayerScope
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.vector.GroupComponent
import androidx.compose.ui.graphics.vector.VNode
import androidx.compose.ui.input.pointer.PointerType
import androidx.compose.ui.layout.Placeable
import androidx.compose.ui.platform.GlobalSnapshotManager
import androidx.compose.ui.platform.GraphicsLayerOwnerLayer
import androidx.compose.ui.platform.SoftwareKeyboardController
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.spatial.RelativeLayoutBounds
import androidx.compose.ui.unit.Density
import androidx.lifecycle.compose.LifecycleResumePauseEffectScope

import coil3.disk.DiskLruCache

import com.selretix.chanjing.app.basic.App
import com.selretix.chanjing.app.kit.LogPrinter
import com.selretix.chanjing.app.kit.Report
import com.selretix.chanjing.app.kit.ToastUtil
import com.selretix.chanjing.entity.editor.EditorDPModel
import com.selretix.chanjing.entity.report.DBAttributes
import com.selretix.chanjing.ext.bundleEntryToString
import com.selretix.chanjing.ui.activity.SmartScriptActivity
import com.selretix.chanjing.ui.activity.editor.EditorInspirationActivity
import com.selretix.chanjing.ui.activity.editor.VideoEditorActivity
import com.selretix.chanjing.ui.activity.login.ForgotPasswordActivity
import com.selretix.chanjing.ui.activity.login.ResetPasswordVerificationCodeActivity
import com.selretix.chanjing.ui.clone.CustomDigitalHumanActivity
import com.selretix.chanjing.ui.dialog.DeleteAccountDialog
import com.selretix.chanjing.ui.fragment.editor.DigitalHumanFragment
import com.selretix.chanjing.ui.fragment.editor.EditorInspirationFragment
import com.selretix.chanjing.ui.navigation.aicreative.components.CreativePromptFieldDispose
import com.selretix.chanjing.ui.navigation.faceauthorization.FaceAuthorizationGate
import com.selretix.chanjing.ui.navigation.faceauthorization.components.FaceAuthorizationEffectDispose
import com.selretix.chanjing.ui.navigation.home.generation.HomeGenerationActionsRp
import com.selretix.chanjing.ui.navigation.home.generation.HomeGenerationMediaImageDispose
import com.selretix.chanjing.ui.navigation.home.generation.HomeGenerationMediaLoads
import com.selretix.chanjing.ui.navigation.home.generation.HomeGenerationSheetDispose
import com.selretix.chanjing.ui.navigation.mine.customhumandetail.CustomHumanDetailIntent
import com.selretix.chanjing.ui.navigation.mine.customhumandetail.CustomHumanDetailRp
import com.selretix.chanjing.ui.navigation.mine.customhumandetail.CustomHumanDetailScreenPauseOrDispose
import com.selretix.chanjing.ui.script.ScriptEntryType
import com.selretix.chanjing.ui.script.ScriptParams
import com.selretix.chanjing.ui.script.ScriptSource
import com.selretix.chanjing.ui.vm.login.ForgotPasswordUiState
import com.selretix.chanjing.ui.vm.user.DeleteAccountUiState
import com.selretix.component.dh.v.activity.DigitalMakeStateActivity
import com.tonyodev.fetch2.database.FetchDatabaseManagerImpl
import com.tonyodev.fetch2.fetch.LiveSettings
import com.umeng.analytics.MobclickAgent

import dev.chrisbanes.haze.HazeSourceNode

import java.io.IOException

import kotlinx.coroutines.channels.BufferedChannel
import kotlinx.coroutines.flow.update

// Function1 shared by several callbacks; caseId selects which one runs on the captured target.
class CallbackDispatcher5(
    val capturedTarget: Any?,
    val caseId: Int
) : Function1<Any?, Any?> {
    /**
     * The casts happen inside each branch, so a type mismatch only shows up when that branch runs;
     * the else branch takes every caseId outside 0..28, including negative values.
     */
    override fun invoke(p1: Any?): Any? {
        when (caseId) {
            0 -> {
                val keyboardController = capturedTarget as SoftwareKeyboardController
                val scope = p1 as DisposableEffectScope
                // Builds a CreativePromptFieldDispose around the captured keyboard controller and
                // returns it as the effect's disposal result.
                return CreativePromptFieldDispose(keyboardController)
            }
            1 -> {
                val value = capturedTarget as CustomDigitalHumanActivity
                val errorMessage = p1 as String
                // The uploading flag is cleared before showing the message passed in p1, so the
                // activity is no longer marked as uploading by the time the error appears.
                value.uploading = false

                value.showError(errorMessage)

                return Unit
            }
            2 -> {
                val value = capturedTarget as CustomHumanDetailRp
                val value1 = p1 as LifecycleResumePauseEffectScope
                // In a resume/pause effect this body runs on resume: it sends
                // StyleExtensionEntryVisible to the handler first and then returns the
                // pause-or-dispose handle built from the effect scope.
                value.handleIntent(CustomHumanDetailIntent.StyleExtensionEntryVisible)
                return CustomHumanDetailScreenPauseOrDispose(value1)
            }
            3 -> {
                // Passes the captured Pair and the semantics receiver to DatePickerKt.R and
                // returns its result unchanged.
                return DatePickerKt.R(
                    capturedTarget as Pair<*, *>,
                    p1 as SemanticsPropertyReceiver
                )
            }
            4 -> {
                val value = capturedTarget as DeleteAccountDialog
                val state = p1 as DeleteAccountUiState

                // The phone number shown below is masked by replacing characters 3 to 6 with four
                // asterisks, e.g. 12345678901 becomes 123****8901; viewModel must be non-null and
                // the number at least 7 characters long, or the assignment throws.
                val binding = value.binding

                // 更新手机号
                binding.tvPhone.text = value.viewModel!!.phoneNumber.replaceRange(3, 7, "****")

                // 更新获取验证码按钮状态
                binding.tvGetCode.isEnabled = state.canResend
                // While resend is blocked, the button shows the remaining countdown with an s
                // suffix, e.g. countdown 42 shows 42s; once canResend is true, the fixed label
                // comes back together with the enabled state.
                if (state.canResend) {
                    binding.tvGetCode.text = "获取验证码"
                } else {
                    binding.tvGetCode.text = "${state.countdown}s"
                }

                // 错误提示
                state.error?.let {
                    // A toast appears for each state that carries a non-null error, using the
                    // dialog's context.
                    Toast.makeText(value.context, it, Toast.LENGTH_SHORT).show()
                }

                // Confirm stays disabled while a request is loading, which blocks repeat
                // submissions until the state changes.
                binding.btnConfirm.isEnabled = !state.isLoading

                // 验证通过后跳转二级弹窗
                if (state.isVerified) {
                    // 弹出二级弹窗
                    state.cancelMessage?.let { message ->

                        val dialog = Dialog(
                            value.activity,
                            com.selretix.chanjing.R.style.Dialog_Custom_Bottom_Transparent_Style
                        )
                        // Window features must be requested before setContentView, so the no-title
                        // request has to come first.
                        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
                        dialog.setContentView(com.selretix.chanjing.R.layout.dialog_delete_account_success)

                        val window = dialog.window
                        window?.let {
                            // The width is 80% of the screen width, truncated, e.g. 1080 px gives
                            // 864 px; the height wraps the content, and the transparent background
                            // lets the layout's own background show.
                            it.setLayout(
                                (value.context.resources.displayMetrics.widthPixels * 0.8).toInt(),
                                ViewGroup.LayoutParams.WRAP_CONTENT
                            )
                            it.setGravity(Gravity.CENTER)
                            it.setBackgroundDrawableResource(android.R.color.transparent)
                        }

                        val tvDialogTitle = dialog.findViewById<TextView>(com.selretix.chanjing.R.id.tvDialogTitle)
                        // The title shows the cancelMessage from the verified state.
                        tvDialogTitle.text = message

                        // 关闭按钮
                        dialog.findViewById<Button>(com.selretix.chanjing.R.id.btnFinish).setOnClickListener {
                            // The finish button only closes the success dialog; the delete dialog
                            // has already been dismissed below.
                            dialog.dismiss()
                        }

                        dialog.show()
                    }
                    // The delete dialog closes whenever isVerified is true, even when
                    // cancelMessage is null and no success dialog was shown.
                    value.dismiss()
                }

                return Unit
            }
            5 -> {
                val digitalHumanFragment = capturedTarget as DigitalHumanFragment
                val digitalHuman = p1 as EditorDPModel

                // viewModel must be non-null here, or the !! throws before anything is recorded.
                val viewModel = digitalHumanFragment.viewModel!!
                val uiState = viewModel.uiState

                // Tapping the digital human that is already selected does nothing: no analytics,
                // no editor change, no state update.
                if (digitalHuman.id != uiState.value.selectedDigitalHumanId) {
                    // Both analytics events are sent before the editor model is checked, so they
                    // still fire when getPersonEditorObjModel returns null and nothing is applied.
                    MobclickAgent.onEvent(App.getInstance().applicationContext, "editorpage_pbavatar_click", digitalHuman.id)
                    Report.getInstance().reportEvent(DBAttributes("编辑器页", "点击", "公共数字人", digitalHuman.id, ""))
                    val digitalHumanEditor =
                        digitalHuman.getPersonEditorObjModel(false)
                    if (digitalHumanEditor != null) {
                        val activity = viewModel.parentFragment.requireActivity()
                        // Only a VideoEditorActivity host can apply the selection; any other host
                        // just logs an error, and the selected id keeps its old value.
                        if (activity is VideoEditorActivity) {
                            val editorViewModel = activity.viewModel
                            // The select count grows by one for each applied selection; the model
                            // is then applied at the current index, and the editor object is
                            // passed to the activity with its fatherKey.
                            editorViewModel.digitalHumanSelectCount += 1L
                            editorViewModel.applyDigitalHuman(
                                editorViewModel.currentIndex.value.toInt(),
                                digitalHuman,
                                false
                            )
                            activity.applyPersonEditorObj(digitalHumanEditor, digitalHumanEditor.fatherKey)
                            // update replaces the state atomically with a copy, so the next tap
                            // compares against this id.
                            uiState.update { it.copy(selectedDigitalHumanId = digitalHuman.id) }
                        } else {
                            LogPrinter.e(viewModel.tag + ".onDigitalHumanSelected - Activity is not VideoEditorActivity")
                        }
                    }
                }
                return Unit
            }
            6 -> {
                val value = capturedTarget as DigitalMakeStateActivity
                val it = p1 as View
                val index2 = DigitalMakeStateActivity.defaultIndex2
                // Targets MainActivity by explicit package and class name. CLEAR_TOP brings an
                // existing instance forward and removes the activities above it, and NEW_TASK lets
                // the start happen in its task. make_notice=true travels as an extra.
                val intent = Intent().apply {
                    setClassName("com.selretix.chanjing", "com.selretix.chanjing.ui.activity.MainActivity")
                    flags = Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_NEW_TASK
                    putExtra("make_notice", true)
                }

                value.startActivity(intent)
                // This activity finishes right after the launch, so back navigation does not
                // return to it.
                value.finish()

                return Unit
            }
            7 -> {
                val value = capturedTarget as DiskLruCache
                val error = p1 as IOException
                // Every IOException leads to the same assignment; its type and message are not
                // examined.
                value.s0 = true

                return Unit
            }
            8 -> {
                // Passes the event and the node, in that order, to DragAndDropNode.c and returns
                // its result.
                return DragAndDropNode.c(
                    capturedTarget as DragAndDropEvent,
                    p1 as DragAndDropNode
                )
            }
            9 -> {
                // Passes the node and the pointer type to DragGestureNode.c and returns its
                // result.
                return DragGestureNode.c(
                    capturedTarget as DragGestureNode,
                    p1 as PointerType
                )
            }
            10 -> {
                // Passes the resize state and the semantics receiver to DragToResizeStateKt.d and
                // returns its result.
                return DragToResizeStateKt.d(
                    capturedTarget as DragToResizeState,
                    p1 as DelegableSemanticsPropertyReceiver
                )
            }
            11 -> {
                // Passes the drawer state and the density to DrawerKt.s and returns its result.
                return DrawerKt.s(
                    capturedTarget as BottomDrawerState,
                    p1 as Density
                )
            }
            12 -> {
                val value = capturedTarget as EditorInspirationActivity
                val position = p1 as Int
                // hotspotAdapter must be non-null, and position must be a valid index into its
                // items, or this throws before any event is reported.
                val topicName = value.hotspotAdapter!!.items[position].topicName
                MobclickAgent.onEvent(value, "edit-aiscript-hotspot")
                Report.getInstance().reportEvent(DBAttributes("编辑页-灵感创作", "点击", "热门话题", "", ""))

                val isFromEditor = value.fromEditor

                // The source is chosen by priority: fromEditor, then fromEditorScript, then
                // fromSpeechSynthesis, and HOME if none is set; e.g. fromEditor false and
                // fromEditorScript true gives SCRIPT_EDITOR. All three flags are still passed on
                // separately. Request code 1001 routes the result back to this activity.
                value.startActivityForResult(
                    SmartScriptActivity.createIntentWithDefaultArgument(
                        activity = value,
                        params = ScriptParams(
                            source = if (isFromEditor) ScriptSource.VIDEO_EDITOR else if (value.fromEditorScript) ScriptSource.SCRIPT_EDITOR else if (
                                value.fromSpeechSynthesis) ScriptSource.EXTRA_FROM_SPEECH_SYNTHESIS else ScriptSource.HOME,

                            entryType = ScriptEntryType.SMART_SCRIPT,

                            defaultTopic = topicName,

                            isFromVideoEditor = isFromEditor,

                            isFromScriptEditor = value.fromEditorScript,

                            isFromSpeechSynthesis = value.fromSpeechSynthesis,
                        ),
                    ),
                    1001,
                )
                return Unit
            }
            13 -> {
                val value = capturedTarget as EditorInspirationFragment
                val position = p1 as Int
                // adapter must be non-null and position valid. A missing arguments bundle reads as
                // false for each flag.
                val topicName = value.adapter!!.items[position].topicName
                val fromEditor = value.arguments?.getBoolean("arg_from_editor", false)
                    ?: false
                val fromEditorScript = value.arguments?.getBoolean("arg_from_editor_script", false)
                    ?: false

                // Inside SmartScriptActivity the topic goes straight to topicListener and no new
                // screen opens; a null listener drops the tap.
                if (value.activity is SmartScriptActivity) {

                    value.topicListener?.invoke(topicName)
                } else {

                    // Each flag is read again and defaults to false. The same source priority as
                    // the activity branch applies, e.g. arg_from_editor_script set without
                    // arg_from_editor gives SCRIPT_EDITOR.
                    val fromEditor = value.arguments?.getBoolean("arg_from_editor", false) ?: false
                    val fromEditorScriptLib = value.arguments?.getBoolean("arg_from_editor_script", false) ?: false
                    val fromSpeechSynthesis = value.arguments?.getBoolean("EXTRA_FROM_SPEECH_SYNTHESIS", false) ?: false
                    // If the fragment is detached, activity is null and the safe call skips the
                    // whole launch, so requireContext is only reached when an activity exists. The
                    // result with request code 1001 goes to the activity, not to this fragment.
                    value.activity?.startActivityForResult(
                        SmartScriptActivity.createIntentWithDefaultArgument(
                            activity = value.requireContext(),
                            params = ScriptParams(
                                source = if (fromEditor) ScriptSource.VIDEO_EDITOR else if (fromEditorScriptLib) ScriptSource.SCRIPT_EDITOR else if (fromSpeechSynthesis) ScriptSource.EXTRA_FROM_SPEECH_SYNTHESIS else ScriptSource.HOME,

                                entryType = ScriptEntryType.SMART_SCRIPT,

                                defaultTopic = topicName,

                                isFromVideoEditor = fromEditor,

                                isFromScriptEditor = fromEditorScriptLib,

                                isFromSpeechSynthesis = fromSpeechSynthesis,
                            ),
                        ),
                        1001,
                    )

                }

                return Unit
            }
            14 -> {
                // Passes the bundle and the key to bundleEntryToString and returns the string it
                // builds.
                return bundleEntryToString(
                    capturedTarget as Bundle,
                    p1 as String
                )
            }
            15 -> {
                // Passes the node and the cache draw scope to FabVisibleNode.c and returns its
                // result.
                return FabVisibleNode.c(capturedTarget as FabVisibleNode, p1 as CacheDrawScope)
            }
            16 -> {
                val value = capturedTarget as FaceAuthorizationGate
                val scope = p1 as DisposableEffectScope
                // Holding the gate's monitor makes refreshIdentity and both flag writes a single
                // step for any other code that also synchronizes on the gate; both flags end up
                // true.
                synchronized(value) {
                    value.refreshIdentity()
                    value.authorized = true
                    value.authorizationRequired = true
                }

                // The returned dispose object keeps the same gate, so disposal acts on the
                // instance updated above.
                return FaceAuthorizationEffectDispose(value)
            }
            17 -> {
                val value = capturedTarget as PreviewView
                val it = p1 as Context

                // The Context is ignored, and the same captured PreviewView is returned on every
                // call instead of a new view.
                return value
            }
            18 -> {
                // Passes the database manager and the live settings to FetchDatabaseManagerImpl.b
                // and returns its result.
                return FetchDatabaseManagerImpl.b(
                    capturedTarget as FetchDatabaseManagerImpl,
                    p1 as LiveSettings
                )
            }
            19 -> {
                // Passes the shape and the graphics layer scope to FloatingActionButtonMenuKt.m
                // and returns its result.
                return FloatingActionButtonMenuKt.m(
                    capturedTarget as GenericShape,
                    p1 as GraphicsLayerScope
                )
            }
            20 -> {
                // Passes the toolbar state and the animation scope to FloatingToolbarKt.q and
                // returns its result.
                return FloatingToolbarKt.q(
                    capturedTarget as FloatingToolbarState,
                    p1 as AnimationScope
                )
            }
            21 -> {
                // Passes the vector and the placement scope to FlowLayoutKt.e and returns its
                // result.
                return FlowLayoutKt.e(
                    capturedTarget as MutableVector<*>,
                    p1 as Placeable.PlacementScope
                )
            }
            22 -> {
                // Passes the focus node and the layout bounds to FocusTargetNode.b and returns its
                // result.
                return FocusTargetNode.b(
                    capturedTarget as FocusTargetNode,
                    p1 as RelativeLayoutBounds
                )
            }
            23 -> {
                val activity = capturedTarget as ForgotPasswordActivity
                val state = p1 as ForgotPasswordUiState

                // The code button follows canRequestCode. The progress bar is visible only while
                // loading and otherwise GONE, so it takes no space.
                val binding = activity.binding
                // 更新获取验证码按钮状态
                binding.btnGetCode.isEnabled = state.canRequestCode

                // 更新加载状态
                binding.progressBar.visibility = if (state.isLoading) View.VISIBLE else View.GONE

                // 检查是否需要跳转到验证码页面
                if (state.showSmsInput) {
                    // Each state with showSmsInput true starts the verification screen with the
                    // phone number and the reset_password type, under request code 1001.
                    val intent = android.content.Intent(activity, ResetPasswordVerificationCodeActivity::class.java)
                    intent.putExtra("phone", state.phoneNumber)
                    intent.putExtra("type", "reset_password") // 指定重置密码用途
                    activity.startActivityForResult(intent, 1001)
                }

                // 错误提示
                state.error?.let {
                    // Errors are shown through ToastUtil rather than through a Toast tied to this
                    // activity's context.
                    ToastUtil.showToast(it)
                }

                return Unit
            }
            24 -> {
                // Passes the channel and the raw argument, uncast, to GlobalSnapshotManager.a and
                // returns its result.
                return GlobalSnapshotManager.a(
                    capturedTarget as BufferedChannel<*>,
                    p1
                )
            }
            25 -> {
                // Passes the layer and the draw scope to GraphicsLayerOwnerLayer.a and returns its
                // result.
                return GraphicsLayerOwnerLayer.a(
                    capturedTarget as GraphicsLayerOwnerLayer,
                    p1 as DrawScope
                )
            }
            26 -> {
                // Passes the group and the node to GroupComponent.a and returns its result.
                return GroupComponent.a(
                    capturedTarget as GroupComponent,
                    p1 as VNode
                )
            }
            27 -> {
                val node = capturedTarget as HazeSourceNode
                // The Long argument is not read; the listeners run in the list's iteration order
                // on the calling thread.
                val value = p1 as Long
                // Notify every pre-draw listener registered on the node's area
                for (listener in node.area.preDrawListeners) {
                    listener.invoke()
                }

                return Unit
            }
            28 -> {
                val value = capturedTarget as HomeGenerationActionsRp
                val scope = p1 as DisposableEffectScope
                // Builds the sheet's dispose object from the captured actions holder; the effect
                // scope is not read.
                return HomeGenerationSheetDispose(value)
            }
            else -> {
                // Every caseId not matched above lands here and builds the media image dispose
                // object from the captured loads holder.
                val value = capturedTarget as HomeGenerationMediaLoads
                val scope = p1 as DisposableEffectScope
                return HomeGenerationMediaImageDispose(value)
            }
        }
    }
}
