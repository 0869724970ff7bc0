/*
 * Renders a prompt whose mentions appear as highlighted, clickable chips, in an editable field and
 * in a read-only text. The field builds a display string in which each mention becomes a
 * width-fitted "@label", and maps cursor offsets between source and display linearly inside each
 * mention. It then reads the reported text layout to draw highlight boxes, reference thumbnails
 * and transparent click targets over each mention. The read-only text instead reserves inline
 * placeholders sized from measured labels. Both shorten labels with fitLabel. Overlays appear only
 * once a layout of the current display text has been reported through onTextLayout.
 */
package com.selretix.chanjing.ui.navigation.aicreative.components

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.BasicText
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.foundation.text.InlineTextContent
import androidx.compose.foundation.text.appendInlineContent
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.runtime.withFrameNanos
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.focus.FocusDirection
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.geometry.CornerRadius
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.layout.onSizeChanged
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.Placeholder
import androidx.compose.ui.text.PlaceholderVerticalAlign
import androidx.compose.ui.text.PlatformTextStyle
import androidx.compose.ui.text.TextLayoutResult
import androidx.compose.ui.text.TextMeasurer
import androidx.compose.ui.text.TextRange
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.OffsetMapping
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.text.rememberTextMeasurer
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.round
import androidx.compose.ui.unit.sp
import kotlin.math.roundToInt

import com.selretix.chanjing.ui.common.components.LazyImage
import com.selretix.chanjing.ui.navigation.aicreative.proto.CreativeMention
import com.selretix.chanjing.ui.navigation.aicreative.proto.CreativePrompt
import com.selretix.chanjing.ui.navigation.aicreative.proto.CreativeReference
import com.selretix.chanjing.ui.navigation.aicreative.proto.markReference

/**
 * Shared palette: foreground colours the text and cursor, muted the placeholder, secondary the
 * thumbnail fallback glyph, and accent the mention highlight fill and outline.
 */
val creativeForeground = Color(0xFFF7F8FA)
val creativeSecondary = Color(0xFFC9CDD4)
val creativeMuted = Color(0xFF75787E)
val creativeAccent = Color(0xFF77B7FF)

/**
 * Editable prompt field. value carries the source text and selection, while prompt supplies the
 * mentions and their source ranges. Mentions are drawn as overlays on top of the transformed text,
 * and tapping one reports it through onMentionClick.
 */
@Composable
fun CreativePromptField(
    value: TextFieldValue,
    prompt: CreativePrompt,
    references: List<CreativeReference>,
    placeholder: String,
    onValueChange: (TextFieldValue) -> Unit,
    onMentionClick: (CreativeMention) -> Unit,
    modifier: Modifier = Modifier,
    requestFocus: Boolean = true,
    onFocusChange: (Boolean) -> Unit = {},
) {
    // Last layout reported by BasicTextField. It can still describe an older display text until
    // the next layout pass, which is why it is filtered further down.
    var textLayout by remember {
        mutableStateOf<TextLayoutResult?>(null)
    }
    val density = LocalDensity.current
    val measurer = rememberTextMeasurer()
    // Field width in pixels. It stays 0 until the first size report, so the first display is built
    // with no width, and fitLabel then only caps label length.
    var fieldWidth by remember { mutableIntStateOf(0) }
    val focusRequester = remember { FocusRequester() }
    val keyboard = LocalSoftwareKeyboardController.current
    // Hides the keyboard when the field leaves composition or the keyboard controller changes.
    DisposableEffect(keyboard) {
        onDispose { keyboard?.hide() }
    }
    var isLayoutReady by remember { mutableStateOf(false) }
    // Kept in saveable state so the automatic focus request happens at most once, including after
    // the state is restored.
    var didRequestFocus by rememberSaveable { mutableStateOf(false) }
    val verticalScroll = rememberScrollState()
    val inputTextStyle = TextStyle(
        color = creativeForeground,
        fontSize = 14.sp,
        fontWeight = FontWeight.Normal,
        lineHeight = 24.sp,
    )

    // Rebuilt whenever the prompt, the width or the density changes. A 5 dp margin is reserved, so
    // a 300 px field at density 2 leaves 290 px for labels.
    val display = remember(prompt, fieldWidth, density.density, density.fontScale, measurer) {
        creativePromptDisplay(
            prompt = prompt,
            availableWidth = (fieldWidth - with(density) { 5.dp.roundToPx() }).coerceAtLeast(0),
            style = inputTextStyle,
            measurer = measurer,
        )
    }
    val transformation = remember(display) { CreativePromptTransformation(prompt, display) }
    // Drops a layout made for a different display text, so mention ranges are never looked up in a
    // stale layout.
    val layout = textLayout?.takeIf { it.layoutInput.text == display.text }
    // Bounding boxes of each mention, one per text line it spans.
    val mentionRects = remember(layout, display) {
        layout?.let { liveLayout ->
            display.ranges.mapValues { (_, range) ->
                if (range.start < 0 || range.end <= range.start || range.end > liveLayout.layoutInput.text.length) {
                    emptyList<Rect>()
                } else {
                    (range.start until range.end)
                        .groupBy(liveLayout::getLineForOffset)
                        .values
                        .map { chars ->
                            val boxes = chars.map(liveLayout::getBoundingBox)
                            // The union of the character boxes on one line. Rectangles with zero
                            // width or height are dropped afterwards, so a mention can end up with
                            // no rectangles.
                            Rect(
                                left = boxes.minOf { it.left },
                                top = boxes.minOf { it.top },
                                right = boxes.maxOf { it.right },
                                bottom = boxes.maxOf { it.bottom },
                            )
                        }
                        .filter { it.width > 0f && it.height > 0f }
                }
            }
        } ?: emptyMap()
    }

    // The size is reported before verticalScroll is applied, so fieldWidth reflects the field's
    // laid-out width.
    BasicTextField(
        value = value,
        onValueChange = onValueChange,
        modifier = modifier
            .fillMaxWidth()
            .heightIn(min = 96.dp, max = 192.dp)
            .focusRequester(focusRequester)
            .onFocusChanged { onFocusChange(it.isFocused) }
            .onGloballyPositioned { isLayoutReady = true }
            .onSizeChanged { fieldWidth = it.width }
            .verticalScroll(verticalScroll),
        textStyle = inputTextStyle,
        visualTransformation = transformation,
        onTextLayout = { textLayout = it },
        cursorBrush = SolidColor(creativeForeground),
        decorationBox = { innerTextField ->
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .heightIn(min = 96.dp)
                    .drawBehind {
                        // Each rectangle gets a 16% accent fill with a 36% accent outline over it.
                        // The Box has no padding and the inner text sits at its top-left, so
                        // layout coordinates can be used directly.
                        mentionRects.forEach { (_, rects) ->
                            val corner = CornerRadius(3.dp.toPx())
                            rects.forEach { rect ->
                                drawRoundRect(
                                    color = creativeAccent.copy(alpha = 0.16f),
                                    topLeft = rect.topLeft,
                                    size = rect.size,
                                    cornerRadius = corner,
                                )
                                drawRoundRect(
                                    color = creativeAccent.copy(alpha = 0.36f),
                                    topLeft = rect.topLeft,
                                    size = rect.size,
                                    cornerRadius = corner,
                                    style = Stroke(width = 1.dp.toPx()),
                                )
                            }
                        }
                    },
            ) {
                // The placeholder shows only while the source text is empty.
                if (value.text.isEmpty()) Text(placeholder, style = inputTextStyle.copy(color = creativeMuted))
                innerTextField()
                val liveLayout = layout
                if (liveLayout != null) {
                    mentionRects.forEach { (mention, rects) ->
                        val range = display.ranges.getValue(mention)
                        // A thumbnail is drawn only for mentions that have a referenceId, at least
                        // one visible rectangle, and a display character at range.start + 1. If
                        // the reference is not in the list, it is passed as null and the thumbnail
                        // falls back to "@".
                        if (mention.referenceId != null && rects.isNotEmpty() && range.start + 1 < display.text.length) {
                            // The thumbnail is anchored at the box of the second displayed
                            // character of the mention. It is sized to 14 sp so that it matches
                            // the font size.
                            val thumbnailBox = liveLayout.getBoundingBox(range.start + 1)
                            ReferenceThumbnail(
                                reference = references.find { it.id == mention.referenceId },
                                modifier = Modifier
                                    .offset { thumbnailBox.topLeft.round() }
                                    .size(with(density) { 14.sp.toDp() }),
                            )
                        }
                        // One transparent button per rectangle, so a wrapped mention can be tapped
                        // on any of its lines. The index in the description tells these buttons
                        // apart.
                        rects.forEachIndexed { index, rect ->
                            Box(
                                modifier = with(density) {
                                    Modifier
                                        .offset { IntOffset(rect.left.roundToInt(), rect.top.roundToInt()) }
                                        .size(
                                            width = (rect.right - rect.left).toDp(),
                                            height = (rect.bottom - rect.top).toDp(),
                                        )
                                        .clickable(
                                            role = Role.Button,
                                            onClick = { onMentionClick(mention) },
                                        )
                                        .semantics {
                                            contentDescription = "mention-$index-${mention.label}"
                                        }
                                },
                            )
                        }
                    }
                }
            }
        },
    )
    // When focus is not wanted, the keyboard is hidden. Otherwise the effect waits until the field
    // has been positioned and until no earlier request has succeeded.
    LaunchedEffect(requestFocus, isLayoutReady) {
        if (!requestFocus) {
            keyboard?.hide()
            return@LaunchedEffect
        }
        if (!isLayoutReady || didRequestFocus) return@LaunchedEffect
        // Waits one frame before asking for focus.
        withFrameNanos { }
        // The keyboard is shown and the attempt recorded only if the request succeeds. A failed
        // request is retried only when requestFocus or isLayoutReady changes.
        if (focusRequester.requestFocus(FocusDirection.Enter)) {
            didRequestFocus = true
            keyboard?.show()
        }
    }
    // Scrolls so that a collapsed cursor stays visible. It does nothing until a current layout
    // exists and the viewport has a size.
    LaunchedEffect(value.selection, layout) {
        val textLayout = layout ?: return@LaunchedEffect
        if (!value.selection.collapsed || verticalScroll.viewportSize <= 0) return@LaunchedEffect
        // The source cursor offset is clamped to the text, then mapped into display coordinates
        // before the cursor rectangle is read from the layout.
        val cursor = textLayout.getCursorRect(
            display.offsetMapping.originalToTransformed(value.selection.end.coerceIn(0, value.text.length)),
        )
        val viewportTop = verticalScroll.value
        val viewportBottom = viewportTop + verticalScroll.viewportSize
        // Example: with a 200 px viewport at scroll 0 and the cursor bottom at 230, the target is
        // 30. With scroll 50 and the cursor top at 10, the target is 10. Otherwise the scroll
        // stays where it is, and the result is clamped to maxValue.
        val target = when {
            cursor.bottom > viewportBottom -> (cursor.bottom - verticalScroll.viewportSize).toInt()
            cursor.top < viewportTop -> cursor.top.toInt()
            else -> verticalScroll.value
        }
        verticalScroll.scrollTo(target.coerceIn(0, verticalScroll.maxValue))
    }
}

/**
 * Expects mentions sorted by start, non-overlapping and inside prompt.text, because each substring
 * runs from the previous mention's end to the next mention's start.
 */
private fun creativePromptDisplay(
    prompt: CreativePrompt,
    availableWidth: Int,
    style: TextStyle,
    measurer: TextMeasurer,
): CreativePromptDisplay {
    val ranges = LinkedHashMap<CreativeMention, TextRange>()
    val text = buildAnnotatedString {
        var cursor = 0
        for (mention in prompt.mentions) {
            append(prompt.text.substring(cursor, mention.start))
            val start = length
            // Each label is fitted against the field width using the same text style as the field.
            var label = fitLabel(availableWidth, "@" + mention.label) { candidate ->
                measurer.measure(candidate, style).size.width
            }
            if (mention.referenceId != null) {
                label = markReference(label)
            }
            append(label)
            // Display ranges are stored in mention order, and both mapping loops rely on that
            // order.
            ranges[mention] = TextRange(start, length)
            cursor = mention.end
        }
        append(prompt.text.substring(cursor))
    }
    // Offsets inside a mention scale linearly between its source range and its displayed range.
    val mapping = object : OffsetMapping {
        // Before a mention, the running shift applies. Inside it, the position scales. Example: a
        // source range 5..10 shown as 5..8 maps offset 7 to 5 + 2*3/5 = 6. Offset 12 gets shift 8
        // - 10 = -2 and maps to 10. The product is computed in Long.
        override fun originalToTransformed(offset: Int): Int {
            var shift = 0
            for ((mention, range) in ranges) {
                if (offset < mention.start) return offset + shift
                if (offset <= mention.end) {
                    return range.start +
                        ((offset - mention.start).toLong() * range.length / (mention.end - mention.start)).toInt()
                }
                // range.end - mention.end is already the total shift, because both are absolute
                // positions.
                shift = range.end - mention.end
            }
            return offset + shift
        }

        // The inverse mapping rounds down, so a round trip may not return the starting offset.
        // With the same example, display offset 8 maps to 5 + 3*5/3 = 10, and display offset 10
        // maps to 12.
        override fun transformedToOriginal(offset: Int): Int {
            var shift = 0
            for ((mention, range) in ranges) {
                if (offset < range.start) return offset + shift
                if (offset <= range.end) {
                    return mention.start +
                        ((offset - range.start).toLong() * (mention.end - mention.start) / range.length).toInt()
                }
                shift = mention.end - range.end
            }
            return offset + shift
        }
    }
    return CreativePromptDisplay(text, ranges, mapping)
}

/**
 * Read-only prompt text. Each mention becomes a clickable inline chip keyed "ref:index", and text
 * past maxLines ends in an ellipsis.
 */
@Composable
fun CreativePromptText(
    prompt: CreativePrompt,
    references: List<CreativeReference>,
    modifier: Modifier = Modifier,
    textSize: TextUnit = 14.sp,
    maxLines: Int = Int.MAX_VALUE,
    onMentionClick: (CreativeMention) -> Unit = {},
) {
    val density = LocalDensity.current
    val measurer = rememberTextMeasurer()
    // Starts at 0, so the first pass only caps label length. The width reported by onSizeChanged
    // triggers a recomposition with the real limit.
    val textWidth = remember { mutableIntStateOf(0) }
    val style = TextStyle(
        color = creativeForeground,
        fontSize = textSize,
        fontWeight = FontWeight.Normal,
        lineHeight = textSize * 1.6f,
    )
    val inlineContent = prompt.mentions.mapIndexed { index, mention ->
        val reference = references.find { it.id == mention.referenceId }
        // Chip padding, plus thumbnail and spacer when the mention has a reference.
        val extraWidth = with(density) { 6.dp.toPx() } +
            if (reference != null) with(density) { textSize.toPx() + 3.dp.toPx() } else 0f
        // The chip's extra width is counted in each measurement, so the whole chip, not just the
        // label, fits the text width.
        val label = fitLabel(textWidth.intValue, "@" + mention.label) { candidate ->
            (measurer.measure(candidate, style).size.width + extraWidth).roundToInt()
        }
        val labelLayout = measurer.measure(label, style)
        // The measured width in pixels is converted to sp for the placeholder. Its height of 1.5×
        // the text size is centred on the text line.
        val placeholder = Placeholder(
            width = with(density) { (labelLayout.size.width + extraWidth).toSp() },
            height = textSize * 1.5f,
            placeholderVerticalAlign = PlaceholderVerticalAlign.TextCenter,
        )
        "ref:$index" to InlineTextContent(placeholder) {
            Row(
                modifier = Modifier
                    .fillMaxSize()
                    .clip(RoundedCornerShape(3.dp))
                    .background(Color(0xFF343E4D))
                    .clickable { onMentionClick(mention) }
                    .padding(horizontal = 3.dp),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                if (reference != null) {
                    ReferenceThumbnail(reference, Modifier.size(with(density) { textSize.toDp() }))
                    Spacer(Modifier.width(3.dp))
                }
                // The line height is tighter than the surrounding 1.6×, so the single line sits
                // inside the 1.5× chip.
                BasicText(
                    label,
                    style = style.copy(lineHeight = textSize * 1.25f),
                    maxLines = 1,
                )
            }
        }
    }.toMap()
    val text = buildAnnotatedString {
        var cursor = 0
        prompt.mentions.forEachIndexed { index, mention ->
            append(prompt.text.substring(cursor, mention.start))
            // The alternate text is the full "@label", not the shortened one.
            appendInlineContent("ref:$index", "@" + mention.label)
            cursor = mention.end
        }
        append(prompt.text.substring(cursor))
    }
    BasicText(
        text = text,
        modifier = modifier.onSizeChanged { textWidth.intValue = it.width },
        style = style,
        overflow = TextOverflow.Ellipsis,
        maxLines = maxLines,
        inlineContent = inlineContent,
    )
}

/**
 * Small rounded tile for a reference. It shows the preview image cropped to fill the tile, or an
 * "@" glyph when there is no reference or the preview is blank.
 */
@Composable
fun ReferenceThumbnail(
    reference: CreativeReference?,
    modifier: Modifier = Modifier,
) {
    Box(
        modifier = modifier
            .clip(RoundedCornerShape(3.dp))
            .background(Color(0xFF485360)),
        contentAlignment = Alignment.TopStart,
    ) {
        if (reference == null || reference.preview.isBlank()) {
            BasicText(
                "@",
                modifier = Modifier.align(Alignment.Center),
                style = TextStyle(
                    color = creativeSecondary,
                    fontSize = 11.sp,
                    lineHeight = 14.sp,
                    platformStyle = PlatformTextStyle(includeFontPadding = false),
                ),
                maxLines = 1,
            )
        } else {
            LazyImage(
                reference.preview,
                Modifier.fillMaxSize(),
                reference.name,
                ContentScale.Crop,
            ) {
                // The preview string also serves as the memory cache key.
                memoryCacheKey(reference.preview)
            }
        }
    }
}

// Shortens a mention label until it fits the available width, ending with an ellipsis when cut.
fun fitLabel(
    availableWidth: Int,
    label: String,
    measure: (String) -> Int,
): String {
    // Line breaks become spaces so the label stays on one line.
    val clean = label.replace('\n', ' ').replace('\r', ' ')
    // Labels of up to 18 characters are kept whole. Longer ones start at 17 characters plus an
    // ellipsis, so a 25-character label is first tried as its first 17 characters followed by "…".
    var end = minOf(clean.length, if (clean.length > 18) 17 else 18)
    // With no width known, only the length cap applies, and no ellipsis is added.
    if (availableWidth <= 0) return clean.take(end)
    // Drops one character at a time until the measured candidate fits. At end 0 the candidate is
    // "…" alone, and "…" is also returned when nothing fits.
    while (end >= 0) {
        val prefix = clean.take(end)
        val candidate = prefix + if (end < clean.length) "…" else ""
        if (measure(candidate) <= availableWidth) return candidate
        end--
    }
    return "…"
}
