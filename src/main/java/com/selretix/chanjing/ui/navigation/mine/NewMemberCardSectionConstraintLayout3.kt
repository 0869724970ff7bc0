/*
 * Supplies the composed content of a MotionLayout member card, marking the content as composed and
 * then emitting three children, which the constraint set places through their layoutId tags
 * "avatar", "name" and "menu". The avatar and name column show the user's data, with fallbacks
 * when fields are empty. The menu row sends its clicks to JmlSdkHelper and MineCenterViewModel.
 */
package com.selretix.chanjing.ui.navigation.mine

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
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
import androidx.compose.ui.platform.LocalContext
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

/**
 * Holds the shared tracker, strategy and source ref that the enclosing MotionLayout reads, along
 * with the user data and click targets that the content needs.
 */
class NewMemberCardSectionConstraintLayout3(
    private val contentTracker: MutableState<Unit>,
    private val invalidationStrategy: InvalidationStrategy,
    private val compositionSource: Ref<CompositionSource>,
    private val userInfo: UserInfoData,
    private val viewModel: MineCenterViewModel,
    private val activity: FragmentActivity
) {
    /**
     * Runs as the MotionLayout content lambda, so it recomposes whenever userInfo-driven state or
     * the layout scope changes.
     */
    @Composable
    operator fun invoke(scope: MotionLayoutScope) {
        // Tell the layout that its content has been composed
        contentTracker.value = Unit
        // The source only moves from Unknown to Content when the strategy has no observed-state
        // callback, and a value that is already set is never overwritten here.
        if (invalidationStrategy.onObservedStateChange == null &&
            compositionSource.value == CompositionSource.Unknown
        ) {
            compositionSource.value = CompositionSource.Content
        }
        // An empty avatar string loads the bundled ic_avatar drawable, so the model is either a
        // resource id or the avatar string.
        val it = this.userInfo.avatar
        AsyncImage(
            model = if (it.length == 0) R.drawable.ic_avatar else it,
            contentDescription = "",
            modifier = Modifier
                .size(36.dp)
                .clip(CircleShape)
                .background(background_2A2A2A)
                .layoutId("avatar")
        )
        // An empty nickname shows the fixed login prompt instead, and up to two lines are allowed
        // before truncation.
        val text = this.userInfo.nickname
        Column(
            modifier = Modifier
                .layoutId("name")
                .padding(start = 8.dp),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.Start
        ) {
            Text(
                text = text.ifEmpty { "点击登录" },
                maxLines = 2,
                style = TextStyle(
                    color = textImportant_F7F8FA,
                    fontSize = 15.sp,
                    fontWeight = FontWeight.Medium
                )
            )
            // Logged-out users always get the fixed promotional line, while logged-in users get
            // epName.
            val subtitle = if (!this@NewMemberCardSectionConstraintLayout3.userInfo.isLogin) {
                "开通会员即可畅享多端所有权益"
            } else {
                this@NewMemberCardSectionConstraintLayout3.userInfo.epName
            }
            // An empty epName drops the second Text entirely, so the name sits alone at the centre
            // of the column.
            if (subtitle.length > 0) {
                Text(
                    text = subtitle,
                    color = textImportant_F7F8FA,
                    fontSize = 10.sp,
                    fontWeight = FontWeight.Normal
                )
            }
        }
        Row(
            modifier = Modifier.layoutId("menu"),
            horizontalArrangement = Arrangement.spacedBy(16.dp),
            verticalAlignment = Alignment.Top
        ) {
            // The welfare opener receives the composition's LocalContext rather than the
            // constructor's activity.
            val context = LocalContext.current
            // The click is wrapped in throttleClickable, so rapid repeated taps on the welfare
            // image are limited before they reach openWelfare.
            Image(
                painter = painterResource(R.drawable.ic_btn_member_info),
                contentDescription = "福利官",
                modifier = Modifier
                    .height(28.dp)
                    .width(75.dp)
                    .throttleClickable {
                        JmlSdkHelper.openWelfare(activity = context)
                    }
            )
            // Sends MemberPageClick(false) through the view model, while the icon itself is drawn
            // by NewMemberCardIcon from the same view model.
            IconButton(
                onClick = {
                    viewModel.onEvent(
                        activity,
                        UserIntent.MemberPageClick(false)
                    )
                },
                modifier = Modifier.size(24.dp),
                content = { NewMemberCardIcon(viewModel, activity) }
            )
            // Settings clicks go straight to the view model's onSettingsClick rather than through
            // onEvent.
            IconButton(
                onClick = {
                    viewModel.onSettingsClick(activity)
                },
                modifier = Modifier.size(24.dp),
                content = { settingsIconContentAlt() }
            )
        }
    }

}
