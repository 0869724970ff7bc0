/*
 * Renders a prompt text field that highlights mention ranges and shows a mention picker popup
 * anchored at the caret. PromptMentionTextField reads the field's window position and text layout
 * through callbacks and turns them into a caret rectangle in window pixels, corrected for the
 * field's scroll. From that rectangle it picks whether the popup goes above or below the caret,
 * how tall it may be, and a PopupPositionProvider. PromptMentionPopup animates a list of
 * MentionPopupRow entries, each with a MentionPreview thumbnail or icon. A separate effect scrolls
 * the field so the caret stays visible.
 */
package com.selretix.chanjing.ui.navigation.aigc.components

import androidx.activity.compose.BackHandler
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.core.MutableTransitionState
import androidx.compose.animation.core.tween
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.scaleIn
import androidx.compose.animation.scaleOut
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.ime
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.safeDrawing
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.TransformOrigin
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.layout.positionInWindow
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.LocalWindowInfo
import androidx.compose.ui.text.TextLayoutResult
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.IntRect
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.round
import androidx.compose.ui.unit.sp
import androidx.compose.ui.window.Popup
import androidx.compose.ui.window.PopupPositionProvider
import androidx.compose.ui.window.PopupProperties
import com.selretix.chanjing.R
import com.selretix.chanjing.net.dto.AigcCreationDigitalPerson
import com.selretix.chanjing.ui.common.components.LazyImage
import com.selretix.chanjing.ui.components.dropdownMenuClick
import com.selretix.chanjing.ui.navigation.aigc.proto.MentionRange
import com.selretix.chanjing.ui.navigation.aigc.proto.ReferenceMediaKind
import com.selretix.chanjing.ui.navigation.aigc.proto.ReferenceResource
import com.selretix.chanjing.ui.theme.Background_2A2A2A
import com.selretix.chanjing.ui.theme.BtnBgSecondColor
import com.selretix.chanjing.ui.theme.TextAuxiliary_75787E
import com.selretix.chanjing.ui.theme.TextImportant_F7F8FA
import com.selretix.chanjing.ui.theme.TextNextEmphasis_C9CDD4
import kotlin.math.roundToInt

/**
 * Upper bounds for the popup; the actual width also shrinks to the window width minus insets, and
 * the height to the rows it holds.
 */
private val PopupMaxWidth = 230.dp
private val PopupMaxHeight = 320.dp
/**
 * Fixed row height; the popup height estimate in PromptMentionTextField depends on every row using
 * exactly this value.
 */
internal val MentionRowHeight = 48.dp
private val PopupListVerticalPadding = 4.dp
/**
 * Space between the caret line and the popup's nearest edge.
 */
private val PopupCursorGap = 4.dp
private val PopupHorizontalInset = 8.dp
/**
 * Margin kept from the safe top edge and from the keyboard or safe bottom edge.
 */
private val PopupVerticalMargin = 8.dp

@Composable
private fun PromptMentionPopup(
    expanded: Boolean,
    transformOrigin: TransformOrigin,
    positionProvider: PopupPositionProvider,
    popupWidth: Dp,
    listMaxHeight: Dp,
    mentionResources: List<ReferenceResource>,
    mentionDigitalPerson: AigcCreationDigitalPerson?,
    onDismiss: () -> Unit,
    onMentionClick: (ReferenceResource) -> Unit,
    onMentionDigitalPersonClick: () -> Unit,
) {
    // The state is created once and its target is updated on every recomposition, so
    // AnimatedVisibility animates from wherever it is toward the new expanded value.
    val visibleState = remember { MutableTransitionState(false) }.also { state ->
        state.targetState = expanded
    }

    // Back is handled here only while expanded, because the popup itself has dismissOnBackPress
    // disabled.
    BackHandler(enabled = expanded, onBack = onDismiss)

    // The Popup leaves composition only once it is hidden and no animation is running; during the
    // exit animation currentState is still true, so the fade-out stays visible.
    if (!visibleState.currentState && !visibleState.targetState) return

    // Non-focusable so focus and the keyboard stay with the text field while the list is open; a
    // tap outside calls onDismiss.
    Popup(
        popupPositionProvider = positionProvider,
        onDismissRequest = onDismiss,
        properties = PopupProperties(
            focusable = false,
            dismissOnBackPress = false,
            dismissOnClickOutside = true,
        ),
        content = {
            AnimatedVisibility(
                visibleState = visibleState,
                enter = fadeIn(animationSpec = tween(140)) +
                    scaleIn(animationSpec = tween(140), initialScale = 0.96f, transformOrigin = transformOrigin),
                exit = fadeOut(animationSpec = tween(100)) +
                    scaleOut(animationSpec = tween(100), targetScale = 0.96f, transformOrigin = transformOrigin),
                label = "reference-mention-popup",
            ) {
                // The width is fixed, and the height is capped by the space computed around the
                // caret, so longer lists scroll inside the popup.
                LazyColumn(
                    modifier = Modifier
                        .width(popupWidth)
                        .heightIn(max = listMaxHeight)
                        .clip(RoundedCornerShape(8.dp))
                        .background(Background_2A2A2A)
                        .border(1.dp, TextImportant_F7F8FA.copy(alpha = 0.1f), RoundedCornerShape(8.dp)),
                    contentPadding = PaddingValues(vertical = PopupListVerticalPadding),
                ) {
                    // The digital person row, when present, always comes first and has no key.
                    mentionDigitalPerson?.let { digitalPerson ->
                        item {
                            MentionPopupRow(
                                label = digitalPerson.name.trim().ifBlank { "数字人" },
                                digitalPerson = digitalPerson,
                                onClick = onMentionDigitalPersonClick,
                            )
                        }
                    }
                    // Rows are keyed by resource id, so ids must be unique within
                    // mentionResources, because LazyColumn requires unique keys.
                    items(mentionResources, key = ReferenceResource::id) { resource ->
                        MentionPopupRow(
                            label = resource.mentionLabel,
                            resource = resource,
                            onClick = { onMentionClick(resource) },
                        )
                    }
                }
            }
        },
    )
}

@Composable
private fun MentionPopupRow(
    label: String,
    resource: ReferenceResource? = null,
    digitalPerson: AigcCreationDigitalPerson? = null,
    onClick: () -> Unit,
) {
    // The row height must stay MentionRowHeight or the popup height estimate no longer matches the
    // content.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .height(MentionRowHeight)
            .dropdownMenuClick(onClick = onClick)
            .padding(horizontal = 10.dp),
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.spacedBy(8.dp),
    ) {
        MentionPreview(resource = resource, digitalPerson = digitalPerson)
        Text(
            text = label,
            maxLines = 1,
            overflow = TextOverflow.Ellipsis,
            style = TextStyle.Default.copy(
                color = TextImportant_F7F8FA,
                fontSize = 14.sp,
            ),
        )
    }
}

@Composable
private fun MentionPreview(
    resource: ReferenceResource?,
    digitalPerson: AigcCreationDigitalPerson?,
) {
    // A non-blank digital person image takes priority over the resource's display uri; with a
    // digital person whose image is blank and no resource, previewUrl is null.
    val previewUrl = digitalPerson?.image?.takeIf { it.isNotBlank() } ?: resource?.pickDisplayUri()
    // Only image and video references with a usable preview url are shown as thumbnails
    val imageResource = resource?.takeIf {
        (it.kind == ReferenceMediaKind.IMAGE || it.kind == ReferenceMediaKind.VIDEO) && !previewUrl.isNullOrBlank()
    }
    // A 32dp rounded tile; each branch below draws either a cropped thumbnail or a smaller tinted
    // icon centred in it.
    Box(
        modifier = Modifier
            .size(32.dp)
            .clip(RoundedCornerShape(4.dp))
            .background(BtnBgSecondColor),
        contentAlignment = Alignment.Center,
    ) {
        when {
            // A digital person with an image shows that image cropped to fill the tile.
            digitalPerson != null && !previewUrl.isNullOrBlank() -> {
                LazyImage(
                    model = previewUrl,
                    modifier = Modifier.fillMaxSize(),
                    contentDescription = digitalPerson.name.trim().ifBlank { "数字人" },
                    scale = ContentScale.Crop,
                )
            }
            imageResource != null -> {
                LazyImage(
                    model = previewUrl,
                    modifier = Modifier.fillMaxSize(),
                    contentDescription = imageResource.kind.label,
                    scale = ContentScale.Crop,
                )
                // The Box centres content, so the video badge sits over the middle of the
                // thumbnail.
                if (imageResource.kind == ReferenceMediaKind.VIDEO) {
                    LazyImage(
                        model = R.drawable.ic_report_video,
                        modifier = Modifier.size(16.dp),
                        contentDescription = "视频",
                    )
                }
            }
            else -> {
                // Used when there is no usable preview url, or the resource is neither image nor
                // video.
                val iconRes = when {
                    digitalPerson != null -> R.drawable.ic_role_head
                    resource != null -> kindIconRes(resource.kind)
                    else -> R.drawable.ic_file_file
                }
                LazyImage(
                    model = iconRes,
                    modifier = Modifier.size(20.dp),
                    contentDescription = resource?.kind?.label ?: "数字人",
                    colorFilter = ColorFilter.tint(TextNextEmphasis_C9CDD4),
                )
            }
        }
    }
}

/**
 * The caller owns the text, mention ranges and expanded flag; this composable only reports edits
 * and row clicks and computes where the popup goes.
 */
@Composable
fun PromptMentionTextField(
    value: TextFieldValue,
    mentionRanges: List<MentionRange>,
    onValueChange: (TextFieldValue) -> Unit,
    placeholder: String,
    expanded: Boolean,
    mentionResources: List<ReferenceResource>,
    mentionDigitalPerson: AigcCreationDigitalPerson?,
    onDismiss: () -> Unit,
    onMentionClick: (ReferenceResource) -> Unit,
    onMentionDigitalPersonClick: () -> Unit,
    isFocused: Boolean,
    interactionSource: MutableInteractionSource? = null,
    modifier: Modifier = Modifier,
) {
    // Written by onTextLayout; caret rectangles are read from it in the field's content
    // coordinates.
    var textLayoutResult by remember { mutableStateOf<TextLayoutResult?>(null) }
    // Window position of the scroll container, written by onGloballyPositioned; it does not move
    // when the text scrolls.
    var cursorBasePositioned by remember { mutableStateOf<IntOffset?>(null) }
    val textScrollState = rememberScrollState()
    val density = LocalDensity.current
    // Window size in pixels, used to bound the popup width and the vertical placement band.
    val containerSize = LocalWindowInfo.current.containerSize
    val imeBottom = WindowInsets.ime.getBottom(density)
    val safeDrawingTop = WindowInsets.safeDrawing.getTop(density)
    val safeDrawingBottom = WindowInsets.safeDrawing.getBottom(density)
    // Right after an edit the stored layout can still describe the previous text; the popup and
    // the scroll effect both wait until the layout matches value.text.
    val isLayoutReady = textLayoutResult?.layoutInput?.text?.text == value.text

    // The selection end is clamped to the layout's text length, so a stale or shorter layout never
    // gets an out-of-range offset.
    val cursorRect = textLayoutResult?.let { layout ->
        layout.getCursorRect(value.selection.end.coerceIn(0, layout.layoutInput.text.length))
    }
    // The popup also waits for the first positioning callback, since the caret cannot be placed in
    // the window before it.
    val shouldShowPopup = expanded && isLayoutReady && cursorRect != null && cursorBasePositioned != null

    // At least one row is always counted. Example: 3 resources plus a digital person give 4 rows,
    // so 4dp*2 + 48dp*4 = 200dp; 7 rows give 344dp, capped to 320dp.
    val rowCount = (mentionResources.size + if (mentionDigitalPerson != null) 1 else 0).coerceAtLeast(1)
    val popupHeight = minOf(PopupMaxHeight, PopupListVerticalPadding * 2 + MentionRowHeight * rowCount)
    val popupHorizontalInsetPx = density.run { PopupHorizontalInset.roundToPx() }
    // Example: a 1080px window at density 3 gives an inset of 24px, so 1080 - 48 = 1032px = 344dp,
    // which is then capped to 230dp.
    val popupWidthPx = (containerSize.width - popupHorizontalInsetPx * 2).coerceAtLeast(1)
    val popupWidth = minOf(PopupMaxWidth, density.run { popupWidthPx.toDp() })

    val mentionVisualTransformation = remember(mentionRanges) {
        MentionVisualTransformation(mentions = mentionRanges)
    }

    // Cursor position in window coordinates, corrected by the current scroll offset
    val cursorX = (cursorBasePositioned?.x ?: 0) + (cursorRect?.left?.roundToInt() ?: 0)
    // The scroll offset is subtracted because cursorBasePositioned belongs to the unscrolled
    // container while the caret rect is measured in scrolled content.
    val cursorTop = (cursorBasePositioned?.y ?: 0) + (cursorRect?.top?.roundToInt() ?: 0) - textScrollState.value
    val cursorBottom = (cursorBasePositioned?.y ?: 0) + (cursorRect?.bottom?.roundToInt() ?: 0) - textScrollState.value
    val popupCursorGapPx = density.run { PopupCursorGap.roundToPx() }
    val popupVerticalMarginPx = density.run { PopupVerticalMargin.roundToPx() }
    // Negative inset values are treated as 0.
    val safeWindowTop = if (safeDrawingTop < 0) 0 else safeDrawingTop
    val safeWindowBottom = run {
        // The larger of keyboard and safe-drawing bottom is used, so the popup stays above an open
        // keyboard.
        val base = maxOf(imeBottom, safeDrawingBottom)
        if (base < 0) 0 else base
    }
    val minY = safeWindowTop + popupVerticalMarginPx
    // The popup must fit in the band [minY, maxY]; maxY is never allowed below minY.
    val maxY = (containerSize.height - safeWindowBottom - popupVerticalMarginPx).coerceAtLeast(minY)
    // Room between the caret and each edge of the band after the gap, never negative.
    val availableAboveCursor = (cursorTop - popupCursorGapPx - minY).coerceAtLeast(0)
    val availableBelowCursor = (maxY - cursorBottom - popupCursorGapPx).coerceAtLeast(0)
    val popupHeightPx = density.run { popupHeight.roundToPx() }
    // Below is the default. Above is chosen only when below lacks room and above either fits or is
    // larger. Example: popup 600px, 400px below and 900px above puts it above; 400px below and
    // 300px above keeps it below.
    val shouldPlaceAboveCursor = availableBelowCursor < popupHeightPx &&
        (availableAboveCursor >= popupHeightPx || availableAboveCursor > availableBelowCursor)
    // The list is shrunk to the chosen side's room; in the second example it becomes 400px, and it
    // can be 0 when neither side has room.
    val finalMaxHeight = minOf(
        popupHeightPx,
        if (shouldPlaceAboveCursor) availableAboveCursor else availableBelowCursor,
    )

    // Every captured value is a key, so a caret move, a scroll or an inset change creates a new
    // provider and the popup is repositioned.
    val popupPositionProvider = remember(
        cursorX,
        cursorTop,
        cursorBottom,
        shouldPlaceAboveCursor,
        popupCursorGapPx,
        popupHorizontalInsetPx,
        minY,
        maxY,
    ) {
        object : PopupPositionProvider {
            override fun calculatePosition(
                anchorBounds: IntRect,
                windowSize: IntSize,
                layoutDirection: LayoutDirection,
                popupContentSize: IntSize,
            ): IntOffset {
                // anchorBounds is ignored, since the caret values are already window coordinates.
                // Example: window 1080px, popup 690px, inset 24px give maxX 366, so a caret at x
                // 900 places the popup at 366.
                val minX = popupHorizontalInsetPx.coerceAtMost(windowSize.width)
                val maxX = (windowSize.width - popupContentSize.width - popupHorizontalInsetPx)
                    .coerceAtLeast(minX)
                // Keeps the popup's bottom edge at or above maxY, using the measured content
                // height rather than the estimate.
                val maxPopupY = (maxY - popupContentSize.height).coerceAtLeast(minY)
                // Above the caret, the popup's bottom edge sits one gap above the caret top.
                val popupY = if (shouldPlaceAboveCursor) {
                    cursorTop - popupCursorGapPx - popupContentSize.height
                } else {
                    cursorBottom + popupCursorGapPx
                }

                return IntOffset(
                    x = cursorX.coerceIn(minX, maxX),
                    y = popupY.coerceIn(minY, maxPopupY),
                )
            }
        }
    }

    // This runs on each selection or layout change and scrolls just enough to keep the caret
    // inside the field's viewport.
    LaunchedEffect(value.selection, textLayoutResult) {
        // isFocused is not a key, so gaining focus alone does not rerun this; only a selection or
        // layout change does.
        if (!isFocused) return@LaunchedEffect
        // Only a collapsed caret is followed; range selections are left where the user scrolled
        // them.
        if (!value.selection.collapsed) return@LaunchedEffect
        val layout = textLayoutResult ?: return@LaunchedEffect
        if (layout.layoutInput.text.text != value.text) return@LaunchedEffect
        val viewportSize = textScrollState.viewportSize
        // Before the first measurement the viewport size is 0 and there is nothing to align to.
        if (viewportSize <= 0) return@LaunchedEffect
        val rect = layout.getCursorRect(value.selection.end.coerceIn(0, layout.layoutInput.text.length))
        val viewportTop = textScrollState.value.toFloat()
        val viewportBottom = viewportTop + viewportSize.toFloat()
        // Example: viewport 0..220 and caret 230..296 give 296 - 220 + 1 = 77; a caret above the
        // viewport scrolls to its top instead, and the result is clamped to the scroll range.
        val nextScrollValue = when {
            rect.top < viewportTop ->
                rect.top.toInt()
            rect.bottom > viewportBottom ->
                (rect.bottom - viewportSize.toFloat()).toInt() + 1
            else -> return@LaunchedEffect
        }.coerceIn(0, textScrollState.maxValue)
        textScrollState.scrollTo(nextScrollValue)
    }

    // onGloballyPositioned comes before verticalScroll in the chain, which is why it reports the
    // fixed container rather than the moving content.
    BasicTextField(
        value = value,
        onValueChange = onValueChange,
        modifier = modifier
            .onGloballyPositioned { coordinates ->
                cursorBasePositioned = coordinates.positionInWindow().round()
            }
            .verticalScroll(textScrollState),
        textStyle = TextStyle.Default.copy(
            color = TextImportant_F7F8FA,
            fontSize = 15.sp,
            fontWeight = FontWeight(400),
            lineHeight = 22.sp,
        ),
        visualTransformation = mentionVisualTransformation,
        onTextLayout = { result -> textLayoutResult = result },
        interactionSource = interactionSource,
        cursorBrush = SolidColor(TextImportant_F7F8FA),
        decorationBox = { innerTextField ->
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .heightIn(min = 100.dp)
                    .drawBehind { },
                contentAlignment = Alignment.TopStart,
            ) {
                // The placeholder sits under the inner text field in the same Box and shows only
                // while the text is empty.
                if (value.text.isEmpty()) {
                    Text(
                        text = placeholder,
                        modifier = Modifier.fillMaxWidth(),
                        style = TextStyle.Default.copy(
                            color = TextAuxiliary_75787E,
                            fontSize = 15.sp,
                            fontWeight = FontWeight(400),
                            lineHeight = 22.sp,
                        ),
                    )
                }
                innerTextField()
            }
        },
    )

    // The popup is always composed so it can animate out. Its scale origin is the left edge
    // nearest the caret: the bottom when above, the top when below.
    PromptMentionPopup(
        expanded = shouldShowPopup,
        transformOrigin = if (shouldPlaceAboveCursor) TransformOrigin(0f, 1f) else TransformOrigin(0f, 0f),
        positionProvider = popupPositionProvider,
        popupWidth = popupWidth,
        listMaxHeight = density.run { finalMaxHeight.toDp() },
        mentionResources = mentionResources,
        mentionDigitalPerson = mentionDigitalPerson,
        onDismiss = onDismiss,
        onMentionClick = onMentionClick,
        onMentionDigitalPersonClick = onMentionDigitalPersonClick,
    )
}
