/*
 * Bundles many unrelated one-argument callbacks into a single Function1 whose behaviour is picked
 * by an integer kind fixed at construction. Each call casts the captured values and the incoming
 * argument to the types its kind expects. It then updates shared state (Compose state holders, a
 * repository flow, the clipboard, a view binding), returns a computed value, or returns a
 * disposable-style object built from the captures. Kinds 4 and 5 work as a pair: kind 4 builds
 * another instance with kind 5 and hands it to the navigator, which then applies the URL and check
 * to a HotFollow entry. Any kind outside 0 to 28 falls through to the animation-setting observer
 * branch.
 */
package unnamed

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.os.Handler
import android.os.Looper
import android.provider.Settings
import androidx.compose.foundation.FocusableNode
import androidx.compose.foundation.contextmenu.ContextMenuAreaKt
import androidx.compose.foundation.contextmenu.ContextMenuState
import androidx.compose.foundation.interaction.Interaction
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.lazy.grid.LazyGridItemScope
import androidx.compose.foundation.lazy.grid.LazyGridScope
import androidx.compose.foundation.text.CoreTextFieldKt
import androidx.compose.foundation.text.LegacyTextFieldState
import androidx.compose.foundation.text.input.internal.CoreTextFieldSemanticsModifierNode
import androidx.compose.material3.DatePickerColors
import androidx.compose.material3.DatePickerKt
import androidx.compose.material3.SelectedRangeInfo
import androidx.compose.material3.adaptive.layout.DockedEdge
import androidx.compose.material3.adaptive.layout.DragToResizeState
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.drawscope.ContentDrawScope
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.disabled
import androidx.compose.ui.semantics.stateDescription
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.font.FontFamilyResolverImpl
import androidx.compose.ui.text.font.TypefaceRequest
import androidx.compose.ui.text.input.EditCommand
import androidx.compose.ui.text.input.EditProcessor
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.unit.sp
import androidx.core.os.bundleOf
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.LifecycleOwner
import androidx.media3.exoplayer.ExoPlayer
import androidx.navigation3.runtime.result.ResultEventBus
import androidx.window.embedding.EmbeddingCompat
import androidx.window.embedding.EmbeddingInterfaceCompat
import com.selretix.chanjing.common.nav.Navigator
import com.selretix.chanjing.common.nav.PopBackMatch
import com.selretix.chanjing.db.pojo.dh.PublicDigitalHumanSkuDetailParams
import com.selretix.chanjing.entity.template.Template
import com.selretix.chanjing.ext.toast
import com.selretix.chanjing.nav.AigcDisclaimerCheck
import com.selretix.chanjing.nav.AigcDisclaimerDisposable
import com.selretix.chanjing.nav.HotFollow
import com.selretix.chanjing.nav.HotFollowLinkParseCheck
import com.selretix.chanjing.nav.HotFollowOptionSelectItem
import com.selretix.chanjing.net.dto.AICreativePlaybookConfig
import com.selretix.chanjing.net.dto.AigcModelsList
import com.selretix.chanjing.net.dto.Cny2026Template
import com.selretix.chanjing.ui.navigation.aicreative.components.PlaybookGridContentTypeFn
import com.selretix.chanjing.ui.navigation.aicreative.components.PlaybookGridItemFn
import com.selretix.chanjing.ui.navigation.aicreative.components.PlaybookGridKeyFn
import com.selretix.chanjing.ui.navigation.aicreative.components.PlaybookGridTypeSelector
import com.selretix.chanjing.ui.navigation.aicreative.proto.coerceValue
import com.selretix.chanjing.ui.navigation.aigc.components.CreationCostEffectDisposable
import com.selretix.chanjing.ui.navigation.aigc.proto.CreationCostGate
import com.selretix.chanjing.ui.navigation.aigc.proto.CreationCostRequest
import com.selretix.chanjing.ui.navigation.comfyui.vm.CnyRp
import com.selretix.chanjing.ui.navigation.faceauthorization.components.FaceVideoPreviewDisposable
import com.selretix.chanjing.ui.navigation.home.v2.components.HomeAnimationDisposable
import com.selretix.chanjing.ui.navigation.home.v2.components.HomeAnimationObserver
import com.selretix.chanjing.ui.navigation.home.v2.components.isAnimatorDurationEnabled
import com.selretix.chanjing.ui.navigation.hotfollow.vm.HotFollowConfigRp
import com.selretix.chanjing.ui.navigation.publicpersonstyleextension.PublicStyleExtensionTarget
import com.selretix.component.dh.databinding.ActivityDigitalMakeStateBinding
import com.selretix.component.dh.databinding.DhDialogNewRemoveBacAskBinding
import com.selretix.component.dh.entity.DigitalHumanDetailEntity
import com.selretix.component.dh.v.activity.DigitalMakeStateActivity
import com.selretix.component.dh.v.dialog.DHNewRemoveBacAskDialog
import dev.chrisbanes.haze.HazeArea
import dev.chrisbanes.haze.HazeEffectNode
import dev.chrisbanes.haze.HazeSourceNode
import kotlinx.coroutines.android.HandlerContext
import kotlinx.coroutines.flow.update
import timber.log.Timber

/** Compose / framework lambda host. The branch is chosen by `kind`. */
class SwitchFunction12(
  val `arg$firstCapture`: Any?,
  val `arg$secondCapture`: Any?,
  val `arg$kind`: Int,
) : Function1<Any?, Any?> {
  /**
   * Every branch casts with as, so a capture or argument of the wrong type for the kind throws
   * ClassCastException rather than being skipped. Branches with nothing to return yield Unit, and
   * kind 28 returns a Boolean.
   */
  override fun invoke(value: Any?): Any? {
    when (`arg$kind`) {
      0 -> {
        val rp = (`arg$firstCapture` as CnyRp); val list = (`arg$secondCapture` as List<Cny2026Template.Response.Template>); val index = (value as Int)
        // getOrNull keeps an out-of-range index from throwing. With a 3-element list, index 5 sets
        // currentTp to null instead of failing, so callers must accept a null current template.
        rp.currentTp.update { list.getOrNull(index) }; return Unit
      }
      1 -> {
        // The measured width goes to the first int state and the height to the second, so the
        // order of captures decides which state receives which dimension.
        val size = (value as IntSize)
        (`arg$firstCapture` as MutableIntState).intValue = size.width; (`arg$secondCapture` as MutableIntState).intValue = size.height; return Unit
      }
      2 -> {
        val text = (`arg$firstCapture` as String); val clipboardManager = (`arg$secondCapture` as ClipboardManager); val withoutLabel = (value as Boolean)
        // Any exception from setting the clip is only printed; the toast is shown only when the
        // clip was set.
        runCatching {
          // A true argument copies the text as is. False prepends a fixed header line and
          // separator before the text. Both clips use the same "script" label.
          if (withoutLabel) {
            clipboardManager.setPrimaryClip(ClipData.newPlainText("script", text))
          } else {
            clipboardManager.setPrimaryClip(ClipData.newPlainText("script", "[以下内容由AI生成]\n-------------------\n" + text))
          }
        }.onSuccess { toast("已复制到剪贴板") }.exceptionOrNull()?.printStackTrace()
        return Unit
      }
      // Kinds 3 and 11 only construct and return an object from the two captures, and the argument
      // is ignored.
      3 -> return AigcDisclaimerDisposable((`arg$firstCapture` as AigcDisclaimerCheck), (`arg$secondCapture` as ResultEventBus))
      11 -> return CreationCostEffectDisposable((`arg$firstCapture` as CreationCostRequest), (`arg$secondCapture` as CreationCostGate))
      12 -> {
        val rect = (`arg$firstCapture` as Rect); val density = (`arg$secondCapture` as Density)
        // Vertically centers a 14sp line inside the rect, aligned to its left edge.
        val y = ((rect.bottom - rect.top - with(density) { 14.sp.toPx() }) / 2.0f + rect.top).toInt()
        return IntOffset(rect.left.toInt(), y)
      }
      13 -> {
        val field = (`arg$firstCapture` as AigcModelsList.Model.Field)
        // When coerceValue returns null for a string that does not fit the field type, the
        // callback is not called at all, so the previous value stays in place.
        val coerced = coerceValue(value as String, field.type)
        if (coerced != null) (`arg$secondCapture` as Function1<Any, kotlin.Unit>).invoke(coerced); return Unit
      }
      14 -> {
        val instruction = (`arg$firstCapture` as AICreativePlaybookConfig.Instruction); val function = (`arg$secondCapture` as Function1<Any?, Any?>)
        val scope = (value as LazyGridScope)
        val playbooks = instruction.playbooks
        val keySelector = SelectorFunction(6)
        val typeSelector = PlaybookGridTypeSelector
        // One grid item is registered per playbook. Keys and content types come from the playbook
        // list by index, and passing null for the span leaves each item at the default span.
        scope.items(
          playbooks.size,
          PlaybookGridKeyFn(keySelector, playbooks),
          null,
          PlaybookGridContentTypeFn(typeSelector, playbooks),
          composableLambdaInstance(-1117249557, true, PlaybookGridItemFn(playbooks, function)) as Function4<LazyGridItemScope, Int, Composer, Int, kotlin.Unit>,
        ); return Unit
      }
      15 -> {
        val dialog = (`arg$firstCapture` as DHNewRemoveBacAskDialog); val binding = (`arg$secondCapture` as DhDialogNewRemoveBacAskBinding)
        // The confirm callback receives true when the left option is not selected and false when
        // it is. It is optional, and the later call on the dialog still runs when no callback is
        // set.
        dialog.onConfirm?.invoke(!binding.lyLeft.isSelected)
        dialog.A(false, false); return Unit
      }
      // Kinds 16, 20, 21, 22, 24, 25, 8, 9 and 10 pass both captures and the argument straight
      // through to a library call and return its result unchanged.
      16 -> return DatePickerKt.L((`arg$firstCapture` as SelectedRangeInfo), (`arg$secondCapture` as DatePickerColors), (value as ContentDrawScope))
      17 -> {
        val contentDescription = (`arg$firstCapture` as String?); val target = (`arg$secondCapture` as PublicStyleExtensionTarget?); val semantics = (value as SemanticsPropertyReceiver)
        // A null description leaves stateDescription unset rather than clearing it. A missing
        // target marks the node disabled, independently of the description.
        if (contentDescription != null) semantics.stateDescription = contentDescription
        if (target == null) semantics.disabled(); return Unit
      }
      18 -> {
        val oldIdentifier = (`arg$firstCapture` as String); val params = (`arg$secondCapture` as PublicDigitalHumanSkuDetailParams)
        val reason = (value as String)
        // The invalid variant is only logged as a warning, with no state change, so the caller
        // keeps whatever SKU it already had.
        Timber.w("Invalid digital-human SKU variant requestedId=%s itemId=%s reason=%s", oldIdentifier, params.skuId, reason); return Unit
      }
      19 -> {
        val `this$0` = (`arg$firstCapture` as DigitalMakeStateActivity)
        val viewBinding = (`arg$secondCapture` as ActivityDigitalMakeStateBinding)
        val entity = (value as DigitalHumanDetailEntity)
        // The entity is stored on the activity before the button text is chosen, so other activity
        // code sees the same entity the label reflects.
        `this$0`.detailEntity = entity
        viewBinding.btnRetake.setText(
          when {
            // Order matters: errPhase is checked first, then a non-empty auth reason, then the
            // system reason, which is matched case-sensitively. An entity with errPhase "audio"
            // and a non-empty auth reason therefore gets the voice-change label.
            entity.errPhase == "auth" -> "重新上传授权视频"
            entity.errPhase == "audio" -> "更换声音"
            entity.errorReason.auth.length > 0 -> "重新上传授权视频"
            entity.errorReason.system.contains("音", false) -> "更换声音"
            else -> "重新拍摄"
          },
        ); return Unit
      }
      20 -> return DragToResizeState.Companion.a((`arg$firstCapture` as DockedEdge), (`arg$secondCapture` as LayoutDirection), (value as List<*>))
      21 -> return EditProcessor.a((`arg$firstCapture` as EditCommand), (`arg$secondCapture` as EditProcessor), (value as EditCommand))
      22 -> return EmbeddingCompat.g((`arg$firstCapture` as EmbeddingInterfaceCompat.EmbeddingCallbackInterface), (`arg$secondCapture` as EmbeddingCompat), (value as List<*>))
      23 -> {
        val owner = (`arg$firstCapture` as LifecycleOwner); val player = (`arg$secondCapture` as ExoPlayer)
        // The observer is added to the lifecycle here, before the disposable is returned. The same
        // observer instance is passed to the disposable together with the owner and player so it
        // can be reached later.
        val observer = LifecycleObserverSwitch(player, 1)
        owner.lifecycle.addObserver(observer)
        return FaceVideoPreviewDisposable(owner, observer, player)
      }
      24 -> return FocusableNode.b((`arg$firstCapture` as MutableInteractionSource), (`arg$secondCapture` as Interaction), (value as Throwable?))
      25 -> return FontFamilyResolverImpl.c((`arg$firstCapture` as FontFamilyResolverImpl), (`arg$secondCapture` as TypefaceRequest), (value as Function1<*, *>))
      26 -> {
        val text = (value as String); val maxLengthState = (`arg$firstCapture` as State<*>); val textState = (`arg$secondCapture` as MutableState<String>)
        // Worked example: with a max of 10 and 13 characters typed, the state receives the first
        // 10 characters and a toast shows the limit. With 10 or fewer characters, the text is
        // stored unchanged and no toast appears.
        if (text.length > (maxLengthState.value as Number).toInt()) {
          textState.value = text.substring(0, text.length.coerceAtMost((maxLengthState.value as Number).toInt()))
          toast("输入内容超过" + (maxLengthState.value as Number).toInt() + "个字，超出部分已自动删除")
        } else {
          textState.value = text
        }; return Unit
      }
      27 -> {
        (`arg$firstCapture` as HandlerContext).handler.removeCallbacks(`arg$secondCapture` as HandlerResumeRunnable); return Unit
      }
      28 -> {
        val node = (`arg$firstCapture` as HazeEffectNode); val sourceNode = (`arg$secondCapture` as HazeSourceNode?); val area = (value as HazeArea)
        // A canDrawArea predicate on the effect node overrides the z-index rule entirely. Without
        // it, an area is drawn only when its z-index is below the source's. For example, area 0
        // against source 1 draws, while area 1 or 2 against source 1 does not. With neither a
        // predicate nor a source, every area is drawn.
        var canDraw = true
        val canDrawArea = node.canDrawArea
        if (canDrawArea != null) {
          canDraw = canDrawArea.invoke(area)
        } else if (sourceNode != null && !(area.zIndex < sourceNode.zIndex)) {
          canDraw = false
        }
        return canDraw
      }
      4 -> {
        val url = (value as String)
        (`arg$firstCapture` as Navigator).popBackToAndUpdate(HotFollow::class, false, PopBackMatch.Last, SwitchFunction12(url, (`arg$secondCapture` as HotFollowLinkParseCheck), 5)); return Unit
      }
      5 -> {
        val check = (`arg$secondCapture` as HotFollowLinkParseCheck)
        // copy keeps every other HotFollow field and replaces only the URL and
        // commercializationFrom.
        return (value as HotFollow).copy(url = (`arg$firstCapture` as String), commercializationFrom = check.commercializationFrom)
      }
      6 -> {
        val selectItem = (value as HotFollowOptionSelectItem)
        // A null value, or one not in validSegmentMaterialTypes, falls back to "intelligent". For
        // example, an unknown type string stores "intelligent", not the raw value.
        val mediaType = selectItem.value; val item = if (mediaType != null) {
          if (HotFollowConfigRp.validSegmentMaterialTypes.contains(mediaType)) mediaType else null
        } else null
        val segmentType = item ?: "intelligent"
        (`arg$firstCapture` as HotFollowConfigRp).mutableSegmentMaterialType.value = segmentType
        (`arg$firstCapture` as HotFollowConfigRp).updateFilmConfig(ValueCaptureFunction(segmentType, 3)); (`arg$secondCapture` as Navigator).popBack(); return Unit
      }
      7 -> {
        // A false argument does nothing. Only true builds the result bundle with the template id
        // and hands it to the parent fragment manager under the result key.
        if (value as Boolean) {
          val template = (`arg$secondCapture` as Template)
          val fragment = (`arg$firstCapture` as DialogFragment)
          val parentFragmentManager = fragment.getParentFragmentManager()
          val bundleOf = bundleOf("compose_template_dialog_template_id" to template.getId())
          val str2 = "compose_template_dialog_result"
          parentFragmentManager.k0(bundleOf, str2)
          fragment.y()
        }; return Unit
      }
      8 -> return ContextMenuAreaKt.c((`arg$firstCapture` as Function0<*>), (`arg$secondCapture` as ContextMenuState), (value as Offset))
      9 -> return CoreTextFieldKt.m((`arg$firstCapture` as LegacyTextFieldState), (`arg$secondCapture` as Brush), (value as ContentDrawScope))
      10 -> return CoreTextFieldSemanticsModifierNode.c((`arg$firstCapture` as CoreTextFieldSemanticsModifierNode), (`arg$secondCapture` as SemanticsPropertyReceiver), (value as AnnotatedString))
      else -> {
        val context = (`arg$firstCapture` as Context); val state = (`arg$secondCapture` as MutableState<Boolean>)
        // The observer gets a main-looper handler, so its change callbacks are delivered on the
        // main thread. Only the exact global setting URI is watched, because descendants are
        // excluded.
        val handler = Handler(Looper.getMainLooper())
        val observer = HomeAnimationObserver(context, state, handler)
        context.contentResolver.registerContentObserver(Settings.Global.getUriFor("animator_duration_scale"), false, observer)
        // Registering an observer does not report the current value, so the state is seeded here.
        // Otherwise it would keep its old value until the setting next changes.
        state.value = isAnimatorDurationEnabled(context)
        return HomeAnimationDisposable(context, observer)
      }
    }
  }
}
