/*
 * Applies a single value, a Uri or a resource id, to the AIGC video generation state according to
 * branch, and every branch passes its edit result, possibly null, to applyMentionSelection with
 * the same text-range and result states. Branches 0 and 2 add a video or image reference over the
 * current selection, branch 1 removes a resource and its mentions, and any other branch applies a
 * pending image reference.
 */
package unnamed

import android.net.Uri
import androidx.compose.runtime.MutableState
import androidx.compose.ui.text.TextRange
import com.selretix.chanjing.ui.navigation.aigc.components.applyMentionSelection
import com.selretix.chanjing.ui.navigation.aigc.proto.MentionTargetKind
import com.selretix.chanjing.ui.navigation.aigc.proto.PromptEditResult
import com.selretix.chanjing.ui.navigation.aigc.proto.PromptMentionEditor
import com.selretix.chanjing.ui.navigation.aigc.proto.ReferenceMediaKind
import com.selretix.chanjing.ui.navigation.aigc.vm.AigcVideoGenerateRp

class PromptReferenceAction(
    val viewModel: AigcVideoGenerateRp,
    val textRangeState: MutableState<TextRange>,
    val resultState: MutableState<PromptEditResult?>,
    val branch: Int,
) : (Any?) -> Unit {
    override fun invoke(value: Any?) {
        when (branch) {
            0 -> {
                // Selection bounds are read at call time, so the reference replaces whatever range
                // is selected right now.
                val uri = value as Uri
                applyMentionSelection(
                    textRangeState,
                    resultState,
                    viewModel.addReferences(
                        uris = listOf(uri),
                        kind = ReferenceMediaKind.VIDEO,
                        startIndex = textRangeState.value.start,
                        endIndex = textRangeState.value.end,
                    ),
                )
            }
            1 -> {
                // Removes a reference resource together with its mentions in the prompt
                val resourceId = value as String
                // Cursor bounds are taken before the session changes.
                val start = textRangeState.value.start
                val end = textRangeState.value.end
                // The resource's job is cancelled even if the resource is already gone from the
                // input; remove returns null for an unknown id, which skips the cancel.
                viewModel.resourceJobs.remove(resourceId)?.cancel()
                val session = viewModel.sessionState.value
                val input = session.input
                // An id not in resources gives a null edit and leaves the session untouched.
                val editResult = if (input.resources.none { it.id == resourceId }) {
                    null
                } else {
                    val result = PromptMentionEditor.removeMentionsMatching(
                        prompt = input.prompt,
                        resourceIds = setOf(resourceId),
                        targetKind = MentionTargetKind.RESOURCE,
                        cursorStart = start,
                        cursorEnd = end,
                    )
                    val updatedResources = input.resources.filterNot { it.id == resourceId }
                    // promptEdited stays true once set and otherwise turns true only if mentions
                    // were removed; a pending selection that was replacing this resource is
                    // dropped.
                    viewModel.sessionState.value = session.copy(
                        input = input.copy(prompt = result.content, resources = updatedResources),
                        promptEdited = session.promptEdited || result.content != input.prompt,
                        inputEdited = true,
                        pendingReferenceSelection = session.pendingReferenceSelection.takeUnless {
                            it?.replacingResourceId == resourceId
                        },
                    )
                    // Receives the input from before the removal and the one stored after it.
                    viewModel.onPromptChanged(input, viewModel.sessionState.value.input)
                    // Example: removing r1 when the prompt never mentioned it drops r1 from
                    // resources but returns null, since the content is unchanged.
                    result.takeIf { it.content != input.prompt }
                }
                applyMentionSelection(textRangeState, resultState, editResult)
            }
            2 -> {
                val uri = value as Uri
                applyMentionSelection(
                    textRangeState,
                    resultState,
                    viewModel.addReferences(
                        uris = listOf(uri),
                        kind = ReferenceMediaKind.IMAGE,
                        startIndex = textRangeState.value.start,
                        endIndex = textRangeState.value.end,
                    ),
                )
            }
            else -> {
                // Unlike branch 2, the Uri goes to applyPendingImageReference instead of
                // addReferences.
                val uri = value as Uri
                applyMentionSelection(
                    textRangeState,
                    resultState,
                    viewModel.applyPendingImageReference(
                        uri = uri,
                        startIndex = textRangeState.value.start,
                        endIndex = textRangeState.value.end,
                    ),
                )
            }
        }
    }
}
