package com.selretix.chanjing.ui.common.components

import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import com.selretix.chanjing.ui.theme.Background_171B22
import com.selretix.chanjing.ui.theme.TextImportant_F7F8FA
import com.selretix.chanjing.ui.theme.TextNextEmphasis_C9CDD4
import com.selretix.chanjing.ui.theme.TextSecondary_75787E

/**
 * A title, a message and confirm / cancel buttons. The confirm button calls onConfirm, the cancel
 * button onCancel, and a back press or outside tap onDismiss (onCancel unless given).
 */
@Composable
fun ConfirmDialog(
    title: String,
    content: String,
    confirmText: String = "确认",
    cancelText: String = "取消",
    onConfirm: () -> Unit,
    onCancel: () -> Unit = {},
    onDismiss: () -> Unit = onCancel,
) {
    AlertDialog(
        onDismissRequest = onDismiss,
        title = { Text(title) },
        text = { Text(content) },
        confirmButton = { TextButton(onClick = onConfirm) { Text(confirmText) } },
        dismissButton = { TextButton(onClick = onCancel) { Text(cancelText) } },
    )
}

/**
 * ConfirmDialog in the app's dark colours. The cancel button shows only when showCancelButton is
 * set and cancelText is not empty; it and a back press or outside tap (onDismissRequest, onDismiss
 * unless given) close the dialog.
 */
@Composable
fun ConfirmBlackDialog(
    title: String,
    message: String = "",
    confirmText: String = "确认",
    cancelText: String = "取消",
    showCancelButton: Boolean = true,
    onConfirm: () -> Unit,
    onDismiss: () -> Unit = {},
    onDismissRequest: () -> Unit = onDismiss,
) {
    AlertDialog(
        onDismissRequest = onDismissRequest,
        containerColor = Background_171B22,
        titleContentColor = TextImportant_F7F8FA,
        textContentColor = TextNextEmphasis_C9CDD4,
        title = { Text(title) },
        text = if (message.isEmpty()) null else ({ Text(message) }),
        confirmButton = {
            TextButton(onClick = onConfirm) { Text(confirmText, color = TextImportant_F7F8FA) }
        },
        dismissButton = if (showCancelButton && cancelText.isNotEmpty()) ({
            TextButton(onClick = onDismiss) { Text(cancelText, color = TextSecondary_75787E) }
        }) else null,
    )
}
