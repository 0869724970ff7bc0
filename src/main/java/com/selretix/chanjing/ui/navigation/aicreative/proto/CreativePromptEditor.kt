/*
 * Converts a CreativePrompt into the shared PromptContent form, runs one PromptMentionEditor
 * operation, and maps the result back. prepare gives each mention a positional id "mention:N" and
 * keeps the original CreativeMention under it; fromEditResult uses those ids to restore each
 * mention's fields at its new offsets. Every public edit therefore runs prepare, then the editor
 * call, then fromEditResult, and an inserted mention travels under the fixed id "inserted".
 */
package com.selretix.chanjing.ui.navigation.aicreative.proto

import androidx.compose.ui.text.TextRange
import androidx.compose.ui.text.input.TextFieldValue

import com.selretix.chanjing.ui.navigation.aigc.proto.MentionRange
import com.selretix.chanjing.ui.navigation.aigc.proto.MentionTargetKind
import com.selretix.chanjing.ui.navigation.aigc.proto.PromptContent
import com.selretix.chanjing.ui.navigation.aigc.proto.PromptEditContext
import com.selretix.chanjing.ui.navigation.aigc.proto.PromptEditResult
import com.selretix.chanjing.ui.navigation.aigc.proto.PromptMentionEditor

/** Applies text edits, mention insertion and mention removal to a [CreativePrompt]. */
internal object CreativePromptEditor {

    /**
     * Editor input plus the id-to-mention map needed to rebuild mentions after the edit.
     */
    data class PreparedPrompt(
        val content: PromptContent,
        val metadata: Map<String, CreativeMention>,
    )

    fun prepare(prompt: CreativePrompt): PreparedPrompt {
        /**
         * Ids come from list position, so they hold only for this one prepared snapshot; e.g. the
         * second mention gets "mention:1".
         */
        val metadata = prompt.mentions.withIndex()
            .associate { (index, mention) -> "mention:$index" to mention }
        return PreparedPrompt(
            content = PromptContent(
                text = prompt.text,
                mentions = metadata.map { (id, mention) ->
                    MentionRange(
                        mention.start,
                        mention.end,
                        id,
                        MentionTargetKind.RESOURCE,
                    )
                },
            ),
            metadata = metadata,
        )
    }

    fun insertMention(
        prompt: CreativePrompt,
        range: TextRange,
        reference: CreativeReference?,
        snapshotId: String? = null,
        label: String = reference?.name.orEmpty(),
    ): CreativePromptEdit? {
        val prepared = prepare(prompt)
        // Offsets are placeholders; fromEditResult overwrites them with the range the editor
        // places the mention at.
        val mention = CreativeMention(
            start = 0,
            end = 0,
            referenceId = reference?.id,
            slotKey = snapshotId,
            label = label,
        )
        // range.min and range.max normalize a reversed selection, so selecting backwards replaces
        // the same text.
        val result = PromptMentionEditor.insertMention(
            content = prepared.content,
            selectionStart = range.min,
            selectionEnd = range.max,
            label = labelText(label),
            targetId = "inserted",
            targetKind = MentionTargetKind.RESOURCE,
        )
        // The new mention is added to the lookup so fromEditResult can resolve the "inserted"
        // target id.
        return fromEditResult(result, prepared.metadata + ("inserted" to mention))
    }

    fun applyTextEdit(
        prompt: CreativePrompt,
        previous: TextFieldValue,
        next: TextFieldValue,
    ): CreativePromptEdit? {
        val prepared = prepare(prompt)
        // The previous selection and composition let the editor relate next.text to the old text;
        // 8000 is passed as maxLength.
        val result = PromptMentionEditor.applyTextWithSelection(
            content = prepared.content,
            updatedText = next.text,
            maxLength = 8000,
            selectionStart = next.selection.start,
            selectionEnd = next.selection.end,
            context = PromptEditContext(
                selectionStart = previous.selection.start,
                selectionEnd = previous.selection.end,
                compositionStart = previous.composition?.start,
                compositionEnd = previous.composition?.end,
            ),
        )
        return fromEditResult(result, prepared.metadata)
    }

    fun removeReferenceMentions(
        prompt: CreativePrompt,
        referenceId: String,
        selection: TextRange,
    ): CreativePromptEdit? {
        val prepared = prepare(prompt)
        // Collects the prepared ids of mentions that point at referenceId.
        val removed = prepared.metadata
            .filterValues { mention -> mention.referenceId == referenceId }
            .keys
        val result = PromptMentionEditor.removeMentionsMatching(
            content = prepared.content,
            mentions = prepared.content.mentions.filter { it.targetId in removed }.toSet(),
            targetKind = MentionTargetKind.RESOURCE,
            selectionStart = selection.start,
            selectionEnd = selection.end,
        )
        return fromEditResult(result, prepared.metadata)
    }

    private fun fromEditResult(
        result: PromptEditResult,
        metadata: Map<String, CreativeMention>,
    ): CreativePromptEdit? {
        // requireNotNull throws if the editor returns a target id absent from metadata, one that
        // was neither prepared nor inserted.
        val mentions = result.content.mentions.map { range ->
            requireNotNull(metadata[range.targetId]).copy(
                start = range.start,
                end = range.end,
            )
        }
        // Selection is clamped to the new text, e.g. selectionEnd 12 on 10-char text becomes 10.
        return CreativePromptEdit(
            prompt = CreativePrompt(result.content.text, mentions),
            selection = TextRange(
                result.selectionStart.coerceIn(0, result.content.text.length),
                result.selectionEnd.coerceIn(0, result.content.text.length),
            ),
        )
    }

    /** The text a mention shows: "@" and its label. */
    fun labelText(label: String): String = "@$label"

    /** Replaces each mention's text with its label text and recomputes the mention ranges. */
    fun replaceMentionsWithLabels(prompt: CreativePrompt): CreativePrompt {
        // Rebuilds text left to right and requires mentions sorted and non-overlapping, since
        // substring(cursor, start) throws when start is below cursor.
        val builder = StringBuilder()
        val mentions = ArrayList<CreativeMention>()
        var cursor = 0
        prompt.mentions.forEach { mention ->
            builder.append(prompt.text.substring(cursor, mention.start))
            // Example: text "hi XY" with mention 3..5 labelled "Bob" yields "hi @Bob" with the
            // mention at 3..7.
            val start = builder.length
            val label = labelText(mention.label)
            builder.append(label)
            mentions += mention.copy(start = start, end = builder.length)
            cursor = mention.end
        }
        builder.append(prompt.text.substring(cursor))
        return CreativePrompt(builder.toString(), mentions)
    }
}
