/*
 * Renders a bottom-sheet-style panel for one choice from a HotFollowOptionSelectCheck, with a
 * title, a close control and one row per option. It holds no selection state of its own. A row
 * shows as chosen only by comparing its value with check.selectedValue, so the highlight moves
 * only when the caller passes a new check after onSelect.
 */
package com.selretix.chanjing.ui.navigation.hotfollow.components

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.selretix.chanjing.nav.HotFollowOptionSelectCheck
import com.selretix.chanjing.nav.HotFollowOptionSelectItem
import com.selretix.chanjing.ui.common.components.LazyImage
import com.selretix.chanjing.ui.theme.Background_171B22
import com.selretix.chanjing.ui.theme.TextImportant_F7F8FA
import com.selretix.chanjing.ui.theme.TextSecondary_75787E

/**
 * Shared base style: the option title and the text icon use it as is, and the sheet title copies
 * it with a larger, heavier font.
 */
val optionTextStyle = TextStyle(color = TextImportant_F7F8FA, fontSize = 15.sp, fontWeight = FontWeight.Medium)

/** A titled single-choice sheet: tapping an option hands it to [onSelect]; close calls [onDismiss]. */
@Composable
fun HotFollowOptionSelectDialog(
    check: HotFollowOptionSelectCheck,
    onSelect: (HotFollowOptionSelectItem) -> Unit,
    onDismiss: () -> Unit,
) {
    Column(
        Modifier.fillMaxWidth().clip(RoundedCornerShape(topStart = 16.dp, topEnd = 16.dp)).background(Background_171B22)
            .navigationBarsPadding().padding(horizontal = 14.dp, vertical = 8.dp),
        verticalArrangement = Arrangement.spacedBy(10.dp),
    ) {
        // The title is centred and the close control is aligned to the end edge inside the same
        // 40dp box, so a long title can run under it.
        Box(Modifier.fillMaxWidth().height(40.dp), contentAlignment = Alignment.Center) {
            Text(check.title, style = optionTextStyle.copy(fontSize = 16.sp, fontWeight = FontWeight.SemiBold))
            Box(Modifier.align(Alignment.CenterEnd).clickable(onClick = onDismiss)) {
                ComposableSingletonsHotFollowOptionSelectDialogKt.tintedImage()
            }
        }
        // Every option whose value equals selectedValue is outlined, so duplicate values light up
        // several rows and an unmatched value lights up none.
        for (item in check.options) OptionSelectRow(item, item.value == check.selectedValue) { onSelect(item) }
    }
}

/**
 * Padding comes after clickable, so the whole row including its 12dp inset is tappable. The border
 * is always 1dp and only turns transparent when the row is unselected.
 */
@Composable
private fun OptionSelectRow(item: HotFollowOptionSelectItem, selected: Boolean, onClick: () -> Unit) {
    Row(
        Modifier.fillMaxWidth().clip(RoundedCornerShape(10.dp)).background(Color.White.copy(alpha = 0.06f))
            .border(1.dp, if (selected) TextImportant_F7F8FA else Color.Transparent, RoundedCornerShape(10.dp))
            .clickable(onClick = onClick).padding(12.dp),
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.spacedBy(10.dp),
    ) {
        // An iconRes of 0 means no image. The text icon is the fallback, and when both are absent
        // the row starts with the text column. The icon string is also the image's content
        // description.
        if (item.iconRes != 0) {
            LazyImage(item.iconRes, Modifier.size(36.dp), item.icon)
        } else if (item.icon.isNotBlank()) {
            Text(item.icon, style = optionTextStyle)
        }
        Column(verticalArrangement = Arrangement.spacedBy(4.dp)) {
            Text(item.title, style = optionTextStyle)
            // The description is always laid out, so an empty desc still leaves a 4dp gap under
            // the title.
            Text(item.desc, color = TextSecondary_75787E, fontSize = 12.sp)
        }
    }
}
