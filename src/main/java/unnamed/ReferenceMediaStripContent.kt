/*
 * Fills a lazy list with a reference-media strip. It adds an optional digital-person slot, one
 * keyed item per entry of mediaList, and an add slot shown only while the policy's maximum exceeds
 * the references counted in the creation input state. The constructor captures every value and
 * callback the item composables need. invoke hands them to the item content classes, each wrapped
 * with composableLambdaInstance.
 */
package unnamed

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.internal.composableLambdaInstance

import com.selretix.chanjing.net.dto.AigcCreationDigitalPerson
import com.selretix.chanjing.ui.navigation.aigc.components.ReferenceMediaStripItemsIndexed1
import com.selretix.chanjing.ui.navigation.aigc.components.ReferenceMediaStripItemsIndexed2
import com.selretix.chanjing.ui.navigation.aigc.components.ReferenceMediaStripItemsIndexed3
import com.selretix.chanjing.ui.navigation.aigc.proto.CreationInputState
import com.selretix.chanjing.ui.navigation.aigc.proto.ReferenceMediaPolicy
import com.selretix.chanjing.ui.navigation.aigc.proto.ReferenceValidationResult

/**
 * onAddClick goes to both the person slot and the add slot, and maxMediaCount goes to both the
 * per-media content and the add slot.
 */
class ReferenceMediaStripContent(
    val digitalPerson: AigcCreationDigitalPerson?,
    val mediaList: ArrayList<*>,
    val mediaPolicy: ReferenceMediaPolicy,
    val creationInputState: CreationInputState,
    val isEnabled: Boolean,
    val onPersonClick: () -> Unit,
    val onAddClick: () -> Unit,
    val onRemoveClick: () -> Unit,
    val validationResult: ReferenceValidationResult,
    val onMediaUpdate: Function1<*, *>,
    val maxMediaCount: Int,
    val onMediaSelected: Function1<*, *>,
    val onMediaDeleted: Function1<*, *>,
    val onReferenceAdd: Function1<*, *>,
    val onReferenceChange: Function2<*, *, *>,
    val onRetry: () -> Unit,
) : (LazyListScope) -> Unit {
    // Builds the strip: an optional digital-person slot, one item per reference media,
    // then an add slot while the policy still allows more references.
    override fun invoke(p1: LazyListScope) {
        val onAddClick = onAddClick

        if (digitalPerson != null) {
            // The fixed string key keeps this slot's state attached to it as items shift. Lazy
            // lists reject duplicate keys, so no per-media key may equal this string or
            // reference-add.
            p1.item(
                key = "digital-person-reference",
                content = composableLambdaInstance(
                    -7400936,
                    true,
                    DigitalPersonItemContent(0, digitalPerson, onPersonClick, onAddClick, onRemoveClick, isEnabled),
                ) as @Composable LazyItemScope.() -> Unit,
            )
        }

        val itemKey = ItemKeyFunction(9)
        // Each media entry becomes one item. The key and content-type lambdas and the item content
        // all receive mediaList itself, along with the size read here.
        p1.items(
            mediaList.size,
            ReferenceMediaStripItemsIndexed1(itemKey, mediaList),
            ReferenceMediaStripItemsIndexed2(mediaList),
            composableLambdaInstance(
                2039820996,
                true,
                ReferenceMediaStripItemsIndexed3(
                    mediaList,
                    validationResult,
                    onMediaUpdate,
                    maxMediaCount,
                    onMediaSelected,
                    onMediaDeleted,
                ),
            ) as @Composable LazyItemScope.(Int) -> Unit,
        )

        // Remaining room comes from the policy's maxCount minus countReferences of the input
        // state, not from mediaList.size. For example, maxCount 5 with 3 counted leaves 2 and
        // shows the add slot; 6 counted gives -1, which is clamped to 0 and hides it.
        val remainingCount = (mediaPolicy.maxCount - ReferenceMediaPolicy.countReferences(creationInputState)).coerceAtLeast(0)
        if (remainingCount > 0) {
            p1.item(
                key = "reference-add",
                content = composableLambdaInstance(
                    796079906,
                    true,
                    ReferenceAddItemContent(
                        mediaPolicy,
                        creationInputState,
                        onReferenceAdd,
                        onReferenceChange,
                        onAddClick,
                        onRetry,
                        mediaList,
                        maxMediaCount,
                    ),
                ) as @Composable LazyItemScope.() -> Unit,
            )
        }
    }
}
