package unnamed

import androidx.compose.ui.layout.Placeable

/**
 * One-argument function class. id picks the operation. firstValue and secondValue are ints, and
 * firstRef and secondRef are cast per branch.
 */
class MultiOpFunction1(
    private val firstValue: Int,
    private val firstRef: Any?,
    private val secondRef: Any?,
    private val secondValue: Int,
    private val id: Int
) : (Any?) -> Any? {

    override fun invoke(input: Any?): Any? {
        return when (id) {
            0 -> {
                val placeable = firstRef as Placeable
                val otherPlaceable = secondRef as Placeable
                val scope = input as Placeable.PlacementScope
                with(scope) {
                    // placeRelative mirrors x in right-to-left layouts. The first placeable is
                    // shifted left by firstValue, the second is centred in secondValue, and both
                    // keep y = 0.
                    placeable.placeRelative(-firstValue, 0)
                    otherPlaceable.placeRelative((secondValue - otherPlaceable.width) / 2, 0)
                }
                Unit
            }

            1 -> {
                // DigitalHumanRp pages its lists through pagingFlow and has no fetchDigitalHumanList; nothing builds this lambda with kind 1.
                throw UnsupportedOperationException("kind 1: not dispatched by the app")
            }

            2 -> {
                // DigitalHumanRp pages its lists through pagingFlow and has no fetchDigitalHumanList; nothing builds this lambda with kind 2.
                throw UnsupportedOperationException("kind 2: not dispatched by the app")
            }

            else -> throw UnsupportedOperationException("library-internal lambda, not dispatched by the app")
        }
    }
}
