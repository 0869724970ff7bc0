/*
 * Shows a status message and, when an action label is given, a borderless text button under it
 * that calls onStatusAction. The column is a polite live region, so accessibility services
 * announce changes to its text without interrupting current speech.
 */
package com.selretix.chanjing.ui.navigation.oralcreation.components

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.semantics.LiveRegionMode
import androidx.compose.ui.semantics.liveRegion
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

@Composable
fun OralPanelStatus(
    statusLine: String,
    statusAction: String? = null,
    onStatusAction: () -> Unit = {},
    modifier: Modifier = Modifier,
) {
    Column(
        modifier = modifier.fillMaxWidth().semantics { liveRegion = LiveRegionMode.Polite },
        verticalArrangement = Arrangement.spacedBy(4.dp),
        horizontalAlignment = Alignment.Start,
    ) {
        Text(statusLine, color = Color(0xFFF7F8FA), fontSize = 12.sp)
        // When statusAction is null, only the status text is shown, and the default no-op
        // onStatusAction is never reached.
        statusAction?.let {
            TextButton(
                onClick = onStatusAction,
                colors = ButtonDefaults.textButtonColors(
                    contentColor = Color(0xFFFF7752),
                ),
                contentPadding = PaddingValues(0.dp)
            ) {
                Text(it)
            }
        }
    }
}
