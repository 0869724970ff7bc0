/*
 * Shows the custom digital-person entry as a full-screen dialog offering three routes: recording a
 * video, picking a photo or typing text. HomeEntryRp drives the video route and emits effects that
 * open the introduction activity, the membership sheet or an error toast. ImageCustomPersonEntryRp
 * turns a picked image into a prepared source. Once that source reaches Success and clearIfMatches
 * accepts it, the dialog closes and navigates to the image flow. Both view models are reset on
 * close and again when the composable leaves composition.
 */
package com.selretix.chanjing.ui.navigation.oralcreation.components

import android.content.Intent
import androidx.activity.compose.LocalActivity
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.getValue
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.lifecycle.compose.LifecycleResumeEffect
import com.selretix.chanjing.app.kit.ToastUtil
import com.selretix.chanjing.app.manager.UserManager
import com.selretix.chanjing.common.locals.localNavController
import com.selretix.chanjing.nav.ImageCustomPersonFlow
import com.selretix.chanjing.nav.TextImageCustomPerson
import com.selretix.chanjing.ui.activity.vip.CommercializationReportData
import com.selretix.chanjing.ui.activity.vip.VipSubscribeFragment
import com.selretix.chanjing.ui.common.picker.MediaPickKind
import com.selretix.chanjing.ui.common.picker.rememberMediaPickAction
import com.selretix.chanjing.ui.common.state.UiState
import com.selretix.chanjing.ui.navigation.faceauthorization.components.FaceAuthorizationEffect
import com.selretix.chanjing.ui.navigation.home.components.ImageCustomPersonEntryOverlay
import com.selretix.chanjing.ui.navigation.home.v2.HomeEntryRp
import com.selretix.chanjing.ui.navigation.imagecustomperson.vm.ImageCustomPersonEntryRp
import com.selretix.component.dh.v.activity.DigitalHumanIntroduceActivity
import dev.chrisbanes.haze.rememberHazeState
import org.koin.compose.viewmodel.koinViewModel

@Composable
internal fun OralPersonCustomizationEntry(onDismiss: () -> Unit) {
	// The cast throws if the host is not a FragmentActivity; the membership sheet needs its
	// supportFragmentManager.
	val activity = LocalActivity.current as FragmentActivity
	val navigator = localNavController.current
	val entryRp = koinViewModel<HomeEntryRp>(key = "oral-customization-entry")
	val sourceRp = koinViewModel<ImageCustomPersonEntryRp>(key = "oral-customization-source")
	val entryState by entryRp.state.collectAsStateWithLifecycle()
	val source by sourceRp.preparedSource.collectAsStateWithLifecycle()
	// A cancelled pick yields a null uri and changes nothing.
	val pickImage = rememberMediaPickAction(MediaPickKind.Image) { uri -> uri?.let { sourceRp.prepare(it.toString()) } }
	// Resets both view models before handing control back to the caller.
	val close = {
		sourceRp.reset()
		entryRp.reset()
		onDismiss()
	}

	// active is true only between resume and pause, or until this effect is disposed.
	LifecycleResumeEffect(entryRp) {
		entryRp.active = true
		onPauseOrDispose { entryRp.active = false }
	}

	// Also clears state when the dialog leaves composition without going through close.
	DisposableEffect(Unit) {
		onDispose {
			sourceRp.reset()
			entryRp.reset()
		}
	}

	LaunchedEffect(entryRp) {
		entryRp.effects.collect { event ->
			if (!entryRp.isCurrent(event)) return@collect
			when (val effect = event.effect) {
				HomeEntryRp.Effect.OpenVideo -> {
					// Closes the dialog first so it is gone before the new activity starts.
					close()
					activity.startActivity(Intent(activity, DigitalHumanIntroduceActivity::class.java))
				}

				HomeEntryRp.Effect.OpenMembership -> VipSubscribeFragment.show(
					activity.supportFragmentManager,
					aiCreativeCommerceSource = CommercializationReportData(
						"入口" to "定制数字人",
						"一级权益" to "真人数字人",
					),
				)

				is HomeEntryRp.Effect.Error -> ToastUtil.showToast(effect.message)
			}
		}
	}

	LaunchedEffect(source) {
		val prepared = (source as? UiState.Success)?.data ?: return@LaunchedEffect
		// A false result from clearIfMatches leaves the dialog open and skips navigation. This
		// effect runs again each time source changes, and only a Success value gets this far.
		if (!sourceRp.clearIfMatches(prepared)) return@LaunchedEffect
		close()
		navigator.navigate(
			ImageCustomPersonFlow(
				prepared.image,
				prepared.gender,
				false,
				true,
			),
		)
	}

	Dialog(
		onDismissRequest = close,
		properties = DialogProperties(usePlatformDefaultWidth = false, decorFitsSystemWindows = false),
	) {
		val hazeState = rememberHazeState(blurEnabled = true)

		// As the home's creation methods overlay: video, a picked photo, or text.
		ImageCustomPersonEntryOverlay(
			hazeState,
			UserManager.hasToken(),
			entryState.checkingVideo || source is UiState.Loading || source is UiState.Success,
			entryState.remainingCount,
			onClickVideo = { sourceRp.reset(); entryRp.createVideoAvatar() },
			onImagePickedForAi = { sourceRp.prepare(it.toString()) },
			onClickText = { close(); navigator.navigate(TextImageCustomPerson) },
			onClickClose = close,
			onDismissRequest = if (source is UiState.Error) sourceRp::retrySource else null,
		)

		FaceAuthorizationEffect(
			sourceRp.authorizationGate,
			pickImage,
			sourceRp::onAuthorizationCompleted,
		)
	}
}
