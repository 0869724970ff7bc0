/*
 * Shows public digital humans in a horizontal pager with one page per category string, each page
 * backed by that category's list flow and loading flow from PubHumanViewModel. A page asks for its
 * first batch when it first appears. It shows a shimmer while loading, an empty state when the
 * list is empty, and otherwise a two-column grid that asks for the next batch as the user nears
 * its end. Each grid item opens a detail sheet when tapped and has a favourite toggle that runs
 * only after a login check.
 */
package com.selretix.chanjing.ui.navigation.material.human

import androidx.activity.compose.LocalActivity
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.lazy.grid.rememberLazyGridState
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.PagerState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.selretix.chanjing.R
import com.selretix.chanjing.entity.editor.DPListData
import com.selretix.chanjing.entity.editor.EditorDPModel
import com.selretix.chanjing.ext.checkLoginAndDo
import com.selretix.chanjing.ext.toast
import com.selretix.chanjing.ui.common.components.LazyImage
import com.selretix.chanjing.ui.common.ext.throttleClickable
import com.selretix.chanjing.ui.navigation.material.element.EmptyListWithTitleUI
import com.selretix.chanjing.ui.navigation.vm.PubHumanViewModel
import kotlinx.coroutines.launch
import org.koin.compose.viewmodel.koinViewModel

/** The last loaded page is the last one the server has (no page loaded yet counts as not at the bottom). */
private val DPListData.reachedBottom: Boolean
    get() = pageInfo?.let { it.page >= it.totalPage } ?: false

/** Opens the public digital human's detail sheet over [activity]. */
internal fun openPubHumanDetail(activity: FragmentActivity, model: EditorDPModel) {
    // The model is set inside apply before showIn, so the dialog already holds its EditorDPModel
    // when it is shown.
    PubHumanDetailBottomDialog().apply { mEditorDPModel = model }.showIn(activity)
}

/**
 * Each pager index picks its category from list, so the pager state's page count must not be
 * larger than list.size, or list[page] goes out of bounds.
 */
@Composable
fun PubHumanListPager(state: PagerState, list: List<String>) {
    val model = koinViewModel<PubHumanViewModel>()
    HorizontalPager(
        state = state, modifier = Modifier.fillMaxSize(),
    ) { page ->
        val person = list[page]
        // The flow is looked up by category, so each page reads its own list and paging info, even
        // if two pages are composed at once.
        val stateFlow = model.getPersonListFlow(person).collectAsStateWithLifecycle()
        // This effect runs each time the page enters composition. The pageInfo null check stops a
        // fetch when data has already arrived, and the "筛选" category is never fetched here. The
        // true flag is passed only here; the paging trigger below passes false.
        LaunchedEffect(Unit) {
            if (stateFlow.value.pageInfo == null && person != "筛选") {
                model.requestPublicDigitalPersons(person, true)
            }
        }
        val persons = stateFlow.value.list
        // Reading stateFlow.value inside derivedStateOf means readers recompose only when the
        // bottom flag flips, not on every list emission. For example, pageInfo page 3 of totalPage
        // 3 gives true and stops further paging requests.
        val reachedBottom by remember {
            derivedStateOf { stateFlow.value.reachedBottom }
        }
        // While this flag is true the shimmer replaces the list, even if items are already loaded.
        val shimmer = model.getLoadingFlow(person).collectAsStateWithLifecycle().value

        if (shimmer) {
            PubHumanListShimmerUI()
        } else {
            if (persons.isEmpty()) {
                // An empty "收藏" category gets an action that jumps back to the first page. Any
                // other empty category shows only the text.
                if ("收藏" == person) {
                    val scope = rememberCoroutineScope()
                    EmptyListWithTitleUI(
                        text = "暂无收藏内容～",
                        actionText = "去收藏",
                        onClick = {
                            scope.launch {
                                // scrollToPage is a suspend function, so it runs in the
                                // composition-bound scope, which is cancelled if this branch
                                // leaves composition.
                                state.scrollToPage(0)
                            }
                        }
                    )
                } else {
                    EmptyListWithTitleUI(
                        text = "暂无内容～"
                    )
                }
            } else {
                // This grid state is remembered per page slot, so each category keeps its own
                // scroll position while its page stays composed.
                val listState = rememberLazyGridState()

                LazyVerticalGrid(
                    columns = GridCells.Fixed(2), modifier = Modifier
                        .fillMaxSize()
                        .padding(
                            start = 4.dp, top = 12.dp, end = 4.dp, bottom = 0.dp
                        ), state = listState
                ) {
                    // Items are addressed by index, so the paging check below can compare each
                    // index against the current list size.
                    items(persons.size) { index ->
                        val humanItem = persons[index]
                        PubHumanListItem(humanItem)
                        // load the next page when the fourth-to-last item becomes visible
                        if (!reachedBottom && persons.size > 4 && index == persons.size - 4) {
                            // This effect runs each time the trigger item is composed. For
                            // example, with 20 items, index 16 fires a request; once 40 are
                            // loaded, the trigger moves to index 36. Lists of 4 or fewer items
                            // never trigger paging, and neither do lists that have reached the
                            // bottom.
                            LaunchedEffect(Unit) {
                                model.requestPublicDigitalPersons(person, false)
                            }
                        }
                    }
                }
            }
        }
    }
}

@Composable
fun PubHumanListItem(model: EditorDPModel) {
    // The cast requires that the composable is hosted in a FragmentActivity; both the detail sheet
    // and the login check use it.
    val activity = LocalActivity.current as FragmentActivity
    Column(
        modifier = Modifier
            .padding(start = 4.dp, end = 4.dp, bottom = 12.dp)
            .fillMaxWidth()
            .throttleClickable {
                openPubHumanDetail(activity, model)
            }
    ) {
        // The image sets the card's size, and the badge row and favourite button are overlaid on
        // its top-left and top-right corners.
        ConstraintLayout(
            modifier = Modifier
                .clip(shape = RoundedCornerShape(12.dp))
                .background(Color(0x0FFFFFFF))
        ) {
            val (image, title, btn) = createRefs()
            // The width comes from the parent column and the height from the fixed aspect ratio,
            // so every card in a row has the same shape.
            LazyImage(
                model = model.picUrl,
                modifier = Modifier
                    .aspectRatio(0.75862366f)
                    .clip(shape = RoundedCornerShape(12.dp))
                    .constrainAs(image) {
                        top.linkTo(parent.top)
                        start.linkTo(parent.start)
                        end.linkTo(parent.end)
                    }
            )

            Row(
                modifier = Modifier.constrainAs(title) {
                    top.linkTo(parent.top, margin = 8.dp)
                    start.linkTo(parent.start, margin = 8.dp)
                },
                verticalAlignment = Alignment.Top,
                horizontalArrangement = Arrangement.Start
            ) {
                // Only grade 1 shows the badge. For any other grade the row stays empty but still
                // holds its constraint slot.
                if (model.grade == 1) {
                    Box(
                        modifier = Modifier
                            .width(28.dp)
                            .height(16.dp)
                            .clip(shape = RoundedCornerShape(4.dp))
                            .background(Color(0x80434343)), contentAlignment = Alignment.Center
                    ) {
                        Text(
                            text = "会员",
                            modifier = Modifier.padding(horizontal = 4.dp, vertical = 0.5.dp),
                            color = Color(0xFFFFFFFF),
                            fontSize = 10.sp,
                            fontWeight = FontWeight(600),
                            textAlign = TextAlign.Center,
                            lineHeight = 15.sp,
                            softWrap = false,
                            maxLines = 1,
                        )
                    }
                }
            }

            val scope = rememberCoroutineScope()
            val viewModel = koinViewModel<PubHumanViewModel>()
            Box(
                modifier = Modifier
                    .width(24.dp)
                    .height(24.dp)
                    .clip(shape = RoundedCornerShape(6.dp))
                    .background(Color(0x80434343))
                    .throttleClickable {
                        // The coroutine starts only from inside checkLoginAndDo, so the favourite
                        // request is sent only when that check runs the block.
                        activity.checkLoginAndDo {
                            scope.launch {
                                // The current fav value is sent with the id so the view model can
                                // decide which way to toggle. Only a false result is reported, as
                                // a toast; success shows no message here.
                                val suc = viewModel.changePublicDigitalPersonFav(
                                    model.id,
                                    model.fav
                                )
                                if (!suc) {
                                    toast("收藏失败")
                                }
                            }
                        }
                    }
                    .constrainAs(btn) {
                        top.linkTo(parent.top, margin = 8.dp)
                        end.linkTo(parent.end, margin = 8.dp)
                    },
                contentAlignment = Alignment.Center
            ) {
                // The icon reads model.fav directly: 1 shows the selected drawable and any other
                // value shows the plain one. It therefore changes only when a new model with an
                // updated fav is passed in.
                Image(
                    painter = painterResource(id = if (model.fav == 1) R.drawable.ic_shape_u12_selected else R.drawable.ic_shape_u12),
                    contentDescription = null,
                    modifier = Modifier
                        .width(14.dp)
                        .height(14.dp),
                    contentScale = ContentScale.FillBounds,
                )
            }
        }
        Spacer(modifier = Modifier.height(8.dp))
        // The name is kept to a single line and cut with an ellipsis, so long names do not change
        // the item's height within the grid row.
        Text(
            text = model.name,
            modifier = Modifier.padding(start = 6.dp),
            color = Color(0xFF75787E),
            fontSize = 13.sp,
            textAlign = TextAlign.Center,
            lineHeight = 18.sp,
            overflow = TextOverflow.Ellipsis,
            softWrap = false,
            maxLines = 1,
        )
    }
}
