/*
 * Shows an audio-extraction tip as a white bottom sheet with a fixed height of 386dp.
 * TipAudioDialog passes visibility and the dismiss callback to DarkBottomSheetScaffold and
 * supplies TipAudioDialogBody as the sheet's content. The body receives only onConfirm, so both of
 * its tappable controls report through that one callback: the corner icon and the full-width
 * button.
 */
package com.selretix.chanjing.ui.navigation.comfyui.components.inputs

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.selretix.chanjing.R
import com.selretix.chanjing.ui.common.components.LazyImage
import com.selretix.chanjing.ui.navigation.comfyui.components.DarkBottomSheetScaffold

/**
 * show defaults to true, so a caller that omits it gets a visible sheet. Neither callback changes
 * show here, so the caller must flip it to hide the sheet.
 */
@Composable
fun TipAudioDialog(
    modifier: Modifier = Modifier,
    onDismiss: () -> Unit = {},
    onConfirm: () -> Unit = {},
    show: Boolean = true,
) {
    DarkBottomSheetScaffold(
        visible = show,
        onDismissRequest = onDismiss,
        sheetHeight = 386.dp,
        containerColor = Color.White,
        content = { TipAudioDialogBody(onConfirm = onConfirm) },
    )
}

@Composable
private fun TipAudioDialogBody(
    onConfirm: () -> Unit,
) {
    // Box stacks its children, so the 240dp header image, the corner icon and the column all start
    // at the top edge. The column's title and first images are therefore drawn over the header
    // image.
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .wrapContentHeight(),
        contentAlignment = Alignment.TopCenter,
    ) {
        LazyImage(
            model = R.drawable.img_audio_top,
            modifier = Modifier
                .fillMaxWidth()
                .height(240.dp),
        )

        // The outer padding places the 48dp box 12dp below the top, and the inner 14dp padding
        // leaves a 20dp icon (48 − 2 × 14). Its click runs onConfirm, the same action as the
        // button below.
        LazyImage(
            model = R.drawable.icon_close_bottom_sheet,
            modifier = Modifier
                .align(Alignment.TopEnd)
                .padding(top = 12.dp)
                .size(48.dp)
                .padding(14.dp)
                .clickable { onConfirm() },
        )

        Column(
            modifier = Modifier
                .fillMaxWidth()
                .wrapContentHeight(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            // With this 12dp spacer, the 48dp title box lines up with the corner icon's 48dp box,
            // both spanning 12dp to 60dp from the top.
            Spacer(modifier = Modifier.height(12.dp))

            Box(
                modifier = Modifier.height(48.dp),
                contentAlignment = Alignment.Center,
            ) {
                Text(
                    text = "提取视频原声",
                    style =
                        TextStyle.Default.copy(
                            color = Color(0xFF1D2129),
                            fontSize = 18.sp,
                            fontWeight = FontWeight(500),
                        ),
                    textAlign = TextAlign.Center,
                )
            }

            Spacer(modifier = Modifier.height(20.dp))

            // clip rounds the tutorial image's corners at 12dp, while the tip image below is drawn
            // without clipping.
            LazyImage(
                model = R.drawable.img_extract_sound_tutor,
                modifier = Modifier
                    .size(335.dp, 82.dp)
                    .clip(RoundedCornerShape(12.dp)),
            )

            Spacer(modifier = Modifier.height(20.dp))

            LazyImage(
                model = R.drawable.icon_extract_sound_tip,
                modifier = Modifier.size(335.dp, 116.dp),
            )

            Spacer(modifier = Modifier.height(44.dp))

            // The button has a fixed size of 355dp by 48dp, and zero content padding stops the
            // default button insets from taking room from the label.
            Button(
                onClick = { onConfirm() },
                modifier =
                    Modifier
                        .size(355.dp, 48.dp),
                shape = RoundedCornerShape(8.dp),
                colors =
                    ButtonDefaults.buttonColors(
                        containerColor = Color(0xFF1D2129),
                        contentColor = Color.White,
                    ),
                contentPadding = PaddingValues(0.dp),
            ) {
                Text(
                    text = "我已了解",
                    textAlign = TextAlign.Center,
                    fontSize = 16.sp,
                    fontWeight = FontWeight.Medium,
                )
            }

            Spacer(modifier = Modifier.height(16.dp))
        }
    }
}
