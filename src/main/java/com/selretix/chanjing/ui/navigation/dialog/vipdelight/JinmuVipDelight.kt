/*
 * Draws a fixed-size VIP card. A background image fills a 249 by 244 dp box with rounded corners.
 * The check's name is shown as one line of gradient text near the bottom. An invisible tap area
 * below the name calls navigateToVipDelightCheck on the navigator taken from localNavController.
 */
package com.selretix.chanjing.ui.navigation.dialog.vipdelight

import androidx.compose.foundation.basicMarquee
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.sizeIn
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.selretix.chanjing.R
import com.selretix.chanjing.common.locals.localNavController
import com.selretix.chanjing.nav.VipDelightCheck
import com.selretix.chanjing.ui.common.components.LazyImage
import com.selretix.chanjing.ui.common.ext.throttleClickable

@Composable
fun JinmuVipDelight(check: VipDelightCheck) {
    // Read during composition, so the click lambda below captures this navigator.
    val navigator = localNavController.current
    // The 20 dp corner clip also rounds the background image, because the image is drawn inside
    // this box.
    Box(
        modifier = Modifier
            .size(249.dp, 244.dp)
            .clip(RoundedCornerShape(20.dp)),
        contentAlignment = Alignment.TopStart
    ) {
        // matchParentSize sizes the image to the box without changing how the box itself is
        // measured.
        LazyImage(
            model = R.drawable.img_jinmu_vip_delight,
            modifier = Modifier.matchParentSize(),
            shimmer = false
        )
        // The name slot is centred horizontally, 90 dp above the bottom, with a fixed 28 dp
        // height.
        Box(
            Modifier
                .align(Alignment.BottomCenter)
                .padding(bottom = 90.dp)
                .height(28.dp),
            contentAlignment = Alignment.Center
        ) {
            // With softWrap off, a name wider than 201 dp stays on one line and basicMarquee
            // scrolls it. Clip overflow cuts the edges instead of adding an ellipsis.
            Text(
                text = check.name,
                modifier = Modifier
                    .sizeIn(maxWidth = 201.dp)
                    .basicMarquee(),
                overflow = TextOverflow.Clip,
                softWrap = false,
                style = TextStyle.Default.copy(
                    brush = Brush.verticalGradient(
                        listOf(
                            Color.White,
                            Color(0xFFDEB472)
                        )
                    ),
                    fontSize = 20.sp,
                    fontWeight = FontWeight.SemiBold,
                ),
            )
        }
        // Transparent tap area over the button drawn in the background image
        Box(
            Modifier
                .align(Alignment.BottomCenter)
                .padding(bottom = 18.dp)
                .size(203.dp, 44.dp)
                .throttleClickable {
                    // The tap area runs this navigation. It is 203 by 44 dp and sits 18 dp above
                    // the bottom, below the name slot.
                    navigator.navigateToVipDelightCheck()
                }
        )
    }
}
