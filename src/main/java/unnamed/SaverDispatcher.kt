package unnamed

import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.lazy.LazyListScope
import com.selretix.chanjing.ui.navigation.mine.video.ScriptShimmerItem
import kotlin.Unit
import kotlin.jvm.functions.Function1

/**
 * Kind 28 restores a scroll state from its saved position. Any other kind is the list content
 * shown while the script list loads: six shimmer rows, then Unit.
 */
class SaverDispatcher(val kind: Int) : Function1<Any?, Any?> {
    override fun invoke(o: Any?): Any? {
        return when (this.kind) {
            28 -> ScrollState(o as Int)
            // This emits six list items that all share one content and returns Unit.
            else -> {
                (o as LazyListScope).items(6) { ScriptShimmerItem() }
                Unit
            }
        }
    }
}
