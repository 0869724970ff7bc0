/*
 * Renders the digital-human asset tabs as two-column grids, one screen for personal assets and one
 * for team assets. Each page screen reads list state from a DigitalHumanResourceViewModel and
 * batch-mode and top-area state from an activity-scoped MineCenterViewModel. It wraps
 * DigitalHumanList in a swipe-refresh container and hands it a remembered load-more action.
 * DigitalHumanList picks skeleton, login prompt, empty or grid content from the resource status,
 * and asks for the next page when a cell near the end is composed. DigitalHumanCard draws one
 * cover with queued, progress or failure overlays, and adds batch selection and a rename/delete
 * menu only for personal assets.
 */
package com.selretix.chanjing.ui.navigation.mine.digitalhuman

import com.selretix.chanjing.nav.CustomHumanAssetScope
import android.content.Intent
import androidx.compose.foundation.lazy.grid.LazyGridScope
import com.selretix.chanjing.app.manager.LoginManager
import com.selretix.component.dh.v.activity.DigitalHumanIntroduceActivity
import androidx.activity.compose.LocalActivity
import androidx.compose.foundation.background
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyGridState
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.lazy.grid.rememberLazyGridState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.constraintlayout.compose.Dimension
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner
import coil3.compose.SubcomposeAsyncImage
import com.selretix.chanjing.R
import com.selretix.chanjing.entity.custom.CustomDigitalPersonItem
import com.selretix.chanjing.manager.rememberTaskProgress
import com.selretix.chanjing.ui.common.ext.throttleClickable
import com.selretix.chanjing.ui.common.refresh.ComposeRefreshHeader
import com.selretix.chanjing.ui.components.outputs.CustomCircularProgressIndicator
import com.selretix.chanjing.ui.navigation.material.element.EmptyListWithTitleUI
import com.selretix.chanjing.ui.navigation.mine.BatchManagerState
import com.selretix.chanjing.ui.navigation.mine.MineCenterViewModel
import com.selretix.chanjing.ui.navigation.mine.ResourceCategory
import com.selretix.chanjing.ui.navigation.mine.itf.MineScreenItf
import com.selretix.chanjing.ui.navigation.mine.status.ResourceStatus
import com.selretix.chanjing.ui.navigation.mine.video.MoreActionPopup
import com.selretix.chanjing.ui.theme.dangerBg_431B1B
import com.selretix.chanjing.ui.theme.dangerText_D3433E
import com.selretix.chanjing.ui.theme.textImportant_F7F8FA
import com.selretix.chanjing.ui.theme.textNextEmphasis_C9CDD4
import com.loren.component.view.composesmartrefresh.SmartSwipeRefresh
import com.loren.component.view.composesmartrefresh.SmartSwipeStateFlag
import com.loren.component.view.composesmartrefresh.rememberSmartSwipeRefreshState
import org.koin.compose.viewmodel.koinViewModel

/** Six identical placeholder cells while the list loads. */
private fun LazyGridScope.loadingShimmerItems() {
    // Inside the item lambda, this is the lazy grid item scope; it is passed on to
    // renderShimmerItem together with the index, which runs from 0 to 5.
    items(6) { renderShimmerItem(this, it) }
}

/**
 * Starts the login flow from the UnLogin empty state and passes a fixed source label to
 * LoginManager.
 */
private fun toLogin(activity: FragmentActivity) {
    LoginManager.startAuthActivity(activity, "数字人")
}

/** Opens the introduction screen where a custom digital human is made. */
private fun toCreateDigitalHuman(activity: FragmentActivity) {
    // Builds an explicit Intent, so the target is fixed by class and not resolved through intent
    // filters.
    activity.startActivity(Intent().setClass(activity, DigitalHumanIntroduceActivity::class.java))
}

/**
 * Chooses what the grid area shows from status, and paging depends on the caller. updateListData
 * is called at most once per composition of the trigger cell, and isLastPage must turn true once
 * the last page has arrived, or requests keep coming as new pages extend the list.
 */
@Composable
fun DigitalHumanList(
    digitalHumanListState: LazyGridState,
    resourceCategory: ResourceCategory,
    status: ResourceStatus,
    digitalHumanList: List<CustomDigitalPersonItem>,
    model: MineCenterViewModel,
    isLastPage: Boolean,
    updateListData: () -> Unit,
    itf: MineScreenItf?
) {
    // The cast throws if there is no hosting activity or if the host is not a FragmentActivity.
    // The navigation helpers below need the activity.
    val activity: FragmentActivity = LocalActivity.current as FragmentActivity
    // Each status maps to one layout: UnInit and Loading show the shimmer grid, UnLogin shows a
    // login prompt, SuccessAndEmpty shows an empty prompt, and Success shows the real grid.
    when (status) {
        ResourceStatus.UnInit, ResourceStatus.Loading -> {
            // 显示骨架屏/加载动画
            LazyVerticalGrid(
                columns = GridCells.Fixed(2),
                modifier = Modifier.fillMaxHeight(),
                state = digitalHumanListState,
                contentPadding = PaddingValues(horizontal = 8.dp, vertical = 12.dp),
                verticalArrangement = Arrangement.spacedBy(12.dp),
                horizontalArrangement = Arrangement.spacedBy(8.dp),
            ) {
                // The skeleton reuses digitalHumanListState, so the scroll position stays with the
                // same state object when the real grid replaces it.
                loadingShimmerItems()
            }
        }

        ResourceStatus.Fail -> {
        }

        ResourceStatus.UnLogin -> {
            // 空列表
            LazyColumn {
                item {
                    // The action button opens the login flow; no list is shown until status leaves
                    // UnLogin.
                    EmptyListWithTitleUI("快登录查看资产吧～", "立即登录") {
                        toLogin(activity)
                    }
                }
            }
        }

        ResourceStatus.SuccessAndEmpty -> {
            // 空列表
            LazyColumn {
                item {
                    // Only the Person category gets an action label and a working click; the Team
                    // category passes an empty label, and its click handler does nothing.
                    EmptyListWithTitleUI("还没有资产哦～", if (resourceCategory == ResourceCategory.Person) "立即创建" else "") {
                        if (resourceCategory == ResourceCategory.Person) {
                            toCreateDigitalHuman(activity)
                        }
                    }
                }
            }
        }

        ResourceStatus.Success -> {
            // Success with an empty list shows the same prompt as SuccessAndEmpty, so both states
            // look the same to the user. Here the prompt is drawn directly rather than inside a
            // LazyColumn.
            if (digitalHumanList.isEmpty()) {
                EmptyListWithTitleUI("还没有资产哦～", if (resourceCategory == ResourceCategory.Person) "立即创建" else "") {
                    if (resourceCategory == ResourceCategory.Person) {
                        toCreateDigitalHuman(activity)
                    }
                }
            } else {
                // This grid sets no verticalArrangement; each card adds its own bottom padding of
                // 12dp instead.
                LazyVerticalGrid(
                    columns = GridCells.Fixed(2),
                    modifier = Modifier.fillMaxHeight(),
                    state = digitalHumanListState,
                    contentPadding = PaddingValues(horizontal = 8.dp, vertical = 12.dp),
                    horizontalArrangement = Arrangement.spacedBy(8.dp),
                ) {
                    // count is read when the grid content lambda runs, so the trigger index below
                    // moves forward each time a new page lengthens the list.
                    val count = digitalHumanList.size
                    items(count) { index ->
                        DigitalHumanCard(resourceCategory, digitalHumanList[index], model, itf)
                        // 距离列表末尾 6 项时加载下一页
                        if (!isLastPage && count > 6 && index == count - 6) {
                            // The Unit key runs the effect once each time that cell enters
                            // composition. Scrolling the cell away and back can run it again, so
                            // updateListData is expected to cope with repeat calls.
                            LaunchedEffect(Unit) {
                                updateListData()
                            }
                        }
                    }
                }
            }
        }
    }
}

/**
 * Lays out one asset cell with ConstraintLayout: the cover, an optional check mark at its top end,
 * the name below it, and, for Person assets, a more button level with the name.
 */
@Composable
fun DigitalHumanCard(
    resourceCategory: ResourceCategory,
    item: CustomDigitalPersonItem,
    model: MineCenterViewModel,
    itf: MineScreenItf? = null,
) {
    val activity: FragmentActivity = LocalActivity.current as FragmentActivity
    // The delegated value drives what is drawn, such as the check mark and whether the menu is
    // shown. The click handler below reads the flow's current value directly instead.
    val batchManagerState by model.batchManagerState.collectAsStateWithLifecycle<BatchManagerState>()
    // Throws IllegalStateException with this message when no ViewModelStoreOwner is in scope.
    val currentOwner: ViewModelStoreOwner = checkNotNull(LocalViewModelStoreOwner.current) {
        "No ViewModelStoreOwner was provided via LocalViewModelStoreOwner"
    }
    // Resolved against the same owner as the page screen, so the card gets the same view model
    // instance that holds the list, and rename and delete act on that state.
    val digitalHumanResourceViewModel = koinViewModel<DigitalHumanResourceViewModel>(
        viewModelStoreOwner = currentOwner
    )
    ConstraintLayout(modifier = Modifier.padding(bottom = 12.dp)) {
        // All four references are created on every pass, but check and more are only constrained
        // when their composables are drawn.
        val (cover, title, check, more) = createRefs()
        // The aspect ratio of 0.76 sets the height from the width; a 100dp-wide cell is about
        // 131.6dp tall.
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .aspectRatio(0.76f)
                .clip(RoundedCornerShape(12.dp))
                .background(Color.White.copy(alpha = 0.06f))
                .throttleClickable {
                    // Taps toggle selection only for Person assets in batch mode; every other tap
                    // opens the asset through itf. The asset scope is TEAM for the Team category
                    // and PERSON otherwise.
                    if (model.batchManagerState.value.inBatchMode && resourceCategory == ResourceCategory.Person) {
                        model.toggleDigitalPersonSelected(item.id)
                    } else {
                        itf?.onAssetSelected(item, if (resourceCategory == ResourceCategory.Team) CustomHumanAssetScope.TEAM else CustomHumanAssetScope.PERSON)
                    }
                }
                .constrainAs(cover) {
                    top.linkTo(parent.top)
                    start.linkTo(parent.start)
                },
            contentAlignment = Alignment.Center
        ) {

            // The loading and error slots are empty, so the parent's faint white background stays
            // visible until the image loads or when it fails.
            SubcomposeAsyncImage(
                model = item.picUrl,
                contentDescription = null,
                modifier = Modifier
                    .fillMaxSize()
                    .background(Color.Transparent),
                loading = {
                },
                error = {
                },
                contentScale = ContentScale.Crop,
            )
            // 状态
            val transparentTaskId = item.transparentTaskId
            // Only the first matching branch is drawn, so the order sets priority. For example, an
            // item with status 1 and transparentStatus 3 shows the progress ring and no failure
            // badge, while status 0 with transparentStatus 3 shows the background-failure badge.
            when {
                // Queued items get a 40% black scrim over the whole cover with centered text and
                // no progress.
                item.status == -1 -> {
                    Box(modifier = Modifier
                        .matchParentSize()
                        .align(Alignment.Center)
                        .background(Color.Black.copy(alpha = 0.4f)),
                        contentAlignment = Alignment.TopStart
                    ) {
                        Text(
                            text = "正在排队...",
                            modifier = Modifier.align(Alignment.Center),
                            color = textImportant_F7F8FA,
                            style = TextStyle(fontSize = 12.sp, lineHeight = 12.sp)
                        )
                    }
                }


                item.status == 1 -> {
                    Box(modifier = Modifier
                        .matchParentSize()
                        .align(Alignment.Center)
                        .background(Color.Black.copy(alpha = 0.4f)),
                        contentAlignment = Alignment.TopStart
                    ) {
                        // item.progress is a percentage, so 45 becomes 0.45 of the ring. The
                        // unnamed last argument is the list of gradient colors for the ring.
                        CustomCircularProgressIndicator(
                            progress = item.progress / 100f,
                            modifier = Modifier
                                .size(50.dp)
                                .align(Alignment.Center),
                            indicatorColor = Color(0xFFFF1969),
                            trackColor = textNextEmphasis_C9CDD4,
                            strokeWidth = 4.dp,
                            listOf(Color(0xFFFF5500), Color(0xFFFF1969))
                        )

                        Text(
                            text = "${item.progress}%",
                            modifier = Modifier
                                .padding(horizontal = 4.dp, vertical = 1.dp)
                                .align(Alignment.Center),
                            color = textImportant_F7F8FA,
                            style = TextStyle(fontSize = 10.sp, lineHeight = 11.sp)
                        )
                    }
                }

                // This branch needs both the flag and a non-empty task id, because the id is the
                // key for polling progress. A flag of 1 with no id falls through to the failure
                // check.
                item.transparentStatus == 1 && !transparentTaskId.isNullOrEmpty() -> {
                    // Progress comes from rememberTaskProgress for this id, not from the item, and
                    // is read as a percentage below.
                    val progress = rememberTaskProgress(transparentTaskId)
                    Box(
                        modifier = Modifier
                            .matchParentSize()
                            .align(Alignment.Center)
                            .background(Color.Black.copy(alpha = 0.4f)),
                        contentAlignment = Alignment.TopStart
                    ) {
                        CustomCircularProgressIndicator(
                            progress = progress / 100f,
                            modifier = Modifier
                                .size(50.dp)
                                .align(Alignment.Center),
                            indicatorColor = Color(0xFFFF1969),
                            trackColor = textNextEmphasis_C9CDD4,
                            strokeWidth = 4.dp,
                            listOf(Color(0xFFFF5500), Color(0xFFFF1969))
                        )

                        Text(
                            text = "${progress}%",
                            modifier = Modifier
                                .padding(horizontal = 4.dp, vertical = 1.dp)
                                .align(Alignment.Center),
                            color = textImportant_F7F8FA,
                            style = TextStyle(fontSize = 10.sp, lineHeight = 11.sp)
                        )

                        // The top padding of 70dp pushes the label's center about 35dp below the
                        // box center, which puts it under the 50dp ring (radius 25dp) rather than
                        // over it.
                        Text(
                            text = "移除背景中",
                            modifier = Modifier
                                .padding(top = 70.dp)
                                .align(Alignment.Center),
                            color = textImportant_F7F8FA,
                            style = TextStyle(fontSize = 11.sp, lineHeight = 11.sp)
                        )
                    }
                }

                // Failure is shown as a small badge in the top-left corner with no scrim.
                // transparentStatus 3 gets the background-failure text even when status is also 4
                // or 5.
                item.status == 4 || item.status == 5 || item.transparentStatus == 3 -> {
                    Box(
                        modifier = Modifier
                            .padding(8.dp)
                            .wrapContentSize()
                            .align(Alignment.TopStart)
                            .background(dangerBg_431B1B, RoundedCornerShape(22.dp)),
                        contentAlignment = Alignment.TopStart
                    ) {
                        Text(
                            text = if (item.transparentStatus == 3) "背景处理失败" else "失败",
                            modifier = Modifier
                                .padding(horizontal = 8.dp, vertical = 3.dp)
                                .align(Alignment.Center),
                            color = dangerText_D3433E,
                            fontSize = 12.sp
                        )
                    }
                }
            }
        }
        // The check mark appears only for Person assets in batch mode. Its state comes from
        // whether the item id is in the selected set that toggleDigitalPersonSelected updates.
        if (resourceCategory == ResourceCategory.Person && batchManagerState.inBatchMode) {
            val digitalPersonChecked =
                batchManagerState.selectedDigitalPersonIds.contains(item.id)
            // The 38dp size minus 9dp of padding on each side leaves a 20dp icon, which keeps a
            // larger touch area around a small glyph.
            Image(
                painter = painterResource(
                    if (digitalPersonChecked) R.drawable.ic_custom_checked else R.drawable.ic_custom_unchecked
                ),
                contentDescription = "选择",
                modifier = Modifier
                    .size(38.dp)
                    .padding(9.dp)
                    .constrainAs(check) {
                        top.linkTo(cover.top)
                        end.linkTo(cover.end)
                    }
            )
        }

        Text(
            text = item.name,
            modifier = Modifier
                .padding(start = 4.dp, top = 8.dp, end = 14.dp)
                .constrainAs(title) {
                    // For Person assets the title is stretched to the cover width, and its 14dp
                    // end padding leaves room for the more button. For Team assets the width
                    // follows the text, capped at one line.
                    top.linkTo(cover.bottom)
                    start.linkTo(cover.start)
                    if (resourceCategory == ResourceCategory.Person) {
                        end.linkTo(cover.end)
                        width = Dimension.fillToConstraints
                    }
                },
            color = Color(0xFF757A7E),
            fontSize = 13.sp,
            overflow = TextOverflow.Ellipsis,
            textAlign = TextAlign.Start,
            lineHeight = 13.sp,
            maxLines = 1
        )

        if (resourceCategory == ResourceCategory.Person) {
            // The menu's expanded flag lives per card, so opening one card's menu leaves the
            // others closed.
            var expanded by remember { mutableStateOf(false) }
            Box(
                modifier = Modifier.constrainAs(more) {
                    // Linking both the top and bottom edges to the title centers the button
                    // vertically on the name row, at the far end of the cell.
                    top.linkTo(title.top)
                    bottom.linkTo(title.bottom)
                    end.linkTo(parent.end)
                }
            ) {
                // In batch mode the popup and icon are not composed at all, so rename and delete
                // can't run while a selection is in progress.
                if (!batchManagerState.inBatchMode) {
                    // Each action closes the popup before calling the view model, so the menu is
                    // gone whether or not the action opens further UI.
                    MoreActionPopup(
                        expanded = expanded,
                        onDismiss = {
                            expanded = false
                        },
                        onRename = {
                            expanded = false
                            digitalHumanResourceViewModel.renameDigitalHuman(activity, item)
                        },
                        onDelete = {
                            expanded = false
                            digitalHumanResourceViewModel.deleteDigitalHuman(activity, item)
                        },
                        modifier = Modifier
                            .align(Alignment.BottomStart)
                            .background(Color.Transparent)
                    )
                    Icon(
                        painter = painterResource(R.drawable.ic_more),
                        contentDescription = "更多",
                        tint = Color(0xFF757A7E),
                        modifier = Modifier
                            .size(24.dp)
                            .throttleClickable {
                                // The throttled click only opens the popup; MoreActionPopup reads
                                // expanded on the next recomposition.
                                expanded = true
                            }
                            .padding(vertical = 4.dp)
                    )
                }
            }
        }
    }
}

/**
 * Personal asset tab. It reads DigitalHumanResourceViewModel.state, refreshes the Person category,
 * and passes 0 to the load-more action.
 */
@Composable
fun DigitalHumanPageScreen(itf: MineScreenItf) {
    val activity: FragmentActivity = LocalActivity.current as FragmentActivity
    // Scoped to the activity, so this MineCenterViewModel and its batch and top-area state are
    // shared with every screen in the same activity.
    val model: MineCenterViewModel = koinViewModel(viewModelStoreOwner = activity)
    val currentOwner: ViewModelStoreOwner = checkNotNull(LocalViewModelStoreOwner.current) {
        "No ViewModelStoreOwner was provided via LocalViewModelStoreOwner"
    }
    val digitalHumanResourceViewModel = koinViewModel<DigitalHumanResourceViewModel>(
        viewModelStoreOwner = currentOwner
    )
    val mineCenterUiStates by model.state.collectAsStateWithLifecycle()
    val digitalHumanStates by digitalHumanResourceViewModel.state.collectAsStateWithLifecycle()
    val digitalHumanListState = rememberLazyGridState()
    val smartRefreshState = rememberSmartSwipeRefreshState()
    // Runs when the screen is first composed and again whenever update changes; setting SUCCESS
    // ends the refreshing state of the header after a reload.
    LaunchedEffect(digitalHumanStates.update) {
        smartRefreshState.setRefreshFlag(SmartSwipeStateFlag.SUCCESS)
    }
    // Re-run when status, isLastPage or topAreaCompleteShow changes. topAreaCompleteShow is read as it stands at
    // that moment. Pull-to-refresh is allowed only on a successful load with the top area fully
    // shown. Load-more stays off, so paging comes only from the grid's own trigger.
    LaunchedEffect(digitalHumanStates.status, digitalHumanStates.isLastPage, mineCenterUiStates.topAreaCompleteShow) {
        smartRefreshState.setEnableRefresh(
            digitalHumanStates.status == ResourceStatus.Success && mineCenterUiStates.topAreaCompleteShow
        )
        smartRefreshState.setEnableLoadMore(
            false
        )
    }
    // A pull calls loadCategory for Person. The header stays in its refreshing state until the
    // update effect above sets the SUCCESS flag.
    SmartSwipeRefresh(
        state = smartRefreshState,
        onRefresh = {
            digitalHumanResourceViewModel.loadCategory(ResourceCategory.Person)
        },
        headerContent = {
            ComposeRefreshHeader(smartRefreshState.refreshFlag)
        }
    ) {
        // remember keyed on the view model keeps one action instance across recompositions, so
        // DigitalHumanList gets a stable callback unless the view model changes.
        DigitalHumanList(
            digitalHumanListState, ResourceCategory.Person, digitalHumanStates.status, digitalHumanStates.digitalHumanList, model, digitalHumanStates.isLastPage,
            remember(digitalHumanResourceViewModel) { DigitalHumanLoadMoreAction(digitalHumanResourceViewModel, 0) },
            itf = itf
        )
    }
}

/**
 * Team tab, built like the personal screen but reading teamState, refreshing the Team category and
 * passing 1 to the load-more action. Because of the category, its cards have no batch selection
 * and no more menu.
 */
@Composable
fun TeamDigitalHumanPageScreen(itf: MineScreenItf) {
    val activity: FragmentActivity = LocalActivity.current as FragmentActivity
    val model: MineCenterViewModel = koinViewModel(viewModelStoreOwner = activity)
    val currentOwner: ViewModelStoreOwner = checkNotNull(LocalViewModelStoreOwner.current) {
        "No ViewModelStoreOwner was provided via LocalViewModelStoreOwner"
    }
    val digitalHumanResourceViewModel = koinViewModel<DigitalHumanResourceViewModel>(
        viewModelStoreOwner = currentOwner
    )
    val mineCenterUiStates by model.state.collectAsStateWithLifecycle()
    // teamState is collected here instead of state, so the two tabs keep separate lists, statuses
    // and paging flags inside one view model.
    val digitalHumanStates by digitalHumanResourceViewModel.teamState.collectAsStateWithLifecycle()
    val digitalHumanListState = rememberLazyGridState()
    val smartRefreshState = rememberSmartSwipeRefreshState()
    LaunchedEffect(digitalHumanStates.update) {
        smartRefreshState.setRefreshFlag(SmartSwipeStateFlag.SUCCESS)
    }
    // This uses the same rule as the personal screen: refresh is on only after a successful load
    // with the top area fully shown, and load-more stays off.
    LaunchedEffect(digitalHumanStates.status, digitalHumanStates.isLastPage, mineCenterUiStates.topAreaCompleteShow) {
        smartRefreshState.setEnableRefresh(
            digitalHumanStates.status == ResourceStatus.Success && mineCenterUiStates.topAreaCompleteShow
        )
        smartRefreshState.setEnableLoadMore(
            false
        )
    }
    // A pull calls loadCategory for Team; completion is signalled by the change of
    // teamState.update that the effect above watches.
    SmartSwipeRefresh(
        state = smartRefreshState,
        onRefresh = {
            digitalHumanResourceViewModel.loadCategory(ResourceCategory.Team)
        },
        headerContent = {
            ComposeRefreshHeader(smartRefreshState.refreshFlag)
        }
    ) {
        // Team cards get ResourceCategory.Team, so taps always open the asset with the TEAM scope,
        // even while batch mode is on.
        DigitalHumanList(
            digitalHumanListState, ResourceCategory.Team, digitalHumanStates.status, digitalHumanStates.digitalHumanList, model, digitalHumanStates.isLastPage,
            remember(digitalHumanResourceViewModel) { DigitalHumanLoadMoreAction(digitalHumanResourceViewModel, 1) },
            itf = itf
        )
    }
}
