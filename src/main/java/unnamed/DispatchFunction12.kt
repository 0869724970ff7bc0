/*
 * Routes a one-argument callback to one of many handlers, chosen by an integer kind, so that one
 * class can stand in for many different lambdas. An instance captures a target and a kind when it
 * is built. Each invoke casts the target and the argument to the types that kind expects. It then
 * either forwards both to a static helper or runs inline UI logic. The inline cases drive the two
 * password-reset screens from their UI state, gate the script editor on a legality check, fill in
 * a hotspot label and derive a new prepare state. The only state kept between calls is the
 * captured target and the objects it refers to.
 */
package unnamed

import android.app.Activity
import android.content.Intent
import android.text.method.HideReturnsTransformationMethod
import android.text.method.PasswordTransformationMethod
import android.view.View
import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.content.ReceiveContentNode
import androidx.compose.foundation.gestures.ScrollingLogic
import androidx.compose.foundation.gestures.ScrollingLogic2D
import androidx.compose.foundation.layout.RulerAlignmentKt
import androidx.compose.foundation.text.SecureTextFieldController
import androidx.compose.foundation.text.input.internal.RecordingInputConnection
import androidx.compose.foundation.text.selection.MouseSelectionObserver
import androidx.compose.foundation.text.selection.SelectionGesturesKt
import androidx.compose.material3.internal.FloatProducer
import androidx.compose.material3.pulltorefresh.PullToRefreshDefaults
import androidx.compose.material3.pulltorefresh.PullToRefreshKt
import androidx.compose.material3.pulltorefresh.PullToRefreshState
import androidx.compose.runtime.ControlledComposition
import androidx.compose.runtime.DisposableEffectScope
import androidx.compose.runtime.MovableContentStateReference
import androidx.compose.runtime.Recomposer
import androidx.compose.runtime.composer.gapbuffer.SlotTable
import androidx.compose.runtime.saveable.SaveableStateHolder
import androidx.compose.ui.draganddrop.DragAndDropEvent
import androidx.compose.ui.draw.ShadowGraphicsLayerElement
import androidx.compose.ui.focus.FocusState
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.GraphicsLayerScope
import androidx.compose.ui.graphics.drawscope.ContentDrawScope
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.layer.drawLayer
import androidx.compose.ui.input.pointer.PointerInputChange
import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.Placeable
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.text.input.EditCommand
import androidx.lifecycle.compose.LifecycleResumePauseEffectScope
import androidx.navigationevent.NavigationEventDispatcher
import androidx.navigationevent.compose.`RememberNavigationEventDispatcherOwnerKt$rememberNavigationEventDispatcherOwner$lambda$3$0$$inlined$onDispose$1`
import androidx.paging.TransformablePage
import com.selretix.chanjing.R
import com.selretix.chanjing.app.kit.LogPrinter
import com.selretix.chanjing.app.kit.ToastUtil
import com.selretix.chanjing.app.manager.UserManager
import com.selretix.chanjing.databinding.FragmentBlankCreationBinding
import com.selretix.chanjing.ext.net.AudiomanListDto
import com.selretix.chanjing.ext.net.HotSpotListDto
import com.selretix.chanjing.ext.net.ResponseDto
import com.selretix.chanjing.ext.ui.PublicAudioFragment
import com.selretix.chanjing.ext.ui.`PublicAudioFragment$bind$3`
import com.selretix.chanjing.ui.activity.editor.ScriptEditorActivity
import com.selretix.chanjing.ui.activity.login.ResetPasswordActivity
import com.selretix.chanjing.ui.activity.login.ResetPasswordVerificationCodeActivity
import com.selretix.chanjing.ui.activity.login.VerificationCodeType
import com.selretix.chanjing.ui.activity.smartscript.SmartScriptPrepareViewState
import com.selretix.chanjing.ui.dialog.LoadingDialog
import com.selretix.chanjing.ui.navigation.aigc.components.`RememberAigcDisclaimerActionKt$rememberAigcDisclaimerAction$lambda$2$0$$inlined$onPauseOrDispose$1`
import com.selretix.chanjing.ui.navigation.aigc.proto.AigcDisclaimerAction
import com.selretix.chanjing.ui.script.SmartScriptFragment
import com.selretix.chanjing.ui.vm.login.ResetPasswordUiState
import com.selretix.chanjing.ui.vm.login.VerificationCodeUiState
import com.selretix.component.dh.v.dialog.RemindDialog
import dev.chrisbanes.haze.RenderScriptBlurEffect
import io.reactivex.rxjava3.disposables.Disposable
import kotlin.collections.ArraysKt
import kotlin.text.StringsKt
import kotlinx.serialization.KSerializer

/**
 * The kind never changes for the life of the instance, so a target that does not match its kind
 * fails with ClassCastException on the first invoke rather than at construction.
 */
class DispatchFunction12(val target: Any?, val kind: Int) : Function1<Any?, Any?> {

    /**
     * The result is whatever the chosen case produces: a helper's return value, Unit for the
     * inline UI cases, a Boolean for kinds 16 and 23, the unchanged serializer for kind 25, or a
     * copied state for the fallback.
     */
    override fun invoke(value: Any?): Any? {
        return when (kind) {
            0 -> {
                val bindCallback = target as `PublicAudioFragment$bind$3`
                val response = value as AudiomanListDto.Response
                // Hands the bound callback and the fetched list response to the fragment's static
                // submit step, and returns that step's result.
                PublicAudioFragment.submitAudioList(bindCallback, response)
            }
            // Kinds 1 to 6 only cast the target and value and pass them to the matching library
            // helper, returning its result unchanged.
            1 -> {
                val pullState = target as PullToRefreshState
                val scope = value as ContentDrawScope
                PullToRefreshDefaults.h(pullState, scope)
            }
            2 -> {
                val progress = target as FloatProducer
                val scope = value as SemanticsPropertyReceiver
                PullToRefreshKt.h(progress, scope)
            }
            3 -> {
                val node = target as ReceiveContentNode
                val event = value as DragAndDropEvent
                ReceiveContentNode.b(node, event)
            }
            4 -> {
                val composition = target as ControlledComposition
                Recomposer.c(composition, value)
            }
            5 -> {
                val recomposer = target as Recomposer
                val throwable = value as Throwable
                Recomposer.g(recomposer, throwable)
            }
            6 -> {
                val connection = target as RecordingInputConnection
                val command = value as EditCommand
                RecordingInputConnection.a(connection, command)
            }
            7 -> {
                val dispatcher = target as AigcDisclaimerAction
                val scope = value as LifecycleResumePauseEffectScope
                // These flags are set on every call, before the pause-or-dispose handle that
                // receives this same action object is created; that handle is the returned value.
                dispatcher.resumed = true
                dispatcher.paused = false
                `RememberAigcDisclaimerActionKt$rememberAigcDisclaimerAction$lambda$2$0$$inlined$onPauseOrDispose$1`(
                    scope,
                    dispatcher
                )
            }
            8 -> {
                val dispatcher = target as NavigationEventDispatcher
                val scope = value as DisposableEffectScope
                // Only the dispatcher goes into the dispose handle, and the new handle is
                // returned; the effect scope is cast but not passed on.
                `RememberNavigationEventDispatcherOwnerKt$rememberNavigationEventDispatcherOwner$lambda$3$0$$inlined$onDispose$1`(dispatcher)
            }
            9 -> {
                val dialog = target as RemindDialog
                val view = value as View
                // The cancel callback is optional and runs first. The dialog's A call with two
                // false flags follows whether or not a callback was set.
                val cancelCallback = dialog.onCancelCallback
                cancelCallback?.invoke()
                dialog.A(false, false)
                Unit
            }
            10 -> {
                val effect = target as RenderScriptBlurEffect
                val drawScope = value as DrawScope
                drawScope.drawLayer(effect.g)
                Unit
            }
            11 -> {
                val activity = target as ResetPasswordActivity
                val state = value as ResetPasswordUiState
                // Logs every state update, including ones that only flip a visibility toggle.
                LogPrinter.logMessage("ResetPasswordActivity state update: resetSuccess=${state.resetSuccess}, error=${state.error}")
                val isLoading = state.isLoading
                // The loading dialog is created lazily on the first loading state and stored on
                // the activity, so later loading states reuse the same instance.
                var loadingDialog: LoadingDialog? = activity.loadingDialog
                if (isLoading) {
                    if (loadingDialog == null) {
                        loadingDialog = LoadingDialog.newInstance()
                        activity.loadingDialog = loadingDialog
                    }
                    loadingDialog.setMessage("重置密码中...")
                    // Re-reads the field and checks isAdded, so a dialog that is already showing
                    // is not shown again when two states in a row both report loading.
                    if (activity.loadingDialog?.isAdded != true) {
                        activity.loadingDialog?.show(activity.getSupportFragmentManager(), "loading")
                    }
                } else {
                    // When not loading, an existing dialog is dismissed; if none was ever created,
                    // nothing happens.
                    loadingDialog?.dismiss()
                }
                // On success the user is logged out and the activity finishes with RESULT_OK. All
                // the binding updates below are skipped in that case.
                if (state.resetSuccess) {
                    LogPrinter.logMessage("ResetPasswordActivity reset success, finishing activity")
                    ToastUtil.showToast("密码重置成功")
                    UserManager.logout()
                    activity.setResult(Activity.RESULT_OK)
                    activity.finish()
                } else {
                    // Each binding read asserts non-null, so this branch needs the view binding to
                    // be set before any state that is not a success arrives.
                    val binding = activity.binding
                    // HideReturnsTransformationMethod shows the text in plain form and
                    // PasswordTransformationMethod masks it. Each field follows its own show flag.
                    binding!!.etPassword.setTransformationMethod(
                        if (state.showPassword) HideReturnsTransformationMethod.getInstance() else PasswordTransformationMethod.getInstance()
                    )
                    val binding2 = activity.binding
                    binding2!!.etConfirmPassword.setTransformationMethod(
                        if (state.showConfirmPassword) HideReturnsTransformationMethod.getInstance() else PasswordTransformationMethod.getInstance()
                    )
                    val binding3 = activity.binding
                    binding3!!.btnConfirm.setEnabled(state.isConfirmEnabled)
                    val error = state.error
                    // The error is shown as a toast on every state that still carries it.
                    if (error != null) {
                        ToastUtil.showToast(error)
                    }
                }
                Unit
            }
            12 -> {
                val activity = target as ResetPasswordVerificationCodeActivity
                val state = value as VerificationCodeUiState
                // Uses the same lazy create, reuse and isAdded handling of the loading dialog as
                // kind 11, with its own message.
                val isLoading = state.isLoading
                var loadingDialog = activity.loadingDialog
                if (isLoading) {
                    if (loadingDialog == null) {
                        loadingDialog = LoadingDialog.newInstance()
                        activity.loadingDialog = loadingDialog
                    }
                    loadingDialog.setMessage("验证中...")
                    if (activity.loadingDialog?.isAdded != true) {
                        activity.loadingDialog?.show(activity.getSupportFragmentManager(), "loading")
                    }
                } else {
                    loadingDialog?.dismiss()
                }
                val error = state.error
                if (error != null) {
                    ToastUtil.showToast(error)
                    // Clear the shown error so it is not reported again
                    val uiStateData = activity.viewModel!!.uiStateData
                    // If the live data holds no state, the copy is skipped and null is written
                    // back.
                    val current = uiStateData.value as VerificationCodeUiState?
                    uiStateData.setValue(current?.copy(error = null))
                }
                // A non-null countdown disables resend and shows the remaining seconds; for
                // example, a countdown of 42 gives a label starting with "42s". A null countdown
                // re-enables the button with the plain resend label.
                val countdown = state.countdown
                val binding = activity.binding
                if (countdown != null) {
                    val time = countdown.toInt()
                    binding!!.resendButton.setEnabled(false)
                    binding.resendButton.setText("${time}s后重新发送")
                } else {
                    binding!!.resendButton.setEnabled(true)
                    binding.resendButton.setText("重新发送")
                }
                // The verifying flag is set just before navigating, so a repeated verified state
                // does not start the reset screen a second time. The isFinishing check stops
                // navigation from an activity that is closing.
                if (state.isVerified && !activity.isFinishing() && !activity.verifying) {
                    // Only the forget-password and modify-password code types navigate; any other
                    // type matches no branch and nothing happens.
                    when (activity.codeType) {
                        VerificationCodeType.FORGET_PASSWORD,
                        VerificationCodeType.MODIFY_PASSWORD -> {
                            LogPrinter.logMessage("ResetPasswordVerificationCodeActivity starting ResetPasswordActivity")
                            activity.verifying = true
                            val intent = Intent(activity, ResetPasswordActivity::class.java)
                            intent.putExtra("phone", activity.viewModel!!.phone)
                            intent.putExtra("token", state.token)
                            // CLEAR_TOP together with SINGLE_TOP reuses an existing
                            // ResetPasswordActivity in the task instead of stacking a new one. Its
                            // result comes back under request code 101.
                            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP)
                            activity.startActivityForResult(intent, 101)
                            Unit
                        }
                    }
                }
                Unit
            }
            13 -> {
                // Kinds 13, 17 to 22, 26 and 27 only cast and forward to a library helper, in the
                // same way as kinds 1 to 6.
                val measurable = target as Measurable
                val scope = value as Placeable.PlacementScope
                RulerAlignmentKt.d(measurable, scope)
            }
            14 -> {
                val disposable = target as Disposable
                // Disposes the captured subscription; the argument is ignored and Unit is
                // returned.
                disposable.dispose()
            }
            15 -> {
                val stateHolder = target as SaveableStateHolder
                // The argument is the key whose saved state is removed from the holder.
                stateHolder.removeState(value)
            }
            16 -> {
                val activity = target as ScriptEditorActivity
                val response = value as ResponseDto
                // The check passes only when the code is 0, data is present and its isLegal flag
                // is true. Any other response clicks the recorder's delete button, if that binding
                // exists, and throws with errInfo when present or with the response message
                // otherwise.
                if (!((response.code == 0) && response.data != null && (response.data as com.selretix.chanjing.net.dto.CommonCheck.Response).isLegal)) {
                    activity.recorderBinding?.btnDelete?.performClick()
                    val info = (response.data as com.selretix.chanjing.net.dto.CommonCheck.Response?)?.errInfo
                    throw Throwable(info ?: response.msg)
                }
                (response.data as com.selretix.chanjing.net.dto.CommonCheck.Response?)?.isLegal ?: false
            }
            17 -> {
                val scrollState = target as ScrollState
                val scrollToConsumed = value as Float
                ScrollState.e(scrollState, scrollToConsumed)
            }
            18 -> {
                val scrollingLogic = target as ScrollingLogic
                val delta = value as Offset
                ScrollingLogic.a(scrollingLogic, delta)
            }
            19 -> {
                val scrollingLogic = target as ScrollingLogic2D
                val delta = value as Offset
                ScrollingLogic2D.a(scrollingLogic, delta)
            }
            20 -> {
                val controller = target as SecureTextFieldController
                val focusState = value as FocusState
                SecureTextFieldController.a(controller, focusState)
            }
            21 -> {
                val observer = target as MouseSelectionObserver
                val change = value as PointerInputChange
                SelectionGesturesKt.a(observer, change)
            }
            22 -> {
                val role = target as Role
                val properties = value as SemanticsPropertyReceiver
                SemanticsNode.b(role, properties)
            }
            23 -> {
                val validRange = target as IntRange
                val pageOffsetsUsed = (value as TransformablePage<*>).originalPageOffsets
                // True when at least one of the page's original offsets lies in the range. For
                // offsets [1, 4] and range 3..5, the 4 matches. An empty offsets array gives
                // false.
                pageOffsetsUsed.any { offset -> validRange.contains(offset) }
            }
            24 -> {
                val array = target as Array<Any?>
                val element = value
                ArraysKt.h(array, element)
            }
            25 -> {
                val serializer = target as KSerializer<*>
                val typeArgumentsSerializers = value as List<*>
                // The list of type-argument serializers is ignored, and the captured serializer is
                // returned as it is.
                serializer
            }
            26 -> {
                val element = target as ShadowGraphicsLayerElement
                val scope = value as GraphicsLayerScope
                ShadowGraphicsLayerElement.a(element, scope)
            }
            27 -> {
                val slotTable = target as SlotTable
                val scopeToFix = value as MovableContentStateReference
                SlotTable.a(slotTable, scopeToFix)
            }
            28 -> {
                val fragment = target as SmartScriptFragment
                val item = value as String
                // The value from StringsKt.E is what the recommended hotspot view shows after a
                // single "#" prefix.
                val cleaned = StringsKt.E("#", item)
                // Each binding access asserts non-null, so this case must run while the fragment's
                // view binding exists.
                val tvHotspotTitle2 = (fragment.binding as FragmentBlankCreationBinding?)!!.tvHotspotTitle
                tvHotspotTitle2.setVisibility(View.GONE)
                val tvRecommendHotspot = (fragment.binding as FragmentBlankCreationBinding?)!!.tvRecommendHotspot
                tvRecommendHotspot.setText("#$cleaned")
                // Resource 0 removes the view's background; the text color then comes from
                // cj_gray_70, and the clear icon is made visible.
                tvRecommendHotspot.setBackgroundResource(0)
                tvRecommendHotspot.setTextColor(tvRecommendHotspot.getResources().getColor(R.color.cj_gray_70, null))
                val ivClearHotspot = (fragment.binding as FragmentBlankCreationBinding?)!!.ivClearHotspot
                ivClearHotspot.setVisibility(View.VISIBLE)
                Unit
            }
            else -> {
                // Every kind outside 0 to 28, negative ones included, ends up here. It returns a
                // new state built by copy, with the label's direction and hotspot id, and leaves
                // the previous state object untouched.
                val item = target as HotSpotListDto.HotSpot.Label
                val prevState = value as SmartScriptPrepareViewState
                prevState.copy(direction = item.direction, hotSpotId = item.hotSpotId)
            }
        }
    }
}
