package com.selretix.chanjing.ui.navigation.oralcreation.components

import com.selretix.chanjing.entity.editor.EditorObjModel

/** Object geometry captured from an editor object. */
class OralGestureGeometry(obj: EditorObjModel) {
  /**
   * Read from obj once; later edits to obj do not update these fields.
   */
  var originX: Double = obj.x
  var originY: Double = obj.y
  var width: Double = obj.width
  var height: Double = obj.height
  var radius: Double = obj.r
}
