/*
 * Invoked with a LazyListScope, it adds one lazily composed item per parameter value: a 40 dp tall
 * rounded box with centered text, whose tap calls onSelect with that value.
 */
package unnamed

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.selretix.chanjing.db.pojo.aigc.AigcModel

/**
 * One card per parameter value, each cardWidth wide; the selected value is highlighted and a tap
 * selects a value. colorDark draws the cards for a dark panel.
 */
class ParamCardRowContent(
    private val items: List<AigcModel.ParamValue>,
    private val selected: AigcModel.ParamValue?,
    private val colorDark: Boolean,
    private val onSelect: (AigcModel.ParamValue) -> Unit,
    private val hasPresetFonts: Boolean,
    private val cardWidth: Dp,
    private val onParamToast: (String) -> Unit,
) : (LazyListScope) -> Unit {
    override fun invoke(scope: LazyListScope) {
        // Added by count; each item reads its value by index, and an empty list adds nothing.
        scope.items(items.size) { index ->
            val item = items[index]
            // Compared with equals; a null selected highlights no card.
            val isSelected = item == selected
            // White on a dark panel, black otherwise; selection only changes the alpha, with
            // background 0.12 versus 0.04 and text 1 versus 0.7.
            val base = if (colorDark) Color.White else Color.Black
            Box(
                modifier = Modifier
                    .width(cardWidth)
                    .height(40.dp)
                    .clip(RoundedCornerShape(8.dp))
                    .background(base.copy(alpha = if (isSelected) 0.12f else 0.04f))
                    .clickable { onSelect(item) },
                contentAlignment = Alignment.Center,
            ) {
                // The label is the value's toString, cut to one line at 12 sp.
                Text(item.toString(), color = base.copy(alpha = if (isSelected) 1f else 0.7f), fontSize = 12.sp, maxLines = 1)
            }
        }
    }
}
