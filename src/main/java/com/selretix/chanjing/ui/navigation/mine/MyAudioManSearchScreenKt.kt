/*
 * Shows a search screen with a text field above either an empty-result placeholder, an inert list
 * while loading, or a paged list of VoiceCard rows. On entry it clears listSearchPubAudiosFlow and
 * issues an empty-keyword search, and each text change calls requestSearchAction. Rows come from
 * listSearchPubAudios, and the empty and loading flags come from mAudioManSearchUiState. Composing
 * the row four from the end calls requestSearchAudioMansNext to fetch more.
 */
package com.selretix.chanjing.ui.navigation.mine

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle

import com.selretix.chanjing.R
import com.selretix.chanjing.ext.net.AudiomanListDto
import com.selretix.chanjing.ui.navigation.material.audioman.PubAudioManSearchTextFiled
import com.selretix.chanjing.ui.navigation.material.element.EmptyListWithTitleUI
import com.selretix.chanjing.ui.navigation.mine.voice.VoiceCard
import com.selretix.chanjing.ui.navigation.vm.MyAudioManViewModel
import com.selretix.chanjing.ui.theme.Background_080C14

import kotlinx.coroutines.flow.update

import org.koin.compose.viewmodel.koinViewModel

@Composable
fun MyAudioManSearchScreenImpl(
) {
    val myAudioManViewModel = koinViewModel<MyAudioManViewModel>()

    // Reset previous search results and start an empty search
    LaunchedEffect(key1 = myAudioManViewModel) {
        // Keyed on the view model, this effect runs once per instance rather than on every
        // recomposition; both response fields are set to null, so no earlier results remain.
        myAudioManViewModel.listSearchPubAudiosFlow.update {
            AudiomanListDto.Response(null, null)
        }
        myAudioManViewModel.requestSearchAction(
            keyword = ""
        )
    }

    Box(
        modifier = Modifier
            .fillMaxSize()
            .statusBarsPadding()
            .background(Background_080C14),
        contentAlignment = Alignment.TopStart
    ) {
        Column(
            modifier = Modifier
                .fillMaxSize()
                .navigationBarsPadding(),
            horizontalAlignment = Alignment.CenterHorizontally,
            verticalArrangement = Arrangement.Top
        ) {
            Spacer(modifier = Modifier.height(29.dp))
            PubAudioManSearchTextFiled(
                hint = "搜索声音",
                onChange = remember(key1 = myAudioManViewModel) {
                    // Remembering the bound reference hands the text field one stable callback
                    // across recompositions.
                    myAudioManViewModel::requestSearchAction
                }
            )
            val listSound =
                myAudioManViewModel.listSearchPubAudios.collectAsStateWithLifecycle()
            val uiState =
                myAudioManViewModel.mAudioManSearchUiState.collectAsStateWithLifecycle()
            // derivedStateOf lets readers recompose only when the derived value changes, not on
            // every new response object.
            val listData = remember {
                derivedStateOf { listSound.value.list.orEmpty() }
            }
            val noMoreData = remember {
                // True both for a null list and for an empty one, which keeps paging off until
                // some results exist.
                derivedStateOf { listSound.value.list.isNullOrEmpty() }
            }

            val listState = rememberLazyListState()
            // Read during composition and used as a remember key below, so the LazyColumn content
            // lambda is rebuilt whenever the row count changes.
            val listSize = listData.value.size

            // The empty check comes first, so the placeholder wins even if loading is also set.
            if (uiState.value.isEmpty) {
                Box(
                    modifier = Modifier
                        .fillMaxWidth()
                        .height(352.dp),
                    contentAlignment = Alignment.Center
                ) {
                    EmptyListWithTitleUI("暂无搜索结果", null, R.drawable.ic_search_empty)
                }
            } else {
                if (uiState.value.isLoading) {
                    // Has no items and scrolling disabled, holding the screen space while a
                    // request is pending.
                    LazyColumn(
                        modifier = Modifier
                            .fillMaxHeight(),
                        contentPadding = PaddingValues(
                            horizontal = 14.dp, vertical = 12.dp
                        ),
                        verticalArrangement = Arrangement.spacedBy(12.dp),
                        userScrollEnabled = false,
                        content = remember {
                            { }
                        }
                    )
                } else {
                    // listState is remembered outside the branches, so the scroll position
                    // survives a switch to the loading list and back.
                    LazyColumn(
                        modifier = Modifier
                            .fillMaxSize(),
                        state = listState,
                        contentPadding = PaddingValues(
                            horizontal = 14.dp, vertical = 12.dp
                        ),
                        content = remember(
                            key1 = listSize, key2 = myAudioManViewModel
                        ) {
                            {
                                items(count = listSize) { index ->
                                    // The entry effect may empty the list the count was taken from.
                                    val item = listData.value.getOrNull(index) ?: return@items
                                    // Every row is drawn with the Person category.
                                    VoiceCard(category = ResourceCategory.Person, item = item)
                                    // Load the next page when the list nears its end
                                    if (!noMoreData.value) {
                                        if (listSize > 4) {
                                            // With 20 rows, index 16 triggers the request; lists
                                            // of four rows or fewer never page.
                                            if (index == (listSize - 4)) {
                                                // Keyed on Unit, this runs once each time that row
                                                // enters composition, so scrolling it out and back
                                                // in requests again.
                                                LaunchedEffect(key1 = Unit) {
                                                    myAudioManViewModel.requestSearchAudioMansNext()
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    )
                }
            }
        }
    }
}
