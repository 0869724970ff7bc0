/*
 * Packs up to four captured values and a case number into one two-argument callback, so a single
 * class can stand in for many different lambdas. A constructor stores the values in firstArg
 * through fourthArg and the number in caseIndex. invoke then switches on caseIndex, casts the
 * stored values and its own two arguments to the types that case needs, and either forwards them
 * to one call or runs inline logic. Most cases take a Composer and an Int as p1 and p2 and return
 * what the target returns; cases 6, 11, 14, 18, 21 and the default branch expect other argument
 * types. No field changes after construction, so each instance always runs the same case.
 */
package unnamed

import android.app.Dialog
import android.graphics.Typeface
import androidx.compose.animation.core.MutableTransitionState
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.pager.PagerState
import androidx.compose.foundation.text.contextmenu.provider.BasicTextContextMenuProvider
import androidx.compose.foundation.text.contextmenu.provider.BasicTextContextMenuProviderKt
import androidx.compose.material3.DropdownMenuPopupPositionProvider
import androidx.compose.material3.FloatingActionButtonMenuKt
import androidx.compose.material3.FloatingActionButtonMenuScope
import androidx.compose.material3.MenuDefaults
import androidx.compose.material3.MenuKt
import androidx.compose.material3.RichTooltipColors
import androidx.compose.material3.SearchBarColors
import androidx.compose.material3.SearchBarKt
import androidx.compose.material3.TextFieldLabelPosition
import androidx.compose.material3.TimePickerColors
import androidx.compose.material3.TimePickerDialogKt
import androidx.compose.material3.TimePickerKt
import androidx.compose.material3.TimePickerShapes
import androidx.compose.material3.TimePickerState
import androidx.compose.material3.TooltipKt
import androidx.compose.material3.internal.BasicEdgeToEdgeDialog_androidKt
import androidx.compose.material3.internal.TextFieldImplKt
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableFloatState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.layout.LookaheadScope
import androidx.datastore.preferences.core.MutablePreferences
import androidx.fragment.app.FragmentActivity
import com.airbnb.mvrx.Async
import com.airbnb.mvrx.Success
import com.selretix.chanjing.databinding.DialogConfirmDeleteRecordingBinding
import com.selretix.chanjing.entity.editor.EditorFontModel
import com.selretix.chanjing.entity.editor.EditorObjModel
import com.selretix.chanjing.entity.editor.EditorTrackModel
import com.selretix.chanjing.entity.user.UserInfoData
import com.selretix.chanjing.ext.db.UserPreferenceDataStore
import com.selretix.chanjing.ext.db.entity.MyScriptEntity
import com.selretix.chanjing.ext.ui.DigitalHumanDetailActivity
import com.selretix.chanjing.ext.ui.DigitalHumanMoreDialogLambdas
import com.selretix.chanjing.ui.fragment.editor.SubtitleEditorFragment
import com.selretix.chanjing.ui.fragment.editor.TextFragment
import com.selretix.chanjing.ui.mine.script.MyScriptViewModel
import com.selretix.chanjing.ui.mine.script.MyScriptViewState
import com.selretix.chanjing.ui.navigation.aicreative.selector.proto.CreativeHumanVariants
import com.selretix.chanjing.ui.navigation.aicreative.selector.proto.CreativeSelectorState
import com.selretix.chanjing.ui.navigation.aicreative.selector.screen.digitalHumanFilterPanel
import com.selretix.chanjing.ui.navigation.aicreative.selector.screen.variantsOverlayContent
import com.selretix.chanjing.ui.navigation.aicreative.selector.vm.AICreativeReferenceSelectorRp
import com.selretix.chanjing.ui.navigation.aigc.components.PublishDialogBody
import com.selretix.chanjing.ui.navigation.aigc.components.shareDialogBody
import com.selretix.chanjing.ui.navigation.aigc.itf.ShareMediaItf
import com.selretix.chanjing.ui.navigation.aigc.proto.PublishDialogData
import com.selretix.chanjing.ui.navigation.dialog.audio.AudioDialogAppearance
import com.selretix.chanjing.ui.navigation.dialog.audio.tabRowContent
import com.selretix.chanjing.ui.navigation.dialog.dh.DigitalHumanRp
import com.selretix.chanjing.ui.navigation.mine.Resource
import com.selretix.chanjing.ui.navigation.mine.itf.MineScreenItf
import com.selretix.chanjing.ui.navigation.mine.personResourceTabContent
import com.selretix.chanjing.ui.navigation.mine.script.renderListContent
import com.selretix.chanjing.ui.navigation.oralcreation.components.oralVoiceSpeedRowContent
import com.selretix.chanjing.ui.navigation.oralcreation.components.panelContent
import com.selretix.chanjing.ui.navigation.oralcreation.proto.OralPresentation
import com.selretix.chanjing.ui.navigation.oralcreation.proto.OralStep
import com.selretix.chanjing.ui.navigation.oralcreation.vm.OralCreationRp
import com.selretix.chanjing.ui.navigation.oralcreation.vm.OralCreationViewState
import com.selretix.chanjing.ui.navigation.oralcreation.vm.OralPanelOutcome
import com.selretix.chanjing.ui.vm.editor.VideoEditorViewModel
import com.selretix.chanjing.ui.widget.editor.SubtitleElement
import com.selretix.chanjing.ui.widget.editor.TextElement
import com.selretix.chanjing.ui.widget.editor.TextTypefaceStyle
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.squareup.moshi.JsonAdapter
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.update

// Two-argument callback that dispatches on caseIndex to one of several captured call sites.
class DispatchingLambda : Function2<Any?, Any?, Any?> {

    /**
     * Selects the branch in invoke. Values 0 to 24 each have their own branch, and every other
     * value, negative ones included, runs the default branch. The value must match the types
     * stored in the four slots, or the casts in invoke throw.
     */
    val caseIndex: Int
    /**
     * The four slots hold whatever the chosen case needs, and their names give storage positions
     * only. A case may read them in any order; for example, case 1 passes thirdArg before
     * firstArg.
     */
    val firstArg: Any?
    val secondArg: Any?
    val thirdArg: Any?
    val fourthArg: Any?

    constructor(
        firstArg: MutableFloatState,
        thirdArg: State<*>,
        secondArg: MutableState<*>,
        fourthArg: MutableState<*>
    ) : this(firstArg, secondArg, thirdArg, fourthArg, 13)

    // The flag only distinguishes this overload from the index-last one.
    constructor(
        caseIndex: Int,
        thirdArg: Any?,
        firstArg: Any?,
        secondArg: Any?,
        fourthArg: Any?,
        dummy: Boolean
    ) {
        // Assigns the same fields as the index-last constructor, with caseIndex taken first; dummy
        // is never read.
        this.caseIndex = caseIndex
        this.thirdArg = thirdArg
        this.firstArg = firstArg
        this.secondArg = secondArg
        this.fourthArg = fourthArg
    }

    /**
     * Builds a case-4 callback. Parameters are listed in the order the case-4 call takes them and
     * then stored by slot name, so the State passed second lands in thirdArg and the last one in
     * secondArg. Case 4 reads them back in that same order.
     */
    constructor(
        firstArg: Modifier,
        thirdArg: State<*>,
        fourthArg: State<*>,
        secondArg: State<*>
    ) : this(firstArg, secondArg, thirdArg, fourthArg, 4)

    /**
     * Builds a case-12 callback the same way. The argument order matches panelContent, so the
     * OralPresentation goes to fourthArg and the State to thirdArg.
     */
    constructor(
        firstArg: OralCreationViewState,
        secondArg: OralCreationRp,
        fourthArg: OralPresentation,
        thirdArg: State<*>
    ) : this(firstArg, secondArg, thirdArg, fourthArg, 12)

    /**
     * The typed overloads delegate here with a fixed caseIndex. Other callers pass the index
     * themselves, either here or through the index-first constructor.
     */
    constructor(
        firstArg: Any?,
        secondArg: Any?,
        thirdArg: Any?,
        fourthArg: Any?,
        caseIndex: Int
    ) {
        this.caseIndex = caseIndex
        this.firstArg = firstArg
        this.secondArg = secondArg
        this.thirdArg = thirdArg
        this.fourthArg = fourthArg
    }

    /**
     * p1 and p2 are cast per case, and a mismatch throws instead of being ignored. For the
     * composable cases, p1 is the Composer and p2 the Int passed with it.
     */
    override fun invoke(p1: Any?, p2: Any?): Any? {
        when (caseIndex) {
            0 ->
                return digitalHumanFilterPanel(
                    firstArg as CreativeSelectorState,
                    secondArg as AICreativeReferenceSelectorRp,
                    thirdArg as State<*>,
                    fourthArg as State<*>,
                    p1 as Composer,
                    p2 as Int
                )

            // The variants come from thirdArg and are passed first, ahead of the selector state
            // and its Rp.
            1 ->
                return variantsOverlayContent(
                    thirdArg as CreativeHumanVariants,
                    firstArg as CreativeSelectorState,
                    secondArg as AICreativeReferenceSelectorRp,
                    fourthArg as DigitalHumanRp,
                    p1 as Composer,
                    p2 as Int
                )

            // Both String slots are cast to non-null String, so a null in secondArg or thirdArg
            // fails here rather than inside shareDialogBody.
            2 ->
                return shareDialogBody(
                    firstArg as ShareMediaItf,
                    secondArg as String,
                    thirdArg as String,
                    fourthArg as Modifier,
                    p1 as Composer,
                    p2 as Int
                )

            // As in case 1, thirdArg leads: the State is passed before the PagerState and the
            // CoroutineScope.
            3 ->
                return tabRowContent(
                    thirdArg as State<*>,
                    firstArg as PagerState,
                    secondArg as CoroutineScope,
                    fourthArg as AudioDialogAppearance,
                    p1 as Composer,
                    p2 as Int
                )

            4 ->
                return BasicEdgeToEdgeDialog_androidKt.a(
                    firstArg as Modifier,
                    thirdArg as State<*>,
                    fourthArg as State<*>,
                    secondArg as State<*>,
                    p1 as Composer,
                    p2 as Int
                )

            // Casts to Function2 with star projections check only that the value is a two-argument
            // function; its parameter and result types are not verified at this point.
            5 ->
                return BasicTextContextMenuProviderKt.e(
                    firstArg as Modifier,
                    secondArg as MutableState<*>,
                    thirdArg as Function2<*, *, *>,
                    fourthArg as BasicTextContextMenuProvider,
                    p1 as Composer,
                    p2 as Int
                )

            // Case 6 is not composable. p1 is the delete-confirmation view binding and p2 the
            // Dialog, and both are forwarded after the four captured values.
            6 ->
                return DigitalHumanMoreDialogLambdas.invokeDeleteConfirmLambda(
                    firstArg as String,
                    secondArg as BottomSheetDialog,
                    thirdArg as DigitalHumanDetailActivity,
                    fourthArg as Lazy<*>,
                    p1 as DialogConfirmDeleteRecordingBinding,
                    p2 as Dialog
                )

            7 ->
                return FloatingActionButtonMenuKt.t(
                    firstArg as FloatingActionButtonMenuScope,
                    secondArg as MutableState<*>,
                    thirdArg as Function2<*, *, *>,
                    fourthArg as Function2<*, *, *>,
                    p1 as Composer,
                    p2 as Int
                )

            8 ->
                return MenuDefaults.d(
                    firstArg as Modifier,
                    secondArg as PaddingValues,
                    thirdArg as Alignment,
                    fourthArg as Function2<*, *, *>,
                    p1 as Composer,
                    p2 as Int
                )

            9 ->
                return MenuKt.m(
                    firstArg as RowScope,
                    secondArg as Function2<*, *, *>,
                    thirdArg as Function2<*, *, *>,
                    fourthArg as Function2<*, *, *>,
                    p1 as Composer,
                    p2 as Int
                )

            10 ->
                return MenuKt.j(
                    firstArg as Modifier,
                    secondArg as MutableTransitionState<*>,
                    thirdArg as DropdownMenuPopupPositionProvider,
                    fourthArg as Function3<*, *, *, *>,
                    p1 as Composer,
                    p2 as Int
                )

            11 -> {
                // Case 11 has the shape of a Mavericks reducer: it receives the current
                // MyScriptViewState and the latest Async result, and returns the next state.
                val currentState = p1 as MyScriptViewState
                val update = p2 as Async<*>
                // Only a Success triggers the rename. Any other Async goes straight to the copy at
                // the end.
                if (update is Success<*>) {
                    // The renamed list is built from currentState, the state when the result
                    // arrives. Only the script whose id matches thirdArg gets the new title
                    // from fourthArg, and all others are kept as they are.
                    val updatedList = currentState.myScriptList.map { script ->
                        if (script.id == (thirdArg as MyScriptEntity).id) {
                            script.copy(title = fourthArg as String)
                        } else {
                            script
                        }
                    }
                    val listUpdater = ListStateUpdater(updatedList, 3)
                    val sortOrder = MyScriptViewModel.DEFAULT_SORT_MODE
                    (secondArg as MyScriptViewModel).d(listUpdater)
                }
                // Every result, Success or not, is stored in updateRequest. The returned state
                // therefore always carries the latest request status, even when the list is left
                // unchanged.
                return currentState.copy(updateRequest = update)
            }

            12 -> {
                return panelContent(
                    firstArg as OralCreationViewState,
                    secondArg as OralCreationRp,
                    fourthArg as OralPresentation,
                    thirdArg as State<*>,
                    p1 as Composer,
                    p2 as Int
                )
            }

            // Same argument order as the case-13 constructor, so values passed there arrive here
            // in the positions they were given.
            13 -> {
                return oralVoiceSpeedRowContent(
                    firstArg as MutableFloatState,
                    thirdArg as State<*>,
                    secondArg as MutableState<*>,
                    fourthArg as MutableState<*>,
                    p1 as Composer,
                    p2 as Int
                )
            }

            14 -> {
                // Case 14 saves a new position for an element on the packaging step. firstArg is
                // the controller, secondArg the track, thirdArg the object and fourthArg the
                // revision the caller expects; p1 and p2 are the new x and y.
                val controller = firstArg as OralCreationRp
                val track = secondArg as EditorTrackModel
                val objModel = thirdArg as EditorObjModel
                val expectedRevision = fourthArg as Long?
                val x = p1 as Int
                val y = p2 as Int

                val trackKey = track.key
                // A null revision throws IllegalArgumentException before any session state is
                // read.
                return expectedRevision?.let { revision ->
                    val activeSession = controller.session
                    // The save runs only with an active session still on the PACKAGING step at the
                    // expected revision, no packing apply in progress, and none of the text,
                    // sticker, music or subtitle panels open. If any guard fails, nothing is saved
                    // and no error is shown. Example: with revision 7 expected and the session now
                    // at 8, the block is skipped.
                    if (activeSession != null &&
                        activeSession.presentation.value.step == OralStep.PACKAGING &&
                        activeSession.presentation.value.revision == revision &&
                        !controller.mutablePackingState.value.applying &&
                        !controller.textController.state.value.open &&
                        !controller.stickerState.value.open &&
                        !controller.musicState.value.open &&
                        !controller.subtitleController.state.value.open
                    ) {
                        // Every failure from here on, including the require, requireNotNull and
                        // check calls, is caught and turned into one error message instead of
                        // propagating. The Result itself is returned to the caller.
                        runCatching {
                            // Runs first, so nothing is built or changed when it throws.
                            controller.ensureAccountUnchanged()
                            val outcome = when (objModel.type) {
                                "text" -> {
                                    // Text objects are edited through a text transaction on this
                                    // track. requireNotNull throws when the transaction has no
                                    // existing element.
                                    val txn = activeSession.createTextTransaction(trackKey, "#000000")
                                    val element = requireNotNull(txn.existing)
                                    // Only a real move is committed, and width, height and r are
                                    // kept. Example: an element at (40, 60) dropped at (40, 60)
                                    // gives NO_CHANGE; dropped at (55, 60), it calls resize(55,
                                    // 60, width, height, r) and then commit(true).
                                    if (element.x != x || element.y != y) {
                                        txn.resize(x, y, element.width, element.height, element.r)
                                        txn.commit(true)
                                    } else {
                                        OralPanelOutcome.NO_CHANGE
                                    }
                                }

                                else -> {
                                    // Any type other than "text" is handled as a sticker. Its url
                                    // must be in controller.acceptedTaskKeys, so an unknown url
                                    // fails the require before anything is added to the
                                    // transaction.
                                    val txn = activeSession.createStickerTransaction()
                                    require(controller.acceptedTaskKeys.contains(objModel.url))
                                    txn.addVerifiedUrl(objModel.url)
                                    txn.moveSticker(x, y, trackKey)
                                }
                            }
                            // Any outcome other than COMMITTED or NO_CHANGE throws
                            // IllegalStateException, which the surrounding runCatching turns into
                            // the error message.
                            check(outcome == OralPanelOutcome.COMMITTED || outcome == OralPanelOutcome.NO_CHANGE)
                        }.also { r ->
                            if (r.exceptionOrNull() != null) {
                                // Shown once per failed attempt, whichever step threw.
                                controller.showError("位置保存失败，请重试")
                            }
                        }
                    }
                } ?: throw IllegalArgumentException("Required value was null.")
            }

            15 ->
                return personResourceTabContent(
                    firstArg as PagerState,
                    secondArg as Resource,
                    thirdArg as Function1<*, *>,
                    fourthArg as MineScreenItf,
                    p1 as Composer,
                    p2 as Int
                )

            16 ->
                return PublishDialogBody(
                    firstArg as Modifier,
                    secondArg as Function0<*>,
                    thirdArg as PublishDialogData,
                    fourthArg as LookaheadScope,
                    p1 as Composer,
                    p2 as Int
                )

            17 ->
                return SearchBarKt.v(
                    firstArg as Shape,
                    secondArg as SearchBarColors,
                    thirdArg as Shape,
                    fourthArg as Function2<*, *, *>,
                    p1 as Composer,
                    p2 as Int
                )

            18 -> {
                // Case 18 applies a picked font to a subtitle and returns whether it took effect.
                // It returns false without changes when the captured element is null, is no longer
                // the instance the view model holds, belongs to a scene whose key differs from
                // fourthArg, or when the view model has no mutable subtitle element.
                val subtitleEl = (firstArg as SubtitleElement?)
                    ?: return false
                val fragment = secondArg as SubtitleEditorFragment
                // This is an identity comparison, so an equal but replaced element still counts as
                // stale. viewModel is asserted non-null and throws if it is null.
                if (fragment.viewModel!!.subtitleElement.value !== subtitleEl) return false
                val videoVM = thirdArg as VideoEditorViewModel
                if (videoVM.scene?.key != fourthArg) return false
                val vm = fragment.viewModel!!
                val uiStateFlow = vm.mutableUiState
                val libElement = vm.mutableSubtitleElement.value ?: return false
                val font = (p1 as EditorFontModel)
                // A font with a blank file name or blank face is ignored, and false is returned.
                if (font.fileName.isNotBlank() &&
                    font.face.isNotBlank()
                ) {
                    // The ui state, style and typeface are captured before the update, so a failed
                    // sync can restore all three.
                    val prev = uiStateFlow.value
                    val prevStyle = libElement.currentStyle
                    val prevTypeface = libElement.typeface
                    uiStateFlow.update { old ->
                        old.copy(
                            fontName = font.fileName,
                            fontFace = font.face
                        )
                    }
                    // The new typeface is combined with the weight and style from the state before
                    // the update, so changing the font keeps the previous weight and style.
                    val newTypeface = p2 as Typeface?
                    val combinedStyle = TextTypefaceStyle.resolve(
                        newTypeface,
                        prev.fontWeight,
                        prev.fontStyle
                    )
                    val applied = vm.syncStateToSubtitleElement(
                        fontStyle = combinedStyle
                    )
                    // On failure, the ui state is set back to the snapshot and the element is
                    // restyled with its old style and typeface, with showAll false.
                    if (!applied) {
                        uiStateFlow.value = prev
                        libElement.updateSubtitleStyle(
                            style = prevStyle,
                            showAll = false,
                            typeface = prevTypeface
                        )
                    }
                    return applied
                }
                return false
            }

            19 -> {
                return renderListContent(
                    firstArg as FragmentActivity,
                    secondArg as LazyListState,
                    thirdArg as State<*>,
                    fourthArg as MyScriptViewModel,
                    p1 as Composer,
                    p2 as Int
                )
            }

            // secondArg must be the Cutout label position specifically; any other
            // TextFieldLabelPosition fails the cast.
            20 -> {
                return TextFieldImplKt.w(
                    firstArg as MutableState<*>,
                    secondArg as TextFieldLabelPosition.Cutout,
                    thirdArg as PaddingValues,
                    fourthArg as Function2<*, *, *>,
                    p1 as Composer,
                    p2 as Int
                )
            }

            21 -> {
                // Case 21 repeats the steps of case 18 for a text element, with the same guards,
                // snapshot and rollback. The font file name goes into fontLib instead of fontName,
                // and the resolved style is passed as fontWeightStyle.
                val textEl = (firstArg as TextElement?)
                    ?: return false
                val fragment = secondArg as TextFragment
                if (fragment.viewModel!!.textElement.value !== textEl) return false
                val videoVM = thirdArg as VideoEditorViewModel
                if (videoVM.scene?.key != fourthArg) return false
                val vm = fragment.viewModel!!
                val uiStateFlow = vm.mutableUiState
                val libElement = vm.mutableTextElement.value ?: return false
                val font = (p1 as EditorFontModel)
                if (font.fileName.isNotBlank() &&
                    font.face.isNotBlank()
                ) {
                    val prev = uiStateFlow.value
                    val prevStyle = libElement.currentStyle
                    val prevTypeface = libElement.typeface
                    uiStateFlow.update { old ->
                        old.copy(
                            fontLib = font.fileName,
                            fontFace = font.face
                        )
                    }
                    val newTypeface = p2 as Typeface?
                    val combinedStyle = TextTypefaceStyle.resolve(
                        newTypeface,
                        prev.fontWeight,
                        prev.fontStyle
                    )
                    val applied = vm.syncStateToTextElement(
                        fontWeightStyle = combinedStyle
                    )
                    // Same rollback as in case 18, done through updateStyle on the text element.
                    if (!applied) {
                        uiStateFlow.value = prev
                        libElement.updateStyle(
                            style = prevStyle,
                            showAll = false,
                            typeface = prevTypeface
                        )
                    }
                    return applied
                }
                return false
            }

            22 -> {
                return TimePickerDialogKt.g(
                    firstArg as Function3<*, *, *, *>,
                    secondArg as Function2<*, *, *>,
                    thirdArg as Function2<*, *, *>,
                    fourthArg as Function2<*, *, *>,
                    p1 as Composer,
                    p2 as Int
                )
            }

            23 -> {
                return TimePickerKt.R(
                    firstArg as TimePickerShapes,
                    secondArg as TimePickerState,
                    thirdArg as TimePickerColors,
                    fourthArg as Function0<*>,
                    p1 as Composer,
                    p2 as Int
                )
            }

            // Case 24 is the last numbered branch. The default branch after it takes every other
            // caseIndex and expects MutablePreferences and UserInfoData as p1 and p2 instead of a
            // Composer and an Int, with UserInfoData, a Function1, a JsonAdapter and a
            // Ref.BooleanRef in the four slots.
            24 -> {
                return TooltipKt.o(
                    firstArg as Function2<*, *, *>,
                    secondArg as Function2<*, *, *>,
                    thirdArg as RichTooltipColors,
                    fourthArg as Function2<*, *, *>,
                    p1 as Composer,
                    p2 as Int
                )
            }

            else ->
                return UserPreferenceDataStore.updateUserIfSessionLambda(
                    firstArg as UserInfoData,
                    secondArg as Function1<*, *>,
                    thirdArg as JsonAdapter<*>,
                    fourthArg as Ref.BooleanRef,
                    p1 as MutablePreferences,
                    p2 as UserInfoData
                )
        }
    }
}
