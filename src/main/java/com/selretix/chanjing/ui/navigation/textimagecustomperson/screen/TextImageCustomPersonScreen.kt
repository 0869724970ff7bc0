/*
 * Builds two pieces of UI that share one colour palette: a creation-settings sheet and a
 * pill-shaped status notice. The settings function does not draw anything itself. It returns a
 * ColumnScope lambda that captures its arguments. The caller's column runs that lambda to draw a
 * header with price, a model picker row, one text field per script variable and a confirm button.
 * All state is owned by the caller: field values come from editableVars, and every edit and tap
 * goes back through the callbacks. The notice shows a message and, only when onRetry is given, a
 * tappable retry label.
 */
package com.selretix.chanjing.ui.navigation.textimagecustomperson.screen

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.WindowInsetsSides
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.only
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.safeContent
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.windowInsetsPadding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.selretix.chanjing.R
import com.selretix.chanjing.ui.common.components.LazyImage
import com.selretix.chanjing.ui.navigation.textimagecustomperson.proto.DynamicExpressionContext
import com.selretix.chanjing.ui.navigation.textimagecustomperson.proto.PricingState
import com.selretix.chanjing.ui.navigation.textimagecustomperson.proto.TextImageConfig
import unnamed.ComposeLambdaDispatcher3

/**
 * Public, unlike the other colours. The confirm button's content colour and the notice background
 * at 78% alpha are both derived from it.
 */
val BackgroundColor = Color(0xFF080C14)
private val borderColor = Color(0xFF171B22)
private val labelColor = Color(0xFFF7F8FA)
private val errorColor = Color(0xFF9EA3AD)
private val actionTextColor = Color(0xFF77B7FF)
private val accentColor = Color(0xFFD3433E)

/**
 * Also public; the confirm button uses it as its shape.
 */
val cardShape = RoundedCornerShape(8.dp)

/**
 * The caller must invoke the returned lambda inside a ColumnScope. Because it closes over these
 * arguments, new values only show after this function is called again. The context argument is
 * read only as a remember key below.
 */
@Composable
private fun creationSettingsDialogContent(
    config: TextImageConfig?,
    scripts: List<String>,
    editableVars: Map<String, String>,
    context: DynamicExpressionContext,
    onVarChanged: (String, String) -> Unit,
    onSelectModel: () -> Unit,
    onCommit: () -> Unit,
    canCommit: Boolean,
    datePattern: String,
    onGenerate: () -> Unit,
): @Composable ColumnScope.() -> Unit {
    return {
        // The sheet takes 70% of the height it is offered, so on an 800dp-tall parent it is 560dp.
        // The background image uses matchParentSize, so it stretches to the Box instead of sizing
        // it.
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .fillMaxHeight(0.7f)
                .background(borderColor),
            contentAlignment = Alignment.TopStart,
        ) {
            LazyImage(
                R.drawable.bg_sheet_panel_customize_modal,
                modifier = Modifier.matchParentSize(),
                contentDescription = "",
                scale = ContentScale.FillBounds,
            )
            // The bottom safe-content inset is applied before the padding. The button therefore
            // sits 16dp above the inset, for example 16 + 24 = 40dp when the inset is 24dp.
            Column(
                modifier = Modifier
                    .fillMaxSize()
                    .windowInsetsPadding(WindowInsets.safeContent.only(WindowInsetsSides.Bottom))
                    .padding(start = 16.dp, top = 8.dp, end = 16.dp, bottom = 16.dp),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start,
            ) {
                // The title and the price share one 48dp Box, with the title centred and the price
                // pinned to the end. A long price can therefore overlap the title.
                Box(
                    modifier = Modifier
                        .fillMaxWidth()
                        .height(48.dp),
                    contentAlignment = Alignment.TopStart,
                ) {
                    Text(
                        text = "设置创作需求",
                        modifier = Modifier.align(Alignment.Center),
                        color = labelColor,
                        fontSize = 16.sp,
                        fontWeight = FontWeight.SemiBold,
                    )
                    // A null config falls back to a new PricingState.Loading(), so the price slot
                    // can still render before a config arrives. datePattern and onGenerate are
                    // passed through unchanged.
                    SettingsPrice(
                        config?.pricing ?: PricingState.Loading(),
                        datePattern,
                        onGenerate,
                        Modifier.align(Alignment.CenterEnd),
                    )
                }
                Spacer(Modifier.height(12.dp))
                Text(
                    text = "模型",
                    color = errorColor,
                    fontSize = 14.sp,
                    lineHeight = 20.sp,
                )
                Spacer(Modifier.height(4.dp))
                // Modifier order matters here. clip comes before background and clickable, so both
                // the tint and the ripple follow the 12dp corners. padding comes last, so the
                // whole 48dp row stays tappable.
                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .height(48.dp)
                        .clip(RoundedCornerShape(12.dp))
                        .background(Color.White.copy(alpha = 0.06f))
                        .clickable(onClick = onSelectModel)
                        .padding(horizontal = 12.dp),
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    // weight(1f) pushes the chevron to the end. A missing config or model shows
                    // the placeholder text instead of a name.
                    Text(
                        text = config?.model?.name ?: "选择模型",
                        modifier = Modifier.weight(1f),
                        color = labelColor,
                        fontSize = 14.sp,
                        fontWeight = FontWeight.Medium,
                        maxLines = 1,
                        overflow = TextOverflow.Ellipsis,
                    )
                    LazyImage(
                        R.drawable.ic_chevron_right,
                        modifier = Modifier.size(16.dp),
                        contentDescription = "打开模型选择",
                        colorFilter = ColorFilter.tint(errorColor),
                    )
                }
                // The gap is added only when at least one variable field will follow.
                if (scripts.isNotEmpty()) {
                    Spacer(Modifier.height(20.dp))
                }
                // The list-building lambda is reused while all four keys stay equal. If the caller
                // passes a new map or a new onVarChanged lambda on each edit, it is rebuilt on
                // every recomposition.
                val variableList: LazyListScope.() -> Unit = remember(scripts, editableVars, context, onVarChanged) {
                    {
                        // One field per script variable, holding its current value; edits go to
                        // onVarChanged with the variable's name.
                        items(scripts) { name ->
                            Column {
                                Text(text = name, color = errorColor, fontSize = 14.sp, lineHeight = 20.sp)
                                Spacer(Modifier.height(4.dp))
                                // A name missing from editableVars shows an empty field. Each
                                // change sends the whole new text, and the field only shows what
                                // comes back in editableVars. If the caller does not store the
                                // value, the typed text is lost. Duplicate names produce fields
                                // that read and write the same entry.
                                BasicTextField(
                                    value = editableVars[name].orEmpty(),
                                    onValueChange = { onVarChanged(name, it) },
                                    modifier = Modifier
                                        .fillMaxWidth()
                                        .clip(RoundedCornerShape(12.dp))
                                        .background(Color.White.copy(alpha = 0.06f))
                                        .padding(12.dp),
                                    textStyle = TextStyle(color = labelColor, fontSize = 14.sp),
                                )
                            }
                        }
                    }
                }
                // The weight makes the list fill the height between the model row and the button.
                // This keeps the button at the bottom, and the list scrolls once its fields
                // outgrow that space.
                LazyColumn(
                    modifier = Modifier.weight(1f),
                    verticalArrangement = Arrangement.spacedBy(20.dp),
                    content = variableList
                )
                Spacer(Modifier.height(24.dp))
                // The disabled state reuses the enabled colours at half alpha. When canCommit is
                // false, taps do not reach onCommit.
                Button(
                    onClick = onCommit,
                    modifier = Modifier.fillMaxWidth().height(48.dp),
                    enabled = canCommit,
                    shape = cardShape,
                    colors = ButtonDefaults.buttonColors(
                        containerColor = labelColor,
                        contentColor = BackgroundColor,
                        disabledContainerColor = labelColor.copy(alpha = 0.5f),
                        disabledContentColor = BackgroundColor.copy(alpha = 0.5f),
                    ),
                    content = confirmTextContent
                )
            }
        }
    }
}

/**
 * Held as a top-level value, so every button shares the same content lambda instance.
 */
private val confirmTextContent: @Composable RowScope.() -> Unit = {
    Text(text = "确认", fontSize = 16.sp, fontWeight = FontWeight.SemiBold)
}

/**
 * A 32dp pill whose message stays on a single line and is cut off with an ellipsis when too long.
 * Passing null for onRetry removes the click, the retry label and the narrower end padding
 * together.
 */
@Composable
internal fun CreationStatusNotice(
    message: String,
    onRetry: (() -> Unit)?,
    modifier: Modifier = Modifier,
    retryActionText: String = "重试",
) {
    // Only a notice with a retry action is clickable.
    val retryClickable = if (onRetry != null) {
        Modifier.clickable(onClick = onRetry)
    } else {
        Modifier
    }
    // Rebuilt only when onRetry, message or retryActionText changes. The semantics block below
    // invokes it with its property receiver.
    val semanticsActions = remember(onRetry, message, retryActionText) {
        ComposeLambdaDispatcher3(onRetry, 2, message, retryActionText)
    }
    // The clickable comes before padding, so the padded edges also respond to taps. The end
    // padding is 12dp without a retry action and 8dp with one, because the retry label sits at
    // that edge.
    Row(
        modifier = modifier
            .height(32.dp)
            .clip(CircleShape)
            .background(BackgroundColor.copy(alpha = 0.78f))
            .border(1.dp, accentColor.copy(alpha = 0.34f), CircleShape)
            .then(retryClickable)
            .semantics(
                properties = { semanticsActions.invoke(this) }
            )
            .padding(
                start = 12.dp,
                end = if (onRetry == null) 12.dp else 8.dp,
            ),
        horizontalArrangement = Arrangement.spacedBy(8.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // The weight lets the message shrink and ellipsize first, so the retry label always keeps
        // its full width.
        Text(
            text = message,
            modifier = Modifier.weight(1f),
            color = accentColor,
            fontSize = 11.sp,
            lineHeight = 16.sp,
            maxLines = 1,
            overflow = TextOverflow.Ellipsis,
        )
        if (onRetry != null) {
            Text(
                text = retryActionText,
                color = actionTextColor,
                fontSize = 11.sp,
                fontWeight = FontWeight.Medium,
                maxLines = 1,
            )
        }
    }
}
