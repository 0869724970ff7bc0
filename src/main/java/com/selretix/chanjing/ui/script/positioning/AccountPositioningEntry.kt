/*
 * Renders the account positioning feature in Compose: a dark Material theme built from color
 * resources, an inline entry showing the saved text with an open button, and a full-screen editing
 * dialog. All of this UI reads one state flow from rp, and every user action goes back through
 * rp's methods. Whether the dialog shows depends only on the phase in that state, so opening and
 * closing are driven entirely by rp.
 */
package com.selretix.chanjing.ui.script.positioning

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.imePadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.systemBarsPadding
import androidx.compose.material3.Button
import androidx.compose.material3.LinearProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.darkColorScheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.selretix.chanjing.R
import com.selretix.chanjing.ui.theme.Typography

/**
 * Background and surface use the same color resource, so the dialog's Surface matches the screen
 * background.
 */
fun bindAccountPositioning(composeView: ComposeView, rp: AccountPositioningRp) {
    composeView.setContent {
        MaterialTheme(
            colorScheme = darkColorScheme(
                primary = colorResource(R.color.account_positioning_primary),
                background = colorResource(R.color.account_positioning_background),
                surface = colorResource(R.color.account_positioning_background)
            ),
            typography = Typography
        ) {
            AccountPositioningEntry(rp)
        }
    }
}

/**
 * Callers can replace content to restyle the inline entry. It receives savedText with blank values
 * turned to null, so the default only shows text that has visible characters.
 */
@Composable
fun AccountPositioningEntry(
    rp: AccountPositioningRp,
    content: @Composable (savedText: String?, onOpen: () -> Unit) -> Unit = { savedText, open ->
        Column {
            savedText?.takeIf { it.isNotBlank() }?.let {
                Text(text = it, maxLines = 2, overflow = TextOverflow.Ellipsis)
            }
            Button(onClick = open) { Text("账号定位") }
        }
    }
) {
    // collectAsStateWithLifecycle stops collecting while the host lifecycle is below STARTED, so
    // the UI catches up on state only when the screen starts again.
    val state by rp.state.collectAsStateWithLifecycle()
    content(state.savedText?.takeIf(String::isNotBlank), rp::open)
    // The inline content is emitted before this check, so it stays visible in every phase; only
    // the dialog depends on the phase.
    if (state.phase == PositioningPhase.CLOSED) return

    // usePlatformDefaultWidth = false lets the Surface fill the window, and the system bar and IME
    // padding keep controls out from under the bars and keyboard.
    Dialog(
        onDismissRequest = rp::close,
        properties = DialogProperties(
            usePlatformDefaultWidth = false
        )
    ) {
        Surface(Modifier.fillMaxSize().systemBarsPadding()) {
            Column(
                Modifier.fillMaxSize().imePadding().padding(16.dp),
                verticalArrangement = Arrangement.spacedBy(16.dp)
            ) {
                PositioningHeader(rp::close)
                // weight(1f) gives the text field all the height left after the header and the
                // actions row.
                PositioningEditor(state, rp, Modifier.weight(1f))
                PositioningActions(state, rp)
            }
        }
    }
}

@Composable private fun PositioningHeader(onClose: () -> Unit) {
    Row(
        Modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.Top
    ) {
        Text("账号定位", style = MaterialTheme.typography.titleLarge)
        TextButton(onClick = onClose) { Text("关闭") }
    }
}

/**
 * Emits its children straight into the caller's Column, so they share its 16dp spacing. The field
 * stays disabled while busy or while savedText is null, which is also when the actions row offers
 * a load button.
 */
@Composable private fun PositioningEditor(
    state: AccountPositioningState,
    rp: AccountPositioningRp,
    modifier: Modifier
) {
    // Flag the limit only once IME composition has finished.
    val textBlocked = state.draft.composition == null && state.count > 1500
    Text("例如：卖家具的，教大家怎么收纳。")
    OutlinedTextField(
        value = state.draft,
        onValueChange = rp::edit,
        modifier = modifier.fillMaxWidth(),
        enabled = !state.busy && state.savedText != null,
        label = { Text("账号定位") },
        isError = textBlocked
    )
    // Example: count 1501 with no active composition turns the counter red and replaces
    // state.message with the limit text. The same count during IME composition keeps the normal
    // color and message.
    Text("${state.count}/1500", color = if (textBlocked) MaterialTheme.colorScheme.error else MaterialTheme.colorScheme.onSurface)
    Text(if (textBlocked) "最多1500字，请缩短后保存，输入内容已保留。" else state.message)
    if (state.busy) LinearProgressIndicator(Modifier.fillMaxWidth())
}

/**
 * Clear follows the same enable rule as the text field. Load appears only while savedText is null,
 * and save's enablement comes entirely from state.canSave.
 */
@Composable private fun PositioningActions(state: AccountPositioningState, rp: AccountPositioningRp) {
    Row(
        Modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.Top
    ) {
        TextButton(
            onClick = rp::clear,
            enabled = !state.busy && state.savedText != null
        ) { Text("清空") }
        if (state.savedText == null) TextButton(onClick = rp::load, enabled = !state.busy) { Text("加载") }
        Button(
            onClick = rp::save,
            enabled = state.canSave
        ) { Text("保存") }
    }
}
