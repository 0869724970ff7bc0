/*
 * Packs up to four object captures and one float into a single Function1 whose behaviour is picked
 * by caseIndex when it is invoked. The two secondary constructors reorder their arguments into the
 * shared slots and fix the case to 3 or 4. Cases 0 to 2 are reachable only through the primary
 * constructor with an explicit index. On invoke, the single argument is cast to the type the
 * chosen case expects (a draw scope, a lazy-list scope, a Long or a Boolean), and the captures are
 * cast back before being forwarded.
 */
package unnamed

import androidx.compose.animation.core.Animation
import androidx.compose.animation.core.AnimationState
import androidx.compose.animation.core.a
import androidx.compose.foundation.border.BorderLogic
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.material3.AnalogTimePickerState
import androidx.compose.material3.t0
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Outline
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.graphics.drawscope.DrawScope
import com.selretix.chanjing.net.dto.AigcModelsList
import com.selretix.chanjing.ui.navigation.aicreative.components.CreativeParameterContentType
import com.selretix.chanjing.ui.navigation.aicreative.components.CreativeParameterContentTypes
import com.selretix.chanjing.ui.navigation.aicreative.components.CreativeParameterItemContent
import com.selretix.chanjing.ui.navigation.aicreative.components.CreativeRatioOptionsContentType
import com.selretix.chanjing.ui.navigation.aicreative.components.CreativeRatioOptionsContentTypes
import com.selretix.chanjing.ui.navigation.aicreative.components.CreativeRatioOptionsItemContent
import com.selretix.chanjing.ui.navigation.aicreative.proto.CreativeState
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope

class MultiCaseLambda(
    val firstCapture: Any?,
    val secondCapture: Any?,
    val thirdCapture: Any?,
    val floatCapture: Float,
    val fourthCapture: Any?,
    val caseIndex: Int
) : Function1<Any?, Any?> {

    /**
     * The float parameter comes second here but lands in floatCapture, and block becomes
     * fourthCapture, so argument order differs from the primary constructor. The case is fixed to
     * 3.
     */
    constructor(
        ref: Ref.ObjectRef<*>,
        durationScale: Float,
        animation: Animation<*, *>,
        animationState: AnimationState<*, *>,
        block: Function1<*, *>
    ) : this(
        ref,
        animation,
        animationState,
        durationScale,
        block,
        3
    )

    /**
     * Here value goes to floatCapture and the two states go to the third and fourth slots, which
     * is where case 4 casts them back from.
     */
    constructor(
        coroutineScope: CoroutineScope,
        pickerState: AnalogTimePickerState,
        value: Float,
        firstState: MutableState<*>,
        secondState: MutableState<*>
    ) : this(
        coroutineScope,
        pickerState,
        firstState,
        value,
        secondState,
        4
    )

    /**
     * Nothing ties the captures to caseIndex at construction, so a capture or argument of the
     * wrong type for the current case fails with ClassCastException at these casts.
     */
    override fun invoke(scope: Any?): Any? {
        when (caseIndex) {
            // The capture order here (rect, outline, brush, float, path) must match what c
            // receives, followed by the draw scope.
            0 -> {
                return BorderLogic.c(
                    firstCapture as Rect,
                    secondCapture as Outline.Generic,
                    thirdCapture as Brush,
                    floatCapture,
                    fourthCapture as Path,
                    scope as DrawScope
                )
            }

            1 -> {
                val list = firstCapture as List<*>
                val field = secondCapture as AigcModelsList.Model.Field
                val map = thirdCapture as Map<*, *>
                val function = fourthCapture as Function1<*, *>
                // The null argument fills the key slot, so items are keyed by position.
                // CreativeRatioOptionsContentTypes supplies each index's content type, and the
                // item content gets the same list, field, map, float and callback.
                val lazyListScope = scope as LazyListScope
                // Expanded form of items(list) with the default null content type.
                lazyListScope.items(
                    list.size,
                    null,
                    CreativeRatioOptionsContentTypes(CreativeRatioOptionsContentType, list),
                    composableLambdaInstance(
                        802480018,
                        true,
                        CreativeRatioOptionsItemContent(list, field, map, floatCapture, function)
                    ) as (@Composable LazyItemScope.(Int) -> Unit)
                )
                // The list builder yields nothing useful, so Unit satisfies the Any? result.
                return Unit
            }

            2 -> {
                val list = firstCapture as List<*>
                val field = secondCapture as AigcModelsList.Model.Field
                val creativeState = thirdCapture as CreativeState
                val function = fourthCapture as Function1<*, *>
                // Same shape as case 1, except the item content receives a CreativeState in place
                // of the map.
                val lazyListScope = scope as LazyListScope
                // Expanded form of items(list) with the default null content type.
                lazyListScope.items(
                    list.size,
                    null,
                    CreativeParameterContentTypes(CreativeParameterContentType, list),
                    composableLambdaInstance(
                        802480018,
                        true,
                        CreativeParameterItemContent(list, field, creativeState, floatCapture, function)
                    ) as (@Composable LazyItemScope.(Int) -> Unit)
                )
                return Unit
            }

            3 -> {
                val ref = firstCapture as Ref.ObjectRef<*>
                val animation = secondCapture as Animation<*, *>
                val animationState = thirdCapture as AnimationState<*, *>
                val block = fourthCapture as Function1<*, *>
                // The invoke argument must be a Long in this case; a boxed value of any other
                // numeric type fails the cast.
                val frameTime = scope as Long
                return a(ref, floatCapture, animation, animationState, block, frameTime)
            }

            else -> {
                // Any caseIndex other than 0 to 3 falls here, which is where the second secondary
                // constructor's fixed 4 leads.
                val coroutineScope = firstCapture as CoroutineScope
                val pickerState = secondCapture as AnalogTimePickerState
                val firstState = thirdCapture as MutableState<*>
                val secondState = fourthCapture as MutableState<*>
                val booleanValue = scope as Boolean
                return t0(coroutineScope, pickerState, floatCapture, firstState, secondState, booleanValue)
            }
        }
    }
}
