/*
 * Shows a bottom sheet for choosing an audio input for the workflow node under the cursor. It
 * offers tag pages of paged audio lists, a search mode, and a first tile that extracts audio from
 * a picked video. ComfyuiRp supplies the tags, the selected tag, the search key and the paging
 * flows. VideoPositionRp, scoped to the activity, holds the URL now playing, and a per-node
 * AudioInputViewModel holds the chosen audio and the upload state. The tab row and the pager share
 * one PagerState, and each page change is written back as the selected tag id.
 */
package com.selretix.chanjing.ui.navigation.comfyui.components.inputs

import androidx.activity.compose.LocalActivity
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.ExitTransition
import androidx.compose.animation.core.tween
import androidx.compose.animation.fadeIn
import androidx.compose.foundation.background
import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.foundation.indication
import androidx.compose.foundation.interaction.Interaction
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.imePadding
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyGridState
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material.icons.filled.Close
import androidx.compose.material.icons.filled.Search
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.LocalTextStyle
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.PrimaryScrollableTabRow
import androidx.compose.material3.Tab
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.text.PlatformTextStyle
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.style.LineHeightStyle
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.paging.compose.collectAsLazyPagingItems
import com.selretix.chanjing.R
import com.selretix.chanjing.common.locals.localNavController
import com.selretix.chanjing.db.pojo.comfy.AudioPojo
import com.selretix.chanjing.ui.common.components.LazyImage
import com.selretix.chanjing.ui.common.picker.MediaPickKind
import com.selretix.chanjing.ui.common.picker.rememberMediaPickAction
import com.selretix.chanjing.ui.common.state.UiState
import com.selretix.chanjing.ui.common.state.getStateData
import com.selretix.chanjing.ui.navigation.comfyui.components.DarkBottomSheetScaffold
import com.selretix.chanjing.ui.navigation.comfyui.itf.GenerateDialogItf
import com.selretix.chanjing.ui.navigation.comfyui.vm.AudioInputViewModel
import com.selretix.chanjing.ui.navigation.comfyui.vm.ComfyuiRp
import com.selretix.chanjing.ui.navigation.comfyui.vm.VideoPositionRp
import com.selretix.chanjing.ui.theme.textAuxiliary_75787E
import com.selretix.chanjing.ui.theme.textSecondary_75787E
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.emptyFlow
import kotlinx.coroutines.launch
import org.koin.compose.viewmodel.koinViewModel
import org.koin.core.parameter.parametersOf

/**
 * Callers must pass the `visible` flag and a dismiss callback. The back arrow also calls
 * `itf.onDismiss()` before `onDismiss`, while the close button calls only `onDismiss`.
 */
@Composable
fun AudioInputDialog(
    modifier: Modifier = Modifier,
    onDismiss: () -> Unit,
    itf: GenerateDialogItf,
    visible: Boolean
) {
    // A tap anywhere on the sheet outside a consuming child clears focus, which takes focus away
    // from the search field.
    val localFocusManager = LocalFocusManager.current
    // The focus requester is created once here and attached to the search field further down. The
    // effect that runs on entering search mode uses it to focus that field.
    val focusRequester = remember { FocusRequester() }
    val localSoftwareKeyboardController = LocalSoftwareKeyboardController.current
    // `navigationBarsPadding` and `imePadding` lift the sheet above the system bar and the soft
    // keyboard, so the search field stays visible while typing.
    DarkBottomSheetScaffold(
        modifier = modifier
            .pointerInput(Unit) {
                // `pointerInput(Unit)` installs the tap detector once. It reads
                // `localFocusManager` from this composition and is not restarted on recomposition.
                detectTapGestures(onTap = {
                    localFocusManager.clearFocus()
                })
            }
            .navigationBarsPadding()
            .imePadding(),
        onDismissRequest = onDismiss,
        visible = visible
    ) {
        // The content area has a fixed height of 456dp. The pager and the grids fill this box, so
        // they scroll inside it rather than growing the sheet.
        Box(
            Modifier
                .height(456.dp)
                .fillMaxWidth()
        ) {
            val navigator = localNavController.current
            // The cast requires the host activity to be a FragmentActivity. It throws if the
            // activity is missing or of another type.
            val activity = LocalActivity.current as FragmentActivity
            // No owner is given, so this ComfyuiRp comes from the nearest ViewModelStoreOwner in
            // the composition.
            val comfyuiViewModel: ComfyuiRp = koinViewModel()
            // VideoPositionRp is scoped to the activity, so its `audioFlow` is shared with other
            // screens of that activity.
            val videoPositionRp: VideoPositionRp = koinViewModel(viewModelStoreOwner = activity)
            // The search key is collected here as well as inside search mode. This copy feeds the
            // empty-result check and the `keyword` passed to search chips.
            val serviceSearchKey = comfyuiViewModel.audioSearchKey.collectAsStateWithLifecycle()
            val serviceCursorNode = comfyuiViewModel.cursorNode.collectAsStateWithLifecycle()
            val serviceTagList = comfyuiViewModel.audioTagList.collectAsStateWithLifecycle()
            val serviceSelectedTagId = comfyuiViewModel.selectedAudioTag.collectAsStateWithLifecycle()
            // `audioFlow` holds the URL of the audio now playing. Chips compare it with their own
            // URL to show the playing state.
            val serviceAudioFlow = videoPositionRp.audioFlow.collectAsStateWithLifecycle()
            // 为 true 时显示搜索栏与搜索结果，否则显示标签分页
            var isSearchMode by remember { mutableStateOf(false) }

            // The whole sheet body is drawn only while a cursor node is set. With no node, the
            // 456dp box stays empty.
            val inNode = serviceCursorNode.value
            if (inNode != null) {
                // The key joins the node's id and appId, so each node gets its own
                // AudioInputViewModel. The node is passed in as a constructor parameter.
                val viewModel = koinViewModel<AudioInputViewModel>(
                    key = "${inNode.id}${inNode.appId}",
                    parameters = { parametersOf(inNode) }
                )
                // `minActiveState = CREATED` keeps the selection updating while the lifecycle is
                // only CREATED, rather than pausing below STARTED as it does by default.
                val selectedPojoState =
                    viewModel.selectedPojo.collectAsStateWithLifecycle(minActiveState = Lifecycle.State.CREATED)
                val uploadState = viewModel.uploadState.collectAsStateWithLifecycle()
                // 打开弹窗时的选择与上传状态，返回时用于恢复
                val selectedPojoCache =
                    remember { mutableStateOf<AudioPojo?>(viewModel.selectedPojo.value) }
                // Like the selection cache above, `remember` captures the upload state once, on
                // first composition. Later uploads do not change the value that the back arrow
                // restores.
                var uploadStateCache by remember { mutableStateOf<UiState<*>>(viewModel.uploadState.value) }

                Column(
                    modifier = Modifier
                        .fillMaxSize()
                        .align(Alignment.TopCenter),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start
                ) {
                    // The header row holds a back arrow on the left, the node description centred,
                    // and a close button on the right.
                    Box(
                        modifier
                            .fillMaxWidth()
                            .height(44.dp),
                        contentAlignment = Alignment.TopStart,
                    ) {
                        // The back arrow first sends a Restore intent with the cached selection
                        // and upload state, which undoes changes made in this session. It then
                        // notifies `itf` and closes the sheet. `trySend` does not suspend, so the
                        // intent may not be delivered if the channel cannot accept it.
                        IconButton(
                            onClick = {
                                viewModel.intentChannel.trySend(AudioInputViewModel.UploadIntent.Restore(selectedPojoCache.value, uploadStateCache as UiState<UploadedFile>))
                                itf.onDismiss()
                                onDismiss()
                            },
                            modifier = Modifier
                                .size(40.dp)
                                .align(Alignment.CenterStart)
                                .padding(start = 8.dp)
                        ) {
                            Icon(
                                imageVector = Icons.AutoMirrored.Filled.ArrowBack,
                                contentDescription = null,
                                tint = Color.White
                            )
                        }
                        // The title is the cursor node's description.
                        Text(
                            text = inNode.description,
                            modifier = Modifier.align(Alignment.Center),
                            color = Color.White,
                            fontSize = 16.sp,
                            fontWeight = FontWeight.SemiBold,
                            textAlign = TextAlign.Center,
                            style = MaterialTheme.typography.titleLarge
                        )

                        // The close button only dismisses. Unlike the back arrow, it keeps
                        // whatever was picked or uploaded during this session.
                        IconButton(
                            onClick = onDismiss,
                            modifier = Modifier
                                .size(40.dp)
                                .align(Alignment.CenterEnd)
                                .padding(start = 8.dp)
                        ) {
                            Icon(
                                imageVector = Icons.Filled.Close,
                                contentDescription = null,
                                tint = Color.White
                            )
                        }
                    }
                    // 未找到已选标签时为 -1
                    val pagtIndex =
                        serviceTagList.value?.indexOfFirst { it.id == serviceSelectedTagId.value } ?: 0
                    // The page count is read through a lambda, so it follows the tag list as it
                    // loads and is 0 while the list is null. `pagtIndex` is only the initial page;
                    // the effect below scrolls to the stored tag once tags are known.
                    val pagt = rememberPagerState(pagtIndex, pageCount = {
                        serviceTagList.value?.size ?: 0
                    })
                    // This scope runs the tab-click scroll animations, which must be launched from
                    // a click handler rather than from composition.
                    val pScope = rememberCoroutineScope()
                    // The tab row, the pager and search mode are all drawn only after the tag list
                    // has loaded.
                    val tagList = serviceTagList.value
                    if (tagList != null) {
                        // Picking a video hands the result to `onMediaPicked`, which drives
                        // `uploadState`. A null result, such as a cancelled pick, is ignored.
                        val pickVideo = rememberMediaPickAction(MediaPickKind.Video) {
                            it?.let(viewModel::onMediaPicked)
                        }
                        // Tag mode and search mode replace each other. Leaving either branch drops
                        // its remembered state, and re-entering search mode runs its focus effect
                        // again.
                        if (!isSearchMode) {
                            // The search button is laid over the right end of the tab row inside
                            // this Box, so the tabs scroll underneath it.
                            Box {
                                // The built-in indicator and divider are removed. The selected tab
                                // is marked only by colour and font weight.
                                PrimaryScrollableTabRow(
                                    selectedTabIndex = pagt.currentPage,
                                    modifier = Modifier.align(Alignment.CenterStart),
                                    containerColor = Color.Transparent,
                                    edgePadding = 14.dp,
                                    indicator = {},
                                    divider = {},
                                    minTabWidth = 0.dp
                                ) {
                                    // The last tab gets 34dp of end padding instead of 20dp. This
                                    // extra room lets it scroll out from under the 52dp search
                                    // button that overlays the row's end.
                                    tagList.forEachIndexed { index, audioTag ->
                                        Tab(
                                            modifier = Modifier
                                                .wrapContentWidth()
                                                .padding(end = if (index == tagList.lastIndex) 34.dp else 20.dp)
                                                .indication(
                                                    remember { MutableInteractionSource() },
                                                    indication = null
                                                ),
                                            selected = index == pagt.currentPage,
                                            selectedContentColor = Color(0xFFF7F8FA),
                                            unselectedContentColor = Color(0xFF75787E),
                                            // 不产生任何交互事件，去掉点击效果
                                            interactionSource = remember {
                                                // This interaction source drops every interaction.
                                                // It has an empty flow and an `emit` that does
                                                // nothing, while `tryEmit` reports success so
                                                // callers do not retry. Together with the null
                                                // indication, it removes ripple and press effects
                                                // from the tabs.
                                                object : MutableInteractionSource {
                                                    override val interactions: Flow<Interaction> = emptyFlow()

                                                    override suspend fun emit(interaction: Interaction) {}

                                                    override fun tryEmit(interaction: Interaction): Boolean = true
                                                }
                                            },
                                            onClick = {
                                                pScope.launch {
                                                    // Clicking a tab animates the shared pager over
                                                    // 500ms. The `currentPage` collector below then
                                                    // stores the new tag id, so a tab click and a swipe
                                                    // take the same path.
                                                    pagt.animateScrollToPage(index, animationSpec = tween(500))
                                                }
                                            }
                                        ) {
                                            // The selected tab's label uses weight 600, and the
                                            // others use 400.
                                            Text(
                                                text = audioTag.name,
                                                modifier = Modifier.wrapContentSize(),
                                                style = TextStyle.Default.copy(
                                                    fontSize = 14.sp,
                                                    fontWeight = FontWeight(if (index == pagt.currentPage) 600 else 400),
                                                    textAlign = TextAlign.Start
                                                )
                                            )
                                        }
                                    }
                                }
                                // Tapping search switches the whole body to search mode. The
                                // gradient runs from transparent to the sheet's dark colour by 25%
                                // of the button width, so tabs fade out under the icon.
                                IconButton(
                                    onClick = {
                                        isSearchMode = true
                                    },
                                    modifier = Modifier
                                        .size(52.dp, 28.dp)
                                        .align(Alignment.CenterEnd)
                                        .background(
                                            Brush.horizontalGradient(
                                                0f to Color.Transparent,
                                                0.25f to Color(0xFF171B22)
                                            )
                                        ),
                                ) {
                                    Icon(
                                        imageVector = Icons.Filled.Search,
                                        contentDescription = null,
                                        tint = Color.White
                                    )
                                }
                            }
                            // 翻页时同步当前选中的标签
                            LaunchedEffect(pagt) {
                                // The pager first moves to the tag that is already selected.
                                serviceTagList.value?.indexOfFirst { it.id == serviceSelectedTagId.value }
                                    ?.takeIf { it >= 0 }?.let { pagt.scrollToPage(it) }
                                // Scrolling to the stored tag happens before this collector
                                // starts. `snapshotFlow` emits the current page at once, so
                                // collecting first would write the initial page's tag over the
                                // stored selection. Pages outside the list are skipped through
                                // `getOrNull`.
                                snapshotFlow { pagt.currentPage }.collect { page ->
                                    serviceTagList.value?.getOrNull(page)?.let {
                                        // Writing the tag id into the shared view model keeps the
                                        // selection across reopenings of the sheet.
                                        comfyuiViewModel.selectedAudioTag.value = it.id
                                    }
                                }
                            }
                            // Pages are keyed by tag id, falling back to the index, so a page
                            // keeps its state when tags are reordered.
                            HorizontalPager(
                                state = pagt,
                                key = { serviceTagList.value?.getOrNull(it)?.id ?: it }
                            ) { pageIndex: Int ->
                                val audioKey = serviceTagList.value?.get(pageIndex)?.id ?: ""
                                // The grid's scroll position is saved per tag id, so returning to
                                // a tag restores where it was scrolled to.
                                val lazyGridState =
                                    rememberSaveable(audioKey, saver = LazyGridState.Saver) { LazyGridState() }
                                // The paging flow is remembered per tag id. Calling `audioPaging`
                                // on each recomposition would create a new flow and restart
                                // loading.
                                val lazyPagingItems = remember(audioKey) {
                                    comfyuiViewModel.audioPaging(audioKey)
                                }.collectAsLazyPagingItems()
                                // Each grid has five fixed columns with 12dp gaps.
                                LazyVerticalGrid(
                                    columns = GridCells.Fixed(5),
                                    modifier = Modifier.fillMaxSize(),
                                    state = lazyGridState,
                                    contentPadding = PaddingValues(14.dp),
                                    verticalArrangement = Arrangement.spacedBy(12.dp),
                                    horizontalArrangement = Arrangement.spacedBy(12.dp)
                                ) {
                                    // 从视频中提取音频的本地项
                                    item {
                                        // The first cell is always the local video-extraction
                                        // tile, placed ahead of the tag's paged items. Its name
                                        // and URL come from the upload result, with a fixed
                                        // placeholder name before any upload.
                                        val uploadedFile = uploadState.value.getStateData()
                                        // Clicking this tile runs `pickVideo` through `onAction`.
                                        // A spinner shows while the upload state is Loading.
                                        AudioChoiceChip(
                                            modifier = Modifier
                                                .width(60.dp)
                                                .wrapContentHeight(),
                                            rp = comfyuiViewModel,
                                            model = viewModel,
                                            pojo = AudioPojo(
                                                "LOCAL_ID",
                                                uploadedFile?.name ?: "视频提取",
                                                uploadState.value.getStateData()?.url
                                            ),
                                            isLoading = uploadState.value is UiState.Loading,
                                            isSelected = uploadState.value.getStateData() != null &&
                                                uploadState.value.getStateData()?.url == selectedPojoState.value?.url,
                                            isPlaying = !serviceAudioFlow.value.isNullOrEmpty() &&
                                                serviceAudioFlow.value == uploadState.value.getStateData()?.url,
                                            itf = itf,
                                            onAction = pickVideo
                                        )
                                    }
                                    // Placeholder slots, which are null while a page loads, take a
                                    // grid cell but draw nothing in tag pages.
                                    items(lazyPagingItems.itemCount) { index ->
                                        val item = lazyPagingItems[index]
                                        if (item != null) {
                                            AudioChoiceChip(
                                                modifier = Modifier
                                                    .width(60.dp)
                                                    .wrapContentHeight(),
                                                rp = comfyuiViewModel,
                                                model = viewModel,
                                                pojo = item,
                                                isSelected = selectedPojoState.value?.url == item.url,
                                                isPlaying = selectedPojoState.value?.url == item.url && serviceAudioFlow.value == item.url,
                                                itf = itf
                                            )
                                        }
                                    }
                                }
                            }
                        } else {
                            // The search field writes straight into `audioSearchKey`, and
                            // `audioSearch` below is read from the same view model.
                            val searchKey = comfyuiViewModel.audioSearchKey.collectAsStateWithLifecycle()
                            // There is no key, so the grid position is shared by all searches. It
                            // is lost when search mode is left, because this branch leaves
                            // composition.
                            val lazyGridState = rememberSaveable(saver = LazyGridState.Saver) { LazyGridState() }
                            Row(
                                horizontalArrangement = Arrangement.SpaceBetween,
                                verticalAlignment = Alignment.CenterVertically,
                            ) {
                                // The field is a 40dp pill. Setting line height equal to font
                                // size, trimming both sides and dropping font padding centres a
                                // single line of text vertically.
                                BasicTextField(
                                    searchKey.value, { comfyuiViewModel.audioSearchKey.value = it },
                                    modifier = Modifier
                                        .padding(start = 14.dp)
                                        .weight(1f)
                                        .height(40.dp)
                                        .clip(RoundedCornerShape(100.dp))
                                        .background(Color.White.copy(alpha = 0.06f))
                                        .focusRequester(focusRequester),
                                    textStyle = LocalTextStyle.current.copy(
                                        color = Color(0xFFC9CDD4),
                                        lineHeight = LocalTextStyle.current.fontSize,
                                        platformStyle = PlatformTextStyle(includeFontPadding = false),
                                        lineHeightStyle = LineHeightStyle(
                                            alignment = LineHeightStyle.Alignment.Center,
                                            trim = LineHeightStyle.Trim.Both
                                        )
                                    ),
                                    keyboardOptions = KeyboardOptions(
                                        keyboardType = KeyboardType.Text, imeAction = ImeAction.Search
                                    ),
                                    singleLine = true,
                                    cursorBrush = SolidColor(Color.White),
                                    decorationBox = { innerTextField ->
                                        Row(
                                            modifier = Modifier
                                                .fillMaxSize()
                                                .padding(horizontal = 14.5.dp),
                                            verticalAlignment = Alignment.CenterVertically,
                                        ) {
                                            LazyImage(
                                                R.mipmap.ic_search, modifier = Modifier.size(15.dp),
                                                colorFilter = ColorFilter.tint(textSecondary_75787E)
                                            )
                                            Spacer(Modifier.width(12.dp))
                                            // The placeholder and the inner text field share this
                                            // Box. The placeholder is drawn first, so the cursor
                                            // sits over it while the key is empty.
                                            Box(
                                                Modifier
                                                    .weight(1f)
                                                    .fillMaxHeight(),
                                                contentAlignment = Alignment.CenterStart
                                            ) {
                                                if (searchKey.value.isEmpty()) {
                                                    Text(
                                                        text = "搜索声音",
                                                        style = LocalTextStyle.current.copy(
                                                            color = textAuxiliary_75787E,
                                                            fontSize = 14.sp,
                                                            fontWeight = FontWeight(400)
                                                        )
                                                    )
                                                }
                                                innerTextField()
                                            }
                                        }
                                    }
                                )
                                // 进入搜索时自动聚焦并弹出键盘
                                LaunchedEffect(Unit) {
                                    // The effect runs after composition, so the focus requester is
                                    // already attached to the field when focus is requested. The
                                    // keyboard controller may be null, and then nothing is shown.
                                    focusRequester.requestFocus()
                                    localSoftwareKeyboardController?.show()
                                }
                                // Cancel clears the shared search key and leaves search mode. The
                                // search results and the empty tip therefore do not carry over to
                                // the next search.
                                Button(
                                    onClick = {
                                        comfyuiViewModel.audioSearchKey.value = ""
                                        isSearchMode = false
                                    },
                                    modifier = Modifier.width(54.dp),
                                    colors = ButtonDefaults.buttonColors(
                                        containerColor = Color.Transparent,
                                        contentColor = Color(0xFFC9CDD4)
                                    ),
                                    contentPadding = PaddingValues(horizontal = 0.dp)
                                ) {
                                    Text(text = "取消", fontSize = 14.sp)
                                }
                            }
                            // Results are collected on every composition of search mode. The grid
                            // is drawn only when at least one item exists.
                            val searchItems = comfyuiViewModel.audioSearch.collectAsLazyPagingItems()
                            Box(Modifier.fillMaxSize()) {
                                if (searchItems.itemCount > 0) {
                                    LazyVerticalGrid(
                                        columns = GridCells.Fixed(5),
                                        modifier = Modifier
                                            .padding(top = 8.dp)
                                            .fillMaxSize(),
                                        state = lazyGridState,
                                        contentPadding = PaddingValues(14.dp, 6.dp, 14.dp, 14.dp),
                                        verticalArrangement = Arrangement.spacedBy(12.dp),
                                        horizontalArrangement = Arrangement.spacedBy(12.dp)
                                    ) {
                                        // In search results, a null placeholder shows a fixed
                                        // loading text in its cell instead of staying blank.
                                        items(searchItems.itemCount) { index ->
                                            val item = searchItems[index]
                                            if (item != null) {
                                                // `animateItem` animates cells as results change,
                                                // and `keyword` passes the current search key to the
                                                // chip.
                                                AudioChoiceChip(
                                                    modifier = Modifier
                                                        .width(60.dp)
                                                        .wrapContentHeight()
                                                        .animateItem(),
                                                    rp = comfyuiViewModel,
                                                    model = viewModel,
                                                    pojo = item,
                                                    isSelected = selectedPojoState.value?.url == item.url,
                                                    isPlaying = selectedPojoState.value?.url == item.url && serviceAudioFlow.value == item.url,
                                                    itf = itf,
                                                    keyword = serviceSearchKey.value
                                                )
                                            } else {
                                                Text(
                                                    text = "加载中..",
                                                    modifier = Modifier
                                                        .width(60.dp)
                                                        .wrapContentHeight(),
                                                )
                                            }
                                        }
                                    }
                                }
                                // 有搜索关键字但无结果时延迟显示空提示
                                if (searchItems.itemCount == 0 && serviceSearchKey.value.isNotEmpty()) {
                                    // The flag starts false each time this empty-result block
                                    // enters composition, and the effect below sets it true.
                                    // AnimatedVisibility therefore fades the tip in after a 1000ms
                                    // delay over 300ms, which avoids a flash while the first page
                                    // loads.
                                    val showEmptyTip = remember { mutableStateOf(false) }
                                    Column(
                                        modifier = Modifier
                                            .wrapContentSize()
                                            .align(Alignment.Center),
                                        verticalArrangement = Arrangement.Center,
                                        horizontalAlignment = Alignment.CenterHorizontally
                                    ) {
                                        // The exit is `None`, so the tip vanishes at once when
                                        // results arrive and this block leaves composition.
                                        AnimatedVisibility(
                                            visible = showEmptyTip.value,
                                            modifier = Modifier.wrapContentSize(),
                                            enter = fadeIn(tween(300, 1000)),
                                            exit = ExitTransition.None
                                        ) {
                                            Text(
                                                text = "暂无相关声音",
                                                color = textAuxiliary_75787E,
                                                fontSize = 13.sp,
                                            )
                                        }
                                    }
                                    // The effect is keyed on the search key and the item count.
                                    // Once the flag is already true, a new empty key sets it true
                                    // again and no second fade plays.
                                    LaunchedEffect(serviceSearchKey.value, searchItems.itemCount) {
                                        showEmptyTip.value = true
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
    }
}
