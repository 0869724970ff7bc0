/*
 * Composable entry row holding one text button. On tap, the button passes the focus manager, the
 * navigator and a per-screen key to OralCreationRp.openAi. The key is a random UUID created once,
 * so every tap sends the same value. The button content is a sparkle icon, a 6 dp gap and a prompt
 * label.
 */
package com.selretix.chanjing.ui.script.oral.components

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.selretix.chanjing.R
import com.selretix.chanjing.common.locals.localNavController
import com.selretix.chanjing.ui.navigation.oralcreation.vm.OralCreationRp
import java.util.UUID

/**
 * The AI button of the script panel: it opens the AI script page for the current draft. The applied
 * result comes back into the draft through OralSessionCoordinator; the replacement question is the
 * AI page's.
 */
@Composable
fun OralAiEntry(rp: OralCreationRp) {
    // These are read during composition because openAi is called from the click lambda, and
    // composition locals cannot be read there.
    val navigator = localNavController.current
    val focus = LocalFocusManager.current
    // rememberSaveable keeps this key across recomposition and configuration change.
    val resultKey = rememberSaveable { UUID.randomUUID().toString() }

    Row(
        verticalAlignment = Alignment.Top,
        horizontalArrangement = Arrangement.Start,
    ) {
        // Fixed 40 dp height with a faint white container. contentColor applies to the Text, but
        // the Icon overrides it with its own tint.
        TextButton(
            onClick = { rp.openAi(focus, navigator, resultKey) },
            modifier = Modifier.height(40.dp),
            shape = RoundedCornerShape(8.dp),
            contentPadding = PaddingValues(horizontal = 16.dp),
            colors = ButtonDefaults.textButtonColors(
                containerColor = Color.White.copy(alpha = 0.06f),
                contentColor = Color(0xFFF7F8FA),
            ),
            content = { aiHintContent() },
        )
    }
}

/**
 * Declared on RowScope so its children are placed inside the TextButton's content row.
 */
@Composable
private fun RowScope.aiHintContent() {
    // Color.Unspecified draws the drawable in its own colors instead of tinting it with the
    // button's content color.
    Icon(
        painter = painterResource(R.drawable.ic_ai_sparkle_script),
        contentDescription = null,
        modifier = Modifier.size(16.dp),
        tint = Color.Unspecified
    )
    Spacer(modifier = Modifier.width(6.dp))
    Text(
        text = "不会写？让 AI 帮你写",
        fontSize = 14.sp,
        fontWeight = FontWeight.Medium,
        letterSpacing = 0.sp
    )
}
