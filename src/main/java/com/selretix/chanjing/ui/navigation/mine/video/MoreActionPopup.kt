package com.selretix.chanjing.ui.navigation.mine.video

import androidx.compose.material3.DropdownMenu
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.sp
import com.selretix.chanjing.ui.theme.Background_171B22
import com.selretix.chanjing.ui.theme.dangerText_D3433E
import com.selretix.chanjing.ui.theme.textImportant_F7F8FA

/**
 * The "more" menu of an asset card: rename, then delete in the danger colour. Each item only
 * calls its callback; the callers close the menu themselves.
 */
@Composable
fun MoreActionPopup(
    expanded: Boolean,
    onDismiss: () -> Unit,
    onRename: () -> Unit,
    onDelete: () -> Unit,
    modifier: Modifier = Modifier,
) {
    DropdownMenu(
        expanded = expanded,
        onDismissRequest = onDismiss,
        modifier = modifier,
        containerColor = Background_171B22,
    ) {
        DropdownMenuItem(
            text = { Text("重命名", color = textImportant_F7F8FA, fontSize = 14.sp) },
            onClick = onRename,
        )
        DropdownMenuItem(
            text = { Text("删除", color = dangerText_D3433E, fontSize = 14.sp) },
            onClick = onDelete,
        )
    }
}
