/*
 * Draws a 24 dp tinted feedback icon whose throttled click opens a fixed form link through
 * DeepLinkDispatcher with the given activity.
 */
package com.selretix.chanjing.ui.navigation.mine

import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import androidx.fragment.app.FragmentActivity
import com.selretix.chanjing.R
import com.selretix.chanjing.ui.common.ext.throttleClickable
import com.selretix.chanjing.ui.theme.TextImportant_F7F8FA
import com.selretix.chanjing.utils.DeepLinkDispatcher

@Composable
private fun FeedbackIconButton(
    model: MineCenterViewModel?,
    activity: FragmentActivity
) {
    // The click handler is remembered with model and activity as keys. It is rebuilt only when one
    // of them changes, and throttleClickable limits how often it fires.
    Icon(
        painter = painterResource(id = R.drawable.vector_feedback),
        contentDescription = "意见反馈",
        modifier = Modifier
            .size(24.dp)
            .throttleClickable(
                onClick = remember(model, activity) {
                    {
                        // While the view model is null, a click does nothing, so the icon stays
                        // inert until a model is supplied.
                        if (model != null) {
                            DeepLinkDispatcher.handleLink(
                                activity,
                                "https://feedback-form.example/share/base/form/FORM_ID"
                            )
                        }
                    }
                }
            ),
        tint = TextImportant_F7F8FA
    )
}
