/*
 * Puts two unrelated callbacks behind one Function1 chosen by caseIndex. Case 0 forwards carousel
 * item data plus a GraphicsLayerScope to q. Every other index picks a navigation ContentTransform,
 * checking the predictive-pop flag before the pop flag. In the chosen branch, a transition stored
 * in the scene's metadata is tried first. The matching default is used only when that entry is
 * missing, of another function type, or returns null.
 */
package unnamed

import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.ContentTransform
import androidx.compose.material3.carousel.CarouselItemDrawInfoImpl
import androidx.compose.material3.carousel.CarouselState
import androidx.compose.material3.carousel.Strategy
import androidx.compose.material3.carousel.q
import androidx.compose.ui.graphics.GraphicsLayerScope
import androidx.compose.ui.graphics.Shape
import androidx.navigation3.scene.Scene
import androidx.navigation3.ui.NavDisplay

class TransitionLambda private constructor(
    val caseIndex: Int,
    val boolCapture: Boolean,
    val intCapture: Int,
    val secondBoolCapture: Boolean,
    val firstCapture: Any?,
    val secondCapture: Any?,
    val thirdCapture: Any?,
    val fourthCapture: Any?
) : Function1<Any?, Any?> {

    /**
     * Fixes caseIndex to 0. Here flag goes to boolCapture and index to intCapture, matching the
     * index-then-flag order q is called with.
     */
    constructor(
        carouselState: CarouselState,
        strategy: Strategy,
        index: Int,
        flag: Boolean,
        drawInfo: CarouselItemDrawInfoImpl,
        shape: Shape,
        secondFlag: Boolean
    ) : this(0, flag, index, secondFlag, carouselState, strategy, drawInfo, shape)

    /**
     * Fixes caseIndex to 1 and stores isPredictivePop, swipeEdge and isPop in the three primitive
     * slots that the navigation branch reads.
     */
    constructor(
        isPredictivePop: Boolean,
        scene: Scene<*>,
        swipeEdge: Int,
        predictivePopTransitionSpec: Function2<*, *, *>,
        isPop: Boolean,
        popTransitionSpec: Function1<*, *>,
        transitionSpec: Function1<*, *>
    ) : this(1, isPredictivePop, swipeEdge, isPop, scene, predictivePopTransitionSpec, popTransitionSpec, transitionSpec)

    override fun invoke(p1: Any?): Any? {
        when (caseIndex) {
            0 -> {
                return q(
                    firstCapture as CarouselState,
                    secondCapture as Strategy,
                    intCapture,
                    boolCapture,
                    thirdCapture as CarouselItemDrawInfoImpl,
                    fourthCapture as Shape,
                    secondBoolCapture,
                    p1 as GraphicsLayerScope
                )
            }

            else -> {
                // Every caseIndex other than 0 reaches this branch.
                val scene = firstCapture as Scene<*>
                val predictivePopDefault = secondCapture as Function2<Any?, Any?, Any?>
                val popDefault = thirdCapture as Function1<Any?, Any?>
                val transitionDefault = fourthCapture as Function1<Any?, Any?>
                val transitionScope = p1 as AnimatedContentTransitionScope<*>
                val sizeTransform: ContentTransform?
                // A transition stored in the scene's metadata wins over the default one.
                if (boolCapture) {
                    val metadata = scene.metadata
                    // Metadata is looked up by the key object's toString() form, so an entry only
                    // matches if it was stored under that string.
                    val key = NavDisplay.PredictivePopTransitionKey.toString()
                    // The safe cast treats an entry that is not a two-argument function as absent
                    // rather than throwing.
                    val spec = metadata[key] as? Function2<Any?, Any?, Any?>
                    // The swipe edge is passed as the second argument both to the metadata spec
                    // and to the default.
                    val specInitial = intCapture
                    if (spec != null) {
                        val transform = spec.invoke(transitionScope, specInitial) as ContentTransform?
                        if (transform != null) {
                            return transform
                        }
                    }
                    // Reached when there is no usable metadata spec or it returned null. For
                    // example, a predictive pop with no entry yields predictivePopDefault(scope,
                    // swipeEdge).
                    sizeTransform = predictivePopDefault.invoke(transitionScope, specInitial) as ContentTransform?
                } else if (secondBoolCapture) {
                    val metadata = scene.metadata
                    val key = NavDisplay.PopTransitionKey.toString()
                    val popFn = metadata[key] as? Function1<Any?, Any?>
                    if (popFn != null) {
                        val transform = popFn.invoke(transitionScope) as ContentTransform?
                        if (transform != null) {
                            return transform
                        }
                    }
                    // With isPop true and no pop entry in the metadata, the result is
                    // popDefault(scope).
                    sizeTransform = popDefault.invoke(transitionScope) as ContentTransform?
                } else {
                    val metadata = scene.metadata
                    val key = NavDisplay.TransitionKey.toString()
                    val fn = metadata[key] as? Function1<Any?, Any?>
                    if (fn != null) {
                        val transform = fn.invoke(transitionScope) as ContentTransform?
                        if (transform != null) {
                            return transform
                        }
                    }
                    // Neither flag is set, so this is the forward transition, with the same
                    // metadata-then-default order.
                    sizeTransform = transitionDefault.invoke(transitionScope) as ContentTransform?
                }
                // Despite its name, the variable holds the whole default ContentTransform, which
                // may be null and is returned unchanged.
                return sizeTransform
            }
        }
    }
}
