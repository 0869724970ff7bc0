/*
 * Renders a snapping horizontal row for one workflow input node: an upload chip first, then one
 * chip per preset option, and a trailing hint when there are more than ten options. A
 * FileUploadViewModel for the node holds the selection and upload state. Two flows, kept alive
 * from CREATED, keep that state in step with the request in ComfyuiRp: new selections are written
 * into the request, and request values are mapped back to a preset, a custom LOCAL_ID option or a
 * fresh upload. Dragging past the end of a long row and letting go calls itf.onNodeReset.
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
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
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
import com.selretix.chanjing.db.pojo.comfy.InNode.ChoiceOption
import com.selretix.chanjing.ext.defCatch
import com.selretix.chanjing.ui.common.components.LazyImage
import com.selretix.chanjing.ui.common.picker.rememberMediaPickAction
import com.selretix.chanjing.ui.common.state.UiState
import com.selretix.chanjing.ui.common.state.getStateData
import com.selretix.chanjing.ui.navigation.comfyui.itf.GenerateDialogItf
import com.selretix.chanjing.ui.navigation.comfyui.vm.ComfyuiRp
import com.selretix.chanjing.ui.navigation.comfyui.vm.FileUploadViewModel
import com.selretix.chanjing.ui.theme.textImportant
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.drop
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import org.koin.compose.viewmodel.koinViewModel
import org.koin.core.parameter.parametersOf

@Composable
fun VideoUploadCard(
    node: InNode,
    rp: ComfyuiRp,
    itf: GenerateDialogItf,
    modifier: Modifier = Modifier
) {
    val navController = localNavController.current
    // The view model is keyed by node.id + node.appId and built with the node as its parameter, so
    // each node's selection and upload state survive recomposition separately.
    val vm: FileUploadViewModel =
        koinViewModel(key = node.id + node.appId) {
            parametersOf(node)
        }
    val lifecycleOwner = LocalLifecycleOwner.current
    LaunchedEffect(Unit) {
        // Both collectors run while the lifecycle is at least CREATED and are cancelled when it
        // drops below that state.
        lifecycleOwner.lifecycle.repeatOnLifecycle(Lifecycle.State.CREATED) {
            // selectedPojo is a StateFlow, so it replays its current value on collection. drop(1)
            // skips that replay, and only later selections are written into the request.
            vm.selectedPojo.drop(1)
                .onEach { selectedOption ->
                    rp.updateInputValue(
                        node.appId,
                        node.isCount,
                        vm.nodeKey,
                        selectedOption?.value
                    )
                }
                .defCatch()
                .launchIn(this)

            // This is the reverse direction: the node's value in the request. The filter drops
            // values equal to the current selection. This breaks the echo that the first flow's
            // own write would otherwise send back into selectOption.
            rp.request.map { it?.detail?.inputNodes?.get(vm.nodeKey) }
                .filter { it != vm.selectedPojo.value?.value }
                .onEach {
                    when {
                        // When the request has no value but this parentless, option-less node
                        // already has a finished upload, the uploaded url is written back into the
                        // request instead of clearing the selection. The !! relies on a Success
                        // state carrying data.
                        it == null && node.parentId == null && node.options.isEmpty() && vm.uploadState.value is UiState.Success -> {
                            val uploaderResultUrl =
                                vm.uploadState.value.getStateData()!!.url
                            rp.updateInputValue(node.appId, node.isCount, vm.nodeKey, uploaderResultUrl)
                        }

                        it == null -> {
                            // Clearing the selection emits null, and the first flow then writes
                            // null into the request. The filter stops the loop there.
                            vm.selectOption(null)
                        }

                        else -> {
                            val findNode = node.options.find { option -> option.value == it }
                            if (findNode == null) {
                                // A value that matches no preset is wrapped as a custom LOCAL_ID
                                // option, using the value as both id and label payload.
                                if (vm.selectedPojo.value?.value != it) {
                                    vm.selectOption(
                                        ChoiceOption(
                                            "LOCAL_ID",
                                            "自定义图片",
                                            it,
                                            it
                                        )
                                    )
                                }
                                // A new upload from the value's Uri starts only when no upload is
                                // running and the last uploaded url differs, so repeated emissions
                                // don't start duplicate uploads.
                                if (vm.uploadState.value !is UiState.Loading) {
                                    val value = vm.uploadState.value.getStateData()
                                    if (value?.url != it) vm.requestUpload(Uri.parse(it))
                                }
                            } else {
                                vm.selectOption(findNode)
                            }
                        }
                    }
                }.defCatch()
                .launchIn(this)
        }
    }

    // This uses the same CREATED threshold as the collectors above, so the shown selection keeps
    // updating while the screen is stopped.
    val selected = vm.selectedPojo.collectAsStateWithLifecycle(minActiveState = Lifecycle.State.CREATED)

    val uploaderResultState = vm.uploadState.collectAsStateWithLifecycle()

    // The picker's result is passed to requestUpload only when a Uri was returned. A cancelled
    // pick does nothing.
    val requestUploader = rememberMediaPickAction(
        vm.type.toMediaPickKind(),
        { it?.let(vm::requestUpload) }
    )
    val lazyListState = rememberLazyListState()
    val snapBehavior = rememberSnapFlingBehavior(SnapLayoutInfoProvider(lazyListState, SnapPosition.Start))

    val showEndPoint = remember {
        mutableStateOf(false)
    }

    // Scrolls toward the selected preset on every selection change. The index is an options index,
    // while the row's item 0 is the upload chip. Example: with 5 options, a match at 4 is capped
    // at 2, and an unmatched -1 becomes 0. With fewer than 3 options the upper bound is below 0,
    // coerceIn throws, and runCatching absorbs it.
    LaunchedEffect(selected.value) {
        val value = selected.value ?: return@LaunchedEffect
        runCatching {
            val indexOfFirst = node.options.indexOfFirst {
                it.value == value.value
            }
            lazyListState.animateScrollToItem(indexOfFirst.coerceIn(0, node.options.lastIndex - 2))
        }
    }

    // The end-of-row reset only exists for rows long enough to show ExpandHintItem. The same size
    // check governs that hint at the end of the row.
    if (node.options.size > 10) {
        LaunchedEffect(lazyListState) {
            // first: the row has reached its end, second: no scroll is in progress
            snapshotFlow { !lazyListState.canScrollForward to !lazyListState.isScrollInProgress }
                .distinctUntilChanged()
                .collect { (atEnd, released) ->
                    if (atEnd && !released) showEndPoint.value = true
                    // isScrollInProgress also covers flings and animated scrolls, so any scroll
                    // that is still moving when it reaches the end arms the flag. The reset check
                    // comes before the clear on the next line. Example: (atEnd, moving) sets the
                    // flag, then (atEnd, released) calls onNodeReset once, then clears the flag.
                    if (showEndPoint.value && atEnd && released) {
                        itf.onNodeReset(node)
                    }
                    if (released) showEndPoint.value = false
                }
        }
    }

    LazyRow(
        contentPadding = PaddingValues(start = 14.dp),
        horizontalArrangement = Arrangement.spacedBy(8.dp),
        verticalAlignment = Alignment.CenterVertically,
        state = lazyListState,
        flingBehavior = snapBehavior
    ) {
        item {
            ImageChoiceItem(node, itf, requestUploader, uploaderResultState, selected)
        }
        // Option values are the item keys, so they must be distinct. LazyRow rejects duplicate
        // keys.
        items(
            node.options,
            key = { it.value }
        ) {
            ImageChoiceChip(
                Modifier
                    .width(100.dp)
                    .wrapContentHeight(),
                node,
                true,
                it,
                isSelected = selected.value?.value != null && selected.value?.value == it.value,
                itf = itf,
                onClick = requestUploader
            )
        }
        if (node.options.size > 10) {
            item {
                ExpandHintItem(lazyListState)
            }
        }
    }
}

@Composable
private fun ExpandHintItem(
    lazyListState: LazyListState
) {
    Column(
        modifier = Modifier
            .padding(bottom = 24.dp)
            .size(width = 77.dp, height = 100.dp)
            .clip(RoundedCornerShape(topStart = 8.dp, bottomStart = 8.dp))
            .background(Color.White.copy(0.06f)),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // The label reads canScrollForward as snapshot state. It changes as soon as the row can
        // scroll no further, which is the same condition that arms the reset.
        Text(
            if (lazyListState.canScrollForward) "全\n部" else "松手\n进入",
            style = TextStyle.Default.copy(
                color = textImportant,
                fontSize = 11.sp,
                fontWeight = FontWeight(400)
            )
        )
        Spacer(Modifier.height(4.dp))
        LazyImage(
            R.drawable.next,
            Modifier
                .size(12.dp)
                .clip(CircleShape)
                .background(Color.White.copy(0.06f))
                .padding(1.7.dp),
            "next",
            colorFilter = ColorFilter.tint(textImportant)
        )
    }
}

@Composable
private fun LazyItemScope.ImageChoiceItem(
    node: InNode,
    itf: GenerateDialogItf,
    requestUploader: () -> Unit,
    resultState: State<UiState<UploadedFile>>,
    selected: State<ChoiceOption?>
) {
    // The chip is built from the latest upload result, with an empty url while none exists. It
    // uses the LOCAL_ID id that the sync flow gives custom values.
    ImageChoiceChip(
        Modifier
            .width(100.dp)
            .wrapContentHeight(),
        node,
        true,
        ChoiceOption(
            "LOCAL_ID",
            "",
            resultState.value.getStateData()?.url ?: "",
            resultState.value.getStateData()?.url ?: "",
        ),
        isLoading = resultState.value is UiState.Loading,
        isSelected = selected.value?.value != null && selected.value?.value == resultState.value.getStateData()?.url,
        itf = itf,
        onClick = requestUploader
    )
}
