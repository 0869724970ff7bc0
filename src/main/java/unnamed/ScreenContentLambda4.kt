/*
 * Dispatches a one-argument call to one of four actions chosen by caseIndex. It casts the five
 * stored values and the input to the types each action needs, so a mismatched argument throws
 * ClassCastException. Two cases forward to library functions. One fills a lazy grid with resource
 * items followed by fixed items, and the last selects a reference resource in a generation dialog.
 */
package unnamed

import androidx.compose.foundation.lazy.grid.LazyGridScope
import androidx.compose.foundation.text.CoreTextFieldKt
import androidx.compose.foundation.text.LegacyTextFieldState
import androidx.compose.foundation.text.selection.TextFieldSelectionManager
import androidx.compose.material3.BottomSheetScaffoldKt
import androidx.compose.material3.SheetState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.platform.WindowInfo
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.text.TextRange
import androidx.compose.ui.text.input.OffsetMapping
import androidx.compose.ui.text.input.TextFieldValue
import com.selretix.chanjing.ui.navigation.aigc.components.GenerateDialog4Kt
import com.selretix.chanjing.ui.navigation.aigc.proto.ReferenceResource
import com.selretix.chanjing.ui.navigation.aigc.vm.AigcVideoGenerateRp
import com.selretix.chanjing.ui.navigation.mine.MineCenterViewModel
import com.selretix.chanjing.ui.navigation.mine.ResourceCategory
import com.selretix.chanjing.ui.navigation.mine.digitalhuman.`ComposableSingletons$DigitalHumanPageScreenKt`
import com.selretix.chanjing.ui.navigation.mine.itf.MineScreenItf
import kotlinx.coroutines.CoroutineScope

class ScreenContentLambda4(
    private val caseIndex: Int,
    private val state: Any?,
    private val value: Any?,
    private val extra: Any?,
    private val target: Any?,
    private val scope: Any?,
    private val selectedResource: Boolean,
) : (Any?) -> Any? {
    override fun invoke(input: Any?): Any? = when (caseIndex) {
        // Forwards the stored values in their fixed order with the input as the semantics
        // receiver; the order must match that function's parameters.
        0 -> BottomSheetScaffoldKt.l(
            state as SheetState,
            selectedResource,
            value as String,
            extra as String,
            target as String,
            scope as CoroutineScope,
            input as SemanticsPropertyReceiver,
        )
        // Same forwarding pattern, with the input as layout coordinates.
        1 -> CoreTextFieldKt.e(
            state as LegacyTextFieldState,
            selectedResource,
            value as WindowInfo,
            extra as TextFieldSelectionManager,
            target as TextFieldValue,
            scope as OffsetMapping,
            input as LayoutCoordinates,
        )
        2 -> {
            val list = state as List<*>
            val category = value as ResourceCategory
            val model = extra as MineCenterViewModel
            val itf = target as MineScreenItf
            val function = scope as Function0<*>
            val gridScope = input as LazyGridScope
            // The size is read once and passed both as the item count and to ResourceItemContent,
            // so the item content sees the same count the grid was given.
            val size = list.size
            gridScope.items(
                size,
                itemContent = composableLambdaInstance(
                    -1631236309,
                    true,
                    ResourceItemContent(list, category, model, itf, selectedResource, size, function),
                ),
            )
            val singletons = `ComposableSingletons$DigitalHumanPageScreenKt`
            // Exactly one of these two items is appended after the resource items, depending on
            // selectedResource.
            if (selectedResource) {
                gridScope.item(
                    span = DigitalHumanLambda(20),
                    content = singletons.`getLambda$1436303327$chanjing_2_9_12_26112317_officialRelease`(),
                )
            } else {
                gridScope.item(
                    span = DigitalHumanLambda(21),
                    content = singletons.`getLambda$_843126872$chanjing_2_9_12_26112317_officialRelease`(),
                )
            }
            // This item is always appended last, after the resource items and the conditional
            // item.
            gridScope.item(
                span = DigitalHumanLambda(22),
                content = singletons.`getLambda$_983409404$chanjing_2_9_12_26112317_officialRelease`(),
            )
            Unit
        }
        else -> {
            val range = state as TextRange?
            val selection = value as MutableState<*>
            val rp = extra as AigcVideoGenerateRp
            val firstState = target as MutableState<*>
            val secondState = scope as MutableState<*>
            // Only the resource's id is passed on below.
            val resource = input as ReferenceResource
            // The given range is used only when present and enabled; otherwise the current selection.
            val selectionRange = if (range != null && selectedResource) range else selection.value as TextRange
            // Receives the view model, the selection state, the two other states, the id and the
            // chosen range; when range is null the selection state must hold a TextRange, or the
            // cast above throws.
            GenerateDialog4Kt.selectReferenceResource(rp, selection, firstState, secondState, resource.id, selectionRange)
            Unit
        }
    }
}
