/*
 * Adapts twenty-one unrelated two-argument callbacks to one function type. Each instance keeps one
 * captured object in target and a fixed case number in index, and invoke casts target and both
 * arguments to the types that case expects before forwarding them. Most cases hand a Composer and
 * an Int, after the captured object, to a static function. Cases 0 and 14 are state reducers that
 * return a copied view state holding the new Async value. Cases 18, 19 and the else branch forward
 * an alignment, an IntSize and a LayoutDirection.
 */
package unnamed

import android.app.Dialog
import android.net.Uri
import androidx.compose.foundation.layout.WrapContentElement
import androidx.compose.material.SnackbarData
import androidx.compose.material.SnackbarKt
import androidx.compose.material3.ToggleableButtonGroupItem
import androidx.compose.material3.adaptive.navigation3.ThreePaneScaffoldScene
import androidx.compose.runtime.Composer
import androidx.compose.runtime.snapshots.Snapshot
import androidx.compose.runtime.snapshots.SnapshotStateObserver
import androidx.compose.ui.Alignment
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.unit.LayoutDirection
import com.airbnb.mvrx.Async
import com.airbnb.mvrx.Success
import com.selretix.chanjing.databinding.DialogAlertBinding
import com.selretix.chanjing.entity.user.UserInfoData
import com.selretix.chanjing.ext.db.entity.GenerateScriptConfig
import com.selretix.chanjing.ext.net.VoiceCloneAudioLogsDto
import com.selretix.chanjing.ext.ui.SpeechHistoryDownloadCallback
import com.selretix.chanjing.ext.ui.SpeechSynthesisCallback
import com.selretix.chanjing.ui.activity.editor.VideoEditorActivity
import com.selretix.chanjing.ui.activity.smartscript.SmartScriptPrepareViewModel
import com.selretix.chanjing.ui.activity.smartscript.SmartScriptPrepareViewState
import com.selretix.chanjing.ui.collect.UserInfoCollectComposeFragment
import com.selretix.chanjing.ui.dialog.VideoCreateDialogFragment
import com.selretix.chanjing.ui.dialog.VideoDownloadDialogFragment
import com.selretix.chanjing.ui.navigation.dialog.template.TemplateOverwriteConfirmDialog
import com.selretix.chanjing.ui.profile.AvatarUpdateAction
import com.selretix.chanjing.ui.profile.UserProfileActivity
import com.selretix.chanjing.ui.profile.UserProfileViewModel
import com.selretix.chanjing.ui.profile.UserProfileViewState
import com.selretix.chanjing.ui.towx.UserInviteVideo2WxCancelComposeDialog
import com.selretix.chanjing.ui.towx.UserInviteVideo2WxComposeDialog
import com.selretix.chanjing.ui.userinvite.dialog.UserInviteCodeDialog
import com.selretix.chanjing.ui.userinvite.dialog.UserInviteVideoDialog
import timber.log.Timber

/** Two-argument lambdas bound to a captured [target], selected by [index]. */
class ComposeBinaryLambdaRouter(
    @JvmField val target: Any?,
    @JvmField val index: Int
) : (Any?, Any?) -> Any? {
    /**
     * Every branch casts with as, so a target or argument of the wrong type throws rather than
     * being skipped. Index values below 0 or above 19 all fall to the else branch.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?, p2: Any?): Any? {
        when (index) {
            // Reducer for the script-prepare state. p1 is the current state and p2 the latest
            // Async for the generation config. A ScriptPrepareStateUpdate with the restored
            // selections goes to model.d only when p2 is a Success that carries a non-null config.
            0 -> {
                val model = target as SmartScriptPrepareViewModel
                val state = p1 as SmartScriptPrepareViewState
                val async = p2 as Async<GenerateScriptConfig>
                if (async is Success) {
                    val config = async()
                    if (config != null) {
                        // Restore the previous choices, falling back to the first available option
                        val purpose = config.creationPurposeList.firstOrNull { it == config.oldCreationPurposeChoose }
                            ?: config.creationPurposeList.firstOrNull() ?: ""
                        // A saved length that parses as an Int wins; otherwise the first list
                        // entry's wordCount is used, and 200 only when the list is empty. For
                        // example, a saved choice of "300" gives 300, while "abc" with a first
                        // entry of 150 gives 150.
                        val wordCount = config.oldVideoLengthChoose.toIntOrNull()
                            ?: config.videoLengthList.firstOrNull()?.wordCount ?: 200
                        // The length is looked up by the wordCount chosen above. If no entry has
                        // that count, for example 300 against entries of 150 and 500, the first
                        // entry's length is taken. The empty fallback is reached only when the
                        // list is empty.
                        val videoLength = config.videoLengthList.firstOrNull { it.wordCount == wordCount }?.length
                            ?: config.videoLengthList.firstOrNull()?.length ?: ""
                        // Same pattern as the purpose: keep the old tone if it is still offered,
                        // else take the first tone in the list.
                        val tone = config.toneList.firstOrNull { it == config.oldToneChoose }
                            ?: config.toneList.firstOrNull() ?: ""
                        model.d(ScriptPrepareStateUpdate(purpose, videoLength, wordCount, tone, config, 4))
                    }
                }
                // Returned for every Async, so the state also records results that are not a
                // Success. On a Success this happens after the update above has been made.
                return state.copy(scriptConfig = async)
            }

            1 -> {
                // Like cases 5 to 12, 15 and 16: the captured object comes first, followed by the
                // composer and the Int unchanged, and the callee's result is returned as is.
                return SnackbarKt.k(target as SnackbarData, p1 as Composer, p2 as Int)
            }

            2 -> {
                // p1 is a set of changed objects and p2 the snapshot they were applied in, which
                // is the shape of a snapshot apply observer. Both are forwarded with the captured
                // observer.
                return SnapshotStateObserver.b(target as SnapshotStateObserver, p1 as Set<*>, p2 as Snapshot)
            }

            3 -> {
                // p1 is cast to Boolean and p2 to String, so a null in either throws before
                // handleResult runs.
                return SpeechHistoryDownloadCallback.handleResult(
                    target as VoiceCloneAudioLogsDto.Response.LogItem,
                    p1 as Boolean,
                    p2 as String
                )
            }

            4 -> {
                // target is passed on as a Lazy and is not evaluated here. The binding and the
                // dialog come from the caller.
                return SpeechSynthesisCallback.bindAlertDialog(
                    target as Lazy<*>,
                    p1 as DialogAlertBinding,
                    p2 as Dialog
                )
            }

            5 -> {
                return TemplateOverwriteConfirmDialog.content(
                    target as TemplateOverwriteConfirmDialog, p1 as Composer,
                    p2 as Int
                )
            }

            6 -> {
                // The star projection lets a scene with any type argument through the cast.
                return ThreePaneScaffoldScene.g(
                    target as ThreePaneScaffoldScene<*>, p1 as Composer,
                    p2 as Int
                )
            }

            7 -> {
                return ToggleableButtonGroupItem.d(
                    target as ToggleableButtonGroupItem, p1 as Composer,
                    p2 as Int
                )
            }

            8 -> {
                return UserInfoCollectComposeFragment.content(
                    target as UserInfoCollectComposeFragment,
                    p1 as Composer,
                    p2 as Int
                )
            }

            9 -> {
                return UserInviteCodeDialog.content(target as UserInviteCodeDialog, p1 as Composer, p2 as Int)
            }

            10 -> {
                return UserInviteVideo2WxCancelComposeDialog.content(
                    target as UserInviteVideo2WxCancelComposeDialog, p1 as Composer,
                    p2 as Int
                )
            }

            11 -> {
                return UserInviteVideo2WxComposeDialog.content(
                    target as UserInviteVideo2WxComposeDialog, p1 as Composer,
                    p2 as Int
                )
            }

            12 -> {
                return UserInviteVideoDialog.content(
                    target as UserInviteVideoDialog, p1 as Composer,
                    p2 as Int
                )
            }

            13 -> {
                // p1 is a path and p2 its Uri. The path is logged first, then an
                // AvatarUpdateAction built from the view model, the path and the uri is passed to
                // the model's e. Unit is returned because the function type must yield a value.
                val activity = target as UserProfileActivity
                val path = p1 as String
                val uri = p2 as Uri
                Timber.d("\u9009\u62e9\u7167\u7247\u8def\u5f84\uff1a" + path)
                val model = activity.viewModel
                model.e(AvatarUpdateAction(model, path, uri))
                return Unit
            }

            // Same reducer pattern as case 0. userInfo always takes the new Async, and only a
            // Success also passes the unwrapped value with 0 to model.d.
            14 -> {
                val model = target as UserProfileViewModel
                val state = p1 as UserProfileViewState
                val async = p2 as Async<UserInfoData>
                if (async is Success) {
                    val userInfo = async()
                    model.d(UserInfoStateUpdate(userInfo, 0))
                }
                return state.copy(userInfo = async)
            }

            15 -> {
                return VideoCreateDialogFragment.content(
                    target as VideoCreateDialogFragment,
                    p1 as Composer, p2 as Int
                )
            }

            16 -> {
                return VideoDownloadDialogFragment.content(target as VideoDownloadDialogFragment, p1 as Composer, p2 as Int)
            }

            17 -> {
                // p1 is ignored and p2 is a scene id. sceneIds is rebuilt from collectSceneIds
                // before the lookup, so the position matches the scenes as they are now. For
                // example, ids a, b, c with id b give position 1. That position then drives, in
                // order, the adapter selection, the scroll and onSceneSelected.
                val activity = target as VideoEditorActivity
                val sceneId = p2 as String
                activity.sceneIds = activity.collectSceneIds() as MutableList<String>
                val position = activity.sceneIds.indexOf(sceneId)
                activity.sceneAdapter.setSelectedIndex(position)
                activity.binding.scriptEditor.rvScenes.smoothScrollToPosition(position)
                activity.onSceneSelected()
                return Unit
            }

            18 -> {
                // Cases 18, 19 and else differ only in the alignment type in the cast and the
                // companion function they call. Here a target that is not an Alignment.Horizontal
                // throws.
                return WrapContentElement.Companion.a(
                    (target as Alignment.Horizontal), (p1 as IntSize),
                    (p2 as LayoutDirection)
                )
            }

            19 -> {
                return WrapContentElement.Companion.c(
                    (target as Alignment.Vertical),
                    (p1 as IntSize), (p2 as LayoutDirection)
                )
            }

            else -> {
                // Reached by index 20 and by every other unlisted value, including negatives. The
                // target must be a full Alignment.
                return WrapContentElement.Companion.b(
                    (target as Alignment),
                    (p1 as IntSize), (p2 as LayoutDirection)
                )
            }
        }
    }
}
