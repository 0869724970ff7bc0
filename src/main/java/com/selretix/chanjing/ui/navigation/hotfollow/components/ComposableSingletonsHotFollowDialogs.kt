/*
 * Holds five fixed composable slot lambdas for the hot-follow dialogs: three 24 dp close-style
 * images or icons, a confirm icon, and a RowScope text for button content. The images and icons
 * are tinted with textImportant_F7F8FA. Each is a val on an object, so it is built once, when the
 * object is first used, and every caller gets the same lambda instance.
 */
package com.selretix.chanjing.ui.navigation.hotfollow.components

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.selretix.chanjing.R
import com.selretix.chanjing.ui.common.components.LazyImage
import com.selretix.chanjing.ui.theme.textImportant_F7F8FA

// Shared composable lambdas used by the hot-follow dialogs.
object ComposableSingletonsHotFollowDialogsKt {
    /**
     * Draws through LazyImage rather than Icon, so the tint is applied with a ColorFilter instead
     * of an Icon tint argument.
     */
    internal val tintedImage: @Composable () -> Unit = {
        LazyImage(
            R.mipmap.ic_dialog_close,
            Modifier.size(24.dp),
            colorFilter = ColorFilter.tint(textImportant_F7F8FA)
        )
    }

    /**
     * The RowScope receiver lets this go straight into a Button-style content slot. The style
     * copies TextStyle.Default and sets no color, so the text takes the surrounding content color.
     */
    internal val confirmText: @Composable RowScope.() -> Unit = {
        Text(
            text = "\u786e\u5b9a",
            style = TextStyle.Default.copy(fontSize = 16.sp, fontWeight = FontWeight.Medium)
        )
    }

    internal val closeIcon: @Composable () -> Unit = {
        Icon(
            painter = painterResource(R.mipmap.ic_close_small),
            contentDescription = "\u5173\u95ed",
            modifier = Modifier.size(24.dp),
            tint = textImportant_F7F8FA
        )
    }

    internal val confirmIcon: @Composable () -> Unit = {
        Icon(
            painter = painterResource(R.drawable.ic_hot_follow_confirm),
            contentDescription = "\u786e\u8ba4",
            modifier = Modifier.size(24.dp),
            tint = textImportant_F7F8FA
        )
    }

    /**
     * Uses the same image, size and tint as tintedImage, but the two are separate values, so
     * changing one leaves the other as it is.
     */
    internal val tintedImageAlt: @Composable () -> Unit = {
        LazyImage(
            R.mipmap.ic_dialog_close,
            Modifier.size(24.dp),
            colorFilter = ColorFilter.tint(textImportant_F7F8FA)
        )
    }
}
