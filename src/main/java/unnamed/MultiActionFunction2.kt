/*
 * Runs one deferred action chosen by kind, first casting target to the type that kind expects. A
 * target of the wrong type throws ClassCastException at that cast. Some branches return Unit after
 * a side effect. Others return an object they build: a ViewModel, a Koin scope, injection
 * parameters, a decoded GIF, a placeholder drawable, a feature index, or null. Any kind without
 * its own branch, such as 4, 5, 8, 12, 22 or 23, falls to else, which expects an
 * ImageCustomPersonConfig.
 */
package unnamed

import android.app.Activity
import android.graphics.Bitmap
import android.graphics.Movie
import android.graphics.drawable.Drawable
import androidx.activity.compose.ManagedActivityResultLauncher
import androidx.activity.result.PickVisualMediaRequest
import androidx.activity.result.contract.ActivityResultContracts
import androidx.camera.core.featuregroup.GroupableFeature
import androidx.camera.core.featuregroup.impl.feature.FeatureTypeInternal
import androidx.compose.ui.focus.a
import androidx.lifecycle.ViewModelProvider
import coil3.asImage
import coil3.getExtra
import coil3.gif.GifDecoder
import coil3.gif.MovieDrawable
import coil3.gif.animatedTransformation
import coil3.gif.animationEndCallback
import coil3.gif.animationStartCallback
import coil3.gif.internal.a
import coil3.gif.internal.animatable2CompatCallbackOf
import coil3.gif.repeatCount
import coil3.decode.DecodeResult
import coil3.request.allowRgb565
import coil3.request.bitmapConfig
import coil3.util.isHardware
import com.selretix.chanjing.app.manager.UserManager
import com.selretix.chanjing.entity.home.ItemBanner
import com.selretix.chanjing.ext.report.SimpleReport
import com.selretix.chanjing.ext.reportEvent
import com.selretix.chanjing.nav.AigcDialog1
import com.selretix.chanjing.nav.AigcDialog2
import com.selretix.chanjing.nav.AigcDialog3
import com.selretix.chanjing.nav.AigcDialog4
import com.selretix.chanjing.nav.ImageCustomPersonConfig
import com.selretix.chanjing.ui.activity.editor.EditorInspirationActivity
import com.selretix.chanjing.ui.activity.login.IdentitySelectActivity
import com.selretix.chanjing.ui.common.state.UiState
import com.selretix.chanjing.ui.fragment.editor.EditorInspirationFragment
import com.selretix.chanjing.ui.navigation.comfyui.components.inputs.UploadedFile
import com.selretix.chanjing.ui.navigation.comfyui.itf.GenerateDialogItf
import com.selretix.chanjing.ui.navigation.comfyui.vm.FileUploadViewModel
import com.selretix.chanjing.ui.navigation.hotfollow.screen.HotFollowEntryScreenCreateReqItf
import com.selretix.chanjing.ui.navigation.hotfollow.vm.HotFollowScriptRp
import com.selretix.chanjing.ui.vm.HomeHotspotViewModel
import com.selretix.chanjing.ui.vm.editor.DigitalHumanViewModel
import com.selretix.chanjing.ui.vm.editor.VideoEditorViewModel
import com.selretix.component.dh.v.activity.DigitalMakeStateActivity
import com.selretix.component.dh.v.fragment.DhDialogChooseVoiceFragment
import com.selretix.lib_base.v2.CenterLoadingDialog
import com.selretix.lib_utils.spannable.span.GlideImageSpan
import com.google.accompanist.drawablepainter.DrawablePainter
import com.google.accompanist.drawablepainter.`DrawablePainter$callback$2$1`
import org.koin.android.ext.android.getKoin
import org.koin.android.scope.AndroidScopeComponent
import org.koin.androidx.scope.ScopeFragment
import org.koin.androidx.scope.createScopeForCurrentLifecycle
import org.koin.androidx.scope.getFragmentScopeArchetype
import org.koin.core.component.getScopeId
import org.koin.core.parameter.parametersOf
import org.koin.core.scope.Scope

// Runs one of several deferred actions on [target], selected by [kind].
class MultiActionFunction2(
    val target: Any,
    val kind: Int,
) : kotlin.jvm.functions.Function0<Any?> {
    override fun invoke(): Any? {
        return when (kind) {
        0 -> {
    val fragment: DhDialogChooseVoiceFragment = target as DhDialogChooseVoiceFragment
            // requireActivity throws if the fragment is not attached, so this kind must only run
            // while the fragment has an activity.
            fragment.requireActivity().runOnUiThread(UiThreadRunnable(fragment, 0))
    Unit
}
        1 -> {
    val model: DigitalHumanViewModel = target as DigitalHumanViewModel
        // Scoping to the parent fragment's activity means every caller with that activity gets the
        // same VideoEditorViewModel instance, not a new one.
        ViewModelProvider(model.parentFragment.requireActivity()).get(VideoEditorViewModel::class.java)
}
        2 -> {
    val activity: DigitalMakeStateActivity = target as DigitalMakeStateActivity
    // The dialog is only constructed here; showing it is up to the caller.
    CenterLoadingDialog(activity)
}
        3 -> {
    val painter: DrawablePainter = target as DrawablePainter
        `DrawablePainter$callback$2$1`(painter)
}
        6 -> {
    val activity: EditorInspirationActivity = target as EditorInspirationActivity
        // Scoped to the activity, so fragments that ask the activity's provider share this
        // instance.
        ViewModelProvider(activity).get(HomeHotspotViewModel::class)
}
        7 -> {
    val fragment: EditorInspirationFragment = target as EditorInspirationFragment
        // 创建 ViewModel
        ViewModelProvider(fragment).get(HomeHotspotViewModel::class)
}
        9 -> {
    val launcher: ManagedActivityResultLauncher<PickVisualMediaRequest, *> =
        target as ManagedActivityResultLauncher<PickVisualMediaRequest, *>
        // Opens the visual media picker limited to videos, with null launch options. The picked
        // item reaches the launcher's registered callback, not this return value.
        launcher.launch(
                PickVisualMediaRequest(
                    ActivityResultContracts.PickVisualMedia.VideoOnly
                ),
                null
            )
    Unit
}
        10 -> {
    val vm: FileUploadViewModel = target as FileUploadViewModel
        vm.intents.h(FileUploadViewModel.UploadIntent.Clear)
    Unit
}
        11 -> {
    val state: UiState<*> = target as UiState<*>
        // Only a Success state yields a URL; every other state yields null. Success data that is
        // not an UploadedFile makes the cast throw.
        if (state is UiState.Success<*>) (state.data as UploadedFile).url else null
}
        13 -> {
    val fragment: ScopeFragment = target as ScopeFragment
        val koin = fragment.getKoin()
        val scopeId = fragment.getScopeId()
        // The existing scope for this fragment id is reused, so repeated calls do not create a
        // second scope.
        var scope: Scope? = koin.scopeRegistry.getScopeOrNull(scopeId)
        if (scope == null) {
            scope = fragment.createScopeForCurrentLifecycle(fragment, getFragmentScopeArchetype())
        }
        // Linking works only when the host activity is an AndroidScopeComponent. Otherwise the
        // fragment scope stays unlinked and only a log line records it.
        val component: AndroidScopeComponent? = fragment.activity as? AndroidScopeComponent
        val parentScope: Scope? = component?.scope
        if (parentScope != null) {
            scope.logger.a("Link to parent activity scope: '${parentScope.id}'")
            val scopes = arrayOf(parentScope)
            // a root scope cannot be linked to a parent
            if (scope.isRoot) {
                AssertionLog.fail("Can't add scope link to a root scope")
                // In this case the branch returns null instead of an unlinked scope.
                return null
            }
            // Inserting at index 0 places the activity scope ahead of any scopes linked earlier.
            scope.linkedScopes.addAll(0, scopes.toList())
        } else {
            scope.logger.a("Fragment '$fragment' can't be linked to parent activity scope. No Parent Activity Scope found.")
        }
        scope
}
        14 -> {
    val dialog: AigcDialog1 = target as AigcDialog1
        // The dialog is wrapped as injection parameters. Kinds 15 to 17 and else do the same for
        // their own types.
        parametersOf(dialog)
}
        15 -> {
    val dialog: AigcDialog2 = target as AigcDialog2
        parametersOf(dialog)
}
        16 -> {
    val dialog: AigcDialog3 = target as AigcDialog3
        parametersOf(dialog)
}
        17 -> {
    parametersOf(target as AigcDialog4);
}
        18 -> {
    target as GenerateDialogItf;
    target.onDismiss();
    Unit
}
        19 -> {
    val decoder: GifDecoder = target as GifDecoder
        val source = decoder.a
        val options = decoder.b

        // use closes the wrapped source whether decodeStream finishes or throws.
        val movie: Movie? =
            a(source, decoder.c).use { rewritingSource ->
                Movie.decodeStream(rewritingSource.source().inputStream())
            }
        // decodeStream returns null for data it cannot read. A zero or negative width or height is
        // treated the same way, so both cases return null instead of a drawable.
        if (movie == null || movie.width() <= 0 || movie.height() <= 0) {
            AssertionLog.fail("Failed to decode GIF.")
            null
        } else {
            val drawable =
                MovieDrawable(
                    movie,
                    if (movie.isOpaque && options.allowRgb565) {
                        Bitmap.Config.RGB_565
                    } else if (options.bitmapConfig.isHardware) {
                        Bitmap.Config.ARGB_8888
                    } else {
                        options.bitmapConfig
                    },
                    options.scale,
                )
            // -2 leaves the drawable's own repeat count untouched
            if (options.repeatCount != -2) {
                drawable.setRepeatCount(options.repeatCount)
            }
            val onStart = options.animationStartCallback
            val onEnd = options.animationEndCallback
            // A callback wrapper is registered only when at least one of the start or end
            // callbacks is set.
            if (onStart != null || onEnd != null) {
                drawable.registerAnimationCallback(
                    animatable2CompatCallbackOf(onStart, onEnd)
                )
            }
            drawable.setAnimatedTransformation(options.animatedTransformation)
            // isSampled is false because nothing in this path downsamples the movie.
            DecodeResult(image = drawable.asImage(), isSampled = false)
        }
}
        20 -> {
    val span: GlideImageSpan = target as GlideImageSpan
        var drawable: Drawable? = null
        try {
            // The placeholder drawable on the request options is tried first. If it is null, the
            // placeholder resource id is loaded through the view's resources.
            drawable = span.requestOptions.placeholderDrawable
            if (drawable == null) {
                val resourceId: Int = span.requestOptions.placeholderId
                drawable = span.view.context.resources.getDrawable(resourceId)
            }
        } catch (ignore: Exception) {
            // no placeholder available; the span keeps its current drawable
        }
        // If resolving failed or found nothing, the span is left unchanged and null is returned.
        if (drawable != null) {
            span.updateDrawable(drawable)
        }
        drawable
}
        21 -> {
    val feature: GroupableFeature = target as GroupableFeature
        // Each feature type maps to a fixed index from 0 to 3. This when has no else, so a new
        // feature type needs its own branch here.
        when (feature.featureTypeInternal) {
            FeatureTypeInternal.DYNAMIC_RANGE -> 0
            FeatureTypeInternal.FPS_RANGE -> 1
            FeatureTypeInternal.VIDEO_STABILIZATION -> 2
            FeatureTypeInternal.IMAGE_FORMAT -> 3
        }
}
        24 -> {
    val item: ItemBanner = target as ItemBanner
        val title = item.title
        // A banner without a title sends no report.
        title?.let { reportEvent(SimpleReport.homeBannerShow(it)) }
    Unit
}
        25 -> {
    val callback: NavigatorLambda = target as NavigatorLambda
        reportEvent(SimpleReport.homeCreateVideoClick)
        val userId = UserManager.userId
        // Without a user id the navigation callback is skipped, even though the click was already
        // reported above. A missing epId is passed as an empty string.
        if (userId != null) {
            callback(
                userId.toString(),
                UserManager.userInfoState.value?.epId ?: ""
            )
        }
    Unit
}
        26 -> {
    val itf: HotFollowEntryScreenCreateReqItf = target as HotFollowEntryScreenCreateReqItf
        // Setting the visibility state to false hides the create-request UI.
        itf.visibleState.value = false;
    Unit
}
        27 -> {
    val rp: HotFollowScriptRp = target as HotFollowScriptRp
        // Polling is cancelled only while loading is true; otherwise nothing happens.
        if (rp.loading.value) { rp.cancelPolling()}
    Unit
}
        28 -> {
    val activity: IdentitySelectActivity = target as IdentitySelectActivity
        activity.dismissLoadingDialog()
        // setResult must run before finish, or the RESULT_OK would not reach the launching screen.
        // The loading dialog is dismissed first.
        activity.setResult(Activity.RESULT_OK)
        activity.finish()
}
        else -> {
    // Every kind not listed above ends here, so its target must be an ImageCustomPersonConfig or
    // the cast throws.
    val config: ImageCustomPersonConfig = target as ImageCustomPersonConfig
        parametersOf(config)
}
        }
    }
}
