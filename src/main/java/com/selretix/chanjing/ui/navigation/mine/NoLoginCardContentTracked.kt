/*
 * Composes the same avatar, name and menu children as NoLoginCardContent, tagged with the same
 * layoutIds, but begins every composition by writing to a shared MutableState<Unit>. The write
 * carries no data. It only lets code that reads contentTracker observe that this content was
 * composed again. The user data, context, view model and activity play the same roles as in the
 * untracked version, feeding the labels and the click-handler factories.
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
import androidx.compose.runtime.MutableState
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
 * 同未登录卡片内容，组合时先写入 contentTracker 以通知布局重新测量。
 */
private class NoLoginCardContentTracked(
    private val contentTracker: MutableState<Unit>,
    private val userInfo: UserInfoData,
    private val context: Context,
    private val viewModel: MineCenterViewModel,
    private val activity: FragmentActivity,
) {
    @Composable
    operator fun invoke() {
        // Done before any child is emitted, so the tracker is touched on every pass through this
        // content, even when the children themselves do not change.
        contentTracker.value = Unit
        // A blank avatar falls back to the placeholder resource id. The clip precedes the
        // background, which keeps the 36dp fill circular.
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
        // The prompt text depends only on the nickname being empty; a logged-in user with no
        // nickname also sees it.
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
        // Spacing is 16dp between children, so the row is narrower when the welfare image is left
        // out.
        Row(
            modifier = Modifier.layoutId("menu"),
            horizontalArrangement = Arrangement.spacedBy(16.dp),
            verticalAlignment = Alignment.Top,
        ) {
            // The welfare entry exists only when isLogin is true. The painter lookup sits inside
            // this branch, so it is skipped otherwise.
            if (userInfo.isLogin) {
                val painterH = painterResource(R.drawable.ic_welfare)
                val welfareModifier = Modifier.height(28.dp).width(75.dp)
                // Because remember is keyed on context, the click lambda keeps its identity across
                // recompositions until the context instance changes.
                val welfareOnClick = remember(context) { welfareClick(context) }
                Image(
                    painter = painterH,
                    contentDescription = "福利官",
                    modifier = welfareModifier.throttleClickable(onClick = welfareOnClick),
                )
            }
            // Cached under the view model alone, matching the single argument handed to
            // settingsClick.
            val settingsAction =
                remember(viewModel) {
                    settingsClick(viewModel)
                }
            IconButton(
                onClick = settingsAction,
                modifier = Modifier.size(24.dp),
                content = menuIconContent(viewModel, activity),
            )
            // Keyed on view model and activity, the two values passed to moreClick; replacing
            // either one yields a fresh handler.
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
