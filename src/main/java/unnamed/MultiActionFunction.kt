/*
 * Packs many unrelated callback bodies into one class, where each instance pairs a captured target
 * object with an integer kind. Each call runs the branch for that kind, which casts the target
 * (and usually the argument) to the types it expects. The branch then either changes state and
 * returns Unit, or returns a computed value such as a copied state, a Boolean, a string or an
 * effect handle. Instances share no state. The kind must match the target and argument types the
 * caller passes, because a mismatch fails at the cast with a ClassCastException.
 */
package unnamed

import androidx.collection.MutableObjectList
import androidx.compose.foundation.layout.PaddingKt
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.material3.DrawerState
import androidx.compose.material3.NavigationDrawerKt
import androidx.compose.material3.adaptive.layout.PaneExpansionDraggableModifierKt
import androidx.compose.material3.adaptive.layout.PaneExpansionState
import androidx.compose.material3.adaptive.layout.PaneExpansionStateKt
import androidx.compose.material3.adaptive.layout.PaneKt
import androidx.compose.material3.adaptive.layout.PaneScaffoldRole
import androidx.compose.material3.adaptive.layout.PredictiveBackScaleState
import androidx.compose.material3.adaptive.layout.PredictiveBackScaleStateKt
import androidx.compose.material3.adaptive.layout.internal.DelegableSemanticsPropertyReceiver
import androidx.compose.material3.adaptive.layout.internal.RefHolder
import androidx.compose.runtime.DisposableEffectScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.GraphicsLayerScope
import androidx.compose.ui.layout.OnVisibilityChangedNode
import androidx.compose.ui.node.NodeChainKt
import androidx.compose.ui.platform.InspectorInfo
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.spatial.RelativeLayoutBounds
import androidx.compose.ui.unit.Density
import androidx.lifecycle.compose.LifecycleResumePauseEffectScope
import androidx.navigationevent.NavigationEventTransitionState
import androidx.navigationevent.compose.NavigationEventState
import androidx.window.embedding.OverlayControllerImpl
import com.airbnb.mvrx.Async
import com.airbnb.mvrx.Success
import com.selretix.chanjing.entity.user.UserInfoData
import com.selretix.chanjing.ext.net.AudiomanListDto
import com.selretix.chanjing.ext.ui.MyAudioFragment
import com.selretix.chanjing.ext.ui.MyAudioFragmentBind2
import com.selretix.chanjing.ext.ui.PageDialogAudioFragment
import com.selretix.chanjing.ext.ui.PreviewEditVideoActivity
import com.selretix.chanjing.ext.ui.PreviewEditVideoActivityBind1
import com.selretix.chanjing.ui.mine.script.MyScriptViewModel
import com.selretix.chanjing.ui.mine.script.MyScriptViewState
import com.selretix.chanjing.ui.navigation.aigc.proto.MentionRange
import com.selretix.chanjing.ui.navigation.aigc.proto.MentionTargetKind
import com.selretix.chanjing.ui.navigation.dialog.music.MusicRp
import com.selretix.chanjing.ui.navigation.home.v2.HomeEntryRp
import com.selretix.chanjing.ui.navigation.material.audioman.AudioManPlayOnDispose
import com.selretix.chanjing.ui.navigation.oralcreation.components.OralBackgroundPickerOnDispose
import com.selretix.chanjing.ui.navigation.oralcreation.components.OralPersonCustomizationEntryOnPauseOrDispose
import com.selretix.chanjing.ui.navigation.oralcreation.components.OralStickerPanelOnDispose
import com.selretix.chanjing.ui.navigation.oralcreation.components.OralTextObjectOnDispose
import com.selretix.chanjing.ui.navigation.oralcreation.components.OralTextRenderResult
import com.selretix.chanjing.ui.navigation.oralcreation.data.OralPackingTemplate
import com.selretix.chanjing.ui.navigation.oralcreation.vm.OralBackgroundCatalog
import com.selretix.chanjing.ui.navigation.oralcreation.vm.OralBackgroundCatalogState
import com.selretix.chanjing.ui.navigation.oralcreation.vm.OralStickerCatalog
import com.selretix.chanjing.ui.navigation.oralcreation.vm.OralStickerCatalogState
import com.selretix.chanjing.ui.navigation.vm.AudioManPlayViewModel
import com.selretix.chanjing.ui.navigation.vm.MyAudioManViewModel
import com.selretix.chanjing.ui.navigation.vm.PubTemplateViewModel
import com.selretix.chanjing.ui.vm.NewBeanRechargeViewModel
import com.selretix.chanjing.ui.vm.NewBeanRechargeViewState
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.PolymorphicSerializer
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.ClassSerialDescriptorBuilder
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.SerialKind
import kotlinx.serialization.descriptors.buildSerialDescriptor

// Single-argument callback that runs one of several actions on [target], chosen by [kind].
class MultiActionFunction(val target: Any?, val kind: Int) : (Any?) -> Any? {
    /**
     * The opt-in is required by kind 23, which calls buildSerialDescriptor, an API that
     * kotlinx.serialization marks with InternalSerializationApi.
     */
    @OptIn(InternalSerializationApi::class)
    override fun invoke(value: Any?): Any? {
        // Kinds outside 0..28 are not rejected. They fall into the else branch, which expects a
        // PubTemplateViewModel target and a Throwable-or-null argument.
        when (kind) {
            0 -> {
                val rp = target as MusicRp
                val tagId = value as String
                // Writes the tag id into the holder's value, so anything reading selectedTagId
                // sees the new selection.
                rp.selectedTagId.value = tagId
                return Unit
            }
            1 -> {
                val host = target as MyAudioFragmentBind2
                val response = value as AudiomanListDto.Response
                // The result of the helper call is returned unchanged, so this callback yields
                // whatever submitAudioList returns.
                return MyAudioFragment.submitAudioList(host, response)
            }
            2 -> {
                val vm = target as MyAudioManViewModel
                val keyword = value as String
                vm.requestSearchAction(keyword)
                return Unit
            }
            3 -> {
                val vm = target as MyScriptViewModel
                // The argument is never read here. The view model only receives a new
                // ScriptStateReducer built with 25.
                val vp = ScriptStateReducer(25)
                vm.d(vp)
                return Unit
            }
            4 -> {
                val state = target as MyScriptViewState
                // Fields come from the argument state, but the flag comes from the captured state.
                // For example, a captured update of false gives a copy with update true, whatever
                // the argument's own flag was.
                return (value as MyScriptViewState).copy(update = !state.update)
            }
            5 -> {
                val drawerState = target as DrawerState
                val density = value as Density
                return NavigationDrawerKt.G(drawerState, density)
            }
            6 -> {
                val eventState = target as NavigationEventState
                val transitionState = value as NavigationEventTransitionState
                // Replaces the event state's transition with the one passed in, and returns Unit.
                eventState.transitionState = transitionState
                return Unit
            }
            7 -> {
                val vm = target as NewBeanRechargeViewModel
                // Same shape as kind 3: the argument is ignored and a RechargeStateReducer built
                // with 21 goes to the view model.
                val vp = RechargeStateReducer(21)
                vm.d(vp)
                return Unit
            }
            8 -> {
                val data = target as Async<*>
                val vp = value as NewBeanRechargeViewState
                // The cast to Success is unconditional, so invoking this with any other Async
                // subtype throws. The caller must only use it once the data has loaded.
                val result = data as Success<*>
                // The value read from the Success must be a UserInfoData. It replaces userInfo in
                // a copy of the argument state.
                return vp.copy(userInfo = result.d as UserInfoData)
            }
            9 -> {
                val list = target as MutableObjectList<Modifier.Element>
                val element = value as Modifier.Element
                return NodeChainKt.a(list, element)
            }
            10 -> {
                val node = target as OnVisibilityChangedNode
                val bounds = value as RelativeLayoutBounds
                return OnVisibilityChangedNode.c(node, bounds)
            }
            11 -> {
                val template = target as OralPackingTemplate
                val receiver = value as SemanticsPropertyReceiver
                // The accessibility description is the fixed prefix text, then the template name,
                // then the fixed suffix text, all joined with no separators.
                val description = "重试" + template.name + "模板封面"
                receiver.contentDescription = description
                return Unit
            }
            12 -> {
                val rp = target as HomeEntryRp
                val scope = value as LifecycleResumePauseEffectScope
                val setValue = true
                // The flag is set as soon as the resume effect runs, before the pause-or-dispose
                // handle is built.
                rp.active = setValue
                // A resume-pause effect block must return its pause-or-dispose result, so this
                // object carries the code that runs when the lifecycle pauses or the effect
                // leaves.
                val disposer = OralPersonCustomizationEntryOnPauseOrDispose(scope, rp)
                return disposer
            }
            13 -> {
                val catalog = target as OralBackgroundCatalog
                val scope = value as DisposableEffectScope
                // Any pending request is cancelled first, so the catalog is cleared and restarted
                // rather than continued.
                catalog.cancelRequest()
                val mutableState = catalog.mutableState
                val initialState = OralBackgroundCatalogState()
                // The state is replaced with a default OralBackgroundCatalogState before page 1 is
                // requested. This way, every entry into the effect loads from the first page onto
                // blank state.
                mutableState.value = initialState
                catalog.requestPage(1)
                // A disposable effect block must return its dispose handle, and this one is built
                // around the same catalog.
                val disposer = OralBackgroundPickerOnDispose(catalog)
                return disposer
            }
            14 -> {
                val catalog = target as OralStickerCatalog
                val disposableEffectScope = value as DisposableEffectScope
                // Mirrors kind 13 for stickers: reset, fresh default state, then page 1, then a
                // dispose handle bound to the catalog.
                catalog.reset()
                val mutableState = catalog.mutableState
                val initialState = OralStickerCatalogState()
                mutableState.value = initialState
                catalog.requestPage(1)
                val disposer = OralStickerPanelOnDispose(catalog)
                return disposer
            }
            15 -> {
                val textResult = target as OralTextRenderResult?
                val onDispose = value as DisposableEffectScope
                // The target may be null. In that case acquire is skipped, but a dispose handle is
                // still built and returned with the null result.
                textResult?.acquire()
                val disposer = OralTextObjectOnDispose(textResult)
                return disposer
            }
            16 -> {
                val controller = target as OverlayControllerImpl
                val list = value as List<*>
                return OverlayControllerImpl.a(controller, list)
            }
            17 -> {
                val paddingValues = target as PaddingValues
                val inspectorInfo = value as InspectorInfo
                return PaddingKt.e(paddingValues, inspectorInfo)
            }
            18 -> {
                val fragment = target as PageDialogAudioFragment
                val value = value as String
                return PageDialogAudioFragment.onPlayUrlChanged(fragment, value)
            }
            19 -> {
                val expansionState = target as PaneExpansionState
                val receiver = value as DelegableSemanticsPropertyReceiver
                return PaneExpansionDraggableModifierKt.b(expansionState, receiver)
            }
            20 -> {
                val holder = target as RefHolder
                val pos = value as Float
                return PaneExpansionStateKt.c(holder, pos)
            }
            21 -> {
                val role = target as PaneScaffoldRole
                val receiver = value as DelegableSemanticsPropertyReceiver
                return PaneKt.e(role, receiver)
            }
            22 -> {
                val descriptor = target as SerialDescriptor
                val num = value as Int
                // Builds a label for element index num in the form "left: right". The right side
                // is the serial name of that element's descriptor, and the left side comes from
                // descriptor.d(num).
                val result = "${descriptor.d(num)}: ${descriptor.getElementDescriptor(num).serialName}"
                return result
            }
            23 -> {
                val serializer = target as PolymorphicSerializer<*>
                val builder = value as ClassSerialDescriptorBuilder
                // Declares "type" first and "value" second, which makes them elements 0 and 1 of
                // the built class descriptor.
                builder.element("type", String.serializer().descriptor)
                val data = arrayOf<SerialDescriptor>()
                val kind = SerialKind.CONTEXTUAL
                val baseClass = serializer.baseClass
                // For a base class whose simpleName is Shape, this gives
                // "kotlinx.serialization.Polymorphic<Shape>". A class with no simple name produces
                // "Polymorphic<null>", because Kotlin string concatenation renders null as the
                // text null.
                val name = "kotlinx.serialization.Polymorphic<" + baseClass.simpleName + ">"
                // The contextual descriptor has no element descriptors, since the spread array is
                // empty.
                val desc = buildSerialDescriptor(name, kind, *data)
                builder.element("value", desc)
                val classAnn = serializer.b
                // Overwrites the builder's annotation list with serializer.b.
                builder.annotations = classAnn
                return Unit
            }
            24 -> {
                val state = target as PredictiveBackScaleState
                val layerScope = value as GraphicsLayerScope
                return PredictiveBackScaleStateKt.a(state, layerScope)
            }
            25 -> {
                val activity = target as PreviewEditVideoActivity
                val value = value as Int
                return PreviewEditVideoActivity.updateLoadingProgress(activity, value)
            }
            26 -> {
                val activityBind1 = target as PreviewEditVideoHost
                val value = value as Boolean
                return PreviewEditVideoActivityBind1.runIfConfirmed(activityBind1, value)
            }
            27 -> {
                val targetKind = target as MentionTargetKind
                val mention = value as MentionRange
                val kind = mention.targetKind
                // Works as a filter predicate: it is true only when the mention points at the same
                // target kind as the captured one.
                return kind == targetKind
            }
            28 -> {
                val vm = target as AudioManPlayViewModel
                val scope = value as DisposableEffectScope
                // The DisposableEffectScope argument is not used. The returned handle is built
                // only from the play view model.
                return AudioManPlayOnDispose(vm)
            }
            else -> {
                val vm = target as PubTemplateViewModel
                val error = value as Throwable?
                if (error != null) {
                    error.printStackTrace()
                    val uiState = vm.uiState
                    // Retry until the compare-and-set wins against concurrent updates.
                    do {
                        val current = uiState.value
                        // The new state is a copy whose first constructor field is false and whose
                        // second is whether the current template list is empty. The template list
                        // is read again on each retry.
                        val next = (current as PubTemplateViewModel.PubTemplateUiState).copy(false, ((vm.templateItemsState.value as PubTemplateViewModel.TemplateItemRsp).list.isEmpty()))
                    } while (!uiState.compareAndSet(current, next))
                }
                return Unit
            }
        }
    }
}
