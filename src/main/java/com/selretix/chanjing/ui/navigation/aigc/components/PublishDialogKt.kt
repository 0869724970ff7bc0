/*
 * Builds the bottom-sheet dialog that publishes a generated work, with a name field, a horizontal
 * row of apps for the category, a whitelist-resolution selector and a publish button.
 * PublishDialog opens a LookaheadScope and passes it down to every animateBounds call, so changes
 * in tab size animate. PublishDialogContent lifts the sheet above the keyboard and clears focus on
 * taps. PublishDialogBody gets AigcInputRp and AigcTplRp from Koin, wraps them in
 * AigcPublishActions and routes clicks there. The name is kept in local state, the app list and
 * the selected app in AigcTplRp flows, and the resolution in AigcInputRp.
 */
package com.selretix.chanjing.ui.navigation.aigc.components

import androidx.activity.compose.LocalActivity
import androidx.compose.animation.ExperimentalSharedTransitionApi
import androidx.compose.animation.animateBounds
import androidx.compose.animation.animateContentSize
import androidx.compose.animation.core.tween
import androidx.compose.foundation.background
import androidx.compose.foundation.indication
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.exclude
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.ime
import androidx.compose.foundation.layout.navigationBars
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.relocation.BringIntoViewRequester
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.LocalTextStyle
import androidx.compose.material3.SegmentedButton
import androidx.compose.material3.SegmentedButtonDefaults
import androidx.compose.material3.SingleChoiceSegmentedButtonRow
import androidx.compose.material3.SingleChoiceSegmentedButtonRowScope
import androidx.compose.material3.Tab
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.layout.LookaheadScope
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.coerceAtLeast
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner
import com.selretix.chanjing.R
import com.selretix.chanjing.db.pojo.aigc.AigcApp
import com.selretix.chanjing.ui.common.components.LazyImage
import com.selretix.chanjing.ui.common.ext.rememberThrottleClick
import com.selretix.chanjing.ui.navigation.aigc.proto.PublishDialogData
import com.selretix.chanjing.ui.navigation.aigc.vm.AigcInputRp
import com.selretix.chanjing.ui.navigation.aigc.vm.AigcTplRp
import com.selretix.chanjing.ui.navigation.comfyui.components.DarkBottomSheetScaffold
import com.selretix.chanjing.ui.theme.textAuxiliary_75787E
import com.selretix.chanjing.ui.theme.textImportant_F7F8FA
import com.selretix.chanjing.ui.theme.textSecondary_75787E
import org.koin.compose.currentKoinScope
import org.koin.compose.viewmodel.koinViewModel
import org.koin.viewmodel.defaultExtras

/**
 * visible goes to DarkBottomSheetScaffold. onDismiss serves as the dismiss callback and also as
 * the callback that runs after a successful publish.
 */
@OptIn(ExperimentalSharedTransitionApi::class, ExperimentalMaterial3Api::class)
@Composable
fun PublishDialog(
    modifier: Modifier = Modifier,
    data: PublishDialogData,
    onDismiss: () -> Unit = {},
    visible: Boolean = true
) {
    // The LookaheadScope receiver is passed on explicitly as scope, because the animateBounds
    // modifiers further down take it as an argument outside this lambda's receiver.
    LookaheadScope {
        PublishDialogContent(
            modifier = modifier,
            visible = visible,
            data = data,
            onDismiss = onDismiss,
            scope = this@LookaheadScope
        )
    }
}

@Composable
private fun PublishDialogContent(
    modifier: Modifier,
    visible: Boolean,
    onDismiss: () -> Unit,
    data: PublishDialogData,
    scope: LookaheadScope
) {
    val focusManager = LocalFocusManager.current
    val density = LocalDensity.current

    // Keyboard inset in pixels, with the part that overlaps the navigation bars removed so that
    // strip is not counted twice.
    val imeHeight =
        WindowInsets.ime.exclude(WindowInsets.navigationBars).getBottom(density)
    // Only the part of the keyboard above 200dp lifts the sheet. A 300dp keyboard gives 100dp of
    // bottom padding, while a 150dp keyboard gives 0 because of coerceAtLeast.
    val bottomPadding = with(density) {
        // ime 占了屏幕多少高度
        var height = imeHeight.toDp().minus(200.dp).coerceAtLeast(0.dp)
        height
    }
    // The handler is remembered per focusManager, and pointerInput is keyed on Unit, so the tap
    // detector is not restarted on every recomposition.
    DarkBottomSheetScaffold(
        visible,
        onDismiss,
        modifier
            .padding(bottom = bottomPadding)
            .pointerInput(Unit, remember(focusManager) { DismissOnTapHandler(focusManager) }),
        439.dp,
        shape = RoundedCornerShape(topStart = 16.dp, topEnd = 16.dp)
    ) {
        PublishDialogBody(Modifier, onDismiss, data, scope)
    }
}

@OptIn(ExperimentalMaterial3Api::class, ExperimentalSharedTransitionApi::class)
@Composable
private fun PublishDialogBody(
    modifier: Modifier,
    onDismiss: () -> Unit,
    data: PublishDialogData,
    scope: LookaheadScope
) {
    // The cast throws if the composition is not hosted in a FragmentActivity. AigcInputRp is
    // scoped to the activity, so any other caller that asks the activity for it gets the same
    // instance, while AigcTplRp below uses the nearest LocalViewModelStoreOwner.
    val activity = LocalActivity.current as FragmentActivity
    val inputRp = koinViewModel<AigcInputRp>(
        viewModelStoreOwner = activity,
        key = null,
        extras = defaultExtras(activity),
        scope = currentKoinScope()
    )
    // Throws IllegalStateException with this message when no owner is provided.
    val owner = checkNotNull(LocalViewModelStoreOwner.current) {
        "No ViewModelStoreOwner was provided via LocalViewModelStoreOwner"
    }
    val tplRp: AigcTplRp =
        koinViewModel(
            viewModelStoreOwner = owner,
            key = null,
            extras = defaultExtras(owner),
            scope = currentKoinScope(),
            qualifier = null,
            parameters = null
        )
    val coroutineScope = rememberCoroutineScope()
    // Rebuilt on each recomposition. It holds only references, so every instance acts on the same
    // view models and the same scope.
    val itf = AigcPublishActions(tplRp, coroutineScope, inputRp, onPublished = onDismiss)

    val appList = tplRp.appList.collectAsStateWithLifecycle()
    val activeAppId = tplRp.activeAppId.collectAsStateWithLifecycle()
    // Kept with plain remember, so the typed name is lost when the dialog leaves composition.
    // canPublish below depends on it.
    var name by remember { mutableStateOf("") }
    Box(
        modifier = modifier
            .fillMaxWidth()
            .wrapContentHeight(),
        contentAlignment = Alignment.TopCenter
    ) {
        // The background image is stretched with FillBounds to whatever height the Column below
        // gives the Box.
        LazyImage(
            R.drawable.bg_publish_dialog,
            modifier = Modifier.fillMaxSize(),
            scale = ContentScale.FillBounds,
        )
        Column(
            modifier = Modifier
                .navigationBarsPadding()
                .fillMaxWidth()
                .wrapContentHeight(),
            horizontalAlignment = Alignment.CenterHorizontally,
            verticalArrangement = Arrangement.Top
        ) {
            Spacer(modifier = Modifier.height(12.dp))
            Box(modifier = Modifier.height(48.dp), contentAlignment = Alignment.Center) {
                Text(
                    text = "发布",
                    style = TextStyle.Default.copy(
                        color = textImportant_F7F8FA,
                        fontSize = 17.sp,
                        fontWeight = FontWeight.W500,
                        lineHeight = 22.sp
                    ), textAlign = TextAlign.Center
                )
            }
            val scroll = rememberScrollState()
            val bringIntoViewRequester = remember { BringIntoViewRequester() }
            // This fixed 347x335dp region scrolls vertically. When the name field grows with
            // animateContentSize, it pushes the category row and resolution controls down instead
            // of enlarging the sheet.
            Column(
                modifier = Modifier
                    .width(347.dp)
                    .height(335.dp)
                    .verticalScroll(scroll),
                horizontalAlignment = Alignment.CenterHorizontally,
                verticalArrangement = Arrangement.Top
            ) {
                // 名称
                Spacer(modifier = Modifier.height(12.dp))
                Text(
                    text = "名称",
                    style = TextStyle.Default.copy(
                        color = textSecondary_75787E,
                        fontSize = 14.sp
                    ),
                    modifier = Modifier.align(Alignment.Start)
                )
                Spacer(modifier = Modifier.height(12.dp))
                Box(
                    modifier = Modifier
                        .fillMaxWidth()
                        .animateContentSize(),
                    contentAlignment = Alignment.TopStart
                ) {
                    // The outer padding(12dp) sits outside the tinted background, and the inner
                    // padding leaves 40dp of empty tinted space below the text. The 60dp minimum
                    // height is measured before either padding is taken off.
                    BasicTextField(
                        value = name,
                        onValueChange = { name = it },
                        modifier = Modifier
                            .fillMaxWidth()
                            .wrapContentHeight()
                            .heightIn(min = 60.dp)
                            .padding(12.dp)
                            .background(Color.White.copy(alpha = 0.06f))
                            .padding(start = 12.dp, top = 12.dp, end = 12.dp, bottom = 40.dp)
                            .animateContentSize(animationSpec = tween(300)),
                        textStyle = TextStyle.Default.copy(
                            color = textImportant_F7F8FA,
                            fontSize = 15.sp,
                            fontWeight = FontWeight.W400,
                            lineHeight = 22.sp
                        ),
                        keyboardOptions = KeyboardOptions.Default.copy(
                            keyboardType = KeyboardType.Text,
                            imeAction = ImeAction.Default
                        ),
                        cursorBrush = SolidColor(Color.White),
                    ) { innerTextField ->
                        NameInputField(name, innerTextField)
                    }
                }
                Spacer(modifier = Modifier.height(12.dp))
                // 分类
                Text(
                    text = "分类",
                    style = TextStyle.Default.copy(
                        color = textSecondary_75787E,
                        fontSize = 14.sp
                    ),
                    modifier = Modifier.align(Alignment.Start)
                )
                Spacer(modifier = Modifier.height(12.dp))
                // The height is fixed at 113dp. Items are generated by index over the current
                // list, and AppTabItem reads the list again with that index.
                LazyRow(
                    modifier = Modifier
                        .fillMaxWidth()
                        .height(113.dp)
                        .animateBounds(lookaheadScope = scope),
                    state = rememberLazyListState(),
                    contentPadding = PaddingValues(start = 14.dp, end = 14.dp, bottom = 8.dp),
                    horizontalArrangement = Arrangement.spacedBy(14.dp)
                ) {
                    items(appList.value.size) { index ->
                        AppTabItem(scope, itf, appList, activeAppId, index)
                    }
                }
                Spacer(modifier = Modifier.height(6.dp))
                // A segment is shown as selected only when its label equals this collected value,
                // not through any local state.
                val resolution = inputRp.whiteListResolution.collectAsStateWithLifecycle()
                // Only these two ratios are offered. Because the stored value is compared as a
                // string, a stored resolution outside this list leaves no segment selected.
                val resList = listOf("9:16", "3:4")
                Text(
                    text = "tip:白名单生效期间,选择直接生效于之后制作,与当前发布无关",
                    color = textImportant_F7F8FA,
                    fontSize = 10.sp,
                )
                Spacer(modifier = Modifier.height(2.dp))
                SingleChoiceSegmentedButtonRow(
                    modifier = Modifier.padding(horizontal = 14.dp).fillMaxWidth().wrapContentHeight()
                ) {
                    ResolutionSegments(resList, itf, resolution)
                }
            }
            Spacer(modifier = Modifier.height(12.dp))
            // Publishing needs a non-empty name and a non-empty app id. A name of only spaces
            // counts as non-empty, so it is allowed.
            val canPublish = name.isNotEmpty() && !activeAppId.value.isNullOrEmpty()
            Button(
                onClick = rememberThrottleClick {
                    itf.publish(data, activeAppId.value, name)
                },
                modifier = Modifier
                    .size(347.dp, 48.dp)
                    .drawBehind {

                    },
                enabled = canPublish,
                shape = RoundedCornerShape(8.dp),
                colors = ButtonDefaults.buttonColors(
                    containerColor = Color.Transparent,
                    contentColor = Color.White,
                    disabledContainerColor = Color.Transparent,
                    disabledContentColor = Color.White.copy(alpha = 0.8f)
                ),
                contentPadding = PaddingValues(0.dp)
            ) {
                Text(
                    text = "发布到作品广场",
                    style = LocalTextStyle.current.copy(
                        fontSize = 16.sp,
                        fontWeight = FontWeight.W500,
                        lineHeight = 22.sp
                    ), textAlign = TextAlign.Center
                )
            }
            Spacer(modifier = Modifier.height(8.dp))
        }
    }
}

/**
 * One segment per entry, with itemShape(index, size) giving the first and last segments their
 * rounded outer corners. A click only writes through updateWhiteListResolution, and the selection
 * then follows the flow.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
private fun SingleChoiceSegmentedButtonRowScope.ResolutionSegments(
    list: List<String>,
    itf: AigcPublishActions,
    resolution: State<String?>
) {
    list.forEachIndexed { index, imagePolish ->
        SegmentedButton(
            shape = SegmentedButtonDefaults.itemShape(index, list.size),
            onClick = { itf.updateWhiteListResolution(imagePolish) },
            selected = imagePolish == resolution.value,
            label = {
                ResolutionLabel(imagePolish)
            },

            )
    }
}

@Composable
private fun ResolutionLabel(imagePolish: String) {
    Text(imagePolish)
}

/**
 * Decoration for BasicTextField. The hint is drawn only while name is empty, and innerTextField is
 * drawn after it, so the text and cursor sit on top.
 */
@Composable
fun NameInputField(
    name: String,
    innerTextField: @Composable () -> Unit,
) {
    Box(modifier = Modifier.fillMaxWidth(), contentAlignment = Alignment.TopStart) {
        if (name.isEmpty()) {
            Text(
                text = "数字人名称",
                modifier = Modifier
                    .fillMaxWidth()
                    .wrapContentHeight(),
                fontSize = 14.sp,
                style = TextStyle.Default.copy(
                    color = textAuxiliary_75787E,
                    fontSize = 14.sp,
                    fontWeight = FontWeight.W400
                ),
            )
        }
        innerTextField()
    }
}


/**
 * The tab counts as selected when the app at index has the id stored in activeAppId. The null
 * indication and NoRippleInteractionSource together keep the press ripple off the tab.
 */
@OptIn(ExperimentalSharedTransitionApi::class)
@Composable
private fun LazyItemScope.AppTabItem(
    scope: LookaheadScope,
    o: AigcPublishActions,
    state: State<List<AigcApp>>,
    state1: State<String?>,
    index: Int
) {
    // A click passes the app captured here to onTabSelected, which writes its id into activeAppId.
    val selected = state.value[index].id == state1.value
    val app = state.value[index]
    Tab(
        selected = selected,
        onClick = { o.onTabSelected(app) },
        modifier = Modifier
            .wrapContentSize()
            .indication(
                remember { MutableInteractionSource() },
                indication = null
            ).animateBounds(lookaheadScope = scope),
        selectedContentColor = Color(0xFFF7F8FA),
        unselectedContentColor = Color(0xFF75787E),
        interactionSource = remember { NoRippleInteractionSource() },
        content = {
            AppTabContent(scope, selected, app)
        }
    )
}

/**
 * Layers are drawn in declaration order inside the Box: the placeholder image at the back when
 * selected, then the logo aligned to the bottom, then the finished marker on top when selected.
 */
@OptIn(ExperimentalSharedTransitionApi::class)
@Composable
private fun AppTabContent(
    scope: LookaheadScope,
    selected: Boolean,
    app: AigcApp,
) {
    Column(
        modifier = Modifier
            .wrapContentSize()
            .animateBounds(scope),
        horizontalAlignment = Alignment.CenterHorizontally,
        verticalArrangement = Arrangement.Center
    ) {
        // The box is 100dp wide and 81dp high (108dp × 0.75).
        Box(
            modifier = Modifier
                .size(
                    width = 100.dp,
                    height = 108.dp * 0.75f
                )
                .animateBounds(
                    scope,
                ),
            contentAlignment = Alignment.TopStart
        ) {
            if (selected) {
                LazyImage(
                    R.drawable.ic_placeholder_finished_ffffff,
                    Modifier
                        .fillMaxSize()
                        .animateBounds(scope),
                )
            }
            LazyImage(
                app.logo,
                modifier = Modifier
                    .fillMaxSize()
                    .animateBounds(scope),
                alignment = Alignment.BottomCenter,
            )
            if (selected) {
                LazyImage(
                    R.drawable.ic_finished_ffffff,
                    modifier = Modifier.fillMaxSize(),
                )
            }
        }
        Spacer(modifier = Modifier.height(4.dp))
        Box(
            modifier = Modifier
                .wrapContentWidth()
                .heightIn(min = 15.dp, max = 20.dp)
                .animateBounds(scope), contentAlignment = Alignment.Center
        ) {
            // One line only, and at least 80dp wide. On selection it switches to the important
            // colour and 14sp, otherwise it uses the secondary colour and 12sp. animateBounds lets
            // the size change animate.
            Text(
                text = app.name,
                modifier = Modifier
                    .widthIn(min = 80.dp)
                    .animateBounds(scope),
                maxLines = 1,
                style = TextStyle.Default.copy(
                    color = if (selected) {
                        textImportant_F7F8FA
                    } else {
                        textSecondary_75787E
                    },
                    fontSize = if (selected) {
                        14.sp
                    } else {
                        12.sp
                    },
                    fontWeight = FontWeight.W600,
                    textAlign = TextAlign.Center
                ),
            )
        }
    }
}
