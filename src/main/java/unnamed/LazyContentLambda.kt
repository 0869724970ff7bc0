/*
 * Adds items to the LazyGridScope or LazyListScope passed as the receiver, choosing the item set
 * from the kind stored by the public constructor that was used. Each constructor packs its
 * arguments positionally into untyped fields, and invoke casts them back for its kind before
 * wrapping content in composableLambdaInstance. The paged branches take their count from
 * LazyPagingItems.itemCount and their keys and content types from PagingItemKeyProvider and
 * DispatchFunction13. The rank branch keys its rows with RankItemKeyProvider.
 */
package unnamed

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.grid.LazyGridScope
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.paging.compose.LazyPagingItems
import com.selretix.chanjing.db.pojo.comfy.InNode
import com.selretix.chanjing.db.pojo.comfy.InputNodeType
import com.selretix.chanjing.nav.AudioCheck
import com.selretix.chanjing.ui.navigation.comfyui.itf.GenerateDialogItf
import com.selretix.chanjing.ui.navigation.comfyui.vm.AudioInputViewModel
import com.selretix.chanjing.ui.navigation.comfyui.vm.ComfyuiRp
import com.selretix.chanjing.ui.navigation.comfyui.vm.VideoPositionRp
import com.selretix.chanjing.ui.navigation.dialog.MediaTab
import com.selretix.chanjing.ui.navigation.dialog.audio.AudioDialogItf
import com.selretix.chanjing.ui.navigation.dialog.audio.AudioItemAppearance
import com.selretix.chanjing.ui.navigation.hotfollow.proto.RankFilterState
import com.selretix.chanjing.ui.navigation.hotfollow.proto.RankIndustryOption
import com.selretix.chanjing.ui.navigation.hotfollow.screen.RankItemKeyProvider
import kotlinx.coroutines.CoroutineScope

/**
 * Builds lazy content: the audio dialog grid (kind 0), the ComfyUI audio input
 * grid (kind 1) and the hot-follow rank list (kind 2).
 */
class LazyContentLambda private constructor(
    private val kind: Int,
    private val mFlag: Any,
    private val mVm: Any,
    private val pagerCategory: Any,
    private val mEagerAsync: Any,
    private val leftRight: Any,
    private val newItf: Any,
    private val mSt: () -> Unit,
    private val isLoadingMore: State<*>,
    private val title: State<*>,
    private val insName: Any
) : Function1<Any?, Any?> {

    /**
     * Stores kind 1. state and state1 go into the fields named isLoadingMore and title, and state2
     * goes into insName, which invoke reads back as its local state.
     */
    constructor(
        node: InNode,
        tagId: String,
        items: LazyPagingItems<*>,
        rp: ComfyuiRp,
        model: AudioInputViewModel,
        itf: GenerateDialogItf,
        action: () -> Unit,
        state: State<*>,
        state1: State<*>,
        state2: State<*>
    ) : this(1, node, tagId, items, rp, model, itf, action, state, state1, state2)

    /**
     * Stores kind 0 with the two upload actions swapped relative to the parameter order. As a
     * result, mSt holds the upload-audio action and newItf the upload-video action, which matches
     * how invoke uses them.
     */
    constructor(
        check: AudioCheck,
        tab: MediaTab,
        items: LazyPagingItems<*>,
        appearance: AudioItemAppearance,
        positionRp: VideoPositionRp,
        uploadAudioAction: () -> Unit,
        uploadVideoAction: () -> Unit,
        itf: AudioDialogItf,
        state: State<*>,
        state1: State<*>
    ) : this(0, check, tab, items, appearance, positionRp, uploadVideoAction, uploadAudioAction, state, state1, itf)

    /**
     * Stores kind 2 with state in insName, state1 in isLoadingMore and state2 in title. invoke
     * restores those names and passes them to RankItemContent in the original order.
     */
    constructor(
        list: List<*>,
        filterState: RankFilterState,
        option: RankIndustryOption,
        extraList: List<*>,
        action: () -> Unit,
        scope: CoroutineScope,
        listState: LazyListState,
        state: MutableState<*>,
        state1: MutableState<*>,
        state2: MutableState<*>
    ) : this(2, list, filterState, option, extraList, scope, listState, action, state1, state2, state)

    /**
     * The receiver must be a LazyGridScope for kinds 0 and 1 and a LazyListScope for kind 2, or
     * the cast throws ClassCastException. Every branch returns Unit after adding items.
     */
    override fun invoke(receiver: Any?): Any? {
        when (kind) {
            0 -> {
                val check = this.mFlag as AudioCheck
                val tab = this.mVm as MediaTab
                val items = this.pagerCategory as LazyPagingItems<*>
                val appearance = this.mEagerAsync as AudioItemAppearance
                val positionRp = this.leftRight as VideoPositionRp
                val uploadVideoAction = this.newItf as Function0<*>
                val itf = this.insName as AudioDialogItf
                val scope = receiver as LazyGridScope
                // Each of the three action items needs both the MY tab and its own permission flag
                // in check, so on any other tab only the paged cells appear.
                val showUploadVideo: Boolean = check.allowUploadVideo && tab == MediaTab.MY
                val showUploadAudio: Boolean = check.allowUploadAudio && tab == MediaTab.MY
                val showCloneAudio: Boolean = check.allowCloneAudio && tab == MediaTab.MY
                // Action items come before the paged cells in a fixed order: upload audio, upload
                // video, then clone audio. Example: on MY with audio upload and cloning allowed
                // but video upload not, the grid holds upload_audio, clone_audio, then
                // items.itemCount paged cells.
                if (showUploadAudio) {
                    // Keys within one lazy layout must be unique, so these literal keys must not
                    // match any key produced by PagingItemKeyProvider.
                    scope.item(
                        key = "upload_audio",
                        contentType = "action",
                        content = composableLambdaInstance(
                            -1506602257,
                            true,
                            AudioItemLambda(appearance, positionRp, this.mSt, 0)
                        )
                    )
                }
                if (showUploadVideo) {
                    scope.item(
                        key = "upload_video",
                        contentType = "action",
                        content = composableLambdaInstance(
                            184964710,
                            true,
                            AudioItemLambda(appearance, positionRp, uploadVideoAction, 1)
                        )
                    )
                }
                if (showCloneAudio) {
                    scope.item(
                        key = "clone_audio",
                        contentType = "action",
                        content = composableLambdaInstance(
                            -457349465,
                            true,
                            ComposeDispatchLambda6(appearance, 3, positionRp, itf)
                        )
                    )
                }
                // Cells follow the current itemCount, and the content receives the paging items
                // plus the two state fields. The trailing integers passed to the shared key,
                // content-type and content classes differ between kinds 0 and 1.
                scope.items(
                    count = items.itemCount,
                    key = PagingItemKeyProvider(items, 5),
                    contentType = DispatchFunction13(5),
                    itemContent = composableLambdaInstance(
                        1943707707,
                        true,
                        ScreenContentLambda3(items, appearance, check, itf, this.isLoadingMore, this.title, 2)
                    )
                )
                return Unit
            }
            1 -> {
                val node = this.mFlag as InNode
                val tagId = this.mVm as String
                val items = this.pagerCategory as LazyPagingItems<*>
                val rp = this.mEagerAsync as ComfyuiRp
                val model = this.leftRight as AudioInputViewModel
                val itf = this.newItf as GenerateDialogItf
                val state = this.insName as State<*>
                val scope = receiver as LazyGridScope
                // Audio nodes on the "all" and "my" tabs get an extra leading item
                if (node.inputNodeType == InputNodeType.AUDIO && (tagId == "allTagId" || tagId == "myTagId")) {
                    // Example: an AUDIO node with tagId "myTagId" yields one temp cell plus
                    // items.itemCount paged cells, while any other node type or tag yields only
                    // the paged cells.
                    scope.item(
                        key = "temp",
                        contentType = "temp",
                        content = composableLambdaInstance(
                            -1778224128,
                            true,
                            AudioTempItemContent(rp, model, itf, this.mSt, this.isLoadingMore, this.title, state, 0)
                        )
                    )
                }
                // The paged content here receives rp, model and itf instead of the appearance and
                // check used by kind 0, and its state comes from insName.
                scope.items(
                    count = items.itemCount,
                    key = PagingItemKeyProvider(items, 6),
                    contentType = DispatchFunction13(6),
                    itemContent = composableLambdaInstance(
                        1069927220,
                        true,
                        ScreenContentLambda3(items, rp, model, itf, this.title, state, 3)
                    )
                )
                return Unit
            }
            else -> {
                val list = this.mFlag as List<*>
                val filterState = this.mVm as RankFilterState
                val option = this.pagerCategory as RankIndustryOption
                val extraList = this.mEagerAsync as List<*>
                val coroutineScope = this.leftRight as CoroutineScope
                val listState = this.newItf as LazyListState
                val state = this.insName as MutableState<*>
                val state1 = this.isLoadingMore as MutableState<*>
                val state2 = this.title as MutableState<*>
                val scope = receiver as LazyListScope
                // One row per element of list, with no content type and no leading items, keyed by
                // RankItemKeyProvider built from that same list. extraList, the scope, listState
                // and the three states are only forwarded to RankItemContent.
                scope.items(
                    count = list.size,
                    key = RankItemKeyProvider(list),
                    itemContent = composableLambdaInstance(
                        -533870256,
                        true,
                        RankItemContent(
                            list,
                            filterState,
                            option,
                            extraList,
                            this.mSt,
                            coroutineScope,
                            listState,
                            state,
                            state1,
                            state2
                        )
                    )
                )
                return Unit
            }
        }
    }
}
