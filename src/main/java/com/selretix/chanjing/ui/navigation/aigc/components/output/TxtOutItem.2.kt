package com.selretix.chanjing.ui.navigation.aigc.components.output

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.ElevatedCard
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

import com.selretix.chanjing.R
import com.selretix.chanjing.db.pojo.comfy.OutItem
import com.selretix.chanjing.ui.common.state.UiState
import com.selretix.chanjing.ui.navigation.comfyui.components.outputs.StateContent

import unnamed.TextHelpers

/**
 * Card for a text output. Only the loading state draws anything inside it.
 */
@Composable
fun TxtOutItem(
    text: String,
    state: UiState<OutItem>,
    modifier: Modifier = Modifier
) {
    // Fixed 351dp width and at least 74dp tall, growing with its content. It has a translucent
    // white fill and zero elevation, so it casts no shadow.
    ElevatedCard(
        modifier = modifier
            .width(351.dp)
            .defaultMinSize(minHeight = 74.dp)
            .wrapContentHeight(),
        shape = RoundedCornerShape(6.dp),
        colors = androidx.compose.material3.CardDefaults.elevatedCardColors(
            containerColor = Color.White.copy(alpha = 0.06f),
        ),
        elevation = androidx.compose.material3.CardDefaults.elevatedCardElevation(
            defaultElevation = 0.dp,
        )
    ) {
        Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            // Success and error draw nothing. The loading slot casts state to Loading, so it
            // relies on StateContent calling it only while state is Loading. A null data or result
            // becomes an empty string.
            StateContent(
                state = state,
                success = {},
                error = {},
                loading = {
                    DefaultLoadingContent(
                        context = TextHelpers.concatTwo(
                            text,
                            (state as UiState.Loading<OutItem>).data?.result ?: ""
                        ),
                        err = R.mipmap.ic_aigc_txt_exception,
                        modifier = Modifier.size(351.dp, 196.dp)
                    )
                }
            )
        }
    }
}
