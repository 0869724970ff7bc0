/*
 * Supplies the fixed pieces of the hot-follow script page: an empty-state list item and a 12 dp
 * gap item for a lazy list, a small delete icon, and the row contents of the regenerate, copy and
 * next-step buttons. Lambdas with a LazyItemScope receiver fit the item slots of a lazy list,
 * those with a RowScope receiver fit Button-style content slots, and the plain one fits an icon
 * slot. Each is initialized once with the object, so every recomposition reuses the same
 * instances.
 */
package com.selretix.chanjing.ui.navigation.hotfollow.components

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.selretix.chanjing.R
import com.selretix.chanjing.ui.theme.background_171B22
import com.selretix.chanjing.ui.theme.textImportant_F7F8FA
import com.selretix.chanjing.ui.theme.textSecondary_75787E

// Shared composable lambdas used by the script page.
object ComposableSingletonsHotFollowScriptPageKt {
    // Placeholder item shown when there is no script content.
    internal val emptyScriptItem: @Composable LazyItemScope.() -> Unit = {
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 14.dp, vertical = 24.dp)
                .clip(RoundedCornerShape(8.dp))
                .background(background_171B22)
                .padding(vertical = 28.dp),
            contentAlignment = Alignment.Center
        ) {
            // The order of the Box modifiers sets the layout. The 14/24 dp padding comes before
            // the clip, so it sits outside the rounded background. The 28 dp vertical padding
            // comes after the background, so it sits inside it. As a result, this text has 28 dp
            // above and below it within the card and 24 dp outside the card. Weight 400 is
            // regular, in textSecondary_75787E.
            Text(
                text = "\u6682\u65e0\u811a\u672c\u5185\u5bb9",
                style = TextStyle.Default.copy(
                    color = textSecondary_75787E,
                    fontSize = 14.sp,
                    fontWeight = FontWeight(400)
                )
            )
        }
    }

    /**
     * An empty Box with only a height takes no width of its own and adds a 12 dp vertical gap
     * between list items.
     */
    internal val itemSpacer: @Composable LazyItemScope.() -> Unit = {
        Box(Modifier.height(12.dp))
    }

    internal val deleteIcon: @Composable () -> Unit = {
        Image(
            painter = painterResource(R.mipmap.ic_delete),
            contentDescription = "\u5220\u9664",
            modifier = Modifier.size(16.dp),
            colorFilter = ColorFilter.tint(textImportant_F7F8FA)
        )
    }

    /**
     * Icon and label sit in the caller's Row: a 14 dp icon, a 4 dp spacer, then 12 sp text on a 17
     * sp line height. Both the icon and the text use textImportant_F7F8FA.
     */
    internal val regenerateButtonContent: @Composable RowScope.() -> Unit = {
        Image(
            painter = painterResource(R.mipmap.ic_regenerate),
            contentDescription = "",
            modifier = Modifier.size(14.dp),
            colorFilter = ColorFilter.tint(textImportant_F7F8FA)
        )
        Spacer(Modifier.width(4.dp))
        Text(
            text = "\u91cd\u65b0\u751f\u6210",
            style = TextStyle.Default.copy(
                color = textImportant_F7F8FA,
                fontSize = 12.sp,
                fontWeight = FontWeight(400),
                lineHeight = 17.sp
            )
        )
    }

    /**
     * Larger than the regenerate content: an 18 dp icon, a 6 dp gap, then 16 sp weight-500 text on
     * a 22 sp line height.
     */
    internal val copyButtonContent: @Composable RowScope.() -> Unit = {
        Image(
            painter = painterResource(R.mipmap.ic_copy),
            contentDescription = "",
            modifier = Modifier.size(18.dp),
            colorFilter = ColorFilter.tint(textImportant_F7F8FA)
        )
        Spacer(Modifier.width(6.dp))
        Text(
            text = "\u590d\u5236\u6587\u6848",
            style = TextStyle.Default.copy(
                color = textImportant_F7F8FA,
                fontSize = 16.sp,
                fontWeight = FontWeight(500),
                lineHeight = 22.sp
            )
        )
    }

    /**
     * Sets no color, so the text takes the content color of the enclosing button. Weight 500
     * matches FontWeight.Medium.
     */
    internal val nextStepButtonContent: @Composable RowScope.() -> Unit = {
        Text(
            text = "\u4e0b\u4e00\u6b65",
            style = TextStyle.Default.copy(
                fontSize = 16.sp,
                fontWeight = FontWeight(500),
                lineHeight = 22.sp
            )
        )
    }
}
