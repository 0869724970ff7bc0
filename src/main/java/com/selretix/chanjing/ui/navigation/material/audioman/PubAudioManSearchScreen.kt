/*
 * Builds the public voice search screen, used both as a navigation destination and inside the
 * search dialog. On entry it clears the stored search response and searches with an empty keyword.
 * Every edit in the text field searches again with the full new text, and the result list asks for
 * the next page when its fourth-last row is composed. PubAudioManSearchTextFiled keeps the typed
 * text itself and focuses the field with the keyboard shown shortly after entry. Its cancel button
 * pops the navigation back stack or dismisses the hosting dialog, depending on whether
 * localLifecycleOwner is set.
 */
package com.selretix.chanjing.ui.navigation.material.audioman

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.fragment.app.DialogFragment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.selretix.chanjing.compliance.utils.ComplianceLabelComposeUI
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.Text
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.draw.clip
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.sp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.selretix.chanjing.R
import com.selretix.chanjing.common.locals.localNavController
import com.selretix.chanjing.common.nav.Navigator
import com.selretix.chanjing.ext.net.AudiomanListDto
import com.selretix.chanjing.nav.PubAudioManSearch
import com.selretix.chanjing.ui.common.ext.throttleClickable
import com.selretix.chanjing.ui.dialog.localLifecycleOwner
import com.selretix.chanjing.ui.navigation.material.element.EmptyListWithTitleUI
import com.selretix.chanjing.ui.navigation.vm.PubAudioManViewModel
import com.selretix.chanjing.ui.theme.Background_080C14
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.update
import org.koin.compose.viewmodel.koinViewModel

private val searchItem: @Composable LazyItemScope.() -> Unit = {
    ComplianceLabelComposeUI.ListItemAiTipsUI(Modifier.padding(bottom = 12.dp))
}

@Composable
fun PubAudioManSearchScreen(params: PubAudioManSearch) {
    PubAudioManSearchScreenImpl()
}

@Composable
fun PubAudioManSearchScreenImpl() {
    // The view model comes from the current LocalViewModelStoreOwner; inside the search dialog
    // that owner is the host activity.
    val model = koinViewModel<PubAudioManViewModel>()
    // Keyed on the view model, so this runs once per instance. The stored response is reset before
    // the empty-keyword search, so results from an earlier search are not shown while the new one
    // loads.
    LaunchedEffect(model) {
        model.mutableListSearchPubAudios.update { AudiomanListDto.Response(null, null) }
        model.requestSearchAction("")
    }
    Box(
        modifier = Modifier
            .fillMaxSize()
            .statusBarsPadding()
            .background(Background_080C14),
        contentAlignment = Alignment.TopStart,
    ) {
        Column(
            modifier = Modifier
                .fillMaxSize()
                .navigationBarsPadding(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            Spacer(Modifier.height(29.dp))
            // Each change in the text calls requestSearchAction with the whole current text, and
            // clearing the field sends an empty keyword.
            PubAudioManSearchTextFiled("搜索声音") { keyword -> model.requestSearchAction(keyword) }
            val audiomans by model.listSearchPubAudios.collectAsStateWithLifecycle()
            val uiState by model.mAudioManSearchUiState.collectAsStateWithLifecycle()
            // The list is read as list.value inside the lazy content, so the rows follow the
            // latest response.
            val list = remember { derivedStateOf { audiomans.list.orEmpty() } }
            // isLoading also gates the next-page request inside the list below.
            val isRefresh = remember { derivedStateOf { uiState.isLoading } }
            val listState = rememberLazyListState()
            val largeSize = list.value.size
            // isEmpty is checked before isLoading, and the results list shows only when neither is
            // set.
            if (uiState.isEmpty) {
                Box(
                    modifier = Modifier
                        .fillMaxWidth()
                        .height(352.dp),
                    contentAlignment = Alignment.Center,
                ) {
                    // The empty view sits in a fixed 352dp box so it appears in the upper part of
                    // the screen, not centred in the whole remaining height.
                    EmptyListWithTitleUI("暂无搜索结果", null, R.drawable.ic_search_empty)
                }
            } else if (uiState.isLoading) {
                PubAudioManListLoadingUI()
            } else {
                LazyColumn(
                    modifier = Modifier
                        .fillMaxSize()
                        .padding(start = 4.dp, top = 12.dp, end = 4.dp),
                    state = listState,
                ) {
                    items(largeSize) { index ->
                        val item = list.value[index]
                        // isFav takes the item's own favorite flag, so a star tap sends the state
                        // that the star currently shows.
                        PubAudioManListItem(item, isFav = item.favorite)
                        // With 30 results the request fires when index 26 is composed, and 4 or
                        // fewer results never fire it.
                        val threshold = 4
                        // Load the next page once the item `threshold` from the end is composed
                        if (!isRefresh.value && largeSize > threshold && index == largeSize - threshold) {
                            // Runs once each time the trigger row enters composition, and only
                            // while no load is running.
                            LaunchedEffect(Unit) {
                                model.requestSearchAudioMansNext()
                            }
                        }
                    }
                }
            }
        }
    }
}

/**
 * Renders the search bar: a rounded input with a search icon, a hint, and a clear button that
 * shows while there is text, followed by a cancel button. Every change in the text, including a
 * clear, is passed to onChange.
 */
@Composable
fun PubAudioManSearchTextFiled(hint: String, onChange: (String) -> Unit) {
    // This is null unless a provider sets it; the search dialog sets it to the dialog fragment.
    val lifecycleOwner = localLifecycleOwner.current
    // The nav controller is only needed when no lifecycle owner is provided
    val navController: Navigator? = if (lifecycleOwner == null) localNavController.current else null

    Row(
        modifier = Modifier
            .fillMaxWidth()
            .height(40.dp),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Spacer(Modifier.width(14.dp))
        Row(
            modifier = Modifier
                .weight(1f)
                .height(40.dp)
                .clip(RoundedCornerShape(100.dp))
                .background(color = Color(0x0FFFFFFF)),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            Spacer(Modifier.width(12.dp))
            Image(
                painterResource(R.drawable.ic_input_search),
                contentDescription = "",
                modifier = Modifier.size(20.dp, 20.dp)
            )
            Spacer(Modifier.width(10.dp))
            val focusRequester = remember { FocusRequester() }
            val keyboardController = LocalSoftwareKeyboardController.current
            // Runs once on first composition. After a 100 ms delay it requests focus on the field,
            // then asks the keyboard controller to show the keyboard if one is available.
            LaunchedEffect(Unit) {
                delay(100)
                focusRequester.requestFocus()
                keyboardController?.show()
            }
            // The text lives only in this composable, so the field always starts empty on entry.
            var value by remember { mutableStateOf("") }

            // Typing and the clear button both go through this function, so the shown text and the
            // onChange callback never drift apart.
            val updateValue = { v: String ->
                value = v
                onChange(v)
            }
            Box(Modifier.weight(1f).background(Color.Transparent), Alignment.CenterStart) {
                BasicTextField(
                    value = value,
                    onValueChange = updateValue,
                    modifier = Modifier
                        .fillMaxSize()
                        .focusRequester(focusRequester),
                    enabled = true,
                    textStyle = TextStyle(
                        color = Color.White,
                        fontSize = 14.sp,
                        textAlign = TextAlign.Left
                    ),
                    singleLine = true,
                    cursorBrush = SolidColor(Color.White),
                    keyboardOptions = KeyboardOptions(autoCorrectEnabled = false, keyboardType = KeyboardType.Text),
                ) { inputAreaContent ->
                    Box(contentAlignment = Alignment.CenterStart) {
                        // The hint is drawn in the same box as the input and only while the text
                        // is empty, so it disappears as soon as a character is typed.
                        if (value.isEmpty()) {
                            Text(
                                text = hint,
                                color = Color(0xFF474951),
                                fontSize = 14.sp,
                                fontWeight = FontWeight.Normal,
                                lineHeight = 20.sp
                            )
                        }
                        inputAreaContent()
                    }
                }

            }
            Spacer(Modifier.width(10.dp))
            // The clear icon appears only while there is text, and tapping it sets the text to
            // empty and calls onChange with an empty keyword.
            if (value.isNotEmpty()) {
                Image(
                    painterResource(R.drawable.ic_clear),
                    contentDescription = "清除",
                    modifier = Modifier
                        .size(16.25.dp)
                        .throttleClickable(
                            onClick = {
                                updateValue("")
                            }
                        ))
            }
            Spacer(Modifier.width(12.dp))
        }
        // The cancel target is a fixed 54 by 40dp area at the end of the row, outside the rounded
        // input.
        Box(
            modifier = Modifier
                .size(54.dp, 40.dp)
                .throttleClickable {
                    // The cancel button navigates back when no lifecycle owner is provided, and
                    // otherwise closes the dialog fragment that provides it.
                    if (lifecycleOwner == null) {
                        navController?.popBackStack()
                    } else (lifecycleOwner as? DialogFragment)?.dismiss()
                },
            contentAlignment = Alignment.Center,
        ) {
            Text(
                text = "取消",
                color = Color(0xFFC9CDD4),
                fontSize = 14.sp,
                fontWeight = FontWeight.Normal,
                lineHeight = 14.sp,
            )
        }
    }
}
