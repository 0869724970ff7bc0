/*
 * One function object serves two unrelated call sites chosen by kind; its seven state slots are
 * typed Any? and cast on each call. Kind 0 treats node as a LegacyTextFieldState and p1 as a
 * FocusState, forwards every value to CoreTextFieldKt.c and returns that result. Any other kind
 * treats p1 as a LazyListScope and fills it for one InNode: a header item for non-choice nodes, an
 * optional keyed item for the selected choice, the node's options, then an optional load-more
 * item. A caller that fills the slots with types meant for the other kind gets a
 * ClassCastException at the first cast. In kind 0 flagA and flagB are only passed through to c; in
 * the list branch they gate the selected-choice item and the load-more item.
 */
package unnamed

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.relocation.BringIntoViewRequester
import androidx.compose.foundation.text.CoreTextFieldKt
import androidx.compose.foundation.text.LegacyTextFieldState
import androidx.compose.foundation.text.selection.TextFieldSelectionManager
import androidx.compose.runtime.State
import androidx.compose.runtime.internal.ComposableLambdaKt
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusState
import androidx.compose.ui.text.input.ImeOptions
import androidx.compose.ui.text.input.OffsetMapping
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.text.input.TextInputService
import androidx.compose.ui.unit.dp
import com.selretix.chanjing.db.pojo.comfy.InNode
import com.selretix.chanjing.db.pojo.comfy.InputNodeType
import com.selretix.chanjing.ui.components.EndReleaseState
import com.selretix.chanjing.ui.components.LoadMoreLazyRowExtKt
import com.selretix.chanjing.ui.navigation.comfyui.components.inputs.`ImageUploadCardKt$ImageUploadCard$lambda$12$0$$inlined$items$default$1`
import com.selretix.chanjing.ui.navigation.comfyui.components.inputs.`ImageUploadCardKt$ImageUploadCard$lambda$12$0$$inlined$items$default$2`
import com.selretix.chanjing.ui.navigation.comfyui.components.inputs.`ImageUploadCardKt$ImageUploadCard$lambda$12$0$$inlined$items$default$3`
import com.selretix.chanjing.ui.navigation.comfyui.components.inputs.`ImageUploadCardKt$ImageUploadCard$lambda$12$0$$inlined$items$default$4`
import com.selretix.chanjing.ui.navigation.comfyui.itf.GenerateDialogItf
import kotlinx.coroutines.CoroutineScope

class InputNodeListContent(
    private val node: Any?,
    private val flagA: Boolean,
    private val flagB: Boolean,
    private val state1: Any?,
    private val state2: Any?,
    private val state3: Any?,
    private val state4: Any?,
    private val state5: Any?,
    private val state6: Any?,
    private val state7: Any?,
    private val kind: Int,
) : Function1<Any?, Any?> {
    /**
     * The generic casts to Function5 and State cannot be checked at runtime, hence the
     * suppression.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?): Any? {
        when (kind) {
            0 -> {
                val legacyState = node as LegacyTextFieldState
                val focusState = p1 as FocusState
                // The slot order must match c's parameter order, since each slot is cast to the
                // type in that position.
                return CoreTextFieldKt.c(
                    legacyState,
                    flagA,
                    flagB,
                    state1 as TextInputService,
                    state2 as TextFieldValue,
                    state3 as ImeOptions,
                    state4 as OffsetMapping,
                    state5 as TextFieldSelectionManager,
                    state6 as CoroutineScope,
                    state7 as BringIntoViewRequester,
                    focusState
                )
            }
            else -> {
                val inputNode = node as InNode
                val loadMoreState = state1 as EndReleaseState
                // Only the Function5 class is checked here; a lambda with the wrong parameter
                // types fails later, when it is invoked.
                val loadMoreRequestorCallback = state2 as Function5<Any?, Any?, Any?, Any?, Any?, Unit>
                val selectChoiceCallback = state3 as GenerateDialogItf
                val previewPreviewCallback = state4 as Function0<Unit>
                val onChildClickCallback2 = state5 as State<Function3<InNode, Function1<String, Unit>, String, Unit>?>
                val onNodeInputCallback = state6 as State<Function1<String, Unit>?>
                val optionSelectNode = state7 as State<InNode.ChoiceOption?>
                val rowScope = p1 as LazyListScope

                // CHOICE nodes get no header item from this branch; every other node type gets an
                // InputNodeItemContent built with mode 1.
                if (inputNode.inputNodeType != InputNodeType.CHOICE) {
                    val inputNodeItemContent = InputNodeItemContent(
                        inputNode,
                        selectChoiceCallback,
                        previewPreviewCallback,
                        onChildClickCallback2,
                        onNodeInputCallback,
                        1
                    )
                    rowScope.item(
                        content = ComposableLambdaKt.composableLambdaInstance(2121888745, true, inputNodeItemContent)
                    )
                }

                // The selected-choice item needs both flagA and a non-null selected option; it is
                // keyed by the option id so the lazy list keeps that item's state when neighbours
                // shift, and Compose rejects a key used twice in one list.
                if (flagA) {
                    val choice = optionSelectNode.value
                    if (choice != null) {
                        val id = choice.id
                        val choiceOptionContent = ChoiceOptionContent(
                            choice,
                            onNodeInputCallback,
                            inputNode,
                            selectChoiceCallback,
                            previewPreviewCallback,
                            4
                        )
                        rowScope.item(
                            key = id,
                            content = ComposableLambdaKt.composableLambdaInstance(-1303528083, true, choiceOptionContent)
                        )
                    }
                }

                // Empty options skip both the options block and the load-more item, so load-more
                // only ever follows at least one option.
                if (inputNode.options.isNotEmpty()) {
                    // The list from w0 is what the items block indexes: its size is the item
                    // count, and the key provider, type provider and content lambda all read from
                    // this same list so their indices line up.
                    val listInputNodeItemSource = CollectionsKt.w0(inputNode.options, 10)
                    val listKeyProvider = ListItemKeyProvider(10)
                    val itemsDefaultType = `ImageUploadCardKt$ImageUploadCard$lambda$12$0$$inlined$items$default$1`.INSTANCE
                    rowScope.items(
                        listInputNodeItemSource.size,
                        `ImageUploadCardKt$ImageUploadCard$lambda$12$0$$inlined$items$default$2`(
                            listKeyProvider,
                            listInputNodeItemSource
                        ),
                        `ImageUploadCardKt$ImageUploadCard$lambda$12$0$$inlined$items$default$3`(
                            itemsDefaultType,
                            listInputNodeItemSource
                        ),
                        ComposableLambdaKt.composableLambdaInstance(
                            802480018,
                            true,
                            `ImageUploadCardKt$ImageUploadCard$lambda$12$0$$inlined$items$default$4`(
                                listInputNodeItemSource,
                                inputNode,
                                selectChoiceCallback,
                                previewPreviewCallback,
                                onNodeInputCallback
                            )
                        )
                    )

                    // The load-more item goes after the options with 20dp bottom padding, and
                    // receives the end-release state and request callback unchanged.
                    if (flagB) {
                        val modifier = Modifier.padding(bottom = 20.dp)
                        LoadMoreLazyRowExtKt.loadMoreItem(
                            rowScope,
                            loadMoreState,
                            modifier,
                            loadMoreRequestorCallback,
                            6
                        )
                    }
                }
                // The list branch returns Unit; only kind 0 returns a value from c.
                return Unit
            }
        }
    }
}
