/*
 * Fills a LazyListScope with one of three lists, chosen by kind. Kinds 0 and 1 emit list.size
 * items through the aigc-model or digital-human-variant helpers. These helpers get each key and
 * content type from the list through the given selectors, and they render each row with selectedId
 * and onSelect. Any other kind emits one header item, then list.size rows with no key or content
 * type.
 */
package unnamed

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.composableLambdaInstance
import com.selretix.chanjing.ui.navigation.dialog.aigcmodel.AigcModelItemsDefault1
import com.selretix.chanjing.ui.navigation.dialog.aigcmodel.AigcModelItemsDefault2
import com.selretix.chanjing.ui.navigation.dialog.aigcmodel.AigcModelItemsDefault3
import com.selretix.chanjing.ui.navigation.dialog.aigcmodel.AigcModelItemsDefault4
import com.selretix.chanjing.ui.navigation.dialog.dh.DigitalHumanVariantRowItemsDefault1
import com.selretix.chanjing.ui.navigation.dialog.dh.DigitalHumanVariantRowItemsDefault2
import com.selretix.chanjing.ui.navigation.dialog.dh.DigitalHumanVariantRowItemsDefault3
import com.selretix.chanjing.ui.navigation.dialog.dh.DigitalHumanVariantRowItemsDefault4

class LazyListBuilder(
    val list: List<Any?>,
    val selectedId: String,
    val onSelect: Function1<Any?, Any?>,
    val kind: Int
) : Function1<LazyListScope, Unit> {
    override fun invoke(scope: LazyListScope) {
        when (kind) {
            0 -> {
                // ItemKeyFunction kind 4 is the key selector that AigcModelItemsDefault2 wraps for
                // the key parameter.
                val keySelector = ItemKeyFunction(4)
                val contentType = AigcModelItemsDefault1.INSTANCE
                // The positional arguments follow items(count, key, contentType, itemContent), so
                // the two wrappers fill the key and contentType slots.
                scope.items(
                    list.size,
                    AigcModelItemsDefault2(keySelector, list),
                    AigcModelItemsDefault3(contentType, list),
                    composableLambdaInstance(802480018, true, AigcModelItemsDefault4(list, selectedId, onSelect))
                        as Function4<LazyItemScope, Int, Composer, Int, Unit>
                )
                return
            }
            1 -> {
                // Same shape as kind 0, with VariantKeyFunction kind 5 and the
                // digital-human-variant helpers.
                val keySelector = VariantKeyFunction(5)
                val contentType = DigitalHumanVariantRowItemsDefault1.INSTANCE
                scope.items(
                    list.size,
                    DigitalHumanVariantRowItemsDefault2(keySelector, list),
                    DigitalHumanVariantRowItemsDefault3(contentType, list),
                    composableLambdaInstance(802480018, true, DigitalHumanVariantRowItemsDefault4(list, selectedId, onSelect))
                        as Function4<LazyItemScope, Int, Composer, Int, Unit>
                )
                return
            }
            else -> {
                // The header is one item built from HotFollowDialogComposable kind 3 with
                // selectedId and onSelect. It is added before the rows, so it comes first in the
                // list.
                val composableLambda = composableLambdaInstance(1221945973, true, HotFollowDialogComposable(3, selectedId, onSelect))
                scope.item(content = composableLambda as Function3<LazyItemScope, Composer, Int, Unit>)

                val composableLambda2 = composableLambdaInstance(-1824709890, true, LazyItemContentLambda(list, selectedId, onSelect, 1))
                // No key is given here, so Compose keys these rows by position.
                scope.items(list.size, itemContent = composableLambda2 as Function4<LazyItemScope, Int, Composer, Int, Unit>)
                return
            }
        }
    }
}
