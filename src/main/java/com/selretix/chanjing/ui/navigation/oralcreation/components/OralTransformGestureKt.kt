/*
 * Runs one transform gesture on a text object. After the first press it accumulates pan, zoom and
 * rotation into an OralTransformMotion until they pass the touch slop. From then on it applies
 * each event's deltas to the geometry, sends the rounded values to update and consumes moved
 * pointers. It ends when every pointer lifts or another handler consumes a change.
 */
package com.selretix.chanjing.ui.navigation.oralcreation.components

import androidx.compose.foundation.gestures.awaitFirstDown
import androidx.compose.foundation.gestures.calculateCentroidSize
import androidx.compose.foundation.gestures.calculatePan
import androidx.compose.foundation.gestures.calculateRotation
import androidx.compose.foundation.gestures.calculateZoom
import androidx.compose.ui.input.pointer.AwaitPointerEventScope
import androidx.compose.ui.input.pointer.positionChanged
import com.selretix.chanjing.entity.editor.EditorObjModel
import kotlin.math.PI
import kotlin.math.abs
import kotlin.math.cos
import kotlin.math.roundToInt
import kotlin.math.sin

internal suspend fun AwaitPointerEventScope.oralTransformGestures(
    initial: () -> EditorObjModel?,
    layoutRotation: () -> Int,
    pixelsPerUnit: Float,
    update: (IntArray) -> Unit
) {
    awaitFirstDown(requireUnconsumed = false)
    val obj = initial() ?: return
    val motion = OralTransformMotion(obj, viewConfiguration.touchSlop)
    do {
        val event = awaitPointerEvent()
        // A change consumed elsewhere ends this gesture
        val canceled = event.changes.any { it.isConsumed }
        if (!canceled) {
            val rotation = layoutRotation()
            val anchor = pixelsPerUnit
            val slop = motion.slop
            val canDrag = event.changes.size == 1
            // Once a second pointer appears, singleTouch stays false for the rest of the gesture.
            motion.singleTouch = motion.singleTouch && canDrag
            val released = event.changes.firstOrNull { !it.pressed && it.previousPressed }
            // When the single finger lifts after engaging, its own last movement is used as the
            // pan for that final event.
            val pan = if (motion.singleTouch && motion.engaged && released != null) {
                released.position - released.previousPosition
            } else {
                event.calculatePan()
            }
            val zoom = event.calculateZoom()
            val rotate = event.calculateRotation()
            motion.pan += pan
            motion.zoom *= zoom
            motion.rotation += rotate
            val centroid = event.calculateCentroidSize(useCurrent = false)
            // The gesture engages once the total pan, the zoom change times the centroid size, or
            // the rotation arc at that size passes the slop; movement before engaging is never
            // applied to the geometry.
            motion.engaged = motion.engaged ||
                motion.pan.getDistance() > slop ||
                abs(1f - motion.zoom) * centroid > slop ||
                abs(motion.rotation * PI.toFloat() * centroid / 180f) > slop
            if (motion.engaged) {
                val geometry = motion.geometry
                val dx = pan.x
                val dy = pan.y
                val theta = Math.toRadians(rotation.toDouble())
                // Sizes scale by this event's zoom with an 8-unit floor, and the origin shift
                // keeps the center fixed; for example, width 100 at zoom 1.2 becomes 120 and
                // originX moves by -10.
                val newWidth = (geometry.width * zoom).coerceAtLeast(8.0)
                val newHeight = (geometry.height * zoom).coerceAtLeast(8.0)
                // Screen pan is rotated by the layout rotation and divided by pixelsPerUnit; for
                // example, with no zoom, pan (10, 0) at 90 degrees and 2 pixels per unit adds 0 to
                // originX and 5 to originY.
                geometry.originX += (geometry.width - newWidth) / 2.0 +
                    (dx * cos(theta) - dy * sin(theta)) / anchor.toDouble()
                geometry.originY += (geometry.height - newHeight) / 2.0 +
                    (dx * sin(theta) + dy * cos(theta)) / anchor.toDouble()
                geometry.width = newWidth
                geometry.height = newHeight
                geometry.radius += rotate.toDouble()
                // Geometry stays in doubles and only the output is rounded, so sub-unit changes
                // add up across events.
                update(intArrayOf(
                    geometry.originX.roundToInt(),
                    geometry.originY.roundToInt(),
                    geometry.width.roundToInt(),
                    geometry.height.roundToInt(),
                    geometry.radius.roundToInt()
                ))
                event.changes.filter { it.positionChanged() }.forEach { it.consume() }
            }
        }
    } while (!canceled && event.changes.any { it.pressed })
}
