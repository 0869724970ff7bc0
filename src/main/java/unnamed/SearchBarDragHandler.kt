/*
 * Handles two-argument callbacks chosen by caseIndex: case 0 turns a corner drag into a resize and
 * rotation of an editor object, and every other index forwards the stored fields to SearchBarKt.H.
 * For the drag, startRef holds the object as it was when the gesture began, two FloatRefs
 * accumulate the movement since then, and the State supplies the live model for its current
 * rotation. Each event recomputes size, position and rotation from that start snapshot plus the
 * accumulated delta. It then submits the result through OralTextController.updateTransaction.
 */
package unnamed

import androidx.compose.material3.SearchBarColors
import androidx.compose.material3.SearchBarKt
import androidx.compose.material3.SearchBarState
import androidx.compose.runtime.Composer
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.input.pointer.PointerInputChange
import com.selretix.chanjing.entity.editor.EditorObjModel
import com.selretix.chanjing.ui.navigation.oralcreation.vm.OralTextController
import kotlin.jvm.internal.Ref
import kotlin.math.atan2
import kotlin.math.cos
import kotlin.math.roundToInt
import kotlin.math.sin

class SearchBarDragHandler private constructor(
    val caseIndex: Int,
    val startRef: Any?,
    val state: Any?,
    val zoomX: Float,
    val zoomY: Float,
    val shape: Any?,
    val colors: Any?,
    val function: Any?,
) : (Any?, Any?) -> Any? {
    /**
     * Builds case 1; width and height are stored in the zoomX and zoomY slots and passed on
     * unchanged.
     */
    constructor(modifier: Modifier, searchBarState: SearchBarState, shape: Shape, colors: SearchBarColors, width: Float, height: Float, content: (Composer, Int) -> Unit) : this(1, modifier, searchBarState, width, height, shape, colors, content)

    /**
     * Builds case 0; deltaRefY is stored in shape, the controller in colors and the model state in
     * function, matching the casts below.
     */
    constructor(startRefObj: Ref.ObjectRef<*>, deltaRefX: Ref.FloatRef, zoomX: Float, zoomY: Float, deltaRefY: Ref.FloatRef, onUpdated: OralTextController, modelState: State<*>) : this(0, startRefObj, deltaRefX, zoomX, zoomY, deltaRefY, onUpdated, modelState)

    override fun invoke(input: Any?, input2: Any?): Any? = when (caseIndex) {
        0 -> {
            // Rotate the drag delta into the object's frame, then derive the new size and rotation from it
            val startRefObj = startRef as Ref.ObjectRef<EditorObjModel>
            val deltaRefX = state as Ref.FloatRef
            val deltaRefY = shape as Ref.FloatRef
            val startRotationRef = colors as OralTextController
            val modelState = function as State<EditorObjModel>
            val change = input as PointerInputChange
            val dragAmount = input2 as Offset
            // Marks the change consumed, so pointer handlers that check consumption ignore this
            // drag.
            change.consume()

            // This is the angle the object has turned since the gesture began, and each drag step
            // is rotated by it before being accumulated.
            val radians = Math.toRadians((modelState.value.r - startRefObj.element.r).toDouble())
            val rotatedDragX = (dragAmount.x * cos(radians) - dragAmount.y * sin(radians))
            val rotatedDragY = (dragAmount.x * sin(radians) + dragAmount.y * cos(radians))
            // Each step is divided by both zoom factors before it is added to the running total.
            deltaRefX.element += (rotatedDragX / zoomX / zoomY).toFloat()
            deltaRefY.element += (rotatedDragY / zoomX / zoomY).toFloat()
            // cX and cY place the dragged corner relative to the object's centre: the start
            // half-size plus all movement so far.
            val cX = startRefObj.element.width / 2.0f + deltaRefX.element
            val cY = startRefObj.element.height / 2.0f + deltaRefY.element


            val startAngleRad = atan2(startRefObj.element.height.toDouble(), startRefObj.element.width.toDouble())
            val newAngleRad = atan2(cY.toDouble(), cX.toDouble())
            val currentDistance = Math.hypot(cX.toDouble(), cY.toDouble()).toFloat()
            val initialDistance = Math.hypot((startRefObj.element.width / 2.0f).toDouble(), (startRefObj.element.height / 2.0f).toDouble()).toFloat()
            // Example: a 100 by 50 object dragged by (10, 5) with zoom 1 and no rotation gives the
            // corner (60, 30), a distance of 67.08 against 55.90, so the scale is 1.2.
            val scale = currentDistance / initialDistance

            val newWidth = (startRefObj.element.width * scale)
                .roundToInt()
                .coerceAtLeast(8)
            val newHeight = (startRefObj.element.height * scale)
                .roundToInt()
                .coerceAtLeast(8)

            // This is half the size change, so shifting x and y by it keeps the centre in place;
            // the example gives offsets of -10 and -5 for a 120 by 60 result.
            val cornerOffsetX = ((startRefObj.element.width - newWidth) / 2)
            val cornerOffsetY = ((startRefObj.element.height - newHeight) / 2)

            val newX = startRefObj.element.x + cornerOffsetX
            val newY = startRefObj.element.y + cornerOffsetY
            // Rotation grows by how far the corner's angle has moved from the start diagonal,
            // rounded to whole degrees; in the example both angles equal atan2(1, 2), so r stays
            // the same.
            val newR = startRefObj.element.r + Math.toDegrees(newAngleRad - startAngleRad).roundToInt()

            startRotationRef.updateTransaction(OralTransactionAction(newX, newY, newWidth, newHeight, newR, startRotationRef))
            Unit
        }
        else -> SearchBarKt.H(
            startRef as Modifier,
            state as SearchBarState,
            shape as Shape,
            colors as SearchBarColors,
            zoomX,
            zoomY,
            function as (Composer, Int) -> Unit,
            input as Composer,
            input2 as Int
        )
    }
}
