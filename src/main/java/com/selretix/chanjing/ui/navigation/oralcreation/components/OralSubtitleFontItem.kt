/*
 * Renders one cell of a lazy font grid as a button that shows the font's display name and sends
 * taps to onSelect. The font whose fileName equals the "fontFileName" entry of the JSON is marked
 * twice: through the selected semantics flag and with a leading check mark. Every button is
 * disabled while the subtitle state is busy.
 */
package com.selretix.chanjing.ui.navigation.oralcreation.components

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.lazy.grid.LazyGridItemScope
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.semantics.selected
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp

import com.selretix.chanjing.entity.editor.EditorFontModel
import com.selretix.chanjing.ui.navigation.oralcreation.vm.OralSubtitleState

import org.json.JSONObject

internal class OralSubtitleFontItem(
    private val fonts: List<EditorFontModel>,
    private val state: OralSubtitleState,
    private val json: JSONObject,
    private val onSelect: (EditorFontModel) -> Unit,
) : @Composable (LazyGridItemScope, Int) -> Unit {
    @Composable
    override fun invoke(scope: LazyGridItemScope, index: Int) {
        // The index comes from the grid and must lie within fonts. An out-of-range index throws
        // IndexOutOfBoundsException.
        val font = fonts[index]
        TextButton(
            onClick = { onSelect(font) },
            modifier =
                Modifier
                    .fillMaxWidth()
                    .heightIn(min = 48.dp)
                    .semantics {
                        // This uses the same comparison as the check mark below, so both stay in
                        // step only while they read the same key.
                        selected = json.optString("fontFileName") == font.fileName
                    },
            enabled = !state.busy,
        ) {
            // The currently applied font is marked with a check mark
            Text(
                if (json.optString("fontFileName") == font.fileName) {
                    "✓ ${font.name}"
                } else {
                    font.name
                },
                color = Color.White,
                maxLines = 2,
                overflow = TextOverflow.Ellipsis,
            )
        }
    }
}
