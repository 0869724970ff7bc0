/*
 * Draws the oral-creation canvas by collecting sticker, view and text-editor state from rp,
 * merging sticker and text tracks, and placing each visible object at one uniform scale inside a
 * clipped box fitted to the space available. Text objects are drawn by OralTextObject and all
 * others by OralStickerObject; both get a drop callback only under strict conditions. When
 * interactive, one web renderer per context is hosted in a slot placed at the object at the head
 * of the render queue, and it is torn down when disposed. Font loading, the render queue and each
 * sticker's image load are reported through OralPackagingResourceLoading.
 */
package com.selretix.chanjing.ui.navigation.oralcreation.components

import android.graphics.drawable.Animatable
import android.os.Looper
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.gestures.awaitEachGesture
import androidx.compose.foundation.gestures.detectDragGestures
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.requiredSize
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.produceState
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.clipToBounds
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.LocalViewConfiguration
import androidx.compose.ui.platform.ViewConfiguration
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.role
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.DpSize
import androidx.compose.ui.unit.dp
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.compose.LocalLifecycleOwner
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import coil3.DrawableImage
import coil3.compose.AsyncImage
import com.selretix.chanjing.R
import com.selretix.chanjing.entity.editor.EditorObjModel
import com.selretix.chanjing.ui.navigation.oralcreation.data.OralTextProps
import com.selretix.chanjing.ui.navigation.oralcreation.vm.OralCreationRp
import com.selretix.chanjing.ui.navigation.oralcreation.vm.isSingleMaterialTrack
import kotlin.math.min

/**
 * Object coordinates are in canvasWidth by canvasHeight units, and each is multiplied by the
 * fitted scale to get dp.
 */
@Composable
fun OralStickerCanvas(
    rp: OralCreationRp,
    canvasWidth: Int,
    canvasHeight: Int,
    modifier: Modifier,
    interactive: Boolean = true,
    transformable: Boolean = false
) {
    val stickerState by rp.stickers.collectAsStateWithLifecycle()
    val viewState by rp.state.collectAsStateWithLifecycle()
    val oralTextState by rp.textEditor.state.collectAsStateWithLifecycle()
    val textFaces by rp.textEditor.faces.collectAsStateWithLifecycle()
    val textPreviews by rp.textEditor.previews.collectAsStateWithLifecycle()
    val renderQueue by rp.textEditor.renderQueue.collectAsStateWithLifecycle()
    val context = LocalContext.current
    // Keyed on context and interactive; when not interactive it is null, so no web view is ever
    // created and no text render slot is composed.
    val renderer = remember(context, interactive) {
        if (interactive) OralTextWebRenderer(context) else null
    }
    // Keyed on the renderer, so a new renderer from a changed context or interactive flag causes
    // the old one to be disposed first.
    DisposableEffect(renderer) {
        onDispose {
            if (renderer != null) {
                // The web view may only be torn down on the main thread.
                check(Looper.myLooper() == Looper.getMainLooper())
                // Marked closed and its generation bumped before the view is cleared and destroyed.
                renderer.closed = true
                renderer.generation += 1L
                renderer.webView.stopLoading()
                renderer.webView.loadUrl("about:blank")
                renderer.webView.removeAllViews()
                renderer.webView.destroy()
            }
        }
    }
    // Rebuilt when sticker state, text state or the presentation revision changes; stickers come
    // first in the list, but the zIndex sort below decides the draw order.
    val displayTracks = remember(stickerState, oralTextState, viewState.presentation?.revision) {
        rp.stickerTracks() + rp.textTracks()
    }
    // Starts true when interactive so the first frame already reports loading, before the effect
    // below has run.
    var fontsLoading by remember { mutableStateOf(interactive) }
    // A change to any key cancels the running join; the finally clears the flag and the new run
    // sets it again.
    LaunchedEffect(viewState.presentation?.draftId, viewState.presentation?.revision, displayTracks, oralTextState.open) {
        fontsLoading = interactive
        try {
            if (interactive) {
                // Suspends until the preview fonts for the current text tracks are loaded; the
                // finally still clears the flag after failure or cancellation.
                rp.textEditor.loadPreviewFonts(rp.textTracks()).join()
            }
        } finally {
            fontsLoading = false
        }
    }
    // Loading lasts while fonts load or any text render work is still queued.
    val renderLoading = fontsLoading || renderQueue.isNotEmpty()
    OralPackagingResourceLoading("manual-text", renderLoading)
    BoxWithConstraints(modifier = modifier, contentAlignment = Alignment.Center) {
        // Fits the whole canvas inside the available dp box: a 1080 by 1920 canvas in 360 by 800
        // dp gives min(0.333, 0.417) = 0.333, so the box is 360 by 640 dp.
        val scale = min(maxWidth.value / canvasWidth, maxHeight.value / canvasHeight)
        Box(
            modifier = Modifier
                .size((canvasWidth * scale).dp, (canvasHeight * scale).dp)
                .clipToBounds(),
            contentAlignment = Alignment.TopStart
        ) {
            // sortedBy is stable, so tracks with equal zIndex keep their list order; each shown
            // object is paired with its track and hidden objects are skipped.
            val objects = displayTracks.sortedBy { it.zIndex }
                .flatMap { track -> track.obj.filter { it.show }.map { track to it } }
            objects.forEach { (track, raw) ->
                val revision = viewState.presentation?.revision
                // Dragging is offered only when interactive and transformable, with a known
                // revision, and on a track of exactly one object that is either text or a single
                // material track.
                val drop: ((Int, Int) -> Unit)? = if (interactive && transformable && revision != null && track.obj.size == 1 && (track.type == "text" || track.isSingleMaterialTrack(displayTracks))) {
                    { x: Int, y: Int ->
                        rp.moveObject(track, raw, revision, x, y)
                    }
                } else {
                    null
                }
                // Text objects take clicks only while neither the sticker nor the text editor is
                // open; stickers take clicks unless the text editor is open.
                if (track.type == "text") {
                    OralTextObject(
                        raw,
                        track.key,
                        scale,
                        interactive && oralTextState.selectedKey == track.key,
                        interactive && oralTextState.open,
                        textFaces[OralTextProps.getFontFileName(raw)],
                        rp.textEditor,
                        textPreviews[track.key],
                        drop,
                        renderLoading,
                        interactive && !stickerState.open && !oralTextState.open,
                        { rp.selectTextTrack(track.key, viewState.presentation) }
                    )
                } else {
                    OralStickerObject(
                        raw,
                        track.key,
                        scale,
                        interactive && stickerState.open,
                        interactive && stickerState.selectedKey == track.key,
                        rp,
                        track.key in stickerState.editableKeys,
                        interactive && !oralTextState.open,
                        drop
                    )
                }
            }
            // Only the first queued work item gets a slot; when its object is hidden, no slot is
            // composed.
            renderer?.let { web ->
                renderQueue.firstOrNull()?.let { work ->
                    val previewObj = work.obj.takeIf { canvasObj -> canvasObj.show }
                    if (previewObj != null) {
                        // Slot that hosts the web renderer at the object's position and request size.
                        val slotModifier = Modifier.offset(
                            x = (previewObj.x * scale).dp,
                            y = (previewObj.y * scale).dp
                        ).wrapContentSize(Alignment.TopStart, unbounded = true)
                            .requiredSize(
                                width = (work.request.width * scale).dp,
                                height = (work.request.height * scale).dp
                            )
                            .graphicsLayer { rotationZ = previewObj.r.toFloat() }
                        Box(slotModifier, Alignment.TopStart) {
                            OralTextRenderHost(work, web, rp.textEditor)
                        }
                    }
                }
            }
        }
    }
}

/**
 * Lays out one sticker with its image, selection border, drag and transform gestures, and, when
 * selected and editable, delete and resize handles.
 */
@Composable
private fun OralStickerObject(
    canvasObj: EditorObjModel,
    key: String,
    scale: Float,
    open: Boolean,
    selected: Boolean,
    rp: OralCreationRp,
    editable: Boolean,
    clickEnabled: Boolean,
    onChanged: ((Int, Int) -> Unit)?
) {
    val requestDragDropFlow = onChanged != null
    // Produced asynchronously: false until rp.isDraggable answers, and always false without a
    // callback; recomputed when rp, the url or the callback's presence changes.
    val dragDrop by produceState(
        initialValue = false,
        key1 = rp,
        key2 = canvasObj.url,
        key3 = requestDragDropFlow
    ) {
        value = when {
            !requestDragDropFlow -> false
            else -> rp.isDraggable(canvasObj.url)
        }
    }
    val lifecycleOwner = LocalLifecycleOwner.current
    val playbackLifecycle = lifecycleOwner.lifecycle
    // Keyed on the url, so a new image resets loading to true until it finishes.
    val loading = remember(canvasObj.url) { mutableStateOf(true) }
    OralPackagingResourceLoading("sticker:$key" to canvasObj.url, loading.value)
    val playbackState = remember(canvasObj.url) { mutableStateOf<Animatable?>(null) }
    // Rebuilt when the lifecycle or the loaded animatable changes, and the previous playback is
    // closed on dispose.
    DisposableEffect(playbackLifecycle, playbackState.value) {
        val playback = playbackState.value?.let { OralStickerPlayback(playbackLifecycle, it) }
        onDispose {
            playback?.close()
        }
    }
    val density = LocalDensity.current.density
    val viewConfiguration = LocalViewConfiguration.current
    // Shrinks the minimum touch target so the corner handles do not overlap the sticker.
    val handleViewConfiguration = remember(viewConfiguration) {
        object : ViewConfiguration by viewConfiguration {
            override val minimumTouchTargetSize: DpSize = DpSize(24.dp, 24.dp)
        }
    }
    // Lets the gesture lambdas, whose pointerInput is keyed only on key and scale, read the latest
    // object without restarting the gesture loop.
    val currentObj = rememberUpdatedState(canvasObj)
    // With the editor closed a click selects the sticker if clickEnabled; with it open, a sticker
    // that is not editable gets no click handling.
    var stickerModifier: Modifier = when {
        open -> Modifier
        else -> Modifier.clickable(enabled = clickEnabled) { rp.selectSticker(key) }
    }
    // density times scale converts pointer pixels to canvas units: with density 3 and scale 0.5, a
    // 30 px move is 20 units.
    if (open && editable) {
        stickerModifier = Modifier
            .clickable { rp.focusSticker(key) }
            .pointerInput(key, scale) {
                awaitEachGesture {
                    // The start lambda calls beginStickerTransform before returning the current
                    // object.
                    oralTransformGestures(
                        { rp.beginStickerTransform(key); currentObj.value },
                        { currentObj.value.r },
                        density * scale,
                        { transform -> rp.transformSticker(key, transform) }
                    )
                }
            }
    }
    // Offset and size are applied before the rotation layer, so clicks, drag and border all act
    // inside the rotated box.
    Box(
        modifier = Modifier
            .offset((canvasObj.x * scale).dp, (canvasObj.y * scale).dp)
            .size((canvasObj.width * scale).dp, (canvasObj.height * scale).dp)
            .graphicsLayer { rotationZ = canvasObj.r.toFloat() }
            .then(stickerModifier)
            .then(oralObjectDrag(canvasObj, scale, if (dragDrop) onChanged else null))
            .then(
                if (selected) Modifier.border(1.dp, Color.White)
                else Modifier
            ),
        contentAlignment = Alignment.TopStart
    ) {
        AsyncImage(
            model = canvasObj.url,
            contentDescription = "贴图 ${canvasObj.id}",
            modifier = Modifier
                .fillMaxSize()
                .graphicsLayer { alpha = canvasObj.alpha },
            onLoading = { loading.value = true },
            onSuccess = { success ->
                loading.value = false
                val animatable = (success.result.image as? DrawableImage)?.drawable as? Animatable
                playbackState.value = animatable
                if (animatable != null && playbackLifecycle.currentState.isAtLeast(Lifecycle.State.RESUMED)) {
                    animatable.start()
                }
            },
            onError = { loading.value = false }
        )
        if (selected && editable) {
            // Handles see the reduced touch target so their hit areas stay near their drawn 24 dp
            // size.
            CompositionLocalProvider(LocalViewConfiguration provides handleViewConfiguration) {
                Box(
                    modifier = Modifier.align(Alignment.TopStart).offset((-12).dp, (-12).dp)
                        .requiredSize(24.dp).clip(CircleShape).background(Color.White)
                        .semantics { role = Role.Button }
                        .clickable { rp.removeSelectedSticker() },
                    contentAlignment = Alignment.Center
                ) {
                    Image(
                        painter = painterResource(R.drawable.icon_oral_delete),
                        contentDescription = null,
                        modifier = Modifier.size(16.dp)
                    )
                }
                // The 12 dp offset centres the resize handle on the bottom-right corner.
                OralStickerHandle(
                    key,
                    scale,
                    density,
                    currentObj.value,
                    rp,
                    Modifier.align(Alignment.BottomEnd)
                        .offset(12.dp, 12.dp)
                )
            }
        }
    }
}

/**
 * Resizes a sticker by dragging: it passes the total drag since the gesture began together with a
 * snapshot of the object at that moment, so each resize is measured from a fixed starting point
 * rather than from the previous step.
 */
@Composable
private fun OralStickerHandle(
    key: String,
    scale: Float,
    density: Float,
    canvasObj: EditorObjModel,
    rp: OralCreationRp,
    modifier: Modifier
) {
    val currentObj = rememberUpdatedState(canvasObj)
    Box(
        modifier = modifier
            .requiredSize(24.dp)
            .clip(CircleShape)
            .background(Color.White)
            .semantics { role = Role.Button }
            .pointerInput(key, scale) {
                // Refreshed at every drag start so each gesture measures from the object as it was
                // when touched.
                var startObj = currentObj.value
                var dragX = 0f
                var dragY = 0f
                detectDragGestures(
                    onDragStart = {
                        startObj = currentObj.value
                        dragX = 0f
                        dragY = 0f
                    },
                    onDrag = { change, amount ->
                        change.consume()
                        dragX += amount.x
                        dragY += amount.y
                        rp.resizeSticker(key, startObj, dragX / (density * scale), dragY / (density * scale))
                    }
                )
            },
        contentAlignment = Alignment.Center
    ) {
        Image(
            painter = painterResource(R.drawable.icon_oral_scale),
            contentDescription = null,
            modifier = Modifier.size(16.dp)
        )
    }
}
