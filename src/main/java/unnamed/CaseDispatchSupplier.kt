/*
 * Wraps one captured list in a no-argument callback. invoke uses the branch number to choose the
 * result: the list size for most branches, a value from a carousel state helper for branches 0 and
 * 1, Unit after an optional side step for branches 9 and 10, or the classifier of the first
 * element read as a KType for branches 11 and 12.
 */
package unnamed

import androidx.compose.material3.carousel.CarouselPagerState
import androidx.compose.material3.carousel.CarouselState

import kotlin.collections.CollectionsKt
import kotlin.jvm.internal.TypeIntrinsics
import kotlin.reflect.KType

/**
 * No-argument callback over a captured list; [branch] picks what is computed from it.
 */
class CaseDispatchSupplier(
    val items: List<*>,
    val branch: Int
) : Function0<Any?> {
    override fun invoke(): Any? {
        return when (branch) {
            0 -> CarouselPagerState.f(items)
            1 -> CarouselState.b(items)
            2 -> items.size
            3 -> items.size
            4 -> items.size
            5 -> items.size
            6 -> items.size
            7 -> items.size
            8 -> items.size
            9 -> {
                // The inner call runs only when TypeIntrinsics.g accepts the list. In either case
                // Unit is returned.
                if (TypeIntrinsics.g(items)) {
                    CollectionsKt.j0(items)
                }
                Unit
            }
            10 -> {
                if (TypeIntrinsics.g(items)) {
                    CollectionsKt.j0(items)
                }
                Unit
            }
            // An empty list throws IndexOutOfBoundsException, and a first element that is not a
            // KType throws ClassCastException.
            11 -> (items[0] as KType).classifier
            12 -> (items[0] as KType).classifier
            else -> items.size
        }
    }
}
