/*
 * Holds one gesture's mutable state: the geometry being edited, running totals of pan, zoom and
 * rotation for the slop test, and whether the gesture has engaged and stayed single-touch.
 */
package com.selretix.chanjing.ui.navigation.oralcreation.components

import androidx.compose.ui.geometry.Offset
import com.selretix.chanjing.entity.editor.EditorObjModel

class OralTransformMotion(
    obj: EditorObjModel,
    val slop: Float
) {
    val geometry: OralGestureGeometry = OralGestureGeometry(obj)
    var pan: Offset = Offset.Zero
    var zoom = 1f
    var rotation = 0f
    var engaged = false
    var singleTouch = true
}
