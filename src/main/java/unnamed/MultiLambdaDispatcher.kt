/*
 * Routes one callback to one of many case bodies picked by caseIndex. Each case casts the captured
 * first and second values and the argument p1 to the types it expects, so a value of the wrong
 * type fails at its cast, and an index with no case throws UnsupportedOperationException. Most
 * cases run side effects, such as dialogs, view model state updates or a disk write, and return
 * Unit. Cases 19, 20, 24 and 27 instead return a new value built from copies. Cases 25 and 27
 * share one CompletableDeferred: case 27 puts it into a ToCheckConfirm effect, and case 25
 * completes it with the user's answer.
 */
package unnamed

import android.content.Context
import android.graphics.Bitmap
import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.SizeTransform
import androidx.compose.animation.core.TweenSpec
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.slideInVertically
import androidx.compose.animation.slideOutVertically
import androidx.compose.animation.togetherWith
import androidx.compose.ui.unit.IntOffset
import androidx.fragment.app.Fragment
import com.selretix.chanjing.common.lib.VideoFrameCacheRuntime
import com.selretix.chanjing.entity.editor.EditorPropModel
import com.selretix.chanjing.entity.editor.EditorSceneModel
import com.selretix.chanjing.entity.editor.EditorSliceModel
import com.selretix.chanjing.entity.editor.EditorSubtitleConfigModel
import com.selretix.chanjing.entity.editor.WorkspaceAudioTaskStateResponse
import com.selretix.chanjing.entity.order.GoodsItem
import com.selretix.chanjing.entity.project.VideoDraftProject
import com.selretix.chanjing.entity.unshelvepolicy.ItemNotifyExpiringSoonEntity
import com.selretix.chanjing.ui.activity.vip.ToCheckConfirm
import com.selretix.chanjing.ui.activity.vip.UIEffect
import com.selretix.chanjing.ui.activity.vip.VipSubscribeFragment
import com.selretix.chanjing.ui.activity.vip.VipSubscribeViewModel
import com.selretix.chanjing.ui.activity.vip.VipSubscribeViewState
import com.selretix.chanjing.ui.dialog.UnshelvePolicyDialog
import com.selretix.chanjing.ui.profile.UserProfileViewModel
import com.selretix.chanjing.ui.profile.UserProfileViewState
import com.selretix.chanjing.ui.towx.UserInviteVideo2WxCancelComposeDialog
import com.selretix.chanjing.ui.towx.WeChatAddCustomerUtils
import com.selretix.chanjing.ui.vm.VideoAndDraftViewModel
import com.selretix.chanjing.ui.vm.editor.VideoEditorViewModel
import com.selretix.chanjing.ui.vm.editor.applyTextStyle
import com.selretix.chanjing.ui.vm.editor.decodePropModel
import com.selretix.chanjing.ui.widget.editor.TextElement
import com.selretix.component.dh.databinding.ActivityUploadVideoBinding
import com.selretix.component.dh.v.activity.UploadVideoActivity
import com.selretix.component.dh.v.activity.UploadVideoNameListener
import com.selretix.component.dh.v.dialog.InputReNameDialog
import com.hjq.toast.Toaster
import kotlin.text.Regex
import kotlinx.coroutines.CompletableDeferred
import okio.Path
import okio.Sink
import okio.buffer

/**
 * Runs one of several callbacks, chosen by [caseIndex], with the captured [first] and [second] values.
 */
class MultiLambdaDispatcher(
    @JvmField
    public final val first: Any?,
    @JvmField
    public final val second: Any?,
    @JvmField
    public final val caseIndex: Int,
) : Function1<Any?, Any?> {
    /**
     * The suppression covers the unchecked generic casts in cases 24 and 27 (TweenSpec<IntOffset>,
     * TweenSpec<Float>, CompletableDeferred<Boolean>), which cannot be checked at runtime.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?): Any? {
        // The return type depends on the index: Unit for the side-effect cases, or a new
        // EditorSceneModel, ContentTransform or VipSubscribeViewState for cases 19, 20, 24 and 27,
        // so each caller must expect the matching type.
        return when (this.caseIndex) {
            1 -> {
                // No file defines TranscribeActivity; nothing builds this lambda with case 1.
                throw UnsupportedOperationException("case 1: not dispatched by the app")
            }
            12 -> {
                val dialog: UnshelvePolicyDialog = this.first as UnshelvePolicyDialog
                val items: List<*> = this.second as List<*>
                // p1 is the tapped row index; an index outside items throws before any state
                // changes beyond the adapter refresh.
                val position: Int = p1 as Int
                dialog.adapter?.notifyDataSetChanged()
                val user: ItemNotifyExpiringSoonEntity = items[position] as ItemNotifyExpiringSoonEntity
                // A null personId is stored as an empty string, so currentPersonId is never null.
                dialog.currentPersonId = user.personId ?: ""
                Unit
            }
            14 -> {
                val activity: UploadVideoActivity = this.first as UploadVideoActivity
                val binding: ActivityUploadVideoBinding = this.second as ActivityUploadVideoBinding
                val dialog: InputReNameDialog = InputReNameDialog()
                // The dialog is stored on the activity before it is shown, so the following safe
                // calls on reNameDialog reach this same instance.
                activity.reNameDialog = dialog
                dialog.setDefaultContent(activity.defaultName ?: "")
                activity.reNameDialog?.show(activity.supportFragmentManager, "inputReNameDialog")
                // The listener is attached after show, and it receives both the binding and the
                // activity so it can update the name field.
                activity.reNameDialog?.setOnActionListener(UploadVideoNameListener(binding, activity))
                Unit
            }
            15 -> {
                // No file defines UploadCallback or IndexedRunnable; nothing builds this lambda with case 15.
                throw UnsupportedOperationException("case 15: not dispatched by the app")
            }
            16 -> {
                val activity: UploadVideoActivity = this.first as UploadVideoActivity
                val nameTxt: String = this.second as String
                // p1 reports whether the rename was accepted; only on true does defaultName take
                // the new text.
                if (p1 as Boolean) {
                    activity.defaultName = nameTxt
                    Toaster.show("修改名称成功")
                } else {
                    // On rejection the edit field is reset to the last accepted name, discarding
                    // what the user typed.
                    activity.binding.tvEditorName.setText(activity.defaultName)
                }
                Unit
            }
            17 -> {
                // No file defines the collect-info rows (UserCollectInfoItemContent); nothing builds this lambda with case 17.
                throw UnsupportedOperationException("case 17: not dispatched by the app")
            }
            18 -> {
                val viewModel: UserProfileViewModel = this.first as UserProfileViewModel
                val nickname: String = this.second as String
                val state: UserProfileViewState = p1 as UserProfileViewState
                // runCatching swallows any exception thrown by the regex or by updateState, so a
                // failure leaves the state as it was.
                runCatching {
                    // The nickname must be 2 to 24 characters, each a CJK ideograph in U+4E00 to
                    // U+9FA5, an ASCII letter or a digit. For example "ab" passes, while "a" and
                    // "a_b" fail.
                    if (!Regex("^[\\u4E00-\\u9FA5A-Za-z0-9]{2,24}\$").matches(nickname)) {
                        // An invalid name is still written to state so the field keeps the text,
                        // while the error is shown and saving stays disabled.
                        viewModel.updateState { copy(name = nickname, nameError = "昵称仅支持2-24位中文、字母或数字", saveEnable = false) }
                    } else {
                        // Saving is enabled only when the avatar or nickname differs from the
                        // stored user info. If userInfo already has nickname "Tom" and the avatar
                        // is unchanged, typing "Tom" gives saveEnable false.
                        val changed = state.userInfo?.avatar != state.avatar || state.userInfo?.nickname != nickname
                        viewModel.updateState { copy(name = nickname, nameError = "", saveEnable = changed) }
                    }
                }
                Unit
            }
            19 -> {
                val viewModel: VideoEditorViewModel = this.first as VideoEditorViewModel
                val style: TextElement.TextStyle = this.second as TextElement.TextStyle
                val sceneModel: EditorSceneModel = p1 as EditorSceneModel
                val subtitleModel: EditorSubtitleConfigModel = sceneModel.subtitleConfig
                val adapter = viewModel.propAdapter
                // The subtitle prop string is decoded with the view model's adapter and the chosen
                // style into an EditorPropModel, then re-encoded after its textInfo is restyled.
                val propModel: EditorPropModel = decodePropModel(adapter.value, subtitleModel.prop, style)
                // The scene is not changed in place; a copy is returned with a new subtitle prop
                // and fontSize. textSize is truncated by toInt, so 18.7 becomes 18.
                sceneModel.copy(
                    subtitleConfig = subtitleModel.copy(
                        prop = adapter.value.toJson(
                            propModel.copy(textInfo = applyTextStyle(propModel.textInfo, style, false))
                        ),
                        fontSize = style.textSize.toInt(),
                    ),
                )
            }
            20 -> {
                val response: WorkspaceAudioTaskStateResponse = this.first as WorkspaceAudioTaskStateResponse
                val viewModel: VideoEditorViewModel = this.second as VideoEditorViewModel
                val sceneModel: EditorSceneModel = p1 as EditorSceneModel
                // The audio task's full duration wins; when full or its duration is null, the
                // scene keeps its current duration.
                val duration: Double = response.full?.duration ?: sceneModel.duration
                val updatedScene: EditorSceneModel = viewModel.updateSceneDuration(sceneModel, duration)
                val audio = updatedScene.audio
                val tts = updatedScene.audio.tts
                // The subtitle text comes from the response if it is a String, else from the first
                // existing TTS slice, else it is empty.
                val text: String = (response.text as? String)
                    ?: updatedScene.audio.tts.slice?.firstOrNull()?.text
                    ?: ""
                // The TTS slice list is replaced by exactly one slice keyed by the response id,
                // dropping any earlier slices.
                val audioModel = audio.copy(
                    tts = tts.copy(
                        id = response.id,
                        slice = listOf(EditorSliceModel(response.id, text)),
                    ),
                )
                // Duration is set again on the copy returned by updateSceneDuration, and null
                // subtitles from the response become an empty list.
                updatedScene.copy(
                    duration = duration,
                    subtitles = response.subtitles ?: emptyList(),
                    audio = audioModel,
                )
            }
            21 -> {
                val runtime: VideoFrameCacheRuntime = this.first as VideoFrameCacheRuntime
                val bitmap: Bitmap = this.second as Bitmap
                val path: Path = p1 as Path
                // The disk cache file at path is opened for writing without requiring it to be
                // new, so an existing entry is overwritten.
                val file: Sink = runtime.diskCache.fileSystem.sink(path, false)
                // use closes the buffered sink even on failure, which flushes the JPEG bytes.
                // check throws IllegalStateException when compress at quality 90 returns false.
                file.buffer().use { sink ->
                    check(bitmap.compress(Bitmap.CompressFormat.JPEG, 90, sink.outputStream()))
                }
                Unit
            }
            22 -> {
                val viewModel: VideoAndDraftViewModel = this.first as VideoAndDraftViewModel
                val project: VideoDraftProject = this.second as VideoDraftProject
                // p1 is the new name text passed straight to renameWork for this draft project.
                viewModel.renameWork(project, p1 as String)
                Unit
            }
            24 -> {
                val slideSpec: TweenSpec<IntOffset> = this.first as TweenSpec<IntOffset>
                val fadeSpec: TweenSpec<Float> = this.second as TweenSpec<Float>
                val scope: AnimatedContentTransitionScope<*> = p1 as AnimatedContentTransitionScope<*>
                // Incoming content slides and fades in while outgoing content slides and fades out
                // with the same specs. The vertical offsets come from LambdaDispatchFunction1
                // cases 10 and 11. clip = false lets content draw outside the bounds while the
                // size animates.
                with(scope) {
                    (slideInVertically(slideSpec) { LambdaDispatchFunction1(10)(it) as Int } + fadeIn(fadeSpec))
                        .togetherWith(slideOutVertically(slideSpec) { LambdaDispatchFunction1(11)(it) as Int } + fadeOut(fadeSpec))
                        .using(SizeTransform(clip = false))
                }
            }
            25 -> {
                val fragment: VipSubscribeFragment = this.first as VipSubscribeFragment
                val effect: UIEffect = this.second as UIEffect
                val confirm: Boolean = p1 as Boolean
                // The confirmed flag is set only on a yes answer; a no leaves isCheckConfirm as it
                // was.
                if (confirm) {
                    fragment.viewModel.updateState { copy(isCheckConfirm = true) }
                }
                (effect as ToCheckConfirm).deferred.complete(confirm)
                Unit
            }
            26 -> {
                val item: GoodsItem = this.first as GoodsItem
                val viewModel: VipSubscribeViewModel = this.second as VipSubscribeViewModel
                val state: VipSubscribeViewState = p1 as VipSubscribeViewState
                // Selecting the item that is already current, matched by goodsSn, changes nothing,
                // so the user's chosen pay channel is kept.
                if (state.currentGoodsItem?.goodsSn != item.goodsSn) {
                    viewModel.updateState {
                        // Null pay channel lists and URLs are stored as empty values.
                        copy(
                            currentGoodsItem = item,
                            currentPayChannel = item.firstPayChannel,
                            currentPayChannelList = item.payChannelList.orEmpty(),
                            confirmH5Url = item.agreementUrl.orEmpty(),
                            contactUsH5Url = item.contactUrl.orEmpty(),
                        )
                    }
                }
                Unit
            }
            27 -> {
                val sourceState: VipSubscribeViewState = this.first as VipSubscribeViewState
                val deferred: CompletableDeferred<Boolean> = this.second as CompletableDeferred<Boolean>
                val state: VipSubscribeViewState = p1 as VipSubscribeViewState
                // The confirm URL is read from the captured sourceState, not from the state being
                // reduced.
                val confirmH5Url = sourceState.confirmH5Url
                // The effect carries the deferred that case 25 later completes with the user's
                // choice.
                state.copy(uiEffect = ToCheckConfirm(confirmH5Url, deferred))
            }
            28 -> {
                val context: Context = this.first as Context
                val fragment: Fragment = this.second as Fragment
                if (p1 as Boolean) {
                    // A true result opens the customer contact page through
                    // WeChatAddCustomerUtils.
                    WeChatAddCustomerUtils.openUrl(context, "https://contact-link.example/service?t=a")
                } else {
                    val dialog = UserInviteVideo2WxCancelComposeDialog()
                    // A false result shows the cancel dialog, and its result is forwarded to
                    // LambdaDispatchFunction1 case 26.
                    dialog.onResult = { LambdaDispatchFunction1(26)(it) }
                    // The child fragment manager ties the dialog to this fragment rather than to
                    // the activity.
                    dialog.show(fragment.childFragmentManager, "UserInviteVideo2WxCancelComposeDialog")
                }
                Unit
            }
            else -> throw UnsupportedOperationException("library-internal lambda, not dispatched by the app")
        }
    }
}
