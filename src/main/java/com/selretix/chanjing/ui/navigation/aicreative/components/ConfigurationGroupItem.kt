/*
 * Draws one selectable model-group tile, 68dp wide, with a cover image above a two-line name. A
 * tile is active when its groupCode equals that of state.group, so no tile is active while no
 * group is chosen. The active flag drives both the blue border and the selected semantics, and a
 * click passes the group to onSelect.
 */
package com.selretix.chanjing.ui.navigation.aicreative.components

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.selretix.chanjing.net.dto.AICreativeModelGroups.Group
import com.selretix.chanjing.ui.common.components.LazyImage
import com.selretix.chanjing.ui.navigation.aicreative.proto.CreativeState

class ConfigurationGroupItem(
    val groups: List<Group>,
    val state: CreativeState,
    val onSelect: (Group) -> Unit,
) {
    @Composable
    operator fun invoke(
        modelOptionsRow: LazyItemScope,
        index: Int,
    ) {
        val group = groups[index]
        // Groups are compared by groupCode rather than by identity, so a new Group object with the
        // same code still shows as selected. A null state.group gives false.
        val active = state.group?.groupCode == group.groupCode
        // The semantics block is rebuilt only when the selection state flips.
        val selectedSemantics = remember(active) { SelectedSemantics(active) }
        Column(
            modifier = Modifier
                .width(68.dp)
                .semantics(mergeDescendants = false) { selectedSemantics(this) }
                .clickable(
                    role = Role.RadioButton,
                    onClick = remember(onSelect, group) {
                        // The handler is keyed on onSelect and group, so it stays the same object
                        // across recompositions.
                        CreativeConfigurationPanelGroupClick(onSelect, group)
                    }
                ),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            // Clip comes before background so the fill takes the 10dp rounded shape. The 3dp
            // border is added only for the active tile.
            LazyImage(
                model = group.modelCover,
                modifier = Modifier
                    .size(56.dp)
                    .clip(RoundedCornerShape(10.dp))
                    .background(Color(0xFF383D45))
                    .then(if (active) Modifier.border(3.dp, Color(0xFF1E64B7), RoundedCornerShape(10.dp)) else Modifier),
                contentDescription = group.groupName,
                scale = ContentScale.Crop,
            )
            // A fixed 34dp height and at most two lines give every tile the same height, and
            // longer names end in an ellipsis.
            Text(
                text = group.groupName,
                modifier = Modifier
                    .padding(top = 4.dp)
                    .height(34.dp),
                color = creativeSecondary,
                fontSize = 10.5.sp,
                fontWeight = FontWeight.Normal,
                overflow = TextOverflow.Ellipsis,
                maxLines = 2,
            )
        }
    }
}
