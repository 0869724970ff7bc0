/*
 * Draws a centered dark pill holding three equal-width text buttons, labelled edit text, mirror
 * and delete, each of which just invokes its matching callback; the composable keeps no state of
 * its own.
 */
package com.selretix.chanjing.ui.navigation.oralcreation.components

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

@Composable
fun OralTextSelectionActions(
    onEdit: () -> Unit,
    onMirror: () -> Unit,
    onDelete: () -> Unit
) {
    // The outer box spans the width with 18dp side padding and centers the bar, so on screens
    // narrower than 284dp the bar shrinks below its 248dp cap.
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 18.dp, vertical = 4.dp),
        contentAlignment = Alignment.Center
    ) {
        // The bar is 48dp tall to give larger touch targets, while its visible background is only
        // 34dp.
        Box(
            modifier = Modifier
                .widthIn(max = 248.dp)
                .fillMaxWidth()
                .height(48.dp)
                .semantics { },
            contentAlignment = Alignment.Center
        ) {
            // This empty surface is only the rounded background; as the first child of the Box it
            // is drawn beneath the Row, and the 88dp corner radius is more than half its 34dp
            // height, so the ends are fully round.
            Surface(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(34.dp),
                shape = RoundedCornerShape(88.dp),
                color = Color(0xFF262626)
            ) {}
            Row(
                modifier = Modifier.fillMaxSize(),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.Top
            ) {
                // Each label is paired with its callback, and weight(1f) gives every button an
                // equal third, about 82.7dp at the full 248dp width.
                listOf("编辑文字" to onEdit, "镜像" to onMirror, "删除" to onDelete).forEach { (label, action) ->
                    TextButton(
                        onClick = action,
                        modifier = Modifier
                            .weight(1f)
                            .fillMaxHeight(),
                        colors = ButtonDefaults.textButtonColors(
                            contentColor = Color(0xFFF7F8FA)
                        ),
                        contentPadding = PaddingValues(0.dp)
                    ) {
                        Text(
                            text = label,
                            fontSize = 13.sp,
                            lineHeight = 18.sp
                        )
                    }
                }
            }
        }
    }
}
