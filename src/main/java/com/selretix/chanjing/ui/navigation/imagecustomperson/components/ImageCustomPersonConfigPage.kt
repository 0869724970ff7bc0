/*
 * Renders a confirmation screen for making a digital person from a cover image. It shows a top bar
 * and the cover, then a bottom panel with a prompt editor and a scrollable block of name, audio,
 * model and optional resolution rows, then a price notice and a submit button. All data comes in
 * as parameters and every user action goes out through the itf callbacks. The page itself keeps
 * only UI state: which input is focused, whether the resolution dialog is open, and the prompt
 * editor's text-field value. Keyboard height, taken from IME insets minus navigation-bar insets,
 * resizes the panel while an input is focused.
 */
package com.selretix.chanjing.ui.navigation.imagecustomperson.components

import androidx.compose.animation.animateContentSize
import androidx.compose.animation.core.FastOutSlowInEasing
import androidx.compose.animation.core.tween
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.foundation.horizontalScroll
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.imeAnimationTarget
import androidx.compose.foundation.layout.navigationBars
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.foundation.verticalScroll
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
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.text.TextRange
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import coil3.request.crossfade
import com.selretix.chanjing.R
import com.selretix.chanjing.db.pojo.aigc.AigcModel
import com.selretix.chanjing.db.pojo.comfy.AudioPojo
import com.selretix.chanjing.ui.common.components.GradientButton
import com.selretix.chanjing.ui.common.components.LazyImage
import com.selretix.chanjing.ui.common.state.UiState
import com.selretix.chanjing.ui.navigation.aigc.components.CreationPriceNotice
import com.selretix.chanjing.ui.navigation.comfyui.vm.ToolsWorkPrice
import com.selretix.chanjing.ui.navigation.hotfollow.components.HotFollowResolutionDialog
import com.selretix.chanjing.ui.navigation.imagecustomperson.itf.ImageCustomPersonConfigItf
import com.selretix.chanjing.ui.navigation.imagecustomperson.vm.isValidPersonName
import com.selretix.chanjing.ui.theme.Background_080C14
import com.selretix.chanjing.ui.theme.Background_171B22
import com.selretix.chanjing.ui.theme.BtnBgSecondColor
import com.selretix.chanjing.ui.theme.TextAuxiliary_75787E
import com.selretix.chanjing.ui.theme.TextImportant_F7F8FA
import com.selretix.chanjing.ui.theme.TextNextEmphasis_C9CDD4
import com.selretix.chanjing.ui.theme.TextSecondary_75787E

/**
 * Constants used by the panel sizing below. TopBarHeight and SectionPadding are subtracted from
 * the keyboard height. ImageHeight and ImageBottomGap are subtracted from the available height.
 * RowHeight plus ItemSpacing is the extra height given while the name row is focused.
 */
private val TopBarHeight = 64.dp
private val SectionPadding = 14.dp
private val ImageHeight = 182.dp
private val ImageBottomGap = 12.dp
private val ItemSpacing = 12.dp
private val RowHeight = 51.dp

/**
 * ExperimentalLayoutApi is opted into for WindowInsets.imeAnimationTarget. Each input and row gets
 * disable = !submitting, and back is ignored while submitting. The submit button also needs
 * isEditable, a name accepted by isValidPersonName, a prompt of at most 800 characters and a
 * loaded price.
 */
@OptIn(ExperimentalLayoutApi::class)
@Composable
fun ImageCustomPersonConfigPage(
    cover: String,
    title: String = "\u786e\u8ba4\u5f62\u8c61/\u58f0\u97f3",
    name: String,
    prompt: String,
    audio: AudioPojo?,
    model: AigcModel?,
    resolution: String?,
    priceState: UiState<ToolsWorkPrice>,
    submitting: Boolean,
    isEditable: Boolean,
    itf: ImageCustomPersonConfigItf
) {
    // Keyed on whether a resolution exists, so the dialog flag resets to closed whenever the
    // resolution row appears or disappears.
    var showResolutionDialog by remember(resolution != null) { mutableStateOf(false) }
    val focusManager = LocalFocusManager.current
    val keyboardController = LocalSoftwareKeyboardController.current
    val density = LocalDensity.current
    // imeAnimationTarget is the inset the keyboard is animating toward, so the layout sizes for
    // the keyboard's final position rather than each animation frame.
    val bottom = WindowInsets.imeAnimationTarget.getBottom(density)
    val navBottom = WindowInsets.navigationBars.getBottom(density)
    // Keyboard height without the navigation bar, clamped at zero. For example, an IME inset of
    // 900px with a 120px bar gives 780px, while a closed keyboard (0px) with the same bar gives 0
    // instead of -120.
    val keyboardHeight = if (bottom - navBottom < 0) 0 else bottom - navBottom
    // Set only by the focus callbacks of the prompt and name inputs; null means no input is
    // focused.
    var editingField by remember { mutableStateOf<ConfigInputField?>(null) }
    // A price is handed to the button only once it has loaded; every other state shows none.
    val data = when (priceState) {
        is UiState.Success -> priceState.data
        is UiState.Loading, UiState.Idle, is UiState.Error -> null
    }

    Column(
        modifier = Modifier
            .fillMaxSize()
            .background(Background_080C14)
            .pointerInput(focusManager, keyboardController) {
                detectTapGestures {
                    focusManager.clearFocus(force = true)
                    keyboardController?.hide()
                }
            }
    ) {
        ImageCustomPersonTopBar(title, { if (!submitting) itf.onBackClick() }, 20.dp, 25.5.sp)

        // BoxWithConstraints supplies maxHeight, the space left between the top bar and the price
        // notice, which the panel heights below are derived from.
        BoxWithConstraints(modifier = Modifier.fillMaxWidth().weight(1f)) {
            Box(
                modifier = Modifier.fillMaxWidth().height(ImageHeight).align(Alignment.TopCenter),
                contentAlignment = Alignment.Center
            ) {
                LazyImage(
                    model = cover,
                    modifier = Modifier.width(102.dp).height(ImageHeight).clip(RoundedCornerShape(12.dp)),
                    scale = ContentScale.Crop
                )
            }
            // The resting panel fills the space under the cover. For example, maxHeight 600dp
            // gives 600 - 182 - 12 = 406dp. On very short screens it is clamped to 0.
            val panelHeight = (maxHeight - ImageHeight - ImageBottomGap).coerceAtLeast(0.dp)
            // The keyboard is open while one of the inputs is being edited
            val isEditing = bottom > navBottom && editingField != null
            // Converts the pixel keyboard height to dp so it can be mixed with the dp constants.
            val keyboardDp = with(density) { keyboardHeight.toDp() }
            // Height given to the config block while editing. For example, a 300dp keyboard gives
            // 300 - 64 - 14 = 222dp.
            val groupHeight = (keyboardDp - TopBarHeight - SectionPadding).coerceAtLeast(0.dp)
            // The panel is bottom-aligned. At rest it has exactly panelHeight. While editing it
            // may grow from panelHeight up to maxHeight, extending upward over the cover, because
            // the block inside then has a fixed height.
            Column(
                modifier = Modifier.align(Alignment.BottomCenter).fillMaxWidth()
                    .then(if (isEditing) Modifier.heightIn(panelHeight, maxHeight) else Modifier.height(panelHeight))
                    .clip(RoundedCornerShape(topStart = 16.dp, topEnd = 16.dp))
                    .background(Background_171B22).padding(16.dp, 16.dp, 16.dp, SectionPadding),
                verticalArrangement = Arrangement.spacedBy(ItemSpacing)
            ) {
                // At rest, the block takes at most the remaining panel space and scrolls inside
                // it. While the name is focused it gets one row plus one spacing more than for the
                // prompt. With the 222dp example, that is 222 + 51 + 12 = 285dp for the name and
                // 222dp for the prompt.
                val blockModifier = when {
                    !isEditing -> Modifier.weight(1f, fill = false)
                    editingField == ConfigInputField.NAME -> Modifier.height(groupHeight + RowHeight + ItemSpacing)
                    else -> Modifier.height(groupHeight)
                }
                Box(modifier = Modifier.fillMaxWidth().height(24.dp), contentAlignment = Alignment.CenterStart) {
                    Text("\u52a8\u4f5c\u63cf\u8ff0", color = TextImportant_F7F8FA, fontSize = 16.sp, fontWeight = FontWeight.SemiBold, letterSpacing = 0.sp, lineHeight = 24.sp)
                }
                // takeIf ignores its own argument and tests the outer focus flag. Gaining focus
                // marks PROMPT as edited; losing it clears editingField.
                PromptEditor(text = prompt, disable = !submitting, onTextChange = itf::onRefPromptChange, onPromptChange = itf::onRefPromptPresetClick, onFocusChange = { editingField = ConfigInputField.PROMPT.takeIf { _ -> it } })
                // The short tween smooths the block's jump in height when editingField changes.
                ConfigBlock(modifier = Modifier.then(blockModifier).animateContentSize(
                    animationSpec = tween(durationMillis = 32, easing = FastOutSlowInEasing)
                )) {
                    // Focus is tracked like the prompt's, and losing focus on the name also
                    // notifies itf.onNameFocusLost.
                    ImageCustomPersonNameRow(name = name, disable = !submitting, onNameChange = itf::onNameChange, onFocusChange = { editingField = ConfigInputField.NAME.takeIf { _ -> it }; if (!it) itf.onNameFocusLost() })
                    ConfigDivider()
                    // When audio is null or its name is blank, the placeholder text is shown in
                    // the secondary color.
                    ImageCustomPersonConfigRow(label = "\u58f0\u97f3", value = audio?.name?.takeIf { it.isNotBlank() } ?: "\u8bf7\u9009\u62e9\u58f0\u97f3", valueColor = if (audio?.name.isNullOrBlank()) TextSecondary_75787E else TextImportant_F7F8FA, icon = R.drawable.ic_audio_default, disable = !submitting, onClick = itf::onAudioClick)
                    ConfigDivider()
                    // A missing or blank model cover becomes null, so the row shows no icon.
                    ImageCustomPersonConfigRow(label = "\u6570\u5b57\u4eba\u9a71\u52a8\u6a21\u578b", value = model?.name?.takeIf { it.isNotBlank() } ?: "\u8bf7\u9009\u62e9\u6a21\u578b", valueColor = if (model?.name.isNullOrBlank()) TextSecondary_75787E else TextImportant_F7F8FA, icon = model?.modelCover?.takeIf { it.isNotBlank() }, disable = !submitting, onClick = itf::onModelClick)
                    // The resolution row and its dialog exist only when the caller passes a
                    // resolution.
                    if (resolution != null) {
                        ConfigDivider()
                        ImageCustomPersonConfigRow(label = "\u5206\u8fa8\u7387", value = resolution, icon = R.drawable.comfy_config_ic_resolution, disable = !submitting, onClick = { showResolutionDialog = true })
                    }
                }
            }
        }
        CreationPriceNotice(priceState) { itf.onDisabledSubmitClick() }
        val buttonText = if (submitting) "\u63d0\u4ea4\u4e2d..." else "\u7acb\u5373\u751f\u6210"
        Box(modifier = Modifier.fillMaxWidth().background(Background_171B22).navigationBarsPadding().padding(start = 14.dp, top = 8.dp, end = 14.dp, bottom = 8.dp)) {
            // Taps while the button is disabled are routed to onDisabledSubmitClick, the same
            // callback the price notice uses.
            GradientButton(modifier = Modifier.fillMaxWidth().height(48.dp), text = buttonText, price = data, onClick = itf::onSubmitClick, enabled = isEditable && isValidPersonName(name) && prompt.length <= 800 && !submitting && priceState is UiState.Success, onDisabledClick = { itf.onDisabledSubmitClick() })
        }
    }
    // Choosing a resolution reports it upward and closes the dialog. The new value comes back
    // through the resolution parameter.
    if (resolution != null) {
        HotFollowResolutionDialog(visible = showResolutionDialog, selected = resolution, onSelect = { v ->
            itf.onResolutionSelected(v)
            showResolutionDialog = false
        }, onDismiss = { showResolutionDialog = false })
    }
}

/**
 * A rounded translucent card whose rows scroll vertically within whatever height the caller's
 * modifier sets, so the fixed heights used while editing do not clip rows.
 */
@Composable
private fun ConfigBlock(
    modifier: Modifier = Modifier,
    content: @Composable ColumnScope.() -> Unit
) {
    Box(
        modifier = modifier.fillMaxWidth().clip(RoundedCornerShape(8.dp))
            .background(Color.White.copy(alpha = 0.06f))
    ) {
        Column(
            modifier = Modifier.fillMaxWidth().verticalScroll(rememberScrollState()).padding(horizontal = 16.dp),
            content = content
        )
    }
}

/**
 * A 1dp faint line placed between rows of the config block.
 */
@Composable
private fun ConfigDivider() {
    Spacer(
        modifier = Modifier
            .fillMaxWidth()
            .height(1.dp)
            .background(TextImportant_F7F8FA.copy(alpha = 0.06f))
    )
}

/**
 * disable feeds clickable(enabled = ...), so the row responds to taps only when it is true; the
 * page passes !submitting.
 */
@Composable
private fun ImageCustomPersonConfigRow(
    label: String,
    value: String,
    valueColor: Color = TextImportant_F7F8FA,
    icon: Any?,
    disable: Boolean,
    onClick: () -> Unit
) {
    Row(
        modifier = Modifier.fillMaxWidth().height(RowHeight).clickable(enabled = disable, onClick = onClick),
        verticalAlignment = Alignment.CenterVertically
    ) {
        Box(modifier = Modifier.weight(1f).fillMaxHeight(), contentAlignment = Alignment.CenterStart) {
            Text(text = label, color = TextNextEmphasis_C9CDD4, fontSize = 14.sp, fontWeight = FontWeight.Medium, letterSpacing = 0.sp)
        }
        // An Int icon is a drawable resource: it is tinted and loaded without crossfade. Any other
        // model, such as a cover URL string, keeps its own colors and crossfades in.
        if (icon != null) {
            LazyImage(
                model = icon,
                modifier = Modifier.padding(end = 6.dp).size(18.dp).clip(RoundedCornerShape(4.dp)),
                scale = ContentScale.Fit,
                colorFilter = (if (icon is Int) ColorFilter.tint(TextImportant_F7F8FA) else null),
                requestBuilder = { crossfade(icon !is Int) }
            )
        }
        // The value is capped at 132dp and one line, so long names end in an ellipsis instead of
        // pushing the label.
        Box(
            modifier = Modifier.fillMaxHeight().widthIn(max = 132.dp),
            contentAlignment = Alignment.CenterEnd
        ) {
            Text(value, color = valueColor, fontSize = 14.sp, fontWeight = FontWeight.Medium, letterSpacing = 0.sp, overflow = TextOverflow.Ellipsis, maxLines = 1)
        }
        Spacer(modifier = Modifier.width(6.dp))
        LazyImage(
            model = R.drawable.arrow_right,
            modifier = Modifier.size(16.dp),
            contentDescription = "",
            colorFilter = ColorFilter.tint(TextSecondary_75787E)
        )
    }
}

/**
 * A right-aligned single-line name field. disable is passed as the field's enabled flag, and focus
 * changes are reported to the page.
 */
@Composable
private fun ImageCustomPersonNameRow(
    name: String,
    disable: Boolean,
    onNameChange: (String) -> Unit,
    onFocusChange: (Boolean) -> Unit,
    modifier: Modifier = Modifier
) {
    Row(modifier = modifier.fillMaxWidth().height(RowHeight), verticalAlignment = Alignment.CenterVertically) {
        Box(
            modifier = Modifier.fillMaxHeight(),
            contentAlignment = Alignment.CenterStart
        ) {
            Text("\u540d\u79f0", color = TextNextEmphasis_C9CDD4, fontSize = 14.sp, fontWeight = FontWeight.Medium, letterSpacing = 0.sp)
        }
        BasicTextField(
            value = name,
            onValueChange = onNameChange,
            modifier = Modifier.weight(1f).fillMaxHeight().padding(start = 16.dp).onFocusChanged { onFocusChange(it.isFocused) },
            enabled = disable,
            singleLine = true,
            textStyle = TextStyle(color = TextImportant_F7F8FA, fontSize = 14.sp, fontWeight = FontWeight.Medium, letterSpacing = 0.sp, textAlign = TextAlign.End),
            cursorBrush = SolidColor(TextImportant_F7F8FA)
        ) { inner ->
            Box(modifier = Modifier.fillMaxSize(), contentAlignment = Alignment.CenterEnd) {
                // The placeholder is drawn only while the name is empty, beneath the field's own
                // text layer.
                if (name.isEmpty()) {
                    Text("\u8bf7\u8f93\u5165\u540d\u79f0", color = TextSecondary_75787E, fontSize = 14.sp, fontWeight = FontWeight.Medium, letterSpacing = 0.sp)
                }
                inner()
            }
        }
    }
}

/**
 * Keeps a local TextFieldValue so cursor and selection survive recomposition, and syncs it from
 * the caller's text through the effect below.
 */
@Composable
private fun PromptEditor(
    text: String,
    disable: Boolean,
    onTextChange: (String) -> Unit,
    onPromptChange: (String, String) -> Unit,
    onFocusChange: (Boolean) -> Unit,
    modifier: Modifier = Modifier
) {
    // remember has no key, so text only seeds the initial value; later caller updates arrive
    // through LaunchedEffect.
    var state by remember { mutableStateOf(text.toTextFieldValue()) }
    // When the caller's text changes, it is cut to 800 characters and replaces the local value
    // only if different, so echoes of the user's own typing keep the cursor. For example, typing
    // an 801st character reports 801 characters; the effect then resets the field to the first 800
    // with the cursor at the end.
    LaunchedEffect(text) {
        val limit = text.take(800)
        if (state.text != limit) state = limit.toTextFieldValue()
    }
    Column(
        modifier = modifier.fillMaxWidth().height(160.dp).clip(RoundedCornerShape(12.dp)).background(Color.White.copy(alpha = 0.06f)).padding(12.dp)
    ) {
        // The full value, including selection, is stored locally before only its text is reported
        // upward.
        BasicTextField(
            value = state, onValueChange = { i ->
                state = i
                onTextChange(i.text)
            }, modifier = Modifier.fillMaxWidth().weight(1f).onFocusChanged { onFocusChange(it.isFocused) },
            enabled = disable, textStyle = TextStyle(color = TextImportant_F7F8FA, fontSize = 15.sp, fontWeight = FontWeight.Normal, letterSpacing = 0.sp),
            cursorBrush = SolidColor(TextImportant_F7F8FA)
        ) { inner ->
            Box {
                // isBlank also treats whitespace-only input as empty, so the hint stays visible
                // over spaces.
                if (state.text.isBlank()) Text("\u63cf\u8ff0\u4e00\u4e0b\u6570\u5b57\u4eba\u8bf4\u8bdd\u65f6\u5019\u7684\u60c5\u7eea", color = TextAuxiliary_75787E, fontSize = 15.sp, fontWeight = FontWeight.Normal, letterSpacing = 0.sp)
                inner()
            }
        }
        Row(
            modifier = Modifier.fillMaxWidth().horizontalScroll(rememberScrollState()),
            horizontalArrangement = Arrangement.spacedBy(4.dp),
            verticalAlignment = Alignment.Top
        ) {
            // Tapping a chip replaces the whole prompt with that suggestion's text, puts the
            // cursor at its end, and reports both label and prompt through onPromptChange.
            promptSuggestions.forEach { suggestion ->
                Box(
                    modifier = Modifier.height(24.dp).clip(RoundedCornerShape(6.dp)).background(BtnBgSecondColor).clickable(enabled = disable) {
                        state = suggestion.prompt.toTextFieldValue()
                        onPromptChange(suggestion.label, suggestion.prompt)
                    }.padding(horizontal = 8.dp),
                    contentAlignment = Alignment.Center
                ) {
                    Text(suggestion.label, color = TextImportant_F7F8FA, fontSize = 12.sp, fontWeight = FontWeight.Normal, letterSpacing = 0.sp)
                }
            }
        }
    }
}

/**
 * Truncates to 800 characters and places a collapsed cursor at the end. For example, "abc" becomes
 * selection 3..3.
 */
fun String.toTextFieldValue(): TextFieldValue {
    val limited = take(800)
    return TextFieldValue(limited, TextRange(limited.length))
}

/**
 * Preset chips for the prompt editor. Each label is the chip text, and each prompt is the text
 * placed into the editor when the chip is tapped.
 */
val promptSuggestions = listOf(
    PromptSuggestion("\u5e73\u9759", "\u4ee5\u5e73\u9759\u6c89\u7740\u7684\u8868\u60c5\u8bf4\u8bdd\uff0c\u5634\u90e8\u653e\u677e\uff0c\u76ee\u5149\u7a33\u5b9a\uff0c\u624b\u52bf\u8f7b\u67d4\uff0c\u5c55\u73b0\u4e13\u6ce8\u548c\u5b89\u5b81"),
    PromptSuggestion("\u8f7b\u677e", "\u8f7b\u677e\u81ea\u7136\u5730\u804a\u5929\uff0c\u5e26\u7740\u653e\u677e\u7684\u5fae\u7b11\uff0c\u7709\u6bdb\u7a0d\u5fae\u4e0a\u626c\uff0c\u59ff\u6001\u81ea\u7136\uff0c\u4eff\u4f5b\u5728\u8fdb\u884c\u6109\u5feb\u7684\u5bf9\u8bdd"),
    PromptSuggestion("\u5fae\u7b11", "\u5e26\u7740\u53cb\u597d\u7684\u5fae\u7b11\u8bf4\u8bdd\uff0c\u7709\u6bdb\u7565\u5fae\u4e0a\u626c\uff0c\u76ee\u5149\u6ce8\u89c6\u89c2\u4f17\uff0c\u7ed9\u4eba\u4eb2\u5207\u7684\u611f\u89c9"),
    PromptSuggestion("\u81ea\u4fe1", "\u81ea\u4fe1\u5730\u8bf4\u8bdd\uff0c\u5e26\u7740\u6de1\u6de1\u7684\u5fae\u7b11\uff0c\u76ee\u5149\u575a\u5b9a\uff0c\u624b\u52bf\u6709\u529b\uff0c\u6563\u53d1\u6743\u5a01\u548c\u786e\u4fe1"),
    PromptSuggestion("\u65b0\u95fb\u64ad\u62a5", "\u4e0a\u534a\u8eab\u633a\u62d4\uff0c\u53cc\u773c\u76f4\u89c6\u955c\u5934\u8bf4\u8bdd\uff0c\u53cc\u624b\u653e\u5728\u684c\u4e0a\u4fdd\u6301\u4e0d\u52a8\u3002\u5934\u90e8\u4ec5\u67091-2\u6b21\u8f7b\u5fae\u70b9\u5934\uff0c\u4fdd\u6301\u6b63\u5e38\u7728\u773c\u9891\u7387\uff0c\u4e0d\u8981\u9891\u7e41\u7728\u773c\uff0c\u7981\u6b62\u8eab\u4f53\u6447\u6643\u3002"),
    PromptSuggestion("\u6f14\u8bb2", "\u4eba\u7269\u6b63\u9762\u5bf9\u6b63\u524d\u65b9\u6c9f\u901a\u8bf4\u8bdd\uff0c\u81ea\u4fe1\u8bb2\u8bdd\uff0c\u4f20\u9012\u51fa\u4e00\u79cd\u5f3a\u52bf\u7684\u6c1b\u56f4\u3002\u53cc\u624b\u968f\u7740\u8bf4\u8bdd\u8282\u594f\u6709\u529b\u6446\u52a8\uff0c\u8bf4\u8bdd\u4e2d\u9014\u8c03\u6574\u65b9\u5411\u5c06\u8138\u8f6c\u5411\u53e6\u4e00\u8fb9\u8bf4\u8bdd\u3002\u80cc\u666f\u4fdd\u6301\u9759\u6b62\uff0c\u56fa\u5b9a\u955c\u5934\u3002"),
    PromptSuggestion("\u4e13\u6ce8", "\u6df1\u601d\u719f\u8651\u5730\u8bf4\u8bdd\uff0c\u5e26\u7740\u4e13\u6ce8\u7684\u8868\u60c5\uff0c\u7709\u5934\u5fae\u76b1\uff0c\u7528\u624b\u52bf\u89e3\u91ca\u590d\u6742\u7684\u60f3\u6cd5"),
    PromptSuggestion("\u5174\u594b", "\u8bf4\u8bdd\u65f6\u663e\u5f97\u5174\u594b\uff0c\u773c\u775b\u7741\u5927\uff0c\u9732\u51fa\u707f\u70c2\u7684\u7b11\u5bb9\uff0c\u8bed\u6c14\u70ed\u60c5\uff0c\u624b\u90e8\u8f7b\u5fae\u52a8\u4f5c\u5f3a\u8c03\u91cd\u70b9"),
    PromptSuggestion("\u4e25\u8083", "\u70ed\u60c5\u5730\u8bf4\u8bdd\uff0c\u5e26\u7740\u4e25\u8083\u7684\u8868\u60c5\uff0c\u7709\u5934\u7565\u5fae\u76b1\u8d77\uff0c\u624b\u52bf\u5f3a\u8c03\u91cd\u70b9")
)
