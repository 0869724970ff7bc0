/*
 * Draws a text output as a 351dp-wide card with a translucent fill and no elevation. StateContent
 * inside the card chooses the text, the error view or the loading view from the UiState. The error
 * and loading views share a fixed 351x196dp size, so the card keeps its size until text arrives.
 */
package com.selretix.chanjing.ui.navigation.aigc.components.output

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.selretix.chanjing.db.pojo.comfy.OutItem
import com.selretix.chanjing.ui.navigation.comfyui.components.outputs.DefaultErrorContent
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.ElevatedCard
import androidx.compose.ui.Alignment
import com.selretix.chanjing.R
import com.selretix.chanjing.ui.common.state.UiState
import com.selretix.chanjing.ui.navigation.comfyui.components.outputs.StateContent
import unnamed.TextHelpers

/**
 * Unlike the image and video error slots, this one passes the throwable on to DefaultErrorContent.
 */
internal val txtErrorContent: @Composable (String, Throwable?, () -> Unit) -> Unit = { message, throwable, onRetry ->
    DefaultErrorContent(
        message = message, throwable, onRetry,
        Modifier.size(351.dp, 196.dp)
    )
}

/**
 * A null or empty txt draws nothing, leaving the card at its 74dp minimum height.
 */
internal val txtItemContent: @Composable (OutItem) -> Unit = { data ->
    if (!data.txt.isNullOrEmpty()) {
        // Text fills the width with 16dp padding; with no maxLines set, it wraps to as many lines
        // as needed.
        Text(
            text = data.txt,
            modifier = Modifier.fillMaxWidth()
                .wrapContentHeight().padding(16.dp),
            overflow = TextOverflow.Ellipsis,
            style = TextStyle.Default.copy(
                color = Color.White.copy(alpha = 0.6f),
                fontSize = 16.sp, fontWeight = FontWeight(400)
            ),
        )
    }
}

/**
 * Card for a text output: the text once done (txtItemContent), the error view (txtErrorContent), or the loading view.
 */
@Composable
fun TxtOutItem(
    text: String,
    state: UiState<OutItem>,
    modifier: Modifier = Modifier
) {
    // Width is fixed at 351dp and height grows with content from a 74dp minimum.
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
        // The column stacks the single state view from the top-start corner of the card.
        Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            // The loading slot casts state to Loading, so it relies on StateContent calling it only
            // while state is Loading. A null data or result becomes an empty string.
            StateContent(
                state = state,
                content = txtItemContent,
                error = txtErrorContent,
                loading = {
                    DefaultLoadingContent(
                        s = TextHelpers.concatTwo(
                            text,
                            (state as UiState.Loading<OutItem>).data?.result ?: ""
                        ),
                        loadingPreviewImage = R.mipmap.ic_aigc_txt_exception,
                        modifier = Modifier.size(351.dp, 196.dp)
                    )
                }
            )
        }
    }
}
