package com.selretix.chanjing.ui.navigation.mine.video

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.grid.LazyGridItemScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.selretix.chanjing.ui.navigation.oralcreation.vm.OralDraftListRp
import com.selretix.chanjing.ui.navigation.oralcreation.vm.OralDraftListState

/**
 * The status row above the local oral drafts: the list's error (tap to reload) or its message.
 */
@Composable
fun OralDraftStatusItem(state: OralDraftListState, rp: OralDraftListRp) {
    val error = state.error
    val text = error ?: state.message ?: return
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .then(if (error != null) Modifier.clickable { rp.refresh() } else Modifier)
            .padding(horizontal = 16.dp, vertical = 8.dp),
        contentAlignment = Alignment.Center,
    ) {
        Text(
            text = if (error != null) "$text，点击重试" else text,
            color = if (error != null) Color(0xFFFF5A5A) else Color(0xFF999999),
            fontSize = 12.sp,
        )
    }
}

/**
 * The grid item body of the status row as the merged item lambda calls it: with the item scope
 * and the caller's composer.
 */
fun oralDraftStatusItem(
    state: OralDraftListState,
    rp: OralDraftListRp,
    scope: LazyGridItemScope,
    composer: Composer,
    changed: Int,
) {
    val content: @Composable () -> Unit = { OralDraftStatusItem(state, rp) }
    // A composable lambda is a (Composer, Int) -> Unit once compiled.
    @Suppress("UNCHECKED_CAST")
    (content as (Composer, Int) -> Unit).invoke(composer, 0)
}
