/*
 * Shows the packaging-template picker for the current draft. It loads the catalog whenever the
 * draft id changes and lays out a four-column grid: a leading "no template" card, then one card
 * per template. Taps only call back into rp, which requests a selection that a confirmation dialog
 * then applies. What is drawn comes from rp.packing and the view state. Each thumbnail first waits
 * for a permit from the shared two-permit semaphore and holds it until its image loads or fails. A
 * failed thumbnail can be retried by bumping a key that rebuilds the whole attempt, and leaving
 * the panel cancels any pending selection.
 */
package com.selretix.chanjing.ui.navigation.oralcreation.components

import androidx.compose.foundation.background
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.lazy.grid.items
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Button
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.key
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.DisposableEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.selected
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import coil3.Extras
import coil3.compose.SubcomposeAsyncImage
import coil3.request.ImageRequest
import coil3.video.videoFrameMillis
import coil3.video.videoFrameOption
import com.selretix.chanjing.R
import com.selretix.chanjing.ui.navigation.oralcreation.data.OralPackingTemplate
import com.selretix.chanjing.ui.navigation.oralcreation.data.sanitizePreviewUrl
import com.selretix.chanjing.ui.navigation.oralcreation.vm.OralCreationRp
import com.selretix.chanjing.ui.navigation.oralcreation.vm.OralCreationViewState
import com.selretix.chanjing.ui.navigation.oralcreation.vm.OralTemplateConfirmation
import com.selretix.chanjing.ui.theme.AccentOrange_FF5500
import com.selretix.chanjing.ui.theme.AccentPink_FF1969
import com.selretix.chanjing.ui.theme.Background_171B22
import com.selretix.chanjing.ui.theme.TextImportant_F7F8FA
import com.selretix.chanjing.ui.theme.TextNextEmphasis_C9CDD4
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.sync.Semaphore
import kotlinx.coroutines.sync.withPermit
import okhttp3.HttpUrl.Companion.toHttpUrlOrNull

// Limits how many template thumbnails are decoded at the same time.
internal val thumbnailPermits = Semaphore(2)

@Composable
fun OralPackingPanel(
    state: OralCreationViewState,
    rp: OralCreationRp,
    modifier: Modifier = Modifier,
) {
    val packing by rp.packing.collectAsStateWithLifecycle()
    // The panel must only be composed once a presentation exists; requireNotNull throws
    // IllegalArgumentException otherwise.
    val presentation = requireNotNull(state.presentation)
    // Keyed on draftId, so opening a different draft resets the flag to false and the loading
    // indicator stays up until loadPackingCatalog returns for that draft.
    var requested by remember(presentation.draftId) { mutableStateOf(false) }
    LaunchedEffect(presentation.draftId) {
        rp.loadPackingCatalog()
        requested = true
    }
    // The indicator shows while the first load call has not yet returned or packing.loading is
    // true. This covers the first frames, where packing.loading may still be false before any load
    // has begun.
    OralPackagingResourceLoading("template-catalog", !requested || packing.loading)
    // Keyed on rp, so onDispose runs when the panel leaves composition or a different rp is passed
    // in, and any pending selection is dropped.
    DisposableEffect(rp) {
        onDispose { rp.cancelTemplateSelection() }
    }
    // The dialog exists only while a confirmation is pending. Confirm applies the code captured in
    // pending, and both dismissing and cancelling go through cancelTemplateSelection.
    packing.confirmation?.let { pending ->
        OralTemplateConfirmationDialog(
            confirmation = pending,
            applying = packing.applying,
            onCancel = rp::cancelTemplateSelection,
            onConfirm = { rp.applyTemplate(pending.code) },
        )
    }

    Column(
        modifier = modifier
            .fillMaxWidth()
            .padding(top = 8.dp),
        verticalArrangement = Arrangement.Top,
    ) {
        // weight(1f) gives this surface all height left over in the column after
        // OralVideoControls, which is laid out below it.
        Surface(
            modifier = Modifier
                .fillMaxWidth()
                .weight(1f),
            shape = RoundedCornerShape(topStart = 16.dp, topEnd = 16.dp),
            color = Background_171B22,
        ) {
            Box(modifier = Modifier.fillMaxSize(), contentAlignment = Alignment.TopStart) {
                Column(
                    modifier = Modifier.fillMaxSize(),
                    verticalArrangement = Arrangement.Top,
                ) {
                    Box(
                        modifier = Modifier
                            .fillMaxWidth()
                            .height(48.dp)
                            .padding(horizontal = 14.dp),
                        contentAlignment = Alignment.Center,
                    ) {
                        Text(
                            text = "网感模板",
                            color = TextImportant_F7F8FA,
                            fontSize = 16.sp,
                            fontWeight = FontWeight.Medium,
                            textAlign = TextAlign.Center,
                        )
                        // The header retry button appears only when the effect failed and no
                        // effect work is running, so it cannot be pressed mid-update.
                        if (state.templateEffectFailed && !state.templateEffectBusy) {
                            TextButton(
                                onClick = rp::refreshTemplate,
                                modifier = Modifier.align(Alignment.CenterEnd),
                                colors = ButtonDefaults.textButtonColors(contentColor = Color(0xFFFF7752)),
                                contentPadding = PaddingValues(horizontal = 4.dp),
                            ) {
                                Text(
                                    text = "重试",
                                    fontSize = 12.sp,
                                )
                            }
                        }
                    }
                    // This line appears only when an apply runs with no dialog open; while the
                    // dialog is open, its confirm button shows the progress text instead.
                    if (packing.applying && packing.confirmation == null) {
                        Text(
                            text = "正在恢复字幕设置…",
                            modifier = Modifier.padding(horizontal = 14.dp),
                            color = TextNextEmphasis_C9CDD4,
                            fontSize = 12.sp,
                        )
                    }
                    packing.error?.let {
                        OralPanelStatus(
                            it,
                            "重试",
                            rp::refreshTemplate,
                            Modifier.padding(horizontal = 14.dp),
                        )
                    }
                    // The empty message needs both no error and no load in progress, so it never
                    // stacks with the error row above or shows during a fetch.
                    if (!packing.loading && packing.error == null && packing.templates.isEmpty()) {
                        OralPanelStatus(
                            "暂无网感模板，可稍后重试",
                            "重试",
                            rp::refreshTemplate,
                            Modifier.padding(horizontal = 14.dp),
                        )
                    }

                    // weight(1f) lets the grid take the height left under the header and any
                    // status rows, and scroll within it.
                    LazyVerticalGrid(
                        columns = GridCells.Fixed(4),
                        modifier = Modifier.weight(1f),
                        contentPadding = PaddingValues(start = 14.dp, end = 14.dp, bottom = 12.dp),
                        verticalArrangement = Arrangement.spacedBy(12.dp),
                        horizontalArrangement = Arrangement.spacedBy(8.dp),
                    ) {
                        // The first cell is always the "no template" card. It counts as selected
                        // when the presentation has no template code, and tapping it requests a
                        // selection of null.
                        item {
                            OralPackingCard(
                                template = null,
                                selected = presentation.templateCode == null,
                                enabled = !packing.applying,
                                onClick = { rp.requestTemplateSelection(null) },
                            )
                        }
                        // A card is selected when its code equals the presentation's template
                        // code. All cards are disabled while an apply runs, so no new selection
                        // can start.
                        items(packing.templates) { template ->
                            OralPackingCard(
                                template = template,
                                selected = presentation.templateCode == template.code,
                                enabled = !packing.applying,
                                onClick = { rp.requestTemplateSelection(template) },
                                onPreviewClick = { rp.previewTemplate(template) },
                            )
                        }
                    }
                }

                // The overlay tip appears only when nothing else is in progress or on screen (no
                // packaging preview, preview work, sample, apply or dialog) and the effect is busy
                // or has failed. For example, busy = true with everything else idle gives the
                // updating text; once failed is true as well, the failure text wins.
                if (state.packagingPreviewUrl == null &&
                    !state.previewBusy &&
                    packing.sampleCode == null &&
                    !packing.applying &&
                    packing.confirmation == null &&
                    (state.templateEffectBusy || state.templateEffectFailed)
                ) {
                    // Keying on both flags gives a fresh OralFeedbackTip instance whenever the
                    // state moves between busy and failed, rather than updating the old one.
                    key(state.templateEffectBusy, state.templateEffectFailed) {
                        // matchParentSize with a 48dp top padding places the tip over the grid
                        // area, below the 48dp header row.
                        OralFeedbackTip(
                            if (state.templateEffectFailed) "模板效果加载失败，请重试" else "正在更新模板效果…",
                            {},
                            Modifier
                                .matchParentSize()
                                .padding(start = 14.dp, top = 48.dp, end = 14.dp, bottom = 12.dp),
                        )
                    }
                }
            }
        }
        OralVideoControls(rp)
    }
}

/**
 * Draws one grid cell; a null template renders the "no template" card. The thumbnail area and the
 * title below it both call onClick. Cards that have a template also get a separate preview button
 * that calls onPreviewClick.
 */
@Composable
private fun OralPackingCard(
    template: OralPackingTemplate?,
    selected: Boolean,
    enabled: Boolean = true,
    onClick: () -> Unit,
    onPreviewClick: () -> Unit = {},
) {
    // The same title feeds the card's accessibility label, the preview button's label and the
    // visible caption.
    val title = template?.name ?: "不用模板"
    Column(
        modifier = Modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.spacedBy(6.dp),
        horizontalAlignment = Alignment.Start,
    ) {
        // The 9:16 aspect ratio makes every cell a portrait frame of the grid column's width; the
        // gradient border is drawn only on the selected card.
        Surface(
            modifier = Modifier
                .fillMaxWidth()
                .aspectRatio(9f / 16f),
            shape = RoundedCornerShape(10.dp),
            color = Color.White.copy(alpha = 0.06f),
            border = if (selected) {
                BorderStroke(
                    width = 2.dp,
                    brush = Brush.linearGradient(
                        listOf(AccentOrange_FF5500, AccentPink_FF1969),
                    ),
                )
            } else {
                null
            },
        ) {
            Box(modifier = Modifier.fillMaxSize()) {
                // This clickable layer is drawn first. The selected badge and the preview button
                // are later siblings, so they sit on top, and the preview button takes taps in its
                // own area instead of selecting the card.
                Box(
                    modifier = Modifier
                        .fillMaxSize()
                        .semantics {
                            contentDescription = title
                            this.selected = selected
                        }
                        .clickable(enabled = enabled, onClick = onClick, role = Role.Button),
                    contentAlignment = Alignment.TopStart,
                ) {
                    if (template == null) {
                        Box(modifier = Modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
                            Icon(
                                painter = painterResource(R.drawable.ic_oral_remove_template),
                                contentDescription = null,
                                modifier = Modifier.size(18.dp),
                                tint = Color.Unspecified,
                            )
                        }
                    } else {
                        OralTemplateFrame(template)
                    }
                }
                // The selected badge sits in the top-end corner with 5dp padding.
                if (selected) {
                    Icon(
                        painter = painterResource(R.drawable.ic_oral_template_selected),
                        contentDescription = "已选中",
                        modifier = Modifier
                            .align(Alignment.TopEnd)
                            .padding(5.dp)
                            .size(18.dp),
                        tint = Color.Unspecified,
                    )
                }
                // The preview button is enabled only when sanitizePreviewUrl returns a value. The
                // same check sets the icon alpha to 0.95 when enabled and 0.3 when not.
                if (template != null) {
                    IconButton(
                        onClick = onPreviewClick,
                        enabled = template.sanitizePreviewUrl() != null,
                        modifier = Modifier
                            .align(Alignment.BottomCenter)
                            .padding(bottom = 4.dp)
                            .size(48.dp)
                            .semantics { contentDescription = title },
                    ) {
                        Box(
                            modifier = Modifier
                                .size(28.dp)
                                .background(Color.Black.copy(alpha = 0.3f), CircleShape),
                            contentAlignment = Alignment.Center,
                        ) {
                            Icon(
                                painter = painterResource(R.drawable.ic_oral_preview_play),
                                contentDescription = null,
                                modifier = Modifier.size(20.dp),
                                tint = Color.White.copy(
                                    alpha = if (template.sanitizePreviewUrl() != null) 0.95f else 0.3f,
                                ),
                            )
                        }
                    }
                }
            }
        }
        // A 30dp height fits exactly two lines at the 15sp line height (2 × 15). Longer names are
        // cut with an ellipsis by maxLines = 2.
        Text(
            text = title,
            modifier = Modifier
                .fillMaxWidth()
                .height(30.dp)
                .semantics { this.selected = selected }
                .clickable(enabled = enabled, role = Role.Button, onClick = onClick),
            color = if (selected) TextImportant_F7F8FA else TextNextEmphasis_C9CDD4,
            fontSize = 11.sp,
            textAlign = TextAlign.Center,
            lineHeight = 15.sp,
            maxLines = 2,
            overflow = TextOverflow.Ellipsis,
        )
    }
}

/**
 * Asks the user to confirm a template switch. The message depends on whether the switch will turn
 * subtitles on, and the dialog only reports cancel or confirm back to the caller.
 */
@Composable
private fun OralTemplateConfirmationDialog(
    confirmation: OralTemplateConfirmation,
    applying: Boolean,
    onCancel: () -> Unit,
    onConfirm: () -> Unit,
) {
    val message = if (confirmation.enablesSubtitles) {
        "切换后将开启字幕，并应用新模板的字幕样式和动效。"
    } else {
        "切换后将应用新模板的字幕样式和动效。"
    }

    // Turning off usePlatformDefaultWidth lets the surface's 16dp side padding and 400dp maximum
    // width decide the dialog's width.
    Dialog(onDismissRequest = onCancel, properties = DialogProperties(usePlatformDefaultWidth = false)) {
        Surface(
            modifier = Modifier
                .padding(horizontal = 16.dp)
                .widthIn(max = 400.dp)
                .fillMaxWidth(),
            shape = RoundedCornerShape(20.dp),
            color = Color(0xFF202124),
        ) {
            Box(contentAlignment = Alignment.TopStart) {
                // matchParentSize sizes the background image to the column drawn after it, so the
                // image never drives the dialog's size.
                Image(
                    painter = painterResource(R.drawable.bg_oral_template_confirmation),
                    contentDescription = null,
                    modifier = Modifier.matchParentSize(),
                    contentScale = ContentScale.FillBounds,
                )
                Column(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(start = 22.dp, top = 28.dp, end = 22.dp, bottom = 24.dp),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.CenterHorizontally,
                ) {
                    Text(
                        text = "切换模板",
                        modifier = Modifier.padding(horizontal = 24.dp),
                        color = TextImportant_F7F8FA,
                        fontSize = 20.sp,
                        lineHeight = 26.sp,
                        fontWeight = FontWeight.SemiBold,
                        textAlign = TextAlign.Center,
                    )
                    Spacer(modifier = Modifier.height(20.dp))
                    Text(
                        text = message,
                        color = TextNextEmphasis_C9CDD4,
                        fontSize = 15.sp,
                        lineHeight = 22.sp,
                        textAlign = TextAlign.Center,
                    )
                    Spacer(modifier = Modifier.height(22.dp))
                    Row(
                        horizontalArrangement = Arrangement.spacedBy(12.dp),
                    ) {
                        // Cancel stays enabled even while an apply runs, so the dialog can always
                        // be closed.
                        Button(
                            onClick = onCancel,
                            modifier = Modifier
                                .weight(1f)
                                .heightIn(min = 48.dp),
                            shape = CircleShape,
                            colors = ButtonDefaults.buttonColors(
                                containerColor = Color.White.copy(alpha = 0.06f),
                                contentColor = TextImportant_F7F8FA,
                            ),
                            contentPadding = PaddingValues(horizontal = 8.dp, vertical = 12.dp),
                        ) {
                            Text(
                                text = "取消",
                                fontSize = 16.sp,
                                fontWeight = FontWeight.SemiBold,
                                textAlign = TextAlign.Center,
                            )
                        }
                        // Confirm is disabled while applying, which blocks a second apply from
                        // repeated taps. The disabled colours keep the button close to its normal
                        // look while its label shows progress.
                        Button(
                            onClick = onConfirm,
                            enabled = !applying,
                            modifier = Modifier
                                .weight(1f)
                                .heightIn(min = 48.dp),
                            shape = CircleShape,
                            colors = ButtonDefaults.buttonColors(
                                containerColor = TextImportant_F7F8FA,
                                contentColor = Background_171B22,
                                disabledContainerColor = TextImportant_F7F8FA.copy(alpha = 0.65f),
                                disabledContentColor = Background_171B22,
                            ),
                            contentPadding = PaddingValues(horizontal = 8.dp, vertical = 12.dp),
                        ) {
                            Text(
                                text = if (applying) "切换中…" else "切换",
                                fontSize = 16.sp,
                                fontWeight = FontWeight.SemiBold,
                                textAlign = TextAlign.Center,
                            )
                        }
                    }
                }
                // The close button comes after the column, so it overlays the top-end corner; it
                // cancels just like the cancel button.
                IconButton(onClick = onCancel, modifier = Modifier.align(Alignment.TopEnd)) {
                    Icon(
                        painter = painterResource(R.drawable.ic_oral_preview_close),
                        contentDescription = "关闭",
                        tint = TextImportant_F7F8FA,
                    )
                }
            }
        }
    }
}

/**
 * Shows a placeholder when the template has no usable preview URL. Otherwise it hosts one load
 * attempt, keyed on the URL and a retry counter.
 */
@Composable
private fun OralTemplateFrame(template: OralPackingTemplate) {
    if (template.sanitizePreviewUrl() == null) {
        Box(modifier = Modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
            Text(
                text = "暂无效果封面",
                color = TextNextEmphasis_C9CDD4,
                fontSize = 10.sp,
            )
        }
        return
    }
    // The counter is remembered per preview URL, so a new URL starts again from 0.
    var retryVersion by remember(template.previewUrl) { mutableIntStateOf(0) }
    // A new key restarts the whole attempt after a retry.
    key(template.previewUrl, retryVersion) {
        // onRetry moves the counter, for example from 0 to 1. The key then changes, and the old
        // attempt's remembered request, deferred and permit wait are discarded and rebuilt.
        OralTemplateFrameAttempt(
            template = template,
            onRetry = { retryVersion += 1 },
        )
    }
}

/**
 * Loads one thumbnail. It waits for a shared permit, shows a spinner until the permit is granted,
 * then hands the request to Coil, and it releases the permit when the image succeeds or fails.
 */
@Composable
private fun OralTemplateFrameAttempt(
    template: OralPackingTemplate,
    onRetry: () -> Unit,
) {
    val context = LocalContext.current
    // The request is built once per preview URL. A sanitized URL that OkHttp cannot parse gives a
    // null parsedUrl and so no snapshot URL.
    val request = remember(template.previewUrl) {
        val sourceUrl = template.sanitizePreviewUrl()
        val parsedUrl = sourceUrl?.toHttpUrlOrNull()
        // Files on the resource host get a server-side snapshot instead of a local video decode.
        val snapshotUrl = if (parsedUrl != null && parsedUrl.host == "res.media-assets.example") {
            // setQueryParameter replaces any value the URL already has for that parameter rather
            // than adding a second one.
            parsedUrl.newBuilder()
                .setQueryParameter("x-oss-process", "video/snapshot,t_700,f_jpg")
                .build()
                .toString()
        } else {
            null
        }
        // Without a snapshot URL, the sanitized URL itself is the data, and a frame at 700 ms is
        // taken locally. The frame option is also added to the memory cache key, so cached entries
        // for different options stay apart.
        ImageRequest.Builder(context)
            .data(snapshotUrl ?: template.sanitizePreviewUrl())
            .videoFrameMillis(700)
            .memoryCacheKeyExtra("coil#videoFrameOption", 3.toString())
            .apply { extras[Extras.Key.videoFrameOption] = 3 }
            .build()
    }
    // The deferred is completed by either onSuccess or onError. complete has no effect after the
    // first call, so the permit holder resumes only once.
    val finished = remember(template.previewUrl) { CompletableDeferred<Unit>() }
    var canLoad by remember(template.previewUrl) { mutableStateOf(false) }
    // The coroutine suspends on the shared semaphore. Once it gets a permit it sets canLoad and
    // keeps the permit until finished completes. If the attempt leaves composition first, the
    // coroutine is cancelled and withPermit releases the permit.
    LaunchedEffect(template.previewUrl) {
        // The permit is held until the image has either loaded or failed.
        withOralTemplateThumbnailPermit {
            canLoad = true
            finished.await()
        }
    }
    // Until a permit is granted, only a spinner is drawn. Setting canLoad then recomposes this
    // attempt into the image loader.
    if (!canLoad) {
        Box(modifier = Modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
            CircularProgressIndicator(modifier = Modifier.size(24.dp), strokeWidth = 2.dp)
        }
        return
    }

    // The loading slot shows a spinner while Coil fetches. The error slot replaces the image with
    // a tap-to-retry button that calls onRetry.
    SubcomposeAsyncImage(
        model = request,
        contentDescription = "${template.name}模板效果封面",
        modifier = Modifier.fillMaxSize(),
        contentScale = ContentScale.Fit,
        loading = {
            Box(modifier = Modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
                CircularProgressIndicator(modifier = Modifier.size(24.dp))
            }
        },
        error = {
            TextButton(
                onClick = onRetry,
                modifier = Modifier
                    .fillMaxSize()
                    .padding(bottom = 40.dp)
                    .semantics { contentDescription = "${template.name}模板效果封面" },
            ) {
                Text(
                    text = "效果加载失败，点击重试",
                    color = Color(0xFFFF7752),
                    fontSize = 10.sp,
                    textAlign = TextAlign.Center,
                )
            }
        },
        onSuccess = { finished.complete(Unit) },
        onError = { finished.complete(Unit) },
    )
}

/**
 * Runs block while holding one of thumbnailPermits' two permits. withPermit releases it when block
 * returns or throws, and cancellation counts as a throw.
 */
private suspend fun <T> withOralTemplateThumbnailPermit(block: suspend () -> T): T =
    thumbnailPermits.withPermit {
        block()
    }
