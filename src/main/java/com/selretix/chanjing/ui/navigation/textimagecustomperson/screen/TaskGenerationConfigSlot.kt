/*
 * Builds the Compose pieces of a task slot card: a blurred action button row, a settings entry row
 * with a tinted config icon, and a 164 by 219 dp card that lists a task's configuration items.
 * TaskGenerationConfigSlot gets its rows from buildConfigItems, using the slot's model and task,
 * and renders each one with SlotConfigDisplayRow in a lazy column. A tap on the card goes to
 * onSettingsClick. In the two row composables the enabled flag only changes the alpha of text and
 * icon, and neither of them adds any click handling. The colors and the 8 dp shape are file-level
 * values shared by these composables.
 */
package com.selretix.chanjing.ui.navigation.textimagecustomperson.screen

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.semantics.disabled
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.selretix.chanjing.R
import com.selretix.chanjing.ui.common.components.LazyImage
import com.selretix.chanjing.ui.navigation.textimagecustomperson.proto.TextImageTaskSlot
import com.selretix.chanjing.ui.navigation.textimagecustomperson.proto.buildConfigItems
import dev.chrisbanes.haze.HazeState
import dev.chrisbanes.haze.hazeChild
import dev.chrisbanes.haze.materials.HazeMaterials

private val labelColor = Color(0xFFF7F8FA)


private val errorColor = Color(0xFF9EA3AD)


/**
 * The card uses this one shape both to clip its gradient and to draw its border, so the fill and
 * the outline follow the same corners.
 */
val imageScreenWidgetShape = RoundedCornerShape(8.dp)


// Content of the haze action button: a blurred row with the label and an optional bean price.
@Composable
internal fun SlotHazeActionButtonContent(
    enabled: Boolean,
    hazeState: HazeState,
    text: String,
    price: Int?,
    modifier: RowScope,
) {
    // The with block puts the passed RowScope in scope, so row-scoped modifiers can be used inside
    // it.
    with(modifier) {
        // When disabled, the label drops to 20% opacity, and the same color goes to the price so
        // both fade together.
        val labelAlpha = if (enabled) 1f else 0.20f
        val actionLabelColor = labelColor.copy(alpha = labelAlpha)
        Row(
            modifier = Modifier
                .fillMaxSize()
                .hazeChild(
                    state = hazeState,
                    style = HazeMaterials.ultraThin(),
                    block = {}
                ),
            horizontalArrangement = Arrangement.Center,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            Text(
                text = text,
                fontSize = 14.sp,
                fontWeight = FontWeight.Medium,
                color = actionLabelColor,
                maxLines = 1,
            )
            // When price is null, neither the 7 dp gap nor BeanPrice is drawn, so the label stays
            // centered on its own.
            price?.let {
                Spacer(Modifier.width(7.dp))
                BeanPrice(
                    price = it,
                    color = actionLabelColor,
                )
            }
        }
    }
}

@Composable
internal fun SlotSettingsEntry(
    text: String,
    enabled: Boolean,
    modifier: Modifier = Modifier,
) {
    Row(
        modifier = modifier
            .width(142.dp)
            .height(34.dp),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // When disabled, this row uses 45% opacity, and the icon tint below works out the same
        // value inline.
        val alpha = if (enabled) 1f else 0.45f
        Text(
            text = text, fontSize = 14.sp, fontWeight = FontWeight.Medium, color = labelColor.copy(
                alpha = alpha
            ), maxLines = 1
        )
        // The weighted spacer takes up the free width, which pushes the icon to the right end of
        // the 142 dp row.
        Spacer(Modifier.weight(1f))
        LazyImage(
            R.mipmap.chanjing_ic_config,
            contentDescription = "",
            modifier = Modifier.size(16.dp),
            colorFilter = ColorFilter.tint(errorColor.copy(alpha = if (enabled) 1f else 0.45f)),
        )
    }
}

@Composable
internal fun TaskGenerationConfigSlot(
    slot: TextImageTaskSlot,
    onSettingsClick: () -> Unit,
) {
    // If the slot has no task, the function returns early and draws no card at all.
    val task = slot.task ?: return
    // This call is not wrapped in remember, so it runs again on every recomposition of this
    // function.
    val configItems = buildConfigItems(model = slot.model, task = task)
    Box(
        modifier = Modifier
            .size(
                width = 164.dp,
                height = 219.dp
            )
            .clip(imageScreenWidgetShape)
            .background(
                brush = Brush.verticalGradient(
                    colors = listOf(
                        Color.White.copy(alpha = 0.12f),
                        Color(0xFF11182B).copy(alpha = 0.82f),
                    ),
                ),
            )
            .border(
                width = 1.dp,
                color = Color(0xFF596273),
                shape = imageScreenWidgetShape,
            )
            .clickable(
                onClick = onSettingsClick
            ),
    ) {
        // This spacer draws nothing and fills a 142 by 34 dp area, the size of SlotSettingsEntry,
        // placed 18 dp below the top edge.
        Spacer(
            modifier = Modifier
                .align(Alignment.TopCenter)
                .padding(top = 18.dp)
                .size(width = 142.dp, height = 34.dp),
        )
        // The top padding of 62 dp is 18 + 34 + 10, and the bottom padding of 53 dp is 11 + 34 +
        // 8. This places the list between the two reserved areas with gaps of 10 dp and 8 dp.
        LazyColumn(
            modifier = Modifier
                .fillMaxSize()
                .padding(start = 12.dp, top = 62.dp, end = 12.dp, bottom = 53.dp),
            verticalArrangement = Arrangement.spacedBy(2.dp),
        ) {
            // Keys come from item.key and must be unique in the list, because LazyColumn throws an
            // exception on duplicate keys.
            items(
                items = configItems,
                key = { item -> item.key },
            ) { item ->
                SlotConfigDisplayRow(row = item)
            }
        }
        // This mirrors the top area: an empty 142 by 34 dp block placed 11 dp above the bottom
        // edge.
        Spacer(
            modifier = Modifier
                .align(Alignment.BottomCenter)
                .padding(bottom = 11.dp)
                .size(width = 142.dp, height = 34.dp),
        )
    }
}
