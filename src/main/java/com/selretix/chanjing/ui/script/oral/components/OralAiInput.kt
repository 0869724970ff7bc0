package com.selretix.chanjing.ui.script.oral.components

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.selretix.chanjing.R
import com.selretix.chanjing.ui.theme.TextImportant_F7F8FA
import com.selretix.chanjing.ui.theme.TextSecondary_75787E

@Composable
private fun clearTopicContent() {
    // This is an icon-only control, so it needs a content description for screen readers.
    Icon(
        painter = painterResource(R.drawable.ic_ai_header_close),
        contentDescription = "清空主题",
        modifier = Modifier.size(12.dp),
        tint = TextSecondary_75787E
    )
}

@Composable
private fun inspirationTagContent() {
    // The fixed 28.dp height is vertically centred, and the label's 18.sp line height fits inside
    // it.
    Row(
        modifier = Modifier
            .height(28.dp)
            .padding(horizontal = 8.dp),
        horizontalArrangement = Arrangement.spacedBy(4.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // The icon and label share TextImportant_F7F8FA, so the tag reads as one colour.
        Icon(
            painter = painterResource(R.drawable.ic_ai_inspiration_tag),
            contentDescription = null,
            modifier = Modifier.size(14.dp),
            tint = TextImportant_F7F8FA
        )
        Text(
            text = "灵感",
            color = TextImportant_F7F8FA,
            fontSize = 12.sp,
            lineHeight = 18.sp
        )
    }
}

@Composable
private fun RowScope.queryOriginalContent() {
    Text(text = "查询原请求")
}

@Composable
private fun RowScope.reloadConfigContent() {
    Text(text = "重新加载创作配置")
}

@Composable
private fun RowScope.closeContent() {
    Text(text = "关闭")
}

/**
 * Private top-level functions are file-scoped, so this cancelContent does not clash with
 * same-named ones in sibling files.
 */
@Composable
private fun RowScope.cancelContent() {
    Text(text = "取消")
}

@Composable
private fun RowScope.confirmContent() {
    Text(text = "确定")
}

@Composable
private fun durationRangeContent() {
    // This is display text only; nothing here enforces the range.
    Text(text = "1～300秒")
}

@Composable
private fun customDurationContent() {
    Text(text = "自定义时长")
}

@Composable
private fun chooseInspirationContent() {
    Text(text = "选择灵感")
}

@Composable
private fun RowScope.insufficientCreditsContent() {
    Text(text = "蝉豆不足，去充值 · 输入将保留")
}
