/*
 * Copies an editor object's position, size and radius into separate mutable doubles that can
 * change without altering the object.
 */
package com.selretix.chanjing.ui.navigation.oralcreation.components

import com.selretix.chanjing.entity.editor.EditorObjModel

/** Object geometry captured from an editor object. */
class OralGestureGeometry(obj: EditorObjModel) {
  var originX: Double = obj.x.toDouble()
  var originY: Double = obj.y.toDouble()
  var width: Double = obj.width.toDouble()
  var height: Double = obj.height.toDouble()
  var radius: Double = obj.r.toDouble()
}
