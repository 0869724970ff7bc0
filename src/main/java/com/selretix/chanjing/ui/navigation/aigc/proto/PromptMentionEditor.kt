/*
 * Edits prompt text that carries mention ranges while keeping each mention whole: inserting,
 * removing and free typing each return a new PromptContent plus a selection in a PromptEditResult.
 * A free edit goes through computeTextReplacement to find the changed span, then applyText widens
 * that span over any mention it touches, and shiftMentions moves later ranges by the change in
 * length. Removal cuts the mention text and remaps offsets with mapOffsetAfterRemoval. Results end
 * in normalizeSelection or in a caret set just past the edit, so a caret does not rest inside a
 * mention. Ranges are half-open offsets into text and are treated as non-overlapping.
 */
package com.selretix.chanjing.ui.navigation.aigc.proto

/**
 * Holds no state, so its functions can be called in any order.
 */
object PromptMentionEditor {
    fun insertMention(
        content: PromptContent,
        selectionStart: Int,
        selectionEnd: Int,
        label: String,
        targetId: String,
        targetKind: MentionTargetKind,
        maxLength: Int? = null
    ): PromptEditResult {
        require(label.isNotEmpty()) { "Mention label cannot be empty" }
        require(maxLength == null || maxLength >= 0) { "Maximum length cannot be negative" }
        val safeStart = selectionStart.coerceIn(0, content.text.length)
        // A reversed selection collapses to its start; for example, 5..2 becomes 5..5.
        val safeEnd = selectionEnd.coerceIn(safeStart, content.text.length)
        val replacement = if (content.text.getOrNull(safeEnd)?.isWhitespace() == true) label else "$label "
        val insertedText = content.text.replaceRange(
            startIndex = safeStart,
            endIndex = safeEnd,
            replacement = replacement
        )
        if (maxLength != null && insertedText.length > maxLength) {
            // Nothing is inserted: the original content comes back with a caret at the selection
            // end and the flag set.
            return normalizeSelection(content, safeEnd, safeEnd)
                .copy(exceededMaxLength = true)
        }
        val insertedMention = MentionRange(
            start = safeStart,
            end = safeStart + label.length,
            targetId = targetId,
            targetKind = targetKind
        )
        // Mentions overlapping the replaced selection are dropped, and later ones move by the
        // replacement length minus the selection length.
        val shiftedMentions = shiftMentions(
            mentions = content.mentions,
            replaceStart = safeStart,
            replaceEnd = safeEnd,
            newLength = replacement.length
        )
        return PromptEditResult(
            content = PromptContent(
                text = insertedText,
                mentions = (listOf(insertedMention) + shiftedMentions).sortedBy(MentionRange::start)
            ),
            selectionStart = insertedMention.end + 1
        )
    }

    /**
     * Makes the new mention the only one of targetKind and puts it where the earliest one of that
     * kind was. First the selection is deleted through applyText, which also drops any mention
     * that the deletion touches. Then all remaining mentions of that kind are cut, and the label
     * is inserted. If there is no mention of that kind, this is a plain insertMention.
     */
    fun insertMentionReplacingText(
        content: PromptContent,
        selectionStart: Int,
        selectionEnd: Int,
        label: String,
        targetId: String,
        targetKind: MentionTargetKind,
        maxLength: Int? = null
    ): PromptEditResult {
        if (content.mentions.none { it.targetKind == targetKind }) {
            return insertMention(
                content = content,
                selectionStart = selectionStart,
                selectionEnd = selectionEnd,
                label = label,
                targetId = targetId,
                targetKind = targetKind,
                maxLength = maxLength
            )
        }
        val safeStart = selectionStart.coerceIn(0, content.text.length)
        val safeEnd = selectionEnd.coerceIn(safeStart, content.text.length)
        // This is captured before deletion, as a fallback for when the deletion removes every
        // mention of this kind.
        val existingInsertionStart = content.mentions
            .filter { mention -> mention.targetKind == targetKind }
            .minByOrNull(MentionRange::start)
            ?.start
        val textAccepted = applyText(
            content = content,
            updatedText = content.text.removeRange(safeStart, safeEnd),
            selectionStart = safeStart,
            selectionEnd = safeStart
        )
        val acceptedContent = textAccepted.content
        val acceptedInsertionStart = acceptedContent.mentions
            .filter { mention -> mention.targetKind == targetKind }
            .minByOrNull(MentionRange::start)
            ?.start
            ?: existingInsertionStart?.coerceAtMost(acceptedContent.text.length)
        // Only the content is used, so the selection passed here does not matter.
        val withoutReplacedMention = removeMentions(
            content = acceptedContent,
            selectionStart = acceptedContent.text.length,
            selectionEnd = acceptedContent.text.length
        ) { mention -> mention.targetKind == targetKind }.content
        // The earliest mention of the kind has no removed text before it, so its start still marks
        // the point where it was cut, and the new mention takes its place.
        val insertionPosition = acceptedInsertionStart
            ?.coerceAtMost(withoutReplacedMention.text.length)
            ?: withoutReplacedMention.text.length
        val inserted = insertMention(
            content = withoutReplacedMention,
            selectionStart = insertionPosition,
            selectionEnd = insertionPosition,
            label = label,
            targetId = targetId,
            targetKind = targetKind,
            maxLength = maxLength
        )
        // If the result is too long, the original content is restored rather than the one with the
        // selection deleted.
        return inserted.takeUnless { it.exceededMaxLength }
            ?: normalizeSelection(content, safeEnd, safeEnd)
                .copy(exceededMaxLength = true)
    }

    /**
     * Cuts the text of each matching mention and moves the remaining mentions back by the text
     * removed before them. Each selection end is mapped by mapOffsetAfterRemoval, so an end inside
     * or on the edge of a cut mention collapses to the cut point.
     */
    fun removeMentions(
        content: PromptContent,
        selectionStart: Int,
        selectionEnd: Int,
        predicate: (MentionRange) -> Boolean
    ): PromptEditResult {
        val removedMentions = content.mentions
            .filter(predicate)
            .sortedBy(MentionRange::start)
        // When nothing matches, the content is unchanged and only the selection is normalized.
        if (removedMentions.isEmpty()) {
            return normalizeSelection(content, selectionStart, selectionEnd)
        }
        // Copies the gaps between removed mentions, so the removed mentions must be sorted and
        // must not overlap.
        val extractedText = buildString {
            var cursor = 0
            removedMentions.forEach { mention ->
                append(content.text, cursor, mention.start)
                cursor = mention.end
            }
            append(content.text, cursor, content.text.length)
        }
        // Membership uses MentionRange equality, so any entry equal to a removed one is dropped
        // too.
        val removedSet = removedMentions.toSet()
        val remainingMentions = content.mentions.mapNotNull { mention ->
            if (mention in removedSet) {
                null
            } else {
                // The shift is taken from start alone, since a kept mention lies outside every
                // removed one and its end moves by the same amount.
                val shift = mapOffsetAfterRemoval(
                    offset = mention.start,
                    textLength = content.text.length,
                    removedMentions = removedMentions
                ) - mention.start
                mention.copy(
                    start = mention.start + shift,
                    end = mention.end + shift
                )
            }
        }
        return normalizeSelection(
            content = PromptContent(extractedText, remainingMentions),
            selectionStart = mapOffsetAfterRemoval(
                selectionStart,
                content.text.length,
                removedMentions
            ),
            selectionEnd = mapOffsetAfterRemoval(
                selectionEnd,
                content.text.length,
                removedMentions
            )
        )
    }

    /** Keeps the mentions matching keep and cuts the others, as removeMentions does. */
    fun retainMentions(
        content: PromptContent,
        selectionStart: Int,
        selectionEnd: Int,
        keep: (MentionRange) -> Boolean
    ): PromptEditResult = removeMentions(content, selectionStart, selectionEnd) { !keep(it) }

    /**
     * Removes only those listed mentions that are also of targetKind; an empty set just normalizes
     * the selection.
     */
    fun removeMentionsMatching(
        content: PromptContent,
        mentions: Set<MentionRange>,
        targetKind: MentionTargetKind,
        selectionStart: Int,
        selectionEnd: Int
    ): PromptEditResult {
        if (mentions.isEmpty()) return normalizeSelection(content, selectionStart, selectionEnd)
        return removeMentions(content, selectionStart, selectionEnd) { mention ->
            mention.targetKind == targetKind && mention in mentions
        }
    }

    /**
     * Applies a free-form text change while keeping mentions whole. If the changed span touches a
     * mention, the whole mention is replaced together with that span, and the old text is kept
     * outside it. Example: in "x@ab y" with mention 1..4, deleting "b" gives the span 3..4. The
     * span is widened to 1..4, so the result is "x y", the mention is dropped and the caret is at
     * 1.
     */
    fun applyText(
        content: PromptContent,
        updatedText: String,
        selectionStart: Int,
        selectionEnd: Int,
        context: PromptEditContext? = null
    ): PromptEditResult {
        if (content.text == updatedText) {
            return normalizeSelection(content, selectionStart, selectionEnd)
        }
        val replacement = computeTextReplacement(
            oldText = content.text,
            newText = updatedText,
            context = context,
            selectionStart = selectionStart,
            selectionEnd = selectionEnd
        )
        val replacementText = updatedText.substring(replacement.start, replacement.newEnd)
        // A pure insertion counts only if it is strictly inside a mention, so typing right at its
        // edge leaves the mention intact; a deletion or replacement counts on any overlap.
        val affectedMentions = content.mentions.filter { mention ->
            if (replacement.start == replacement.oldEnd) {
                replacement.start > mention.start && replacement.start < mention.end
            } else {
                replacement.start < mention.end && replacement.oldEnd > mention.start
            }
        }
        val replaceStart = affectedMentions.minOfOrNull(MentionRange::start)
            ?.let { minOf(replacement.start, it) }
            ?: replacement.start
        val replaceEnd = affectedMentions.maxOfOrNull(MentionRange::end)
            ?.let { maxOf(replacement.oldEnd, it) }
            ?: replacement.oldEnd
        // With no mention affected, the updated text is used exactly as given.
        val nextText = if (affectedMentions.isEmpty()) {
            updatedText
        } else {
            content.text.replaceRange(replaceStart, replaceEnd, replacementText)
        }
        val edited = PromptContent(
            text = nextText,
            mentions = shiftMentions(
                mentions = content.mentions,
                replaceStart = replaceStart,
                replaceEnd = replaceEnd,
                newLength = replacementText.length
            )
        )
        return if (affectedMentions.isEmpty()) {
            normalizeSelection(edited, selectionStart, selectionEnd)
        } else {
            // The caret goes right after the replacement text, which is where the removed mention
            // was.
            PromptEditResult(
                content = edited,
                selectionStart = replaceStart + replacementText.length
            )
        }
    }

    fun applyTextWithSelection(
        content: PromptContent,
        updatedText: String,
        maxLength: Int,
        selectionStart: Int,
        selectionEnd: Int,
        context: PromptEditContext? = null
    ): PromptEditResult {
        require(maxLength >= 0) { "Maximum length cannot be negative" }
        // Edits that stay within maxLength, or that shorten the text, pass through even if the
        // text remains over the limit.
        if (updatedText.length <= maxLength || updatedText.length < content.text.length) {
            return applyText(content, updatedText, selectionStart, selectionEnd, context)
        }
        val replacement = computeTextReplacement(
            oldText = content.text,
            newText = updatedText,
            context = context,
            selectionStart = selectionStart,
            selectionEnd = selectionEnd
        )
        // Keep only as much of the inserted text as still fits into maxLength.
        val truncationEnd = replacement.start + (
            maxLength - (
                content.text.length - (replacement.oldEnd - replacement.start)
                )
            ).coerceIn(0, replacement.newEnd - replacement.start)
        // Example: maxLength 10, old length 8, and "abcdef" pasted at 8 gives start 8, oldEnd 8,
        // newEnd 14. There is room for 10 - 8 = 2 characters, so truncationEnd is 10 and only "ab"
        // is kept.
        val truncatedText = content.text.replaceRange(
            replacement.start,
            replacement.oldEnd,
            updatedText.substring(replacement.start, truncationEnd)
        )
        // Maps an offset in updatedText to the truncated text: offsets up to truncationEnd stay
        // the same, offsets after the inserted span move back by the number of characters cut, and
        // offsets inside the cut part go to truncationEnd. In the example above, 14 maps to 10.
        fun mapOriginalSelection(position: Int): Int {
            val safePosition = position.coerceIn(0, updatedText.length)
            return when {
                safePosition <= truncationEnd -> safePosition
                safePosition > replacement.newEnd -> safePosition - (
                    updatedText.length - truncatedText.length
                )
                else -> truncationEnd
            }
        }
        // wasTruncated is set only when characters were actually dropped.
        return applyText(
            content = content,
            updatedText = truncatedText,
            selectionStart = mapOriginalSelection(selectionStart),
            selectionEnd = mapOriginalSelection(selectionEnd),
            context = context
        ).copy(wasTruncated = truncatedText != updatedText)
    }

    /**
     * Keeps selections off mention interiors. A caret inside a mention snaps to the nearer edge,
     * with a tie going to the start: for mention 2..6, caret 4 goes to 2 and caret 5 goes to 6. A
     * range is widened to cover each mention it intersects, and its direction is kept.
     */
    fun normalizeSelection(
        content: PromptContent,
        selectionStart: Int,
        selectionEnd: Int
    ): PromptEditResult {
        val safeStart = selectionStart.coerceIn(0, content.text.length)
        val safeEnd = selectionEnd.coerceIn(0, content.text.length)
        val result = if (safeStart == safeEnd) {
            // Only the first containing mention is used, since mentions are not expected to
            // overlap.
            val mention = content.mentions.firstOrNull { mention ->
                safeStart > mention.start && safeStart < mention.end
            }
            val caret = mention?.let {
                if (safeStart - it.start <= it.end - safeStart) it.start else it.end
            } ?: safeStart
            caret to caret
        } else {
            val isForward = safeStart < safeEnd
            val start = safeStart.coerceAtMost(safeEnd)
            val end = safeStart.coerceAtLeast(safeEnd)
            val intersecting = content.mentions.filter { mention ->
                start < mention.end && end > mention.start
            }
            val expandedStart = minOf(start, intersecting.minOfOrNull(MentionRange::start) ?: start)
            val expandedEnd = maxOf(end, intersecting.maxOfOrNull(MentionRange::end) ?: end)
            if (isForward) {
                expandedStart to expandedEnd
            } else {
                expandedEnd to expandedStart
            }
        }
        return PromptEditResult(content, result.first, result.second)
    }

    /**
     * Mentions entirely before the span are kept, and those entirely after it move by delta; any
     * mention that overlaps or contains the span is dropped. Example: replacing 3..5 with 4
     * characters gives delta +2, so 6..9 becomes 8..11. For an empty span, a mention is dropped
     * only if the span is strictly inside it.
     */
    private fun shiftMentions(
        mentions: List<MentionRange>,
        replaceStart: Int,
        replaceEnd: Int,
        newLength: Int
    ): List<MentionRange> {
        val delta = newLength - (replaceEnd - replaceStart)
        return mentions.mapNotNull { mention ->
            when {
                mention.end <= replaceStart -> mention
                mention.start >= replaceEnd -> {
                    mention.copy(
                        start = mention.start + delta,
                        end = mention.end + delta
                    )
                }
                else -> null
            }
        }
    }

    /**
     * Finds which span of oldText was replaced, as start, oldEnd and newEnd. It first tries ranges
     * from the editor context and takes the first one whose surrounding text is unchanged;
     * otherwise it uses the common prefix and suffix. The context matters when characters repeat.
     * For "aa" becoming "a" with the caret going from 1 to 0, the diff says index 1 was removed,
     * but the backspace candidate correctly gives 0..1.
     */
    private fun computeTextReplacement(
        oldText: String,
        newText: String,
        context: PromptEditContext?,
        selectionStart: Int,
        selectionEnd: Int
    ): TextReplacement {
        val candidates = context?.let { editContext ->
            buildList {
                val compositionStart = editContext.compositionStart
                val compositionEnd = editContext.compositionEnd
                if (compositionStart != null && compositionEnd != null) {
                    add(orderedRange(compositionStart, compositionEnd, oldText.length))
                }
                val selectedRange = orderedRange(
                    editContext.selectionStart,
                    editContext.selectionEnd,
                    oldText.length
                )
                add(selectedRange)
                // With a collapsed context selection and a shorter text, the code adds a backspace
                // span if the new caret sits before the old caret by the removed length, and a
                // forward-delete span if the caret stayed in place.
                if (selectedRange.first == selectedRange.second &&
                    oldText.length > newText.length
                ) {
                    val removedLength = oldText.length - newText.length
                    val offset = selectedRange.first
                    if (selectionStart == selectionEnd) {
                        val cursor = selectionEnd.coerceIn(0, newText.length)
                        val backwardStart = offset - removedLength
                        if (cursor == backwardStart) add(backwardStart.coerceAtLeast(0) to offset)
                        if (cursor == offset) {
                            add(offset to (offset + removedLength).coerceAtMost(oldText.length))
                        }
                    }
                }
            }
        }.orEmpty()
        candidates.forEach { (start, end) ->
            val newEnd = end + (newText.length - oldText.length)
            // A candidate is skipped if its new end falls outside the new text.
            if (newEnd < start || newEnd > newText.length) return@forEach
            val unchangedBefore = oldText.substring(0, start) == newText.substring(0, start)
            val unchangedAfter = oldText.substring(end) == newText.substring(newEnd)
            if (unchangedBefore && unchangedAfter) return TextReplacement(start, end, newEnd)
        }
        var prefix = 0
        while (prefix < oldText.length &&
            prefix < newText.length &&
            oldText[prefix] == newText[prefix]
        ) {
            prefix += 1
        }
        // The suffix scan stops at prefix, so the old and new spans never end before they start.
        var oldEnd = oldText.length
        var newEnd = newText.length
        while (oldEnd > prefix &&
            newEnd > prefix &&
            oldText[oldEnd - 1] == newText[newEnd - 1]
        ) {
            oldEnd -= 1
            newEnd -= 1
        }
        return TextReplacement(prefix, oldEnd, newEnd)
    }

    /**
     * Clamps both ends to 0..length and returns them in ascending order.
     */
    private fun orderedRange(first: Int, second: Int, length: Int): Pair<Int, Int> {
        val safeFirst = first.coerceIn(0, length)
        val safeSecond = second.coerceIn(0, length)
        return minOf(safeFirst, safeSecond) to maxOf(safeFirst, safeSecond)
    }

    /**
     * Means that old [start, oldEnd) became new [start, newEnd).
     */
    data class TextReplacement(
        val start: Int,
        val oldEnd: Int,
        val newEnd: Int
    )

    /**
     * Moves an offset into the text that remains after the removals. An offset from a mention's
     * start through its end, inclusive, collapses to the cut point. For "ab@xcd" with 2..4
     * removed, offset 5 becomes 3 and offsets 2 to 4 become 2. The removed mentions must be sorted
     * by start.
     */
    private fun mapOffsetAfterRemoval(
        offset: Int,
        textLength: Int,
        removedMentions: List<MentionRange>
    ): Int {
        var removedLength = 0
        val safeOffset = offset.coerceIn(0, textLength)
        removedMentions.forEach { mention ->
            when {
                safeOffset < mention.start -> return safeOffset - removedLength
                safeOffset <= mention.end -> return mention.start - removedLength
                else -> removedLength += mention.end - mention.start
            }
        }
        return safeOffset - removedLength
    }
}
