/*
 * Draws the header content of a member card inside a motion layout: an avatar, a name line and a
 * row of action buttons, each tagged with a layout id that the surrounding constraints use to
 * place it. On each composition it writes the content tracker and may mark the composition source
 * as content before it emits children. Button taps go to the view model or start a web view
 * activity, and the coupon image appears only for a logged-in user.
 */
package com.selretix.chanjing.ui.navigation.mine

import android.content.Context
import android.content.Intent
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.layoutId
import androidx.compose.ui.node.Ref
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.constraintlayout.compose.CompositionSource
import androidx.constraintlayout.compose.InvalidationStrategy
import androidx.constraintlayout.compose.MotionLayoutScope
import androidx.fragment.app.FragmentActivity
import coil3.compose.AsyncImage
import com.selretix.chanjing.R
import com.selretix.chanjing.entity.user.UserInfoData
import com.selretix.chanjing.ui.common.ext.throttleClickable
import com.selretix.chanjing.ui.theme.background_2A2A2A
import com.selretix.chanjing.ui.theme.textImportant_F7F8FA

@Suppress("NewApi")
@Composable
fun MotionLayoutScope.NewNoLoginMemberCardSectionContent(contentTracker: MutableState<Unit>, invalidationStrategy: InvalidationStrategy, compositionSource: Ref<CompositionSource>, userInfo: UserInfoData, context: Context, viewModel: MineCenterViewModel, activity: FragmentActivity) {
    // Notify the layout that content was recomposed
    contentTracker.value = Unit
    // This only moves the source out of Unknown, and only when no observed-state callback is set,
    // so later compositions leave an already set source unchanged.
    if (invalidationStrategy.onObservedStateChange == null && compositionSource.value == CompositionSource.Unknown) {
        compositionSource.value = CompositionSource.Content
    }

    // An empty avatar string falls back to the bundled default image. For example, avatar "" loads
    // R.mipmap.default_avatar, while any non-empty string is handed to the image loader as the
    // model.
    AsyncImage(
        model = userInfo.avatar.takeIf { it.isNotEmpty() }
            ?: R.mipmap.default_avatar,
        contentDescription = "",
        modifier = Modifier
            .size(36.dp)
            .clip(CircleShape)
            .background(background_2A2A2A)
            .layoutId("avatar"),
    )

    // A nickname of "" shows the fixed prompt text instead.
    Text(
        text = userInfo.nickname.takeIf { it.isNotEmpty() } ?: "点击登录",
        modifier = Modifier
            .layoutId("name")
            .padding(start = 8.dp),
        color = textImportant_F7F8FA,
        style = TextStyle.Default.copy(fontSize = 15.sp, fontWeight = FontWeight.Medium),
    )

    Row(
        modifier = Modifier
            .layoutId("menu"),
        horizontalArrangement = Arrangement.spacedBy(16.dp),
        verticalAlignment = Alignment.Top
    ) {
        // Without login this child is left out, so the row holds only the two icon buttons, with
        // 16 dp between them.
        if (userInfo.isLogin)
            Image(
                painter = painterResource(id = R.mipmap.iv_mine_coupon),
                contentDescription = "福利官",
                modifier = Modifier
                    .height(28.dp)
                    .width(75.dp)
                    .throttleClickable {
                        // Opens the web view screen with the welfare center address, a title and
                        // isNeedTitle set to true; the receiving activity must read these extras
                        // under the same key strings.
                        val intent = Intent(context, WebViewActivityNew::class.java)
                        intent.putExtra("title", "福利官")
                        intent.putExtra("url", ApiUrl.WELFARE_CENTER)
                        intent.putExtra("isNeedTitle", true)
                        context.startActivity(intent)
                    },
            )
        IconButton(
            onClick = { viewModel.goMessage() },
            modifier = Modifier.size(24.dp),
        )
        {
            // menuIconContent returns a composable lambda, which the trailing call invokes here.
            menuIconContent(viewModel, activity)()
        }
        IconButton(
            onClick = { viewModel.goActivity(activity, "setting") },
            modifier = Modifier.size(24.dp),
        )
        {
            settingsIconContentAlt()
        }
    }
}
