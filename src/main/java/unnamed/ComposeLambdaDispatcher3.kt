/*
 * Dispatches on a mode number to one of several small callbacks. Each callback reads its captured
 * values from the three constructor fields and takes its single argument from invoke. The live
 * modes set an accessibility description, store text input capped at a length limit, remap or
 * report image-loading states, restyle the text objects of one editor track, and open an
 * invite-code dialog. In those modes the casts fix which types must be captured for that mode, so
 * a mismatched value fails at the first call.
 */
package unnamed


import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.contentDescription

import coil3.compose.AsyncImagePainter
import coil3.request.NullRequestDataException

import com.selretix.chanjing.db.pojo.comfy.InNode
import com.selretix.chanjing.entity.editor.EditorSceneModel
import com.selretix.chanjing.ext.toast
import com.selretix.chanjing.ui.activity.vip.VipSubscribeFragment
import com.selretix.chanjing.ui.navigation.comfyui.components.inputs.saveInputValue
import com.selretix.chanjing.ui.navigation.comfyui.vm.ComfyuiRp
import com.selretix.chanjing.ui.navigation.comfyui.vm.TextInputViewModel
import com.selretix.chanjing.ui.userinvite.dialog.UserInviteCodeDialog
import com.selretix.chanjing.ui.vm.editor.VideoEditorViewModel
import com.selretix.chanjing.ui.vm.editor.applyTextStyle
import com.selretix.chanjing.ui.vm.editor.parseTextProp
import com.selretix.chanjing.ui.widget.editor.TextElement

import kotlin.jvm.functions.Function0
import kotlin.jvm.functions.Function1


/**
 * The meaning of each field depends on mode, and the names do not line up across modes: arg1 is
 * the action text in mode 2 but the error painter in mode 5.
 */
class ComposeLambdaDispatcher3(
    private val arg2: Any?,
    private val mode: Int,
    private val arg3: Any?,
    private val arg1: Any?
) : Function1<Any?, Any?> {

    // Each mode is a separate lambda body; the captured values are spread over arg1..arg3.
    override fun invoke(arg: Any?): Any? {
        when (this.mode) {
            // Compose text-field selection internals (TextFieldSelectionState is internal to foundation).
            0, 1 -> throw UnsupportedOperationException("library-internal lambda, not dispatched by the app")
            2 -> {
                // Mode 2 fills in the semantics block of a prompt. A null message or action text
                // is rendered as the word null by the string template, so with message x, no
                // action text and a callback, the description ends in 点击null.
                val onRetry = this.arg2 as Function0<*>?
                val message = this.arg3 as String?
                val actionText = this.arg1 as String?
                val semantics = arg as SemanticsPropertyReceiver
                // The click hint is only announced when there is a click action.
                semantics.contentDescription = if (onRetry == null) {
                    "创作提示：$message"
                } else {
                    "创作提示：$message，点击$actionText"
                }
                return Unit
            }
            3 -> {
                // Mode 3 handles each edit from a text input. The comparison is strictly greater
                // than, so text of exactly maxLength characters is saved unchanged. With maxLength
                // 10, a 12-character entry is cut to its first 10 characters by take, saved, and
                // followed by a toast naming the limit.
                val textInputViewModel = this.arg2 as TextInputViewModel
                val rp = this.arg3 as ComfyuiRp
                val node = this.arg1 as InNode
                val text = arg as String
                if (text.length > textInputViewModel.maxLength) {
                    saveInputValue(rp, textInputViewModel, node, text.take(textInputViewModel.maxLength))
                    toast("输入内容超过${textInputViewModel.maxLength}个字，超出部分已自动删除")
                } else {
                    saveInputValue(rp, textInputViewModel, node, text)
                }
                return Unit
            }
            // lifecycle's Transformations.switchMap internals.
            4 -> throw UnsupportedOperationException("library-internal lambda, not dispatched by the app")
            5 -> {
                // Mode 5 acts as a state transform for an image painter. Loading and Error states
                // are rebuilt around the supplied painter, and the error result is kept. Success,
                // Empty, and any state whose matching painter is null pass through as the same
                // object.
                val state = arg as AsyncImagePainter.State
                val placeholderPainter = this.arg2 as Painter?
                val fallbackPainter = this.arg3 as Painter?
                val errorPainter = this.arg1 as Painter?
                // Swap in the placeholder, fallback or error painter where one is given.
                return when {
                    state is AsyncImagePainter.State.Loading -> placeholderPainter?.let { AsyncImagePainter.State.Loading(it) } ?: state
                    state is AsyncImagePainter.State.Error -> {
                        val errorResult = state.result
                        // A NullRequestDataException marks a request that had no data, and that
                        // case takes the fallback painter; every other failure takes the error
                        // painter.
                        if (errorResult.throwable is NullRequestDataException) {
                            fallbackPainter?.let { AsyncImagePainter.State.Error(it, errorResult) } ?: state
                        } else {
                            errorPainter?.let { AsyncImagePainter.State.Error(it, errorResult) } ?: state
                        }
                    }
                    else -> state
                }
            }
            6 -> {
                // Mode 6 routes each painter state to the optional matching listener. A null
                // listener means that state is ignored, and Empty produces no call. Any other
                // State subtype reaches the NoWhenBranchMatchedException.
                val state = arg as AsyncImagePainter.State
                val onLoading = this.arg2 as Function1<Any?, Unit>?
                val onSuccess = this.arg3 as Function1<Any?, Unit>?
                val onError = this.arg1 as Function1<Any?, Unit>?
                if (state is AsyncImagePainter.State.Loading) {
                    onLoading?.invoke(state)
                } else if (state is AsyncImagePainter.State.Success) {
                    onSuccess?.invoke(state)
                } else if (state is AsyncImagePainter.State.Error) {
                    onError?.invoke(state)
                } else if (state !is AsyncImagePainter.State.Empty) {
                    throw NoWhenBranchMatchedException()
                }
                return Unit
            }
            7 -> {
                // Mode 7 returns a new scene instead of changing the one passed in. Null tracks
                // stay null, and a null trackKey matches only tracks whose key is also null.
                val editorSceneModel = arg as EditorSceneModel
                val trackKey = this.arg2 as String?
                val viewModel = this.arg3 as VideoEditorViewModel
                val textStyle = this.arg1 as TextElement.TextStyle
                val propAdapter = viewModel.propAdapter
                // Apply the text style to every text object of the track with the given key.
                return editorSceneModel.copy(
                    tracks = editorSceneModel.tracks?.map { editorTrackModel ->
                        if (editorTrackModel.key == trackKey) {
                            editorTrackModel.copy(
                                obj = editorTrackModel.obj.map { editorObjModel ->
                                    if (editorObjModel.type == "text") {
                                        // The adapter is read for each text object. The prop
                                        // string is parsed with the style, the style is applied
                                        // onto its textInfo, and the result is serialized back, so
                                        // prop and text both reflect the new style.
                                        val jsonAdapter = propAdapter.value
                                        val editorTextPropModel = jsonAdapter.parseTextProp(editorObjModel.prop, textStyle)
                                        val textInfo = editorTextPropModel.textInfo
                                        editorObjModel.copy(
                                            text = textStyle.text,
                                            prop = jsonAdapter.toJson(
                                                editorTextPropModel.copy(
                                                    textInfo = applyTextStyle(textInfo, textStyle, true)
                                                )
                                            )
                                        )
                                    } else {
                                        // Objects of any other type, and every track with another
                                        // key, are kept as the same instances.
                                        editorObjModel
                                    }
                                }
                            )
                        } else {
                            editorTrackModel
                        }
                    }
                )
            }
            8 -> {
                // Mode 8 opens the invite-code dialog from the subscribe screen. A null pre-filled
                // text or header image URL becomes an empty string. The dialog's two-argument
                // result is forwarded unchanged to a VipSubscribeCancelHandler built with the
                // fragment and 1.
                val editText = this.arg2 as String?
                val topBgUrl = this.arg3 as String?
                val vipSubscribeFragment = this.arg1 as VipSubscribeFragment
                // Showing the dialog through childFragmentManager ties it to the fragment's
                // lifecycle, and the fixed tag lets it be found again by that name.
                UserInviteCodeDialog.newInstanceDefaultColor(
                    "请填写邀请码",
                    "确认",
                    editText ?: "",
                    true,
                    topBgUrl ?: "",
                    { isSuccess, inviteCode -> VipSubscribeCancelHandler(vipSubscribeFragment, 1).invoke(isSuccess, inviteCode) }
                ).show(vipSubscribeFragment.childFragmentManager, "UserInviteCodeDialog")
                return Unit
            }
            else -> {
                // VoiceCloneGuideDialog keeps and restores the player's repeat mode in its own
                // DisposableEffect, and no file defines VoiceCloneRepeatDisposable; nothing builds
                // this lambda with this mode.
                throw UnsupportedOperationException("repeat-mode effect: not dispatched by the app")
            }
        }
    }
}
