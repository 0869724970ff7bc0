package com.selretix.chanjing.ui.navigation.home.components

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.viewinterop.AndroidView
import androidx.fragment.app.FragmentActivity

import com.selretix.chanjing.entity.custom.CustomDigitalPersonItem

@Composable
fun HomeNoticeCard(
	item: HomeNoticeItem,
	onDigitalPersonClick: ((String) -> CustomDigitalPersonItem?),
	onClose: (() -> Unit),
	modifier: Modifier = Modifier
) {
	val context = LocalContext.current
	// The card view needs a FragmentActivity host; render nothing otherwise
	val activity = context as? FragmentActivity ?: return
	// The factory runs only when the view is first created; update binds the latest item and
	// callbacks to the existing view on each recomposition.
	AndroidView(
		factory = {
			HomeNoticeCardView(activity)
		},
		update = { view ->
			view.bind(item, onDigitalPersonClick, onClose)
		},
		modifier = modifier.fillMaxWidth()
	)
}
