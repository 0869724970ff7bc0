/*
 * Supplies the MotionLayout content for the profile header: an avatar, a nickname and a company
 * line, tagged "avatar", "name" and "company" so the constraint sets can place them by id. Each
 * field falls back when data is missing. An empty avatar shows the launcher icon. An empty
 * nickname shows a login prompt. A logged-out user sees a membership prompt instead of the
 * company. A logged-in user with an empty epName gets no "company" child at all, so the constraint
 * sets must cope when that id is absent.
 */
package com.selretix.chanjing.ui.navigation.mine

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.layoutId
import androidx.compose.ui.node.Ref
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.constraintlayout.compose.CompositionSource
import androidx.constraintlayout.compose.InvalidationStrategy
import androidx.constraintlayout.compose.MotionLayoutScope
import coil3.compose.AsyncImage
import com.selretix.chanjing.R
import com.selretix.chanjing.entity.user.UserInfoData
import com.selretix.chanjing.ui.theme.Background_2A2A2A
import com.selretix.chanjing.ui.theme.TextImportant_F7F8FA

internal class PersonalInfoContent(
    private val contentTracker: MutableState<Unit>,
    private val invalidationStrategy: InvalidationStrategy,
    private val compositionSource: Ref<CompositionSource>,
    private val userInfo: State<UserInfoData>,
    private val changed: Int
) : @Composable MotionLayoutScope.(Int) -> Unit {
    @Composable
    override fun invoke(
        scope: MotionLayoutScope,
        flags: Int
    ) {
        // Writes the tracker state on every composition, so anything reading it is invalidated
        // whenever this content recomposes.
        contentTracker.value = Unit
        // Only the first pass with no observed-state callback and a source that is still Unknown
        // sets the source to Content. Later passes leave it as it is.
        if (invalidationStrategy.onObservedStateChange == null && compositionSource.value == CompositionSource.Unknown) {
            compositionSource.value = CompositionSource.Content
        }
        // The model is either the avatar URL string or a drawable id. For example, avatar "" loads
        // R.drawable.ic_launcher.
        val headImg = userInfo.value.avatar.let {
            if (it.isEmpty()) R.drawable.ic_launcher else it
        }
        AsyncImage(
            model = headImg,
            contentDescription = "",
            modifier = Modifier
                .size(36.dp)
                .clip(CircleShape)
                .background(Background_2A2A2A)
                .layoutId("avatar"),
        )
        val nickname = userInfo.value.nickname.let {
            if (it.isEmpty()) "点击登录" else it
        }
        Text(
            text = nickname,
            fontSize = 15.sp,
            fontWeight = FontWeight.Medium,
            color = TextImportant_F7F8FA,
            modifier = Modifier
                .layoutId("name")
                .padding(start = 8.dp),
        )
        // For a logged-in user the company is epName verbatim, which may be empty and then hides
        // the line below.
        val company = if (userInfo.value.isLogin()) {
            userInfo.value.epName
        } else {
            "开通会员即可畅享多端所有权益"
        }
        if (company.isNotEmpty()) {
            Text(
                text = company,
                fontSize = 10.sp,
                fontWeight = FontWeight.Normal,
                color = TextImportant_F7F8FA,
                modifier = Modifier
                    .layoutId("company")
                    .padding(start = 8.dp),
            )
        }
    }
}
