/*
 * Either adds the content of a tag filter grid to a lazy-grid scope or places items during layout.
 * Both jobs share a MutableState and a list captured at construction. The constructor used picks
 * the job: (items, state) builds the grid and (state, items) runs placement through c.
 */
package unnamed

import androidx.compose.foundation.lazy.grid.LazyGridScope
import androidx.compose.foundation.pager.c
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.ui.layout.Placeable
import com.selretix.chanjing.db.pojo.common.ParentMediaTags
import com.selretix.chanjing.ui.navigation.material.`MaterialTagFilterOverlayKt$MaterialTagFilterOverlay$lambda$17$4$1$0$0$0$0$$inlined$items$default$1`
import com.selretix.chanjing.ui.navigation.material.`MaterialTagFilterOverlayKt$MaterialTagFilterOverlay$lambda$17$4$1$0$0$0$0$$inlined$items$default$2`
import com.selretix.chanjing.ui.navigation.material.`MaterialTagFilterOverlayKt$MaterialTagFilterOverlay$lambda$17$4$1$0$0$0$0$$inlined$items$default$4`
import com.selretix.chanjing.ui.navigation.material.`MaterialTagFilterOverlayKt$MaterialTagFilterOverlay$lambda$17$4$1$0$0$0$0$$inlined$items$default$5`

// Mode 0 builds the tag grid (a header per parent tag, then its child tags); otherwise places pager items.
class MaterialTagGridBuilder private constructor(val mode: Int, val state: MutableState<Any?>, val items: List<Any?>) : Function1<Any?, Any?> {

    /**
     * Only the argument order separates these two constructors, so swapping the arguments silently
     * switches the mode.
     */
    constructor(state: MutableState<Any?>, items: List<Any?>) : this(1, state, items)

    constructor(items: List<Any?>, state: MutableState<Any?>) : this(0, state, items)

    override fun invoke(p1: Any?): Any? = when (mode) {
        0 -> {
            val gridDsl = p1 as LazyGridScope
            // Every entry must be a Pair of a ParentMediaTags and a list, or the casts throw.
            // Entries are emitted in list order, and an empty list adds nothing to the grid.
            for (entry in items) {
                val pair = entry as Pair<*, *>
                val parentTag = pair.component1() as ParentMediaTags
                val childTags = pair.component2() as List<*>
                // One header item per parent tag is added, ahead of that tag's child items.
                gridDsl.item(
                    span = ComposeLambda2(5),
                    content = composableLambdaInstance(-82498051, true, ComposeLambdaDispatcher8(parentTag, 24))
                )
                val key = ComposeLambda2(6)
                val contentType = `MaterialTagFilterOverlayKt$MaterialTagFilterOverlay$lambda$17$4$1$0$0$0$0$$inlined$items$default$1`.INSTANCE
                // One grid item is added per child tag. The key, content-type and content lambdas
                // all index into the same childTags list, and the content lambda also receives the
                // shared state.
                gridDsl.items(
                    childTags.size,
                    `MaterialTagFilterOverlayKt$MaterialTagFilterOverlay$lambda$17$4$1$0$0$0$0$$inlined$items$default$2`(key, childTags),
                    null,
                    `MaterialTagFilterOverlayKt$MaterialTagFilterOverlay$lambda$17$4$1$0$0$0$0$$inlined$items$default$4`(contentType, childTags),
                    composableLambdaInstance(
                        -1117249557,
                        true,
                        `MaterialTagFilterOverlayKt$MaterialTagFilterOverlay$lambda$17$4$1$0$0$0$0$$inlined$items$default$5`(childTags, childTags, state)
                    )
                )
            }
            Unit
        }
        else -> c(state, items, p1 as Placeable.PlacementScope)
    }
}
