/*
 * Fills a LazyListScope with one of two lists chosen by branch: 0 builds the audio input list, 1
 * the paged creative-history feed with an append-state footer. The primary constructor is private,
 * so callers only get a branch through the two public constructors, which place their arguments
 * into shared untyped fields that invoke casts back. The receiver given to invoke must be the
 * LazyListScope being built.
 */
package unnamed

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.paging.LoadState
import androidx.paging.LoadState.Error
import androidx.paging.LoadState.Loading
import com.selretix.chanjing.db.pojo.comfy.AudioPojo
import com.selretix.chanjing.db.pojo.comfy.InNode
import com.selretix.chanjing.db.pojo.comfy.InputNodeType
import com.selretix.chanjing.ui.navigation.aicreative.components.CreativeHistoryFeedComposableSingletons
import com.selretix.chanjing.ui.navigation.aicreative.components.CreativeHistoryFeedItemsDefault1
import com.selretix.chanjing.ui.navigation.aicreative.components.CreativeHistoryFeedItemsDefault2
import com.selretix.chanjing.ui.navigation.aicreative.components.CreativeHistoryFeedItemsDefault3
import com.selretix.chanjing.ui.navigation.aicreative.components.CreativeHistoryFeedItemsDefault4
import com.selretix.chanjing.ui.navigation.comfyui.components.inputs.AudioUploadCardComposableSingletons
import com.selretix.chanjing.ui.navigation.comfyui.components.inputs.AudioUploadCardItemsDefault1
import com.selretix.chanjing.ui.navigation.comfyui.components.inputs.AudioUploadCardItemsDefault2
import com.selretix.chanjing.ui.navigation.comfyui.components.inputs.AudioUploadCardItemsDefault3
import com.selretix.chanjing.ui.navigation.comfyui.components.inputs.AudioUploadCardItemsDefault4
import com.selretix.chanjing.ui.navigation.comfyui.itf.GenerateDialogItf
import com.selretix.chanjing.ui.navigation.comfyui.vm.AudioInputViewModel
import com.selretix.chanjing.ui.navigation.comfyui.vm.ComfyuiRp

class FeedItemsBuilder private constructor(
    val node: Any?,
    val enabled: Boolean,
    val source: Any?,
    val primary: Any?,
    val secondary: Any?,
    val callback: () -> Any?,
    val stateA: Any?,
    val stateB: Any?,
    val stateC: Any?,
    val stateD: Any?,
    val stateE: Any?,
    val stateF: Any?,
    val listState: Any?,
    val branch: Int,
) : (Any?) -> Unit {
    /**
     * The list goes into node and the LoadState into source; listState here holds the retry
     * function, not a LazyListState.
     */
    constructor(list: List<*>, state: LoadState, primary: (Any?) -> Any?, enabled: Boolean, secondary: (Any?, Any?) -> Any?, stateA: (Any?) -> Any?, stateB: (Any?) -> Any?, stateC: (Any?) -> Any?, stateD: (Any?) -> Any?, stateE: (Any?) -> Any?, callback: () -> Any?, stateF: (Any?) -> Any?, listState: () -> Any?) : this(list, enabled, state, primary, secondary, callback, stateA, stateB, stateC, stateD, stateE, stateF, listState, 1)

    constructor(node: InNode, enabled: Boolean, source: ComfyuiRp, primary: AudioInputViewModel, secondary: GenerateDialogItf, callback: () -> Any?, stateA: State<*>, stateB: State<*>, stateC: State<*>, stateD: State<*>, stateE: State<*>, stateF: MutableState<*>, listState: LazyListState) : this(node, enabled, source, primary, secondary, callback, stateA, stateB, stateC, stateD, stateE, stateF, listState, 0)

    override fun invoke(receiver: Any?) {
        when (branch) {
            0 -> {
                val node = this.node as InNode
                val rp = source as ComfyuiRp
                val model = primary as AudioInputViewModel
                val itf = secondary as GenerateDialogItf
                val stateA = this.stateA as State<*>
                val stateB = this.stateB as State<*>
                val stateC = this.stateC as State<*>
                val selectedAudioState = stateD as State<*>
                val audioListState = stateE as State<*>
                val showFooterState = stateF as MutableState<*>
                val listState = this.listState as LazyListState
                val scope = receiver as LazyListScope
                // The input item and its divider are added only for an AUDIO node.
                if (node.inputNodeType == InputNodeType.AUDIO) {
                    val audioInputItem = AudioInputItemFunction3(rp, model, itf, callback, stateA, stateB, stateC, 1)
                    scope.item(content = audioInputItem)
                    scope.item(content = AudioUploadCardComposableSingletons.instance.dividerLambda)
                }
                // The selected audio gets its own item only when enabled is true and the selection
                // is non-null.
                if (enabled) {
                    (selectedAudioState.value as AudioPojo?)?.let { audioPojo ->
                        scope.item(
                            content = MultiScreenLambda2(rp, model, audioPojo, itf, stateB, stateC)
                        )
                    }
                }
                val audios = audioListState.value as List<*>
                val keyFactory = DispatchFunction13(10)
                val contentTypeFactory = AudioUploadCardItemsDefault1
                // Keys built from keyFactory must be unique across audios, since a lazy list
                // throws on duplicate keys; count comes from the list read just above, so keys and
                // content index the same snapshot.
                scope.items(
                    count = audios.size,
                    key = AudioUploadCardItemsDefault2(keyFactory, audios),
                    contentType = AudioUploadCardItemsDefault3(contentTypeFactory, audios),
                    itemContent = AudioUploadCardItemsDefault4(audios, rp, model, itf, stateB, stateC)
                )
                // showFooterState must hold a non-null Boolean; when true, a footer item bound to
                // listState ends the list.
                if (showFooterState.value as Boolean) {
                    scope.item(content = LazyListUploadFunction3(listState, 0))
                }
            }
            else -> {
                // Here node is the item list and source the append LoadState, as the second public
                // constructor stores them.
                val list = this.node as List<*>
                val state = source as LoadState
                val primary = this.primary as (Any?) -> Any?
                val secondary = this.secondary as (Any?, Any?) -> Any?
                val stateA = this.stateA as (Any?) -> Any?
                val stateB = this.stateB as (Any?) -> Any?
                val stateC = this.stateC as (Any?) -> Any?
                val stateD = this.stateD as (Any?) -> Any?
                val stateE = this.stateE as (Any?) -> Any?
                val stateF = this.stateF as (Any?) -> Any?
                val retry = this.listState as () -> Any?
                val scope = receiver as LazyListScope
                val keyFactory = HomeUiLambdas(22)
                val contentTypeFactory = CreativeHistoryFeedItemsDefault1
                val isEnabled = enabled
                // Example: with 20 loaded items and an Error append state, the scope ends with 21
                // items, the last keyed append_error.
                scope.items(
                    count = list.size,
                    key = CreativeHistoryFeedItemsDefault2(keyFactory, list),
                    contentType = CreativeHistoryFeedItemsDefault3(contentTypeFactory, list),
                    itemContent = CreativeHistoryFeedItemsDefault4(list, primary, isEnabled, secondary, stateA, stateB, stateC, stateD, stateE, callback, stateF)
                )
                // Footer for the append load state of the paged list
                if (state is Loading) {
                    // The fixed keys append_loading and append_error must not match any key
                    // produced for list items, or the lazy list sees a duplicate.
                    scope.item(
                        key = "append_loading",
                        content = CreativeHistoryFeedComposableSingletons.instance.lambdaContent
                    )
                } else if (state is Error) {
                    // Error is checked only when state is not Loading, so at most one footer is
                    // added and NotLoading adds none; the error item gets the retry function, the
                    // enabled flag and the error itself.
                    scope.item(
                        key = "append_error",
                        content = ScopedContentLambda(retry, isEnabled, state, 0)
                    )
                }
            }
        }
    }
}
