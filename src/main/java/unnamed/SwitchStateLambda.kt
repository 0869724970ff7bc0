/*
 * Applies one string to different targets, with the branch chosen by an integer kind fixed when
 * the object is built. Some kinds set an accessibility description or a subtitle text attribute
 * and return Unit. Other kinds return a changed copy of a view state, user or editor scene, so the
 * caller must use the result. One kind merges two strings. invoke casts p1 to the type that the
 * kind expects before it uses it, and the class keeps no state beyond value and kind.
 */
package unnamed

import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.contentDescription
import com.selretix.chanjing.app.kit.LogPrinter
import com.selretix.chanjing.entity.editor.EditorSceneModel
import com.selretix.chanjing.entity.user.UserInfoData
import com.selretix.chanjing.ui.activity.smartscript.SmartScriptPrepareViewState
import com.selretix.chanjing.ui.collect.UserCollectInfoViewState
import com.selretix.chanjing.ui.navigation.oralcreation.vm.OralSubtitleTransaction
import com.selretix.chanjing.ui.vm.TeamAssetAudioViewState

/**
 * value is the only string that every branch applies, and kind picks the branch, so one class can
 * stand in for many small update functions.
 */
class SwitchStateLambda(
    val value: String,
    val kind: Int,
) : Function1<Any?, Any?> {
    override fun invoke(
        p1: Any?,
    ): Any? {
        // Kinds with no branch of their own, such as 6 to 10, 15 to 22 or anything above 28, fall
        // into the last branch and must be given an EditorSceneModel. A p1 of the wrong type for
        // the chosen kind throws ClassCastException.
        when (kind) {
            0 -> {
                val receiver = p1 as SemanticsPropertyReceiver
                // The fixed prefix is joined directly to value with no separator in between.
                receiver.contentDescription = "预览模板样片：" + value
                return Unit
            }
            1 -> {
                val receiver = p1 as SemanticsPropertyReceiver
                receiver.contentDescription = value
                return Unit
            }
            2 -> {
                val transaction = p1 as OralSubtitleTransaction
                // The second argument names the text attribute that receives value. Kind 3 makes
                // the same call for the stroke colour.
                transaction.updateTextInfo(value, "color")
                return Unit
            }
            3 -> {
                val transaction = p1 as OralSubtitleTransaction
                transaction.updateTextInfo(value, "strokeColor")
                return Unit
            }
            4 -> {
                val receiver = p1 as SemanticsPropertyReceiver
                receiver.contentDescription = value
                return Unit
            }
            5 -> {
                val receiver = p1 as SemanticsPropertyReceiver
                receiver.contentDescription = value
                return Unit
            }
            11 -> {
                val state = p1 as SmartScriptPrepareViewState
                // From here on, branches return a modified copy instead of Unit, and the other
                // fields of the state are left as they were.
                return state.copy(languageStyle = value)
            }
            12 -> {
                val state = p1 as SmartScriptPrepareViewState
                return state.copy(scriptPurpose = value)
            }
            13 -> {
                val acc = p1 as String
                var result = value

                // A blank chunk keeps whichever text is longer; otherwise the chunk is appended
                if (acc.isBlank()) {
                    // Example: an acc of three spaces with value "ab" keeps the spaces because 3
                    // >= 2, and an empty acc with value "ab" gives "ab".
                    result = if (acc.length >= value.length) acc else value
                } else {
                    // The new text goes before acc, so acc "x" with value "ab" gives "abx".
                    result = value + acc
                }
                return result
            }
            14 -> {
                val state = p1 as TeamAssetAudioViewState
                return state.copy(playingAudioId = value)
            }
            23 -> {
                val state = p1 as UserCollectInfoViewState
                return state.copy(otherIndustry = value)
            }
            24 -> {
                val state = p1 as UserCollectInfoViewState
                return state.copy(otherChannel = value)
            }
            25 -> {
                val state = p1 as UserCollectInfoViewState
                return state.copy(otherPurpose = value)
            }
            26 -> {
                val state = p1 as UserCollectInfoViewState
                return state.copy(otherTeamScale = value)
            }
            27 -> {
                // p1 may be null here. A null user produces a new UserInfoData that carries only
                // the nickname, while an existing user keeps its other fields.
                val userInfo = p1 as UserInfoData?
                return userInfo?.copy(nickname = value ?: "") ?: UserInfoData(nickname = value)
            }
            28 -> {
                val scene = p1 as EditorSceneModel
                val color = value ?: ""

                // Every track whose type is "background" is dropped and value becomes the
                // background colour. A null track list stays null.
                return scene.copy(
                    tracks = scene.tracks?.filter { it.type != "background" },
                    bgColor = color
                )
            }
            else -> {
                val keyToRemove = value
                val scene = p1 as EditorSceneModel

                // The double negation keeps the tracks whose key differs from value, so every
                // track with that key is removed, duplicates included. A key that matches nothing
                // leaves the list as it was.
                return scene
                    .copy(
                        tracks = scene.tracks?.filterNot { !(it.key != keyToRemove) })
                    .also { updatedModel ->
                        LogPrinter.logMessage("VideoEditorViewModel.onElementRemoved - After removal - Scene tracks count: ${updatedModel.tracks?.size}")
                        // Both log lines run on the filtered copy, so they report the tracks that
                        // remain and print null when there is no track list.
                        LogPrinter.logMessage("VideoEditorViewModel.onElementRemoved - After removal - Scene tracks: ${updatedModel.tracks?.map { "type:${it.type}, key:${it.key}" }}")
                    }
            }
        }
    }
}
