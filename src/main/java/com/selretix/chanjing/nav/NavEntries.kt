/*
 * Registers, in one Koin module, the Compose content for each navigation route type, pairing a
 * route class with the screen or dialog that draws it. Entries that pass scene metadata appear as
 * bottom sheets or dialogs over the page below instead of as full pages. A few entries connect
 * their callbacks to the controller from localNavController: they pop back, pop to an earlier
 * route while swapping in a changed copy of it, or send a result through LocalResultEventBus
 * before popping. The AudioCheck entry ties the life of a fragment-based dialog to its route, and
 * buildOralCreation builds the OralCreation route from the signed-in user.
 */
package com.selretix.chanjing.nav

import com.selretix.chanjing.app.manager.UserManager
import com.selretix.chanjing.common.nav.BottomSheetSceneStrategy
import androidx.compose.ui.window.DialogProperties
import androidx.navigation3.scene.DialogSceneStrategy
import com.selretix.chanjing.ui.common.components.LoadingDialog
import com.selretix.chanjing.ext.toast
import com.selretix.chanjing.ui.navigation.aigc.components.GenerateDialog1
import com.selretix.chanjing.ui.navigation.aigc.components.GenerateDialog2
import com.selretix.chanjing.ui.navigation.aigc.components.GenerateDialog3
import com.selretix.chanjing.ui.navigation.aigc.components.GenerateDialog4
import com.selretix.chanjing.ui.navigation.aigc.screen.AigcTplMediaScreen
import com.selretix.chanjing.ui.navigation.aigc.screen.AigcTplVideoScreen
import com.selretix.chanjing.ui.navigation.comfyui.components.inputs.TipImageInstructionDialog
import com.selretix.chanjing.ui.navigation.dialog.aigcmodel.AigcModelDialog
import com.selretix.chanjing.ui.navigation.home.screen.HomeScreen
import com.selretix.chanjing.ui.navigation.aigc.screen.AigcHistoryScreen
import com.selretix.chanjing.ui.navigation.aigc.screen.AigcMediaScreen
import com.selretix.chanjing.ui.navigation.imagecustomperson.screen.ImageCustomPersonConfigScreen
import com.selretix.chanjing.ui.navigation.imagecustomperson.screen.ImageCustomPersonFlowScreen
import com.selretix.chanjing.ui.navigation.material.MaterialScreen
import com.selretix.chanjing.ui.navigation.mine.BindWxScreen
import com.selretix.chanjing.ui.navigation.dialog.permission.NotifyPermissionDialog
import com.selretix.chanjing.ui.navigation.dialog.vipdelight.JinmuVipDelight
import com.selretix.chanjing.ui.navigation.mine.customhumandetail.CustomHumanDetailCheckScreen
import com.selretix.chanjing.ui.navigation.publicpersonstyleextension.StyleExtensionScreen
import com.selretix.chanjing.ui.navigation.textimagecustomperson.screen.TextImageCustomPersonScreen
import com.selretix.chanjing.ui.navigation.material.template.PubTemplateVideoDetailFullScreen
import com.selretix.chanjing.ui.navigation.mine.MineCenterScreen
import com.selretix.chanjing.ui.navigation.mine.SettingsScreen
import com.selretix.chanjing.ui.navigation.mine.teamtemplate.TeamEditorTemplateDetailScreen
import com.selretix.chanjing.ui.navigation.material.audioman.PubAudioManSearchScreen
import com.selretix.chanjing.ui.navigation.mine.video.download.MineVideoDownloadChoiceScreen
import com.selretix.chanjing.ui.navigation.mine.video.download.MineVideoDownloadProgressScreen
import com.selretix.chanjing.ui.navigation.comfyui.screen.AppListScreen
import com.selretix.chanjing.ui.navigation.comfyui.screen.AppScreen
import com.selretix.chanjing.ui.navigation.comfyui.screen.ChineseNewYearScreen
import com.selretix.chanjing.ui.navigation.comfyui.screen.CnyRuleScreen
import com.selretix.chanjing.ui.navigation.comfyui.screen.MediaPreviewScreen
import com.selretix.chanjing.ui.navigation.hotfollow.screen.HotFollowEntryScreen
import com.selretix.chanjing.ui.navigation.hotfollow.screen.HotFollowFlowScreen
import com.selretix.chanjing.ui.navigation.hotfollow.screen.HotFollowRankScreen
import com.selretix.chanjing.ui.navigation.hotfollow.components.HotFollowLinkParseDialog
import com.selretix.chanjing.ui.navigation.hotfollow.components.HotFollowOptionSelectDialog
import androidx.navigation3.runtime.result.LocalResultEventBus
import com.selretix.chanjing.common.locals.localNavController
import com.selretix.chanjing.ui.navigation.aicreative.screen.AICreativeAssetsScreen
import com.selretix.chanjing.ui.navigation.aicreative.screen.AICreativeHomeScreen
import com.selretix.chanjing.ui.script.oral.screen.OralAiScreen
import com.selretix.chanjing.ui.navigation.oralcreation.proto.OralOwner
import com.selretix.chanjing.ui.navigation.oralcreation.screen.OralCreationScreen
import com.selretix.chanjing.ui.navigation.oralcreation.vm.OralCreationArgs
import org.koin.core.annotation.KoinExperimentalAPI
import org.koin.dsl.module
import androidx.activity.compose.LocalActivity
import androidx.compose.runtime.DisposableEffect
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import com.selretix.chanjing.ui.navigation.dialog.audio.AudioDialogFragments
import com.selretix.chanjing.ui.navigation.dialog.audio.ComposeAudioDialogFragment
import org.koin.dsl.navigation3.navigation

/**
 * Returns the route only for a usable signed-in user; callers must treat null as "do not
 * navigate", because the toast is the only feedback given.
 */
fun buildOralCreation(person: OralCreationPerson): OralCreation? {
    // takeIf turns a userId of 0 or below into null, so for example userId 0 falls through to the
    // toast exactly like a missing userId.
    val userId = UserManager.userId?.takeIf { it > 0 }
    // Both checks must pass: a positive userId is not enough if UserManager.isCurrentIdentity()
    // returns false.
    if (userId != null && UserManager.isCurrentIdentity()) {
        // A missing user info state or epId does not block the route; orEmpty makes spaceId an
        // empty string instead.
        val epId = UserManager.userInfoState.value?.epId.orEmpty()
        return OralCreation(
            userId = userId.toString(),
            spaceId = epId,
            initialPerson = person
        )
    }
    "请先登录".toast()
    return null
}

/**
 * Because the navigation DSL is experimental in Koin, this marker passes the opt-in requirement on
 * to every caller that references navEntries.
 */
@KoinExperimentalAPI
val navEntries = module {
	// Entries with no metadata argument use the default scene and show as full pages that replace
	// the previous one.
	navigation<AigcClt> { route ->
		AigcCltScreen(route)
	}
	navigation<AigcHistory> {
		AigcHistoryScreen()
	}
	navigation<AigcMedia> { route ->
		AigcMediaScreen(route)
	}
	navigation<Home> {
		HomeScreen()
	}
	navigation<Material> { route ->
		MaterialScreen(route)
	}
	navigation<MineCenter> { route ->
		MineCenterScreen(route)
	}
	navigation<TeamEditorTemplateDetail> { route ->
		TeamEditorTemplateDetailScreen(route)
	}
	navigation<PubAudioManSearch> { route ->
		PubAudioManSearchScreen(route)
	}
	navigation<AudioTagFilterCheck> { route ->
		AudioTagFilterCheckScreen(route)
	}
	// The metadata marks this entry for BottomSheetSceneStrategy, so it is drawn as a sheet rather
	// than a page; the other entries built with bottomSheetMetadata work the same way.
	navigation<MusicCheck>(BottomSheetSceneStrategy.bottomSheetMetadata()) { route ->
		MusicCheckScreen(route)
	}
	navigation<VoiceParamsCheck> { route ->
		VoiceParamsCheckScreen(route)
	}
	navigation<wxBindOrUnbindAction> { route ->
		BindWxScreen(route)
	}
	navigation<MineVideoDownloadCheck> { route ->
		MineVideoDownloadChoiceScreen(route)
	}
	navigation<MineVideoDownloadProgressCheck> { route ->
		MineVideoDownloadProgressScreen(route)
	}
	navigation<AppSetting> { route ->
		SettingsScreen(route)
	}
	// No dialog metadata is given here, so this entry is placed like a page even though the
	// composable is a dialog.
	navigation<NotifyPermission> {
		NotifyPermissionDialog()
	}
	// DialogSceneStrategy.dialog() renders this entry in a dialog window over the entry beneath
	// it, which stays composed.
	navigation<VipDelightCheck>(DialogSceneStrategy.dialog()) { route ->
		JinmuVipDelight(route)
	}
	navigation<ComfyuiClt> { route ->
		AppListScreen(route)
	}
	navigation<ComfyuiApp> { route ->
		AppScreen(route)
	}
	navigation<ComfyuiChineseNewYear> { route ->
		ChineseNewYearScreen(route)
	}
	navigation<ComfyuiCnyRule> { route ->
		CnyRuleScreen(route)
	}
	navigation<ComfyuiMedia> { route ->
		MediaPreviewScreen(route)
	}
	navigation<HotFollow> { route ->
		HotFollowEntryScreen(route)
	}
	navigation<HotFollowLinkParseCheck> { route ->
		// The confirmed link goes back into the entry's route, which parses it when it resumes.
		val navigator = localNavController.current
		// Close pops only this dialog. Confirm pops back to the nearest HotFollow without removing
		// it (inclusive = false), dropping this dialog and anything else above it.
		HotFollowLinkParseDialog(route, onClose = { navigator.popBackStack() }, onConfirm = { link ->
			navigator.popBackStack(HotFollow::class, inclusive = false) { it.copy(douyinUrl = link) }
		})
	}
	navigation<HotFollowScript> { route ->
		HotFollowFlowScreen(route)
	}
	navigation<HotFollowRank> { route ->
		HotFollowRankScreen(route)
	}
	// The voice picker is ComposeAudioDialogFragment; this route stands over the page that opened it while it shows.
	navigation<AudioCheck>(DialogSceneStrategy.dialog()) { route ->
		val fm = (LocalActivity.current as FragmentActivity).supportFragmentManager
		// Captured once so that the fragment callback and the failure path below both pop through
		// the same controller.
		val navigator = localNavController.current
		// Keyed on route, so a new AudioCheck route re-registers the callback and shows the
		// fragment again, disposing the previous setup first.
		DisposableEffect(route) {
			// The fragment closes on its own, so the route learns of it only through this destroy
			// callback.
			val closed = object : FragmentManager.FragmentLifecycleCallbacks() {
				override fun onFragmentDestroyed(fm: FragmentManager, f: Fragment) {
					// The currentRoute check stops a late destroy from popping some other entry
					// after the back stack has already moved on, for example when this route was
					// popped first.
					if (f is ComposeAudioDialogFragment && navigator.currentRoute == route) navigator.popBackStack()
				}
			}
			// The callback is registered before show so that a fragment destroyed right away is
			// still seen; false limits it to fragments held directly by this manager.
			fm.registerFragmentLifecycleCallbacks(closed, false)
			// If show reports failure, no fragment will ever close the route, so it is popped at
			// once rather than left as an empty dialog.
			if (!AudioDialogFragments.show(fm, route)) navigator.popBackStack()
			// Unregistering on dispose keeps a stale callback from popping the stack after this
			// entry is gone.
			onDispose { fm.unregisterFragmentLifecycleCallbacks(closed) }
		}
	}
	navigation<HotFollowOptionSelectCheck>(BottomSheetSceneStrategy.bottomSheetMetadata()) { route ->
		// The pick goes back to the config page under its type.
		val navigator = localNavController.current
		// The result is sent before the pop, so it is already on the bus when the config page
		// underneath resumes.
		val bus = LocalResultEventBus.current
		// Dismiss pops without sending anything, so the config page receives no result and keeps
		// its current choice.
		HotFollowOptionSelectDialog(route, onSelect = { bus.sendResult(result = it); navigator.popBackStack() }, onDismiss = { navigator.popBackStack() })
	}
	// Only code closes it (dismissLoading): neither back nor an outside tap dismisses it.
	navigation<BlockingLoadingDialogCheck>(
		DialogSceneStrategy.dialog(DialogProperties(dismissOnBackPress = false, dismissOnClickOutside = false, usePlatformDefaultWidth = false))
	) { route ->
		LoadingDialog(route.text)
	}
	navigation<ImageCustomPersonFlow> { route ->
		ImageCustomPersonFlowScreen(route)
	}
	navigation<ImageCustomPersonConfig> { route ->
		ImageCustomPersonConfigScreen(route)
	}
	// The same screen as the oral-creation entry below, but without the embedded flag.
	navigation<TextImageCustomPerson> {
		TextImageCustomPersonScreen()
	}
	// Opened from oral creation: a generated image's custom-person flow returns there.
	navigation<OralTextImageCustomPerson> {
		TextImageCustomPersonScreen(embedded = true)
	}
	navigation<PersonStyleExtension> { route ->
		StyleExtensionScreen(route)
	}
	// This entry and the DigitalHuman entries below all open as sheets over the page that launched
	// them.
	navigation<CustomHumanDetailCheck>(BottomSheetSceneStrategy.bottomSheetMetadata()) { route ->
		CustomHumanDetailCheckScreen(route)
	}
	navigation<DigitalHumanCheck>(BottomSheetSceneStrategy.bottomSheetMetadata()) { route ->
		DigitalHumanCheckScreen(route)
	}
	navigation<DigitalHumanTagFilterCheck>(BottomSheetSceneStrategy.bottomSheetMetadata()) { route ->
		DigitalHumanTagFilterCheckScreen(route)
	}
	navigation<DigitalHumanDetailCheck>(BottomSheetSceneStrategy.bottomSheetMetadata()) { route ->
		DigitalHumanDetailCheckScreen(route)
	}
	navigation<PubTemplateVideoDetail> { route ->
		PubTemplateVideoDetailFullScreen(route)
	}
	navigation<AigcTplVideo> { route ->
		AigcTplVideoScreen(route)
	}
	navigation<AigcTplMedia> { route ->
		AigcTplMediaScreen(route)
	}
	// None of the four generate dialogs pass dialog metadata, so each is laid out by the default
	// scene like a page.
	navigation<AigcDialog1> { route ->
		GenerateDialog1(route)
	}
	navigation<AigcDialog2> { route ->
		GenerateDialog2(route)
	}
	navigation<AigcDialog3> { route ->
		GenerateDialog3(route)
	}
	navigation<AigcDialog4> { route ->
		GenerateDialog4(route)
	}
	// Like the generate dialogs, this model picker is registered without a dialog or sheet
	// strategy.
	navigation<AigcModelCheck> { route ->
		AigcModelDialog(route)
	}
	navigation<AigcDisclaimerCheck> { route ->
		AigcDisclaimerCheckScreen(route)
	}
	// Reuses the image-instruction dialog component for the AIGC avatar route.
	navigation<AigcAvatarInstructionCheck> { route ->
		TipImageInstructionDialog(route)
	}
	navigation<AICreativeHome> { route ->
		AICreativeHomeScreen(route)
	}
	navigation<AICreativeAssets> {
		AICreativeAssetsScreen()
	}
	navigation<OralAi> { route ->
		// The applied script reaches the draft through OralSessionCoordinator; the screen then closes.
		val navigator = localNavController.current
		// Back and apply both end in goBack; any applied content has to reach the draft by another
		// path before this screen closes.
		OralAiScreen(route, onBack = { navigator.goBack() }, onApply = { navigator.goBack() })
	}
	navigation<OralCreation> { route ->
		val navigator = localNavController.current
		// The owner pairs userId and spaceId as buildOralCreation filled them in; that function
		// passes no draftId, so routes it builds carry the class default for draftId.
		OralCreationScreen(OralCreationArgs(OralOwner(route.userId, route.spaceId), route.draftId, route.initialPerson), onExit = { navigator.popBackStack() })
	}
}
