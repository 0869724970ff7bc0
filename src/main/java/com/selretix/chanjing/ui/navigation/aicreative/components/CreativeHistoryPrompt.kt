/*
 * Renders a stored prompt as wrapping text in which each mention span becomes an inline chip,
 * showing an optional reference thumbnail and a label. When the text would overflow two lines, it
 * is capped there and an inline expand or collapse action is added. The composable first builds
 * one annotated display text and a matching list of placeholder ranges. It then measures that text
 * to decide whether collapsing is needed, and binary-searches the longest prefix that still fits
 * with the action appended. Toggling the action resets the recorded height, so that a launched
 * effect brings the first line into view once the new layout reports its size.
 */
package com.selretix.chanjing.ui.navigation.aicreative.components

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.relocation.BringIntoViewRequester
import androidx.compose.foundation.relocation.bringIntoViewRequester
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.BasicText
import androidx.compose.foundation.text.InlineTextContent
import androidx.compose.foundation.text.appendInlineContent
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.onSizeChanged
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.Placeholder
import androidx.compose.ui.text.PlaceholderVerticalAlign
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.rememberTextMeasurer
import androidx.compose.ui.unit.Constraints
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.selretix.chanjing.ui.navigation.aicreative.proto.CreativePrompt
import com.selretix.chanjing.ui.navigation.aicreative.proto.CreativeReference

/**
 * Mentions must be sorted by start, must not overlap and must lie inside prompt.text, or the
 * substring calls below throw. References are matched to mentions by id, and a mention with no
 * match still renders as a chip, but without a thumbnail or click handling.
 */
@Composable
fun CreativeHistoryPrompt(
    prompt: CreativePrompt,
    references: List<CreativeReference>,
    enabled: Boolean,
    onReferenceClick: (CreativeReference) -> Unit
) {
    // The flag is keyed on the prompt text, so a different prompt starts collapsed again, while
    // the same prompt keeps its state through saved instance state.
    val isExpanded = rememberSaveable(prompt.text) { mutableStateOf(false) }
    val density = LocalDensity.current
    val textMeasurer = rememberTextMeasurer()
    // One style is shared by every measurement and by the final BasicText, so estimated widths and
    // line breaks match what is drawn.
    val promptTextStyle = TextStyle(
        color = creativeSecondary,
        fontSize = 14.sp,
        lineHeight = 22.4.sp,
        letterSpacing = 0.sp
    )
    val sectionBringIntoViewRequester = remember {
        BringIntoViewRequester()
    }
    // Holds the last height reported by onSizeChanged; the action click resets it to 0.
    val contentHeight = remember { mutableIntStateOf(0) }
    // Holds the height that must change before the section is scrolled; null means no reveal is
    // pending.
    val revealAfterHeight = remember { mutableStateOf<Int?>(null) }
    LaunchedEffect(
        contentHeight.intValue,
        revealAfterHeight.value
    ) {
        val pendingHeight = revealAfterHeight.value
        // After a toggle the click stores 0 both here and in contentHeight, so the first run of
        // the effect does nothing and the effect acts once onSizeChanged reports the nonzero
        // height of the new layout.
        if (pendingHeight != null && contentHeight.intValue != pendingHeight) {
            // The rectangle spans one line height (22.4sp in pixels) from the section top, so
            // scrolling targets the first line rather than the whole, possibly tall, block.
            sectionBringIntoViewRequester.bringIntoView(
                Rect(
                    left = 0f,
                    top = 0f,
                    right = 1f,
                    bottom = with(density) { 22.4.sp.toPx() }
                )
            )
            // Clearing the pending value stops later size changes from scrolling again until the
            // next toggle.
            revealAfterHeight.value = null
        }
    }

    /*
     * 只把 mentions 映射为内联占位，不解析 text 中的 @ 语法。
     */
    BoxWithConstraints(
        modifier = Modifier
            .fillMaxWidth()
            .bringIntoViewRequester(sectionBringIntoViewRequester)
            .onSizeChanged { contentHeight.intValue = it.height }
    ) {
        // This pixel width is used both as the chip width limit and for every layout measurement.
        val maxWidthPx = constraints.maxWidth
        // The map is rebuilt on every composition; BasicText looks up the composable for each
        // placeholder by the id given to appendInlineContent.
        val inlineContent = mutableMapOf<String, InlineTextContent>()
        val mentionRanges = mutableListOf<AnnotatedString.Range<Placeholder>>()
        val displayText = buildAnnotatedString {
            var cursor = 0
            prompt.mentions.forEachIndexed { index, mention ->
                append(prompt.text.substring(cursor, mention.start))
                val reference = references.firstOrNull { item ->
                    item.id == mention.referenceId
                }
                // The chip's extra width is 6dp for 3dp of padding on each side, plus the 14sp
                // thumbnail and the 3dp spacer only when a reference exists. At density 2 and font
                // scale 1 this gives 12 + 28 + 6 = 46px, or 12px without a reference.
                val cardHorizontalPaddingPx = with(density) { 6.dp.toPx() }
                val imageSizePx = if (reference == null) 0f else with(density) { 14.sp.toPx() }
                val imageSpacingPx = if (reference == null) 0f else with(density) { 3.dp.toPx() }
                val horizontalPaddingPx =
                    cardHorizontalPaddingPx + imageSizePx + imageSpacingPx
                val labelText = "@${mention.label}"
                // The lambda returns the full chip width in pixels for a candidate string, so the
                // label is fitted against the row width including padding and thumbnail.
                val ellipsizedLabel = fitLabel(maxWidthPx, labelText) { text ->
                    (textMeasurer.measure(
                        text = text,
                        style = promptTextStyle
                    ).size.width + horizontalPaddingPx).toInt()
                }
                // The fitted label is measured again so that the placeholder is exactly as wide as
                // the chip row needs.
                val estimatedWidthSp = with(density) {
                    (textMeasurer.measure(
                        text = ellipsizedLabel,
                        style = promptTextStyle
                    ).size.width + horizontalPaddingPx).toSp()
                }
                // The fixed 21sp height sits below the 22.4sp line height, and the label inside
                // uses a 17.5sp line height so that it fits vertically.
                val placeholder = Placeholder(
                    width = estimatedWidthSp,
                    height = 21.sp,
                    placeholderVerticalAlign = PlaceholderVerticalAlign.TextCenter
                )
                // Ids built from the index stay unique even when two mentions share a label or a
                // reference.
                val inlineId = "reference:$index"
                // The range covers exactly the characters appendInlineContent adds next, which are
                // the full @label rather than the fitted one. Measuring with these ranges
                // therefore swaps those characters for the chip box, as BasicText does.
                mentionRanges += AnnotatedString.Range(
                    item = placeholder,
                    start = length,
                    end = length + labelText.length
                )
                appendInlineContent(inlineId, labelText)
                val currentLabel = ellipsizedLabel
                inlineContent[inlineId] = InlineTextContent(placeholder) {
                    Row(
                        modifier = Modifier
                            .fillMaxSize()
                            .clip(RoundedCornerShape(3.dp))
                            .background(Color.White.copy(alpha = 0.08f))
                            .clickable(
                                enabled = enabled && reference != null,
                                role = Role.Button,
                                onClick = {
                                    if (reference != null) {
                                        onReferenceClick(reference)
                                    }
                                }
                            )
                            .semantics { contentDescription = mention.label }
                            .padding(horizontal = 3.dp),
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        if (reference != null) {
                            ReferenceThumbnail(
                                reference,
                                Modifier.size(with(density) { 14.sp.toDp() })
                            )
                            Spacer(Modifier.width(3.dp))
                        }
                        BasicText(
                            text = currentLabel,
                            style = promptTextStyle.copy(lineHeight = 17.5.sp),
                            maxLines = 1
                        )
                    }
                }
                // Jumping to mention.end drops the mention's original characters, so only the chip
                // stands for them.
                cursor = mention.end
            }
            // Appends the text after the last mention, or the whole text when there are no
            // mentions.
            append(prompt.text.substring(cursor))
        }

        // True when the full text with chips does not fit in two lines at this width; only then is
        // the action added at all.
        val shouldCollapse = remember(displayText, maxWidthPx, density.density, density.fontScale) {
            textMeasurer.measure(
                text = displayText,
                style = promptTextStyle,
                maxLines = 2,
                placeholders = mentionRanges,
                constraints = Constraints(maxWidth = maxWidthPx)
            ).hasVisualOverflow
        }

        // The label names what a click does: collapse while expanded, expand while collapsed.
        val actionText = if (isExpanded.value) "收起" else "展开"
        val actionWidthSp = with(density) {
            textMeasurer.measure(
                text = actionText,
                style = promptTextStyle
            ).size.width.toSp()
        }
        // This placeholder is shared by both builders and by the map entry below; using the full
        // line height keeps the action aligned with the text around it.
        val placeholder = Placeholder(
            width = actionWidthSp,
            height = 22.4.sp,
            placeholderVerticalAlign = PlaceholderVerticalAlign.Center
        )

        // 构建折叠状态的显示文本
        fun buildTruncatedText(visibleEndIndex: Int):
            Pair<AnnotatedString, List<AnnotatedString.Range<Placeholder>>> {
            // Callers pass an end that lies outside every mention range, so each mention is either
            // kept whole with its range or cut away entirely.
            val builder = AnnotatedString.Builder()

            // 添加截取的文本
            builder.append(
                displayText.subSequence(
                    startIndex = 0,
                    endIndex = visibleEndIndex
                )
            )

            // 添加省略号和操作按钮
            builder.append("... ")
            // Positions come from the builder so that the action range lines up with what follows
            // the prefix and the ellipsis.
            val actionStart = builder.length
            builder.appendInlineContent("prompt_action", actionText)
            val actionEnd = builder.length
            val finalText = builder.toAnnotatedString()
            // Kept ranges still index correctly because the prefix starts at 0 in both strings.
            val finalMentionRanges = mutableListOf<AnnotatedString.Range<Placeholder>>()
            // 保留未被截断的 @ 占位；半截 @ 不展示原文，避免 UI 中出现任何 @
            mentionRanges.filterTo(finalMentionRanges) { it.end <= visibleEndIndex }
            finalMentionRanges += AnnotatedString.Range(
                item = placeholder,
                start = actionStart,
                end = actionEnd
            )
            // The range list is needed only for measuring; BasicText finds placeholders through
            // the annotations and the inlineContent map.
            return Pair(finalText, finalMentionRanges)
        }

        // 构建完整展示文本
        fun buildFullText():
            Pair<AnnotatedString, List<AnnotatedString.Range<Placeholder>>> {
            val truncatedMentionRanges = mutableListOf<AnnotatedString.Range<Placeholder>>()
            // Every mention range keeps its offsets because the full text is copied unchanged
            // ahead of the action.
            truncatedMentionRanges += mentionRanges

            val builder = AnnotatedString.Builder()
            builder.append(displayText)
            // Two spaces separate the text from the action here, where the collapsed form uses an
            // ellipsis instead.
            builder.append("  ")
            val actionStart = builder.length
            builder.appendInlineContent("prompt_action", actionText)
            val actionEnd = builder.length
            truncatedMentionRanges += AnnotatedString.Range(
                item = placeholder,
                start = actionStart,
                end = actionEnd
            )
            val finalText = builder.toAnnotatedString()
            return Pair(finalText, truncatedMentionRanges)
        }

        // The keys cover everything that changes measurement or mode, so the search reruns only
        // when one of them changes.
        val truncatedText = remember(
            isExpanded.value,
            displayText,
            maxWidthPx,
            shouldCollapse,
            density.density,
            density.fontScale
        ) {
            // Text that fits in two lines gets no action, and the prompt_action map entry then
            // goes unused.
            if (!shouldCollapse) {
                displayText
            } else {
                if (isExpanded.value) {
                    // The range list is discarded because the final BasicText takes no list.
                    val (text, _) = buildFullText()
                    return@remember text
                }
                val fullLength = displayText.length
                var left = 0
                var right = fullLength
                // The search covers prefix lengths from 0 to fullLength; if every candidate
                // overflows, this fallback of only the ellipsis and action remains.
                var bestText = buildTruncatedText(0).first
                // 二分查找在两行内能放下的最长前缀，不截断 @ 占位和代理对
                while (left <= right) {
                    // Each step costs one layout measurement, about log2(length) in all, and the
                    // search relies on a longer prefix never needing fewer lines.
                    val mid = (left + right) / 2
                    // A cut strictly inside a mention snaps back to the mention's start. For a
                    // mention at [40, 52), mid 50 becomes 40, and if that fits, left moves to 51,
                    // not 41, because the bounds move by mid.
                    val insideRange =
                        mentionRanges.firstOrNull { mid > it.start && mid < it.end }
                    val safeEnd =
                        insideRange?.start ?: mid
                    val adjustedEnd =
                        if (safeEnd > 0 &&
                            Character.isHighSurrogate(displayText[safeEnd - 1])
                        ) {
                            safeEnd - 1
                        } else {
                            safeEnd
                        }
                    // Each candidate is measured exactly as it would be drawn, with the ellipsis,
                    // the action and the surviving chip ranges.
                    val (candidateText, candidateRanges) = buildTruncatedText(adjustedEnd)
                    val candidateLayout = textMeasurer.measure(
                        text = candidateText,
                        style = promptTextStyle,
                        maxLines = 2,
                        placeholders = candidateRanges,
                        constraints = Constraints(maxWidth = maxWidthPx)
                    )
                    if (!candidateLayout.hasVisualOverflow) {
                        bestText = candidateText
                        left = mid + 1
                    } else {
                        right = mid - 1
                    }
                }
                // Holds the longest candidate that fitted.
                bestText
            }
        }

        // 添加操作按钮的内联内容
        inlineContent["prompt_action"] = InlineTextContent(placeholder) {
            // The click flips the mode and zeroes contentHeight before copying it, so the pending
            // reveal value becomes 0 and the effect acts on the next reported size.
            Text(
                text = actionText,
                modifier = Modifier
                    .clickable(
                        enabled = enabled,
                        role = Role.Button,
                        onClick = {
                            isExpanded.value = !isExpanded.value
                            contentHeight.intValue = 0
                            revealAfterHeight.value = contentHeight.intValue
                        }
                    ),
                maxLines = 1,
                style = promptTextStyle.copy(color = Color.White)
            )
        }

        // In collapsed mode the chosen text already fits in two lines, so the cap only bounds it;
        // expanded mode lifts the cap.
        BasicText(
            text = truncatedText,
            style = promptTextStyle,
            maxLines = if (isExpanded.value) {
                Int.MAX_VALUE
            } else {
                2
            },
            inlineContent = inlineContent
        )
    }
}
