/*
 * Shows a 24dp tinted feedback icon that, on a throttled click, opens a feedback form link through
 * DeepLinkDispatcher using the given activity.
 */
package com.selretix.chanjing.ui.navigation.mine

import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import androidx.fragment.app.FragmentActivity
import com.selretix.chanjing.R
import com.selretix.chanjing.ui.common.ext.throttleClickable
import com.selretix.chanjing.ui.theme.textImportant_F7F8FA
import com.selretix.chanjing.utils.DeepLinkDispatcher

@Composable
internal fun NoLoginFeedbackIcon(model: MineCenterViewModel?, activity: FragmentActivity) {
    Icon(
        painter = painterResource(id = R.drawable.ic_mine_feedback),
        contentDescription = "意见反馈",
        modifier = Modifier
            .size(24.dp)
            .throttleClickable {
                // The link opens only when a model is present. With a null model the click does
                // nothing, and the model's value is not otherwise used.
                model?.let {
                    DeepLinkDispatcher.handleLink(
                        activity,
                        "https://forms.example/share/base/form/feedback"
                    )
                }
            },
        tint = textImportant_F7F8FA
    )
}
