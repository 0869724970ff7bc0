/*
 * Draws one text object from the editor model on a zoomed canvas and lets the user select, move,
 * transform, resize or start editing it. OralTextObject turns the model's position, size and
 * rotation into dp by multiplying them by zoom. It shows the controller's rendered bitmap when
 * OralTextController.ok accepts it, and otherwise shows a status text. While the object is
 * bordered and editable, pointer gestures go to controller.applyTransform and a corner handle
 * resizes it through controller.commitResize; in other cases a drag modifier is used. Long-lived
 * pointer coroutines read the model through rememberUpdatedState, so they see current values
 * without restarting.
 */
package com.selretix.chanjing.ui.navigation.oralcreation.components

import android.graphics.Typeface
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.gestures.awaitEachGesture
import androidx.compose.foundation.gestures.detectDragGestures
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.requiredSize
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.LocalViewConfiguration
import androidx.compose.ui.platform.ViewConfiguration
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.role
import androidx.compose.ui.semantics.selected
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.DpSize
import androidx.compose.ui.unit.dp
import com.selretix.chanjing.R
import com.selretix.chanjing.entity.editor.EditorObjModel
import com.selretix.chanjing.ui.navigation.oralcreation.data.OralTextProps
import com.selretix.chanjing.ui.navigation.oralcreation.vm.OralTextController

/**
 * Composable for one canvas object; model coordinates times zoom give dp. For example, x = 100 at
 * zoom 0.5 places the object 50dp from the canvas origin. loading only picks which fallback
 * message shows when no usable bitmap exists.
 */
@Composable
fun OralTextObject(
    model: EditorObjModel,
    label: String,
    zoom: Float,
    bordered: Boolean,
    editable: Boolean,
    typeface: Typeface?,
    controller: OralTextController,
    renderResult: OralTextRenderResult?,
    dragGuesturePositionProvider: (Int.(Int) -> Unit)? = null,
    loading: Boolean = true,
    interactive: Boolean,
    onClick: () -> Unit,
) {
    DisposableEffect(renderResult) {
        onDispose {
            // onDispose captures the renderResult from the composition that started the effect. A
            // new result therefore releases the previous one, and leaving composition releases the
            // last one.
            renderResult?.release()
        }
    }
    // The pointerInput blocks below are keyed only on label and zoom, so they outlive model
    // changes; reading latestModel gives them the current geometry.
    val latestModel by rememberUpdatedState(model)
    // Pixels per dp, combined with zoom to convert pixel gesture deltas into model units; density
    // 2.75 at zoom 0.5 gives 1.375 pixels per unit.
    val density = LocalDensity.current.density
    val viewConfig = LocalViewConfiguration.current

    // Same as the current configuration, but lets the 24dp handles keep their size as touch targets
    val handleConfiguration = remember(viewConfig) {
        object : ViewConfiguration {
            private val touchTargetSize = DpSize(24.0f.dp, 24.0f.dp)

            override val doubleTapMinTimeMillis: Long
                get() = viewConfig.doubleTapMinTimeMillis

            override val doubleTapTimeoutMillis: Long
                get() = viewConfig.doubleTapTimeoutMillis
            override val handwritingGestureLineMargin: Float
                get() = viewConfig.handwritingGestureLineMargin
            override val handwritingSlop: Float
                get() = viewConfig.handwritingSlop

            override val longPressTimeoutMillis: Long
                get() = viewConfig.longPressTimeoutMillis
            override val maximumFlingVelocity: Float
                get() = viewConfig.maximumFlingVelocity
            override val minimumFlingVelocity: Float
                get() = viewConfig.minimumFlingVelocity

            override val minimumTouchTargetSize: DpSize
                get() = touchTargetSize
            override val touchSlop: Float
                get() = viewConfig.touchSlop
        }
    }

    // Only plain text with a loaded typeface can be previewed and edited
    val isPlainTextModel = OralTextProps.isPlainTextModel(model) && typeface != null

    // wrapContentSize with unbounded = true plus requiredSize keep the box at exactly model size
    // times zoom, even beyond the parent's constraints, anchored at its offset top-left corner.
    // The rotation in graphicsLayer is visual only and does not move layout bounds.
    Box(
        modifier = Modifier
            .offset((model.x * zoom).dp, (model.y * zoom).dp)
            .wrapContentSize(Alignment.TopStart, unbounded = true)
            .requiredSize((model.width * zoom).dp, (model.height * zoom).dp)
            .graphicsLayer { rotationZ = model.r.toFloat() }
            .then(
                if (isPlainTextModel) {
                    Modifier
                        .semantics {
                            // Accessibility reports the object as selected exactly when it is
                            // drawn with a border.
                            selected = bordered
                        }
                        .clickable(
                            enabled = interactive,
                            onClick = onClick
                        )
                        .then(
                            if (bordered && editable) {
                                // Restarts the gesture coroutine only when label or zoom change;
                                // pixelsPerUnit is computed from the density and zoom captured at
                                // that point.
                                Modifier.pointerInput(label, zoom) {
                                    awaitEachGesture {
                                        // Each gesture reads the model and rotation at the moment
                                        // it runs, and every transform it produces is applied to
                                        // the object named by label.
                                        oralTransformGestures(
                                            initial = { latestModel },
                                            layoutRotation = { latestModel.r },
                                            pixelsPerUnit = density * zoom,
                                            update = { transform -> controller.applyTransform(label, transform) }
                                        )
                                    }
                                }
                            } else {
                                // Used whenever the object is not both bordered and editable; zoom
                                // is passed as desProductWidth together with the optional drag
                                // callback.
                                oralObjectDrag(
                                    model = model,
                                    desProductWidth = zoom,
                                    onDrag = dragGuesturePositionProvider
                                )
                            }
                        )
                } else {
                    // Objects that are not plain text, or that have no typeface yet, get no click
                    // or gesture handling.
                    Modifier
                }
            )
            .let { if (bordered) it.border(1f.dp, Color.White) else it }
    ) {
        if (isPlainTextModel) {
            Box(
                modifier = Modifier
                    .fillMaxSize()
                    .graphicsLayer { alpha = model.alpha }
            ) {
                // A bitmap is drawn only when the controller accepts it for this model, and
                // FillBounds stretches it to the box even if the aspect ratios differ.
                if (renderResult != null && OralTextController.ok(model, renderResult)) {
                    Image(
                        bitmap = renderResult.bitmap.asImageBitmap(), contentDescription = null,
                        contentScale = ContentScale.FillBounds,
                        modifier = Modifier.fillMaxSize()
                    )
                } else {
                    // Because loading defaults to true, a caller must pass false for the
                    // unavailable message to appear.
                    Text(
                        text = if (loading) "文字预览加载中" else "文字预览不可用",
                        color = Color.White
                    )
                }
            }
        } else {
            // Shown for non-plain-text models and whenever the typeface is null.
            Text(text = "文字暂不可预览", color = Color.White)
        }

        if (bordered && isPlainTextModel && editable) {
            // The 24dp touch-target configuration applies to both handles inside this block.
            CompositionLocalProvider(
                LocalViewConfiguration provides handleConfiguration
            ) {
                // Offsetting by half of the 24dp size centres the circle on the top-left corner.
                // Tapping it calls startEditing without passing a label.
                Box(
                    modifier = Modifier
                        .align(Alignment.TopStart)
                        .offset((-12).dp, (-12).dp)
                        .requiredSize(24.dp)
                        .clip(CircleShape)
                        .background(Color.White)
                        .semantics {
                            role = Role.Button
                        }
                        .clickable(onClick = {
                            controller.startEditing()
                        }),
                    contentAlignment = Alignment.Center
                ) {
                    Image(
                        painter = painterResource(R.drawable.ic_oral_add_handle), contentDescription = null,
                        modifier = Modifier.size(16.dp)
                    )
                }
                // zoomX receives density and zoomY receives zoom, so the handle divides pixel
                // drags by density times zoom.
                OralTextHandle(
                    label = label,
                    zoomY = zoom,
                    zoomX = density,
                    model = latestModel,
                    controller = controller,
                    modifier = Modifier
                        .align(Alignment.BottomEnd)
                        .offset(12.dp, 12.dp)
                )
            }
        }
    }
}

/**
 * Bottom-right resize handle. Each drag sets the size to the drag-start size plus the total drag,
 * converted to model units, and commits it through the controller.
 */
@Composable
private fun OralTextHandle(
    label: String,
    zoomY: Float,
    zoomX: Float,
    model: EditorObjModel,
    controller: OralTextController,
    modifier: Modifier,
) {
    val latestModel by rememberUpdatedState(model)
    Box(
        modifier = modifier
            .requiredSize(24.0f.dp)
            .clip(CircleShape)
            .background(
                color = Color.White,
            )
            .semantics {
                role = Role.Button
            }
            .pointerInput(label, zoomY) {
                // The size snapshot taken at drag start plus the accumulated offsets means each
                // commit is absolute. Committing incremental deltas against a model that is still
                // updating could drift.
                var objOffset = latestModel
                var dragOffsetX = 0f
                var dragOffsetY = 0f

                // With density 2 and zoom 0.5, a 30px horizontal drag adds 30 / (2 × 0.5) = 30
                // units, so a start width of 200 becomes 230.
                detectDragGestures(
                    onDragStart = {
                        dragOffsetX = 0f
                        dragOffsetY = 0f
                        objOffset = latestModel
                    },
                    onDrag = { change, dragAmount ->
                        change.consume()
                        dragOffsetX += dragAmount.x
                        dragOffsetY += dragAmount.y

                        // Drag amounts are in pixels; the model is measured in dp divided by zoom
                        controller.commitResize(
                            latestModel,
                            objOffset.width + dragOffsetX / (zoomX * zoomY),
                            objOffset.height + dragOffsetY / (zoomX * zoomY)
                        )
                    }
                )
            },
        contentAlignment = Alignment.Center
    ) {
        // The handle icon is 16dp inside the 24dp circle, which stays the touch area.
        Image(
            painter = painterResource(R.drawable.ic_oral_resize_handle), contentDescription = null,
            modifier = Modifier.size(16.dp)
        )
    }
}
