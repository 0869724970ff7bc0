/*
 * Shows a bottom banner for the novice task entry and reports an exposure event when it appears.
 * The banner type picks the image. With a task for today, the image is clickable: a click reports
 * an event and opens the target in the web view. Without a task, the image shows for five seconds
 * and then hides, and clicking it does nothing.
 */
package com.selretix.chanjing.ui.navigation.home.components

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import android.content.Context
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import com.selretix.chanjing.R
import kotlinx.coroutines.delay

import com.selretix.chanjing.ext.reportEvent
import com.selretix.chanjing.ext.首页底banner新手任务活动入口曝光
import com.selretix.chanjing.ext.首页底banner新手任务活动入口点击
import com.selretix.chanjing.ui.activity.webview.NewWebViewActivity
import com.selretix.chanjing.ui.common.ext.throttleClickable
import com.selretix.chanjing.ui.vm.BottomBannerType

@Composable
fun NoviceGuideBottomBanner(
	type: BottomBannerType,
	target: String,
	bannerShow: Boolean,
	modifier: Modifier = Modifier
) {
	val context = LocalContext.current
	// Returning before the effect means no exposure event is reported while the banner is hidden
	// or its type is NONE.
	if (!bannerShow || type == BottomBannerType.NONE) {
		return
	}
	// Keyed on type, so the exposure event fires again when the type changes, not on every
	// recomposition.
	LaunchedEffect(type) {
		reportEvent(首页底banner新手任务活动入口曝光)
	}
	Box(
		modifier = modifier.fillMaxWidth().padding(bottom = 58.dp),
		contentAlignment = Alignment.Center
	) {
		when (type) {
			BottomBannerType.HAVE_NEW_USER_TASK_BANNER_FOR_TODAY -> {
				Image(
					painter = painterResource(R.drawable.novice_guide_banner_task),
					contentDescription = null,
					modifier = Modifier.throttleClickable {
						openBannerTarget(context, target)
					}
				)
			}
			BottomBannerType.NO_NEW_USER_TASK_BANNER_FOR_TODAY -> {
				// remember keeps the flag across recompositions; it starts as true again if this
				// branch leaves and re-enters composition.
				var visible by remember { mutableStateOf(true) }
				// Hide the banner after five seconds
				LaunchedEffect(Unit) {
					delay(5000L)
					visible = false
				}
				if (visible) {
					Image(
						painter = painterResource(R.drawable.novice_guide_banner_no_task),
						contentDescription = null,
						modifier = Modifier.throttleClickable {}
					)
				}
			}
			else -> {}
		}
	}
}

/** The task banner's click: its event, then the activity page of [target] in the web view. */
private fun openBannerTarget(context: Context, target: String) {
	reportEvent(首页底banner新手任务活动入口点击)
	// An empty target still reports the click but opens no page.
	if (target.isNotEmpty()) NewWebViewActivity.start(context, target)
}
