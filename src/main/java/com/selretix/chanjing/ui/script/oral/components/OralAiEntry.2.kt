package com.selretix.chanjing.ui.script.oral.components

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.selretix.chanjing.R

@Composable
private fun RowScope.aiHintContent() {
    // Color.Unspecified keeps the drawable's own colours instead of tinting it; the description is
    // null because the text beside it carries the meaning.
    Icon(
        painter = painterResource(R.drawable.ic_ai_sparkle_script),
        contentDescription = null,
        modifier = Modifier.size(16.dp),
        tint = Color.Unspecified
    )
    Spacer(modifier = Modifier.width(6.dp))
    // letterSpacing 0.sp overrides any spacing the surrounding text style would apply.
    Text(
        text = "不会写？让 AI 帮你写",
        fontSize = 14.sp,
        fontWeight = FontWeight.Medium,
        letterSpacing = 0.sp
    )
}

@Composable
private fun replaceConfirmContent() {
    Text(text = "替换当前脚本？")
}

@Composable
private fun replaceDescriptionContent() {
    Text(text = "确认后使用AI结果替换当前文案。其他创作设置保留。")
}

@Composable
private fun RowScope.cancelContent() {
    Text(text = "取消")
}

@Composable
private fun RowScope.confirmReplaceContent() {
    Text(text = "确认替换")
}
