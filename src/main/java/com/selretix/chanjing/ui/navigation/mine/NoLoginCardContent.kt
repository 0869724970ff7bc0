/*
 * Emits the three children of a member card, each tagged with a layoutId ("avatar", "name",
 * "menu") so that constraints keyed by those ids can place them. These are a round avatar, a name
 * label and a row of actions. What is shown comes only from the UserInfoData given at
 * construction. The context, view model and activity are only passed on to the click-handler
 * factories and the icon content builders. Invoking the instance emits composables, so it has to
 * be called from a composable scope.
 */
package com.selretix.chanjing.ui.navigation.mine

import android.content.Context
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
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.layoutId
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.fragment.app.FragmentActivity
import coil3.compose.AsyncImage
import com.selretix.chanjing.R
import com.selretix.chanjing.entity.user.UserInfoData
import com.selretix.chanjing.ui.common.ext.throttleClickable
import com.selretix.chanjing.ui.theme.background_2A2A2A
import com.selretix.chanjing.ui.theme.textImportant_F7F8FA

/**
 * 未登录会员卡片的 ConstraintLayout 内容：头像、昵称与右侧菜单。
 */
private class NoLoginCardContent(
    private val userInfo: UserInfoData,
    private val context: Context,
    private val viewModel: MineCenterViewModel,
    private val activity: FragmentActivity,
) {
    @Composable
    operator fun invoke() {
        // An empty avatar string falls back to the placeholder mipmap id, so the model is either a
        // string or a resource int. Clip comes before background, so the dark fill is drawn inside
        // the 36dp circle too.
        AsyncImage(
            model = userInfo.avatar.ifEmpty { R.mipmap.ic_user_placeholder },
            contentDescription = "",
            modifier =
                Modifier
                    .size(36.dp)
                    .clip(CircleShape)
                    .background(background_2A2A2A)
                    .layoutId("avatar"),
        )
        // The login prompt is chosen only by an empty nickname, independent of isLogin.
        val displayName = userInfo.nickname.ifEmpty { "点击登录" }
        Text(
            text = displayName,
            modifier =
                Modifier
                    .layoutId("name")
                    .padding(start = 8.dp),
            color = textImportant_F7F8FA,
            style =
                TextStyle.Default.copy(
                    fontSize = 15.sp,
                    fontWeight = FontWeight.Medium,
                ),
        )
        // Children are separated by 16dp gaps, so hiding the welfare image also removes one gap
        // and shifts both icons.
        Row(
            modifier = Modifier.layoutId("menu"),
            horizontalArrangement = Arrangement.spacedBy(16.dp),
            verticalAlignment = Alignment.Top,
        ) {
            // The welfare image is shown only to a logged-in user, and its painter is resolved
            // inside the branch, so nothing is loaded while it is hidden.
            if (userInfo.isLogin) {
                val painterH = painterResource(R.drawable.ic_welfare)
                val welfareModifier = Modifier.height(28.dp).width(75.dp)
                // Keyed on context, remember hands the same lambda instance to the clickable on
                // every recomposition and rebuilds it only when context changes.
                val welfareOnClick = remember(context) { welfareClick(context) }
                Image(
                    painter = painterH,
                    contentDescription = "福利官",
                    modifier = welfareModifier.throttleClickable(onClick = welfareOnClick),
                )
            }
            // The settings handler depends only on the view model, so that is its single cache
            // key.
            val settingsAction =
                remember(viewModel) {
                    settingsClick(viewModel)
                }
            IconButton(
                onClick = settingsAction,
                modifier = Modifier.size(24.dp),
                content = menuIconContent(viewModel, activity),
            )
            // Both view model and activity go into moreClick, so a change to either one builds a
            // new handler.
            val moreAction =
                remember(viewModel, activity) {
                    moreClick(viewModel, activity)
                }
            IconButton(
                onClick = moreAction,
                modifier = Modifier.size(24.dp),
                content = moreIconContent,
            )
        }
    }
}
