/*
 * Implements a zero-argument function that holds two untyped values and an integer selector, and
 * on every call casts both values to the types the selected branch expects and runs that branch.
 * Some branches only forward the pair to a library helper and return its result. Others update
 * screen state holders for digital-human detail creation, category selection, face-authorization
 * history, generation dialogs, navigation and download listeners. A wrong argument type surfaces
 * only when invoke runs, usually as a ClassCastException, and any selector not matched by 0 to 28
 * runs the final branch.
 */
package unnamed

import android.graphics.Canvas

import androidx.activity.compose.ManagedActivityResultLauncher
import androidx.compose.foundation.FocusableNode
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.text.contextmenu.data.TextContextMenuItem
import androidx.compose.foundation.text.contextmenu.data.TextContextMenuSession
import androidx.compose.foundation.text.contextmenu.provider.TextContextMenuDataProvider
import androidx.compose.material.BottomDrawerState
import androidx.compose.material.DrawerState
import androidx.compose.material.DrawerValue
import androidx.compose.material3.adaptive.layout.DockedEdge
import androidx.compose.material3.adaptive.layout.DragToResizeState
import androidx.compose.runtime.GapComposer
import androidx.compose.runtime.MovableContentStateReference
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.focus.FocusTargetNode
import androidx.compose.ui.unit.LayoutDirection

import com.selretix.chanjing.common.nav.Navigator
import com.selretix.chanjing.di.fetch.fetch.FetchFileManager
import com.selretix.chanjing.entity.editor.EditorCategoryModel
import com.selretix.chanjing.ext.toast
import com.selretix.chanjing.nav.ComfyuiMedia
import com.selretix.chanjing.ui.common.state.UiState
import com.selretix.chanjing.ui.compose.dialog.DialogState
import com.selretix.chanjing.ui.fragment.editor.DigitalHumanFragment
import com.selretix.chanjing.ui.navigation.aigc.components.AigcDialog3ItfImpl
import com.selretix.chanjing.ui.navigation.aigc.proto.Dialog3SubmitAction
import com.selretix.chanjing.ui.navigation.aigc.proto.ReferenceMediaKind
import com.selretix.chanjing.ui.navigation.aigc.vm.AigcVideoGenerateRp
import com.selretix.chanjing.ui.navigation.dialog.dh.DigitalHumanDialogResult
import com.selretix.chanjing.ui.navigation.dialog.dh.DigitalHumanRp
import com.selretix.chanjing.ui.navigation.dialog.dh.DigitalHumanSelection
import com.selretix.chanjing.ui.navigation.dialog.dh.PublicDetailBinding
import com.selretix.chanjing.ui.navigation.dialog.dh.PublicDetailCreateState
import com.selretix.chanjing.ui.navigation.dialog.dh.PublicDetailPresentationState
import com.selretix.chanjing.ui.navigation.faceauthorization.vm.FaceAuthorizationRp
import com.selretix.chanjing.ui.navigation.publicpersonstyleextension.PublicStyleExtensionTarget
import com.selretix.widget.layout.card.FrameCard
import com.tonyodev.fetch2.FetchListener
import com.tonyodev.fetch2.NetworkType
import com.tonyodev.fetch2.fetch.FetchImpl
import com.tonyodev.fetch2core.FetchObserver

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.update
import kotlinx.serialization.internal.EnumDescriptor
import kotlinx.serialization.internal.EnumSerializer

import kotlin.jvm.internal.Ref

// Shared Function0 whose behaviour is chosen by caseIndex over the two captured arguments.
class DispatchFunction0(
    val firstArg: Any?,
    val secondArg: Any?,
    val caseIndex: Int,
) : () -> Any? {
    /**
     * Needed because several branches cast to generic function, state and launcher types whose
     * type arguments cannot be checked at runtime.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(): Any? {
        // Every branch returns: Unit, the result of a delegated call, or a value computed here,
        // and branch 15 can also return null.
        when (caseIndex) {
            // Branches like this one only cast the pair and pass them to the named helper,
            // returning its result unchanged; nothing is added here.
            0 -> return androidx.compose.foundation.text.contextmenu.internal.k(
                firstArg as TextContextMenuItem,
                secondArg as TextContextMenuSession,
            )
            1 -> return androidx.compose.foundation.text.contextmenu.internal.e(
                firstArg as TextContextMenuDataProvider,
                secondArg as Function0<*>,
            )
            2 -> {
                // A null target makes this branch a no-op, so the callback only ever receives a
                // non-null value.
                val target = firstArg as PublicStyleExtensionTarget?
                val function = secondArg as Function1<PublicStyleExtensionTarget, Unit>
                if (target != null) {
                    function(target)
                }
                return Unit
            }
            3 -> {
                val rp = firstArg as DigitalHumanRp
                val selection = secondArg as PublicDetailBinding
                // The target must be non-empty and equal both the selection of the active
                // presentation binding and the committed selection. A presentation that is not
                // Active or a selection state that is not Ready yields null for the comparison, so
                // the branch returns without touching createState.
                val targetSelection = selection.selection
                val state = rp.createState
                val currentBinding =
                    (rp.presentationState.value as? PublicDetailPresentationState.Active)
                        ?.binding
                val committed =
                    (rp.selectionState.value as? DigitalHumanRp.SelectionState.Ready)?.committed
                if (targetSelection == DigitalHumanSelection.Empty ||
                    currentBinding?.selection != targetSelection ||
                    committed != targetSelection
                ) {
                    return Unit
                }
                // Idle starts resolution with the current request scene. Failed returns to the
                // state it failed from, but only if that source was for the same selection.
                // Resolving and Resolved are left alone, so repeated calls do not restart work
                // already underway or finished.
                when (val current = state.value) {
                    PublicDetailCreateState.Idle ->
                        state.value = PublicDetailCreateState.Resolving(
                            rp.requestScene.value,
                            targetSelection,
                        )

                    is PublicDetailCreateState.Failed ->
                        if (current.source.selection == targetSelection) {
                            state.value = current.source
                        }

                    is PublicDetailCreateState.Resolving,
                    is PublicDetailCreateState.Resolved,
                    -> Unit
                }
                return Unit
            }
            4 -> {
                val state = firstArg as LazyListState
                val items = secondArg as State<List<*>>
                // Returns the count the list layout reports paired with the size of the backing
                // list, so a layout counting 20 items over a list of 25 gives Pair(20, 25) for the
                // caller to compare.
                return Pair(state.layoutInfo.totalItemsCount, items.value.size)
            }
            5 -> {
                val rp = firstArg as DigitalHumanRp
                val result = secondArg as DigitalHumanDialogResult
                rp.submitResult(result)
                return Unit
            }
            6 -> {
                val fragment = firstArg as DigitalHumanFragment
                val model = secondArg as EditorCategoryModel
                val viewModel = fragment.viewModel
                // An empty id becomes null, so an empty id and a null selected category count as
                // the same selection and cause no reload.
                val category = model.id.takeIf { it.isNotEmpty() }
                // Only a changed category resets the last-page flag, marks the state as loading
                // with the new category and starts a click-triggered load.
                if (category != viewModel.uiState.value.selectedCategory) {
                    viewModel.isLastPage = false
                    viewModel.uiState.update { it.copy(selectedCategory = category, isLoading = true) }
                    viewModel.loadDigitalHumans(category, isClickEvent = true)
                }
                val vmEditor = fragment.videoEditorViewModel
                // Runs whether or not the category changed; only the exact id "team" selects the
                // team source, and every other id, including an empty one, selects "person".
                if (model.id == "team") {
                    vmEditor.selectSource("team")
                } else {
                    vmEditor.selectSource("person")
                }
                return Unit
            }
            7 -> return androidx.compose.material3.adaptive.layout.e(
                firstArg as DockedEdge,
                secondArg as LayoutDirection,
            )
            8 -> return androidx.compose.material3.adaptive.layout.a(
                firstArg as DragToResizeState,
                secondArg as DragToResizeState.State,
            )
            9 -> return androidx.compose.material.q(
                firstArg as DrawerState,
                secondArg as CoroutineScope,
            )
            10 -> return androidx.compose.material.x(
                firstArg as BottomDrawerState,
                secondArg as CoroutineScope,
            )
            11 -> return androidx.compose.material.m(
                firstArg as DrawerValue,
                secondArg as Function1<*, *>,
            )
            12 -> {
                val serializer = firstArg as EnumSerializer<*>
                val serialName = secondArg as String
                // An override descriptor is returned as is. Otherwise a new EnumDescriptor named
                // by serialName is built with one non-optional element per enum constant, named by
                // the constant and in declaration order, so a three-constant enum yields three
                // elements. The built descriptor is not stored, so each such call builds a fresh
                // one.
                var descriptor = serializer.overriddenDescriptor
                if (descriptor == null) {
                    val values = serializer.values
                    val enumDescriptor = EnumDescriptor(serialName, values.size)
                    descriptor = enumDescriptor
                    for (value in values) {
                        enumDescriptor.addElement(value.name, false)
                    }
                }
                return descriptor
            }
            // Launches the permission-style launcher with the string array as input and no launch
            // options.
            13 -> {
                (firstArg as ManagedActivityResultLauncher<Array<String>, *>).launch(secondArg as Array<String>, null)
                return Unit
            }
            14 -> {
                val rp = firstArg as FaceAuthorizationRp
                val group = secondArg as String
                // Accepts only the three listed group names. Asking for the group already shown,
                // or calling when canSwitchHistoryGroup returns false, changes nothing.
                if (setOf("usable", "processing", "unavailable").contains(group) &&
                    group != rp.state.value.historyGroup &&
                    rp.canSwitchHistoryGroup()
                ) {
                    // Any running history job is cancelled before the history fields are reset to
                    // an empty first page with no cursor, and the reload is issued only after that
                    // reset.
                    rp.historyJob?.cancel()
                    rp.mutableState.update {
                        it.copy(
                            historyGroup = group,
                            historyItems = emptyList(),
                            historyPage = 0,
                            historyTotal = 0,
                            isHistoryLoadingMore = false,
                            historyCursor = null,
                        )
                    }
                    rp.loadHistory(true)
                }
                return Unit
            }
            15 -> {
                val ref = firstArg as Ref.ObjectRef<FetchListener?>
                val manager = secondArg as FetchFileManager
                // With a listener held, it is removed from the fetch instance when one exists and
                // the reference is cleared either way, so a second call finds nothing and returns
                // null instead of Unit.
                val listener = ref.element
                if (listener != null) {
                    manager.fetch?.removeListener(listener)
                    ref.element = null
                    return Unit
                }
                return null
            }
            16 -> return FetchImpl.d(firstArg as FetchImpl, secondArg as FetchListener)
            17 -> return FetchImpl.k1(firstArg as FetchImpl, secondArg as NetworkType)
            18 -> return FetchImpl.C0(firstArg as FetchImpl, secondArg as FetchObserver<*>)
            19 -> {
                val state = firstArg as State<String?>
                val navigator = secondArg as Navigator
                // Navigates only when a path is present, passing it as a one-item list with media
                // type "image".
                val path = state.value
                if (path != null) {
                    navigator.navigate(ComfyuiMedia(mediaUrls = listOf(path), mediaType = "image"))
                }
                return Unit
            }
            20 -> return FocusTargetNode.c(
                firstArg as Ref.ObjectRef<FocusTargetNode?>,
                secondArg as FocusTargetNode,
            )
            21 -> return FocusableNode.c(
                firstArg as Ref.ObjectRef<FocusableNode?>,
                secondArg as FocusableNode,
            )
            22 -> return FrameCard.drawContent(firstArg as FrameCard, secondArg as Canvas)
            23 -> return GapComposer.c(
                firstArg as GapComposer,
                secondArg as MovableContentStateReference,
            )
            24 -> {
                // Clears the text state first, then bumps the atomic generation counter, cancels
                // and drops the current generate job and puts the generation state back to Idle.
                val itf = firstArg as AigcDialog3ItfImpl
                (secondArg as MutableState<String>).value = ""
                val rp = itf.rp
                rp.requestGeneration.incrementAndGet()
                rp.generateJob?.cancel()
                rp.generateJob = null
                rp.generateState.value = UiState.Idle
                return Unit
            }
            25 -> {
                // With a null action nothing is submitted. Otherwise the navigator, dialog and
                // result bus are wrapped into the three callbacks that submit takes alongside the
                // action.
                val action = firstArg as Dialog3SubmitAction?
                val itf = secondArg as AigcDialog3ItfImpl
                if (action != null) {
                    val rp = itf.rp
                    val navigator = itf.navigator
                    val navigatorCallback = NavigatorCallback(29, navigator)
                    val navigatorAction = NavigatorAction(0, navigator)
                    val dialog = itf.dialog
                    val bus = itf.resultBus
                    rp.submit(action, navigatorCallback, navigatorAction, DialogResultCallback(dialog, 9, navigator, bus))
                }
                return Unit
            }
            26 -> {
                val rp = firstArg as AigcVideoGenerateRp
                val state = secondArg as State<*>
                // The state value must be a UiState or the cast fails. Error recalculates the
                // price, Success either resumes or starts generation, and any other state shows a
                // toast instead.
                when (state.value as UiState) {
                    is UiState.Error -> rp.recalculatePrice()
                    is UiState.Success -> {
                        // Exactly one of the two calls below runs: a pending session found in the
                        // current session state is resumed with false, and only when none is found
                        // is a new generation started.
                        val sessionId = rp.findPendingSessionId(rp.sessionState.value)
                        if (sessionId != null) {
                            rp.resumeSession(sessionId, false)
                        }
                        if (sessionId == null) {
                            rp.startGenerate()
                        }
                    }
                    else -> toast("\u4ef7\u683c\u8ba1\u7b97\u4e2d\uff0c\u8bf7\u7a0d\u540e\u518d\u8bd5")
                }
                return Unit
            }
            27 -> {
                val function = firstArg as Function1<ReferenceMediaKind, Unit>
                // Passes the chosen reference media kind to the callback and returns Unit
                // regardless of what the callback does.
                function(secondArg as ReferenceMediaKind)
                return Unit
            }
            28 -> {
                val custom = firstArg as DialogState.Custom
                val function = secondArg as Function0<*>
                // The dialog's own dismiss handler runs before the extra callback, in that order.
                custom.onDismiss()
                function()
                return Unit
            }
            else -> {
                // Reached by every selector other than 0 to 28, including negative ones; it does
                // for a loading dialog what branch 28 does for a custom dialog.
                val loading = firstArg as DialogState.Loading
                val function = secondArg as Function0<*>
                loading.onDismiss()
                function()
                return Unit
            }
        }
    }
}
