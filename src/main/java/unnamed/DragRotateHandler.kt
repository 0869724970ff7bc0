/*
 * Turns each drag event into a combined resize and rotation of an editor object. The drag delta is
 * rotated by how far the live angle (model) has moved from the angle in the modelRef snapshot,
 * then added to the shared xRef and yRef. From that point it derives a new size, position and
 * angle. Because the refs are held from one call to the next, offsets add up over the gesture.
 * Each event ends by sending one OralTransactionAction for sceneTag to OralCreationRp.
 */
package unnamed

import androidx.compose.runtime.State
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.pointer.PointerInputChange
import com.selretix.chanjing.entity.editor.EditorObjModel
import com.selretix.chanjing.ui.navigation.oralcreation.vm.OralCreationRp
import kotlin.jvm.internal.Ref
import kotlin.math.atan2
import kotlin.math.cos
import kotlin.math.hypot
import kotlin.math.roundToInt
import kotlin.math.sin

class DragRotateHandler(
    private val modelRef: Ref.ObjectRef<EditorObjModel>,
    private val xRef: Ref.FloatRef,
    private val scaleX: Float,
    private val scaleY: Float,
    private val yRef: Ref.FloatRef,
    private val oralRp: OralCreationRp,
    private val sceneTag: String,
    private val model: State<EditorObjModel>
) : (PointerInputChange, Offset) -> Unit {
    override fun invoke(
        pointerInputChange: PointerInputChange,
        dragAmount: Offset
    ) {
        // Consuming the change stops other pointer handlers from also acting on this drag event.
        pointerInputChange.consume()
        //计算当前拖动点相对于初始角度的角度变化量（弧度）
        val radians = Math.toRadians((model.value.r - modelRef.element.r).toDouble())
        //计算旋转后的位移
        //更新当前元素的位置
        xRef.element += ((dragAmount.x.toDouble() * cos(radians) - dragAmount.y.toDouble() * sin(
            radians
        )) / scaleX
                / scaleY).toFloat()
        // This is a standard 2D rotation of the delta, divided by scaleX and then scaleY. For
        // example, if the live angle is 90° ahead of the snapshot and both scales are 1, a drag of
        // (10, 0) adds 0 to x and 10 to y.
        yRef.element += ((dragAmount.y.toDouble() * cos(radians) + dragAmount.x.toDouble() * sin(
            radians
        )) / scaleX
                / scaleY).toFloat()
        //计算元素的中心坐标
        val centerX = 0.5f * modelRef.element.width + xRef.element
        // The center is the accumulated offset plus half the snapshot size. It grows with the
        // drag, so it drives both scale and angle below.
        val centerY = 0.5f * modelRef.element.height + yRef.element
        //计算对角线的方向角度
        val diagonalAngle = atan2(modelRef.element.height.toDouble(), modelRef.element.width.toDouble())
        // This is the angle of the center seen from the origin. The rotation added below is this
        // angle minus the diagonal angle, so a square whose center lies on its own 45° diagonal
        // gets no added rotation.
        val pointerAngle = atan2(centerY.toDouble(), centerX.toDouble())
        //定义缩放比例，以便保持元素比例
        val scale = hypot(
            centerX.toDouble(),
            centerY.toDouble()
        ).toFloat() / hypot(
            (0.5f * modelRef.element.width).toDouble(),
            (0.5f * modelRef.element.height).toDouble()
        ).toFloat()
        //重新计算新元素大小
        var newWidth = (scale * modelRef.element.width).roundToInt()
        // Scaling can drive a side toward zero, for example scale 0.05 on width 100 gives 5. Such
        // a side is raised to 8.
        newWidth = if (newWidth < 8) 8 else newWidth // 最小大小限制
        var newHeight = (scale * modelRef.element.height).roundToInt()
        newHeight = if (newHeight < 8) 8 else newHeight // 最小大小限制
        //调整新的坐标
        val newX = modelRef.element.x + (modelRef.element.width - newWidth) / 2
        // Half the size change shifts x and y, with integer division, so the snapshot's center
        // stays put. For example, width 100 becoming 120 moves x by -10.
        val newY = modelRef.element.y + (modelRef.element.height - newHeight) / 2
        //计算新的旋转角度
        val newAngle = modelRef.element.r + Math.toDegrees(pointerAngle - diagonalAngle).roundToInt()
        //应用变换
        val transaction =
            OralTransactionAction(newX, sceneTag, newY, newWidth, newHeight, newAngle)
        oralRp.applyTransaction(transaction)
    }
}
