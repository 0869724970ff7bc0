/*
 * Renders an image input node as either a three-column grid or a horizontal snapping row of image
 * chips, and keeps its selection in step with the shared request held by rp. A FileUploadViewModel
 * created per node holds three things: the selected option, the last selection that falls outside
 * the first ten options, and the upload state. One coroutine pushes selection changes into rp, and
 * another pulls the node's value from rp.request back into the selection, starting an upload when
 * the value matches no option. A file chosen through the media picker goes to requestUpload, and
 * the private chip helpers draw the upload chip and the option chips with their selection rules.
 */
package com.selretix.chanjing.ui.navigation.comfyui.components.inputs

import android.net.Uri
import androidx.compose.foundation.background
import androidx.compose.foundation.gestures.snapping.SnapLayoutInfoProvider
import androidx.compose.foundation.gestures.snapping.SnapPosition
import androidx.compose.foundation.gestures.snapping.rememberSnapFlingBehavior
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.sizeIn
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.compose.LocalLifecycleOwner
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.lifecycle.repeatOnLifecycle
import com.selretix.chanjing.R
import com.selretix.chanjing.common.locals.localNavController
import com.selretix.chanjing.db.pojo.comfy.InNode
import com.selretix.chanjing.db.pojo.comfy.InputNodeType
import com.selretix.chanjing.ext.defCatch
import com.selretix.chanjing.ui.common.components.LazyImage
import com.selretix.chanjing.ui.common.picker.rememberMediaPickAction
import com.selretix.chanjing.ui.common.state.UiState
import com.selretix.chanjing.ui.common.state.getStateData
import com.selretix.chanjing.ui.components.endReleaseBehavior
import com.selretix.chanjing.ui.components.endReleaseSlot
import com.selretix.chanjing.ui.components.rememberEndReleaseState
import com.selretix.chanjing.ui.navigation.comfyui.itf.GenerateDialogItf
import com.selretix.chanjing.ui.navigation.comfyui.vm.ComfyuiRp
import com.selretix.chanjing.ui.navigation.comfyui.vm.FileUploadViewModel
import com.selretix.chanjing.ui.theme.TextImportant_F7F8FA
import kotlinx.coroutines.flow.drop
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import org.koin.compose.viewmodel.koinViewModel
import org.koin.core.parameter.parametersOf
import kotlin.math.max

/**
 * 图片上传卡片组件
 *
 * @param inputNode 输入节点
 * @param itf 对话框接口
 */
@Composable
fun ImageUploadCard(
    inputNode: InNode, // 输入节点
    rp: ComfyuiRp,
    itf: GenerateDialogItf, // 对话框接口
    modifier: Modifier = Modifier,
) {
    val navigator = localNavController.current
    // Joining the node id and the app id gives each node of each app its own view model instance,
    // created with the node as its parameter.
    val key = inputNode.id + inputNode.appId
    val viewModel = koinViewModel<FileUploadViewModel>(key = key) { parametersOf(inputNode) }
    val lifecycleOwner = LocalLifecycleOwner.current

    // 监听本地选择变化，更新最后一次选择
    LaunchedEffect(Unit) {
        // Both collectors below are launched in this block's scope, so they start together while
        // the lifecycle is at least CREATED and are cancelled together when it falls below that.
        lifecycleOwner.lifecycle.repeatOnLifecycle(Lifecycle.State.CREATED) {
            // Before the drop, every emission updates the last-selected option. Null clears it. A
            // non-local option whose url is not among the first ten options is kept, so the row
            // can pin it at the front. Local or top-ten selections leave the previous value
            // unchanged.
            viewModel.selectedPojo.onEach { option ->
                if (option == null) {
                    viewModel.lastSelectedPojo.value = null
                } else if (option.id != "LOCAL_ID" && inputNode.options.take(10).none { n ->
                        n.url == option.url
                    }) {
                    viewModel.lastSelectedPojo.value = option
                }
            }.drop(1).onEach {
                rp.updateInputValue(inputNode.appId, inputNode.isCount, viewModel.nodeKey, it?.value)
            }.defCatch()
                .launchIn(this)
            // Reads this node's value from the latest request by the view model's node key; a
            // missing request, detail or entry maps to null. The following filter skips any value
            // already equal to the selection's value, so a request that mirrors the current
            // selection changes nothing.
            rp.request.map {
                it?.detail?.inputNodes?.get(viewModel.nodeKey)
            }
                .filter { it != viewModel.selectedPojo.value?.value }
                .onEach {
                    // A cleared value on a standalone node with no options does not wipe a
                    // finished upload. Instead the uploaded url is written back into rp and
                    // handling of this emission stops.
                    if (it == null && inputNode.parentId == null && inputNode.options.isEmpty()) {
                        if (viewModel.uploadState.value is UiState.Success) {
                            rp.updateInputValue(
                                inputNode.appId, inputNode.isCount, viewModel.nodeKey,
                                viewModel.uploadState.value.getStateData()!!.url
                            )
                            return@onEach
                        }
                    }
                    if (it == null) {
                        viewModel.selectOption(null)
                    } else {
                        // Request values are matched against option values. For example, a value
                        // equal to the third option's value selects that option, and any unmatched
                        // value is treated as a custom image.
                        val op = inputNode.options.firstOrNull { n -> n.value == it }
                        if (op == null) {
                            // 用请求里的值覆盖当前选择
                            if (viewModel.selectedPojo.value?.value != it) {
                                // The synthetic LOCAL_ID option carries the raw request value as
                                // both its url and its value.
                                viewModel.selectOption(
                                    InNode.ChoiceOption("LOCAL_ID", "自定义图片", it, it)
                                )
                            }
                            // 没有对应选项时检测本地上传并覆盖
                            if (viewModel.uploadState.value !is UiState.Loading) {
                                if (viewModel.uploadState.value.getStateData()?.url != it) {
                                    viewModel.requestUpload(Uri.parse(it))
                                }
                            }
                        } else {
                            // 有选项改变选中的即可
                            viewModel.selectOption(op)
                        }
                    }
                }
                .defCatch()
                .launchIn(this)
        }
    }

    // currentValue drives the selected state of every chip, while lastSelectedOption only affects
    // the row layout.
    val currentValue by viewModel.selectedPojo.collectAsStateWithLifecycle()
    val lastSelectedOption by viewModel.lastSelectedPojo.collectAsStateWithLifecycle()

    val uploadState by viewModel.uploadState.collectAsStateWithLifecycle()
    // The picker kind follows the view model's type. A cancelled pick yields null and is ignored;
    // any chosen Uri starts an upload.
    val launch = rememberMediaPickAction(
        kind = viewModel.type.toMediaPickKind(),
        onResult = { it?.let(viewModel::requestUpload) }
    )

    // 第一个独立节点用网格展示全部选项，其余用横向列表
    if (remember(inputNode) { inputNode.parentId == null && rp.cursorInNodes.value.firstOrNull()?.id == inputNode.id }) {
        // The remember above decides the grid case once per inputNode. Only a top-level node that
        // is first in rp.cursorInNodes gets the grid, and later changes to cursorInNodes do not
        // switch the layout for the same node. The finite maximum height keeps the lazy grid
        // measurable when the incoming height is unbounded.
        LazyVerticalGrid(
            columns = GridCells.Fixed(3),
            modifier = Modifier.sizeIn(maxHeight = 5000.dp),
            contentPadding = PaddingValues(12.dp),
            verticalArrangement = Arrangement.spacedBy(8.dp),
            horizontalArrangement = Arrangement.spacedBy(8.dp)
        ) {
            // Non-CHOICE nodes get the upload chip as the first cell, ahead of every option.
            if (inputNode.inputNodeType != InputNodeType.CHOICE) {
                item {
                    fileChipGridContent(inputNode, itf, launch, uploadState, currentValue)
                }
            }
            // The grid shows every option, without the ten-item cap used by the row.
            items(inputNode.options.size) { index ->
                gridOptionContent(inputNode, itf, currentValue, index)
            }
        }
    } else {
        val state = rememberLazyListState()
        // Flings settle with an item aligned to the row's start.
        val flingBehavior = rememberSnapFlingBehavior(SnapLayoutInfoProvider(state, SnapPosition.Start))
        // With more than ten options, the row shows only the first ten plus an end slot that opens
        // the full list.
        val hasMore = inputNode.options.size > 10
        // 最后一次选择不在前10个里时，把它放到最前面
        val showCheckAtFirst = hasMore && lastSelectedOption != null &&
                inputNode.options.take(10).none { it.url == lastSelectedOption?.url }
        // Scrolls so the chip before the selected one sits at the start. With the upload chip at
        // item 0 and option 3 selected (item 4), the target is item 3. Without the upload chip,
        // option 3 is item 3 and the target is 2. A pinned last selection shifts both by one. A
        // missing option, or one beyond the first ten, gives index -1 and lands on item 0 through
        // max.
        LaunchedEffect(currentValue) {
            val option = currentValue ?: return@LaunchedEffect
            runCatching {
                val hasUpload = inputNode.inputNodeType != InputNodeType.CHOICE
                val index = inputNode.options.indexOfFirst { it.value == option.value }.takeIf { it < 10 } ?: -1
                if (showCheckAtFirst) {
                    state.animateScrollToItem(max((if (hasUpload) index else index - 1) + 1, 0))
                } else {
                    state.animateScrollToItem(max(if (hasUpload) index else index - 1, 0))
                }
            }
        }
        val endReleaseState = rememberEndReleaseState(state, 72.dp, 96.dp, false)
        // progress is clamped to 0..1 and scales the background alpha up to 0.06; the label
        // switches once released becomes true.
        val endIndicator: @Composable LazyItemScope.(Float, Boolean) -> Unit = { progress, released ->
            val fraction = progress.coerceIn(0f, 1f)
            Column(
                modifier = Modifier
                    .width(endReleaseState.revealThreshold)
                    .height(100.dp)
                    .clip(RoundedCornerShape(topStart = 8.dp, topEnd = 0.dp, bottomEnd = 0.dp, bottomStart = 8.dp))
                    .background(Color.White.copy(alpha = fraction * 0.06f)),
                verticalArrangement = Arrangement.Center,
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                Text(
                    text = if (released) "松手\n进入" else "全\n部",
                    softWrap = false,
                    maxLines = 2,
                    style = TextStyle.Default.copy(
                        color = TextImportant_F7F8FA,
                        fontSize = 11.sp,
                        fontWeight = FontWeight(400)
                    )
                )
                Spacer(Modifier.height(4.dp))
                LazyImage(
                    R.mipmap.ic_image_upload,
                    Modifier
                        .size(12.dp)
                        .clip(CircleShape)
                        .background(Color.White.copy(alpha = fraction * 0.06f))
                        .padding(1.7.dp),
                    "next",
                    colorFilter = ColorFilter.tint(TextImportant_F7F8FA)
                )
            }
        }
        // The end-release gesture is attached only when hasMore, matching the end slot added to
        // the row. Releasing calls itf.onShowAllOptions with this node.
        val rowModifier = if (hasMore) {
            val onShowAll = { itf.onShowAllOptions(inputNode) }
            Modifier.composed { Modifier.endReleaseBehavior(endReleaseState, onShowAll) }
        } else {
            Modifier
        }
        LazyRow(
            modifier = rowModifier,
            state = state,
            contentPadding = PaddingValues(start = 14.dp),
            horizontalArrangement = Arrangement.spacedBy(8.dp),
            verticalAlignment = Alignment.CenterVertically,
            flingBehavior = flingBehavior
        ) {
            // The upload chip occupies item 0 for non-CHOICE nodes, which is the hasUpload offset
            // used by the scroll effect.
            if (inputNode.inputNodeType != InputNodeType.CHOICE) {
                item {
                    fileChipRowContent(inputNode, itf, launch, uploadState, currentValue)
                }
            }
            // The pinned last selection comes right after the upload chip and before the first
            // option, which accounts for the extra +1 in the scroll effect.
            if (showCheckAtFirst) {
                lastSelectedOption?.let { option ->
                    item {
                        optionChipContent(option, inputNode, itf, launch, currentValue)
                    }
                }
            }
            // Items are keyed by option id, so ids must be unique among the shown options, because
            // Compose rejects duplicate keys in a lazy list.
            items(if (hasMore) inputNode.options.take(10) else inputNode.options, key = { it.id }) { option ->
                optionChipContent(option, inputNode, itf, launch, currentValue)
            }
            // The end slot exists only when hasMore, the same condition that attaches the release
            // gesture.
            if (hasMore) {
                endReleaseSlot(endReleaseState, content = endIndicator)
            }
        }
    }
}

/**
 * Row form of the upload chip, built on a synthetic LOCAL_ID option whose url and value are the
 * uploaded file's url, or empty before any success. It shows loading while an upload runs, counts
 * as selected when the current value equals that url, and opens the picker on click.
 */
@Composable
private fun fileChipRowContent(
    node: InNode,
    itf: GenerateDialogItf,
    launch: () -> Unit,
    uploadState: UiState<UploadedFile>,
    currentValue: InNode.ChoiceOption?
) {
    ImageChoiceChip(
        modifier = Modifier
            .width(100.dp)
            .wrapContentHeight(),
        node = node,
        option = InNode.ChoiceOption(
            "LOCAL_ID",
            "",
            uploadState.getStateData()?.url ?: "",
            uploadState.getStateData()?.url ?: ""
        ),
        isLoading = uploadState is UiState.Loading,
        isSelected = currentValue?.value != null && currentValue?.value == uploadState.getStateData()?.url,
        itf = itf,
        onClick = launch
    )
}

/**
 * Grid form of the same upload chip; it differs from the row form only by passing type 1.
 */
@Composable
private fun fileChipGridContent(
    node: InNode,
    itf: GenerateDialogItf,
    launch: () -> Unit,
    uploadState: UiState<UploadedFile>,
    currentValue: InNode.ChoiceOption?
) {
    ImageChoiceChip(
        modifier = Modifier
            .width(100.dp)
            .wrapContentHeight(),
        node = node,
        option = InNode.ChoiceOption(
            "LOCAL_ID",
            "",
            uploadState.getStateData()?.url ?: "",
            uploadState.getStateData()?.url ?: ""
        ),
        type = 1,
        isLoading = uploadState is UiState.Loading,
        isSelected = currentValue?.value != null && currentValue?.value == uploadState.getStateData()?.url,
        itf = itf,
        onClick = launch
    )
}

/**
 * Selection is compared by value, not id, and a null current value never matches, so a selection
 * with an equal value marks this chip whatever its id.
 */
@Composable
private fun optionChipContent(
    option: InNode.ChoiceOption,
    node: InNode,
    itf: GenerateDialogItf,
    launch: () -> Unit,
    currentValue: InNode.ChoiceOption?
) {
    ImageChoiceChip(
        modifier = Modifier
            .width(100.dp)
            .wrapContentHeight(),
        node = node,
        option = option,
        isSelected = currentValue?.value != null && currentValue?.value == option.value,
        itf = itf,
        onClick = launch
    )
}

/**
 * Reads the option by index from node.options. Unlike the row chips, it compares selection by id
 * and passes no click handler.
 */
@Composable
private fun gridOptionContent(
    node: InNode,
    itf: GenerateDialogItf,
    currentValue: InNode.ChoiceOption?,
    index: Int
) {
    ImageChoiceChip(
        modifier = Modifier
            .fillMaxWidth()
            .wrapContentHeight(),
        node = node,
        option = node.options[index],
        type = 1,
        isSelected = currentValue != null && currentValue?.id == node.options[index].id,
        itf = itf
    )
}
