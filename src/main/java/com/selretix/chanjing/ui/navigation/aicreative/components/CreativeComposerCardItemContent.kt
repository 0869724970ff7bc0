/*
 * Renders the composer card: a row of reference thumbnails, shown only when references exist,
 * above the prompt input field. State is read from rp.state with lifecycle-aware collection.
 * Writes go through rp's methods or straight into rp.mutableState. Tapping a thumbnail or a
 * mention in the prompt sets the preview reference. The close button on a thumbnail strips that
 * reference's mentions from the prompt, drops it from the list, re-resolves the model and params
 * for the references that remain, and then asks rp to inspect the new list.
 */
package com.selretix.chanjing.ui.navigation.aicreative.components

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle

import com.selretix.chanjing.ui.navigation.aicreative.proto.CreativePromptEditor
import com.selretix.chanjing.ui.navigation.aicreative.proto.resolveModel
import com.selretix.chanjing.ui.navigation.aicreative.proto.resolveParamsDefault
import com.selretix.chanjing.ui.navigation.aicreative.vm.AICreativeRp

import kotlinx.coroutines.flow.update

import unnamed.CommonUtils
import unnamed.UiHelpers

@Composable
internal fun CreativeComposerCard(rp: AICreativeRp) {
    // Collection stops while the lifecycle is below STARTED, the default minimum state, and
    // resumes when it returns.
    val state by rp.state.collectAsStateWithLifecycle()
    Card(
        modifier = UiHelpers.clipRounded(Modifier.fillMaxWidth(), 18f),
        colors = CardDefaults.cardColors(containerColor = MaterialTheme.colorScheme.surface),
        elevation = CardDefaults.cardElevation(defaultElevation = 1.dp)
    ) {
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(14.dp),
            verticalArrangement = Arrangement.spacedBy(12.dp)
        ) {
            // With no references the row is left out entirely, so the prompt field sits directly
            // under the card's padding.
            if (state.references.isNotEmpty()) {
                LazyRow(
                    modifier = Modifier
                        .fillMaxWidth()
                        .height(64.dp),
                    horizontalArrangement = Arrangement.spacedBy(8.dp)
                ) {
                    // Keying by id keeps each thumbnail's slot tied to its reference when others
                    // are removed. Ids must be unique, because LazyRow rejects duplicate keys.
                    items(state.references, key = { it.id }) { reference ->
                        Box(
                            modifier = Modifier.size(64.dp),
                            contentAlignment = Alignment.TopStart
                        ) {
                            // The thumbnail fills the 64dp box under an 8 radius clip. Tapping it
                            // only sets the preview reference and changes nothing else.
                            ReferenceThumbnail(
                                reference = reference,
                                modifier = UiHelpers
                                    .clipRounded(Modifier.fillMaxSize(), 8f)
                                    .clickable { rp.setPreviewReference(reference) }
                            )
                            // Sits in the box's top-end corner, 22dp on a rounded 58% black
                            // background. Clicks are ignored while a submit is running. The check
                            // reads rp.state.value so it sees the latest flow value rather than
                            // the one from the last recomposition. Mentions are removed using the
                            // current selection, and when the editor returns null the prompt is
                            // left as it is.
                            IconButton(
                                onClick = {
                                    if (rp.state.value.submitting) return@IconButton
                                    val current = rp.state.value
                                    CreativePromptEditor.removeReferenceMentions(
                                        current.prompt,
                                        reference.id,
                                        current.textField.selection
                                    )?.let(rp::updatePrompt)
                                    val references =
                                        current.references.filterNot { it.id == reference.id }
                                    // Re-resolve the model for the remaining references; params follow it only when a model is found
                                    rp.mutableState.update {
                                        // Runs inside update, which may call the lambda again if
                                        // another write wins the race, so this block must stay
                                        // free of side effects. rp.inspectReferences is called
                                        // only after the update has finished.
                                        val model = resolveModel(
                                            it.group,
                                            it.model,
                                            references,
                                            it.playbookModelTarget
                                        )
                                        // references is the list filtered from the click-time
                                        // snapshot, while group, model target, params and prompt
                                        // come from the state being replaced.
                                        it.copy(
                                            references = references,
                                            model = model,
                                            params = if (model != null) {
                                                // Null values are dropped before the map is stored,
                                                // so params never holds a null. For example, a
                                                // default result of {a=1, b=null} becomes {a=1}. The
                                                // !! cannot throw after this filter.
                                                resolveParamsDefault(
                                                    model = model,
                                                    values = it.params,
                                                    references = references,
                                                    prompt = it.prompt
                                                ).filterValues { value -> value != null }.mapValues { entry -> entry.value!! }
                                            } else {
                                                // With no model found, model becomes null but params
                                                // keep their previous values unchanged.
                                                it.params
                                            }
                                        )
                                    }
                                    rp.inspectReferences(references)
                                },
                                modifier = CommonUtils.backgroundRoundedCorner(
                                    4f,
                                    Modifier
                                        .size(22.dp)
                                        .align(Alignment.TopEnd),
                                    Color.Black.copy(alpha = 0.58f).value.toLong()
                                )
                            ) {
                                // White 15dp close icon inside the 22dp button. Its description is
                                // what accessibility services announce.
                                Icon(
                                    imageVector = Icons.Default.Close,
                                    contentDescription = "移除引用",
                                    tint = Color.White,
                                    modifier = Modifier.size(15.dp)
                                )
                            }
                        }
                    }
                }
            }
            // Every edit goes through updatePrompt. The field gets the current references; a
            // tapped mention previews its reference.
            CreativePromptField(
                state.textField,
                state.prompt,
                state.references,
                state.group?.inputPlaceholder?.ifBlank { null } ?: "描述你想生成的内容",
                { next -> CreativePromptEditor.applyTextEdit(state.prompt, state.textField, next)?.let(rp::updatePrompt) },
                { mention -> state.references.firstOrNull { it.id == mention.referenceId }?.let(rp::setPreviewReference) },
                Modifier.fillMaxWidth().heightIn(min = 96.dp),
            )
        }
    }
}
