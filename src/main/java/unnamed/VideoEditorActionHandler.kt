/*
 * Dispatches the video editor's callbacks by a fixed case number. Each instance holds the editor
 * activity and a caseId, and invoke treats its untyped argument according to that case. The cases
 * open the template dialog, toggle subtitle visibility, switch panels, close the editor and
 * rebuild the contextual toolbar for the current canvas element. They also route navigation events
 * to MainActivity and react to protocol-check results. Some cases build new handlers for other
 * cases (5 and 7), so work chains through this one class while all state stays on the activity and
 * its view models.
 */
package unnamed

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import androidx.fragment.app.DialogFragment
import com.selretix.chanjing.app.kit.Event
import com.selretix.chanjing.app.kit.LogPrinter
import com.selretix.chanjing.entity.unshelvepolicy.ProtocolJudgeEntity
import com.selretix.chanjing.nav.TemplateCheck
import com.selretix.chanjing.ui.activity.MainActivity
import com.selretix.chanjing.ui.activity.editor.EditorSource
import com.selretix.chanjing.ui.activity.editor.VideoEditorActivity
import com.selretix.chanjing.ui.dialog.UnshelvePolicyDialog
import com.selretix.chanjing.ui.dialog.VideoCreateDialogFragment
import com.selretix.chanjing.ui.navigation.dialog.dialogNavKeyJson
import com.selretix.chanjing.ui.navigation.dialog.template.ComposeTemplateDialogFragment
import com.selretix.chanjing.ui.vm.editor.VideoEditorViewModel
import com.selretix.chanjing.ui.widget.editor.DigitalHumanElement
import com.selretix.chanjing.ui.widget.editor.ImageElement
import com.selretix.chanjing.ui.widget.editor.ShapeElement
import com.selretix.chanjing.ui.widget.editor.SubtitleElement
import com.selretix.chanjing.ui.widget.editor.TextElement
import com.selretix.lib_utils.ext.setOnClickAction
import kotlinx.coroutines.flow.update
import timber.log.Timber

/**
 * Implementing (Any?) -> Unit lets an instance be passed wherever a plain callback lambda is
 * expected. The caller must supply the argument type its case casts to. A mismatched type fails
 * the cast with ClassCastException, and so does null where the cast is non-nullable (cases 1, 4
 * and 7).
 */
class VideoEditorActionHandler(
    val activity: VideoEditorActivity,
    val caseId: Int
) : (Any?) -> Unit {

    /**
     * caseId values 0 through 9 have their own branches. Any other value falls to the final else
     * branch, which treats the argument as a nullable ProtocolJudgeEntity. Case 0 and cases 2, 3
     * and 5 ignore the argument.
     */
    override fun invoke(it: Any?) {
        when (caseId) {
            0 -> {
                val supportFragmentManager = activity.supportFragmentManager
                val navKey = TemplateCheck()
                // The lookup uses the same tag that show() uses below, so a second tap while the
                // dialog is up finds the existing fragment.
                val existing = supportFragmentManager.findFragmentByTag("ComposeTemplateDialogFragment") as? DialogFragment
                // Only open the template dialog when it is not already on screen
                if (existing == null || existing.dialog == null || existing.dialog?.isShowing != true) {
                    val dialogFragment = ComposeTemplateDialogFragment()
                    val args = Bundle()
                    // The TemplateCheck key travels in the fragment arguments as a JSON string
                    // under "arg_nav_key_json", encoded with its own serializer, not as an object.
                    args.putString(
                        "arg_nav_key_json",
                        dialogNavKeyJson.encodeToString(TemplateCheck.serializer(), navKey)
                    )
                    dialogFragment.arguments = args
                    dialogFragment.show(supportFragmentManager, "ComposeTemplateDialogFragment")
                }
            }
            1 -> {
                // The argument must be a non-null Boolean.
                val isVisible = it as Boolean
                // The view model is updated first, then the canvas view directly. When no subtitle
                // element exists, only the view model state changes. GONE also removes the element
                // from layout, not just from sight.
                activity.viewModel.setSubtitleVisible(isVisible)
                val subtitleElement = activity.canvasManager.subtitleElement
                if (subtitleElement != null) {
                    subtitleElement.visibility = if (isVisible) View.VISIBLE else View.GONE
                }
            }
            2 -> {
                // Panel index 0 here; case 5 switches to index 1.
                activity.switchPanel(0)
            }
            3 -> {
                activity.closeEditor()
            }
            4 -> {
                // The argument is the edited text. An empty string clears the selection below.
                val text = it as String
                val canvasManager = activity.canvasManager
                // Drop text elements that were left empty
                for (element in canvasManager.getAllElements()) {
                    // Removal runs before the current element is examined, so an empty text
                    // element that was current can be removed before its toolbar would be shown.
                    if (element is TextElement && element.currentStyle.text.length == 0) {
                        canvasManager.removeElement(element)
                    }
                }
                if (text.length == 0) {
                    activity.clearSelection()
                }
                // The toolbar is chosen by the runtime type of whatever is current after the
                // cleanup and the optional clearSelection. Each branch hides all toolbars, shows
                // one and hides the bottom toolbar. Listeners are reassigned on every selection,
                // so the buttons always act on the element selected now.
                when (val currentView = canvasManager.currentView) {
                    is TextElement -> {
                        LogPrinter.logMessage("VideoEditorActivity.onTextSelected - Showing text toolbar for element: " + currentView)
                        activity.textViewModel.syncFromTextElement(currentView)
                        activity.hideToolbars()
                        activity.binding.textToolbar.root.visibility = View.VISIBLE
                        activity.binding.bottomToolbar.root.visibility = View.GONE
                        val textToolbar = activity.binding.textToolbar
                        // Case numbers 0, 1, 2 and 4 bind edit, style, font and back to this
                        // element. The layer button uses a different constructor without a case
                        // number.
                        textToolbar.btnEdit.setOnClickListener(TextElementClickListener(currentView, activity, 0))
                        textToolbar.btnStyle.setOnClickListener(TextElementClickListener(currentView, activity, 1))
                        textToolbar.btnFont.setOnClickListener(TextElementClickListener(currentView, activity, 2))
                        textToolbar.btnLayer.setOnClickListener(TextElementClickListener(activity, currentView))
                        textToolbar.btnBack.setOnClickListener(TextElementClickListener(currentView, activity, 4))
                    }
                    is SubtitleElement -> {
                        LogPrinter.logMessage("VideoEditorActivity.onSubtitleSelected - Showing subtitle toolbar for element: " + currentView)
                        val vm = activity.subtitleViewModel
                        // The view model's subtitleElement is set before the UI state, so both
                        // describe the same element.
                        vm.subtitleElement.value = currentView
                        val style = currentView.currentStyle
                        val subtitleText = style.text
                        val subtitleColor = style.textColor
                        // Truncated, not rounded: a size of 18.7 becomes 18.
                        val textSize = style.textSize.toInt()
                        // The style keeps opacity as a fraction and the UI state as a percentage,
                        // so 0.75 becomes 75.0.
                        val opacity = style.textOpacity * 100.0f
                        val strokeWidth = style.strokeWidth
                        val strokeColor = style.strokeColor
                        val fillColor = style.fillColor
                        val fontFileName = style.fontFileName
                        val fontFamily = style.fontFamily
                        val fontWeight = style.fontWeight
                        val fontStyle = style.fontStyle
                        // Nullable style fields (text, color, font fields) keep the previous state
                        // value when null. Size, opacity, stroke and fill always overwrite it.
                        // MutableStateFlow.update may rerun this lambda under contention, so the
                        // log line can appear more than once.
                        vm.mutableUiState.update { state ->
                            val newState = state.copy(
                                subtitle = subtitleText ?: state.subtitle,
                                subtitleColor = subtitleColor ?: state.subtitleColor,
                                subtitleSize = textSize,
                                subtitleOpacity = opacity,
                                subtitleStrokeWidth = strokeWidth,
                                subtitleStrokeColor = strokeColor,
                                subtitleBackgroundColor = fillColor,
                                fontFileName = fontFileName ?: state.fontFileName,
                                fontFamily = fontFamily ?: state.fontFamily,
                                fontWeight = fontWeight ?: state.fontWeight,
                                fontStyle = fontStyle ?: state.fontStyle
                            )
                            LogPrinter.logMessage("SubtitleEditorViewModel.updateState - Updated state font file name: " + newState.fontFileName)
                            newState
                        }
                        activity.hideToolbars()
                        activity.binding.subtitleToolbar.root.visibility = View.VISIBLE
                        activity.binding.bottomToolbar.root.visibility = View.GONE
                        val subtitleToolbar = activity.binding.subtitleToolbar
                        subtitleToolbar.btnStyle.setOnClickListener(VideoEditorClickListener(activity, 15))
                        subtitleToolbar.btnFont.setOnClickListener(VideoEditorClickListener(activity, 16))
                        // The back button is bound to this subtitle element with case 13.
                        subtitleToolbar.btnBack.setOnClickListener(ClickHandler2(13, activity, currentView))
                    }
                    is DigitalHumanElement -> {
                        LogPrinter.logMessage("VideoEditorActivity.onDigitalHumanSelected - Showing digital human toolbar for element: " + currentView)
                        activity.hideToolbars()
                        activity.binding.digitalHumanToolbar.root.visibility = View.VISIBLE
                        activity.binding.bottomToolbar.root.visibility = View.GONE
                        val digitalHumanToolbar = activity.binding.digitalHumanToolbar
                        digitalHumanToolbar.btnChangeAvatar.setOnClickListener(VideoEditorClickListener(activity, 14))
                        // Layer order, delete and back are bound to this element with cases 0, 1
                        // and 2. Changing the avatar goes through the activity only.
                        digitalHumanToolbar.btnLayerOrder.setOnClickListener(DigitalHumanClickListener(activity, currentView, 0))
                        digitalHumanToolbar.btnDelete.setOnClickListener(DigitalHumanClickListener(activity, currentView, 1))
                        // Uses setOnClickAction with a case 5 handler, so tapping
                        // remove-background runs switchPanel(1).
                        digitalHumanToolbar.btnRemoveBac.setOnClickAction(VideoEditorActionHandler(activity, 5))
                        activity.refreshDigitalHuman()
                        digitalHumanToolbar.btnBack.setOnClickListener(DigitalHumanClickListener(activity, currentView, 2))
                    }
                    is ImageElement -> {
                        LogPrinter.logMessage("VideoEditorActivity.onStickerSelected - Showing sticker toolbar for element: " + currentView)
                        activity.hideToolbars()
                        activity.binding.stickerToolbar.root.visibility = View.VISIBLE
                        activity.binding.bottomToolbar.root.visibility = View.GONE
                        val stickerToolbar = activity.binding.stickerToolbar
                        // Layer, delete and back use cases 0, 2 and 3. Mirror uses the
                        // two-argument constructor.
                        stickerToolbar.btnLayer.setOnClickListener(StickerOptionsClickListener(activity, currentView, 0))
                        stickerToolbar.btnMirror.setOnClickListener(StickerOptionsClickListener(currentView, activity))
                        stickerToolbar.btnDelete.setOnClickListener(StickerOptionsClickListener(activity, currentView, 2))
                        stickerToolbar.btnBack.setOnClickListener(StickerOptionsClickListener(activity, currentView, 3))
                    }
                    is ShapeElement -> {
                        LogPrinter.logMessage("VideoEditorActivity.onShapeSelected - Showing shape toolbar for element: " + currentView)
                        activity.hideToolbars()
                        // Shapes reuse the sticker toolbar but hide its mirror button.
                        activity.binding.stickerToolbar.root.visibility = View.VISIBLE
                        activity.binding.bottomToolbar.root.visibility = View.GONE
                        val stickerToolbar = activity.binding.stickerToolbar
                        stickerToolbar.btnMirror.visibility = View.GONE
                        stickerToolbar.btnLayer.setOnClickListener(ClickHandler2(12, activity, currentView))
                        // Delete and back also receive the toolbar binding, with cases 0 and 1.
                        stickerToolbar.btnDelete.setOnClickListener(StickerToolbarClickListener2(activity, currentView, stickerToolbar, 0))
                        stickerToolbar.btnBack.setOnClickListener(StickerToolbarClickListener2(activity, currentView, stickerToolbar, 1))
                    }
                    // A null selection and any unlisted element type are handled the same way: the
                    // selection is cleared and all toolbars are hidden.
                    null -> {
                        activity.clearSelection()
                        activity.hideToolbars()
                    }
                    else -> {
                        activity.clearSelection()
                        activity.hideToolbars()
                    }
                }
            }
            5 -> {
                activity.switchPanel(1)
            }
            6 -> {
                // The argument must be an Event. Its content is cast to a nullable
                // NavigationTarget, and a null result skips all navigation.
                val nextNavigationEvent = (it as Event<*>).getContentIfNotHandled() as VideoEditorViewModel.NavigationTarget?
                if (nextNavigationEvent != null) {
                    when (nextNavigationEvent) {
                        is VideoEditorViewModel.NavigationTarget.WaitDialog -> {
                            Timber.d("VideoEditorActivity.observeViewModel - Received new navigation event")
                            val dialogFragment = VideoCreateDialogFragment()
                            val args = Bundle()
                            args.putString("taskId", nextNavigationEvent.taskId)
                            dialogFragment.arguments = args
                            // The dialog's later button gets a case 7 handler, which either
                            // finishes the editor or queues a follow-up navigation event.
                            dialogFragment.onLaterBtnClickLister = VideoEditorActionHandler(activity, 7)
                            dialogFragment.show(activity.supportFragmentManager, "VideoCreateDialogFragment")
                        }
                        is VideoEditorViewModel.NavigationTarget.GenerationHome -> {
                            // Opens MainActivity with a deep-link data URI. With CLEAR_TOP and
                            // SINGLE_TOP, an existing MainActivity on the stack is brought forward
                            // with the activities above it cleared. Normally that instance is
                            // reused rather than recreated.
                            activity.startActivity(
                                Intent(activity, MainActivity::class.java)
                                    .setData(Uri.parse("https://www.videoapp.example/deep/Home"))
                                    .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP)
                            )
                            activity.finish()
                        }
                        is VideoEditorViewModel.NavigationTarget.Home -> {
                            // Carries the editor's source to MainActivity under "extra_source".
                            val intent = Intent(activity, MainActivity::class.java)
                            intent.putExtra("extra_source", activity.videoEditorSource.source)
                            // Only CLEAR_TOP is added here. Without SINGLE_TOP, a standard-mode
                            // MainActivity instance on the stack is finished and recreated with
                            // this intent.
                            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                            activity.startActivity(intent)
                            activity.finish()
                        }
                        is VideoEditorViewModel.NavigationTarget.HomeWork -> {
                            val intent = Intent(activity, MainActivity::class.java)
                            intent.putExtra("switch_to_work", true)
                            intent.putExtra("extra_source", activity.videoEditorSource.source)
                            // setFlags replaces any flags already on the intent instead of adding
                            // to them. The "switch_to_work" extra is what sets this target apart
                            // from Home.
                            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP)
                            activity.startActivity(intent)
                            activity.finish()
                        }
                        is VideoEditorViewModel.NavigationTarget.None -> {
                            // No destination: the editor finishes and whatever is below it on the
                            // stack shows again.
                            activity.finish()
                        }
                        else -> throw NoWhenBranchMatchedException()
                    }
                }
            }
            7 -> {
                // The argument must be a non-null Boolean. True finishes the editor at once.
                val shouldNavigate = it as Boolean
                if (shouldNavigate) {
                    activity.finish()
                } else {
                    // When the editor source is NONE, the queued target is None, which only
                    // finishes. Otherwise it is HomeWork, which opens MainActivity on the work
                    // view.
                    val nextNavigationEvent: Event<VideoEditorViewModel.NavigationTarget> =
                        if (activity.videoEditorSource == EditorSource.NONE) Event(VideoEditorViewModel.NavigationTarget.None)
                        else Event(VideoEditorViewModel.NavigationTarget.HomeWork)
                    activity.viewModel.setNextNavigationEvent(nextNavigationEvent)
                }
            }
            8 -> {
                // A nullable cast, so a null entity, a null list or an empty list all do nothing.
                // Case 9 behaves the same way.
                val protocolJudge = it as ProtocolJudgeEntity?
                val respItem = protocolJudge?.respItem
                if (respItem != null && respItem.size > 0) {
                    val first = respItem.first()
                    // Only the first item counts. A null agencyStatus is passed on as -1.
                    activity.showTips(first.agencyStatus ?: -1)
                }
            }
            9 -> {
                val protocolJudge = it as ProtocolJudgeEntity?
                val respItem = protocolJudge?.respItem
                if (respItem != null && respItem.size > 0) {
                    val first = respItem.first()
                    activity.showTips(first.agencyStatus ?: -1)
                }
            }
            else -> {
                // The default branch handles every caseId above 9. Here the argument must be a
                // ProtocolJudgeEntity or null.
                val data = it as ProtocolJudgeEntity?
                if (data != null) {
                    val respItem = data.respItem!!
                    if (respItem.size > 0) {
                        // An already showing policy dialog is dismissed before the reference is
                        // replaced, so at most one of these dialogs is on screen at a time.
                        val previousDialog = activity.unshelveDialog
                        if (previousDialog != null) {
                            val dialog = previousDialog.dialog
                            if (dialog != null && dialog.isShowing) {
                                activity.unshelveDialog?.dismiss()
                            }
                        }
                        activity.unshelveDialog = UnshelvePolicyDialog()
                        // Looks for the person currently selected in the editor among the returned
                        // items.
                        val selectedItem = respItem.firstOrNull { item -> item.personId == activity.selectedPersonId }
                        if (selectedItem == null) {
                            // The selected person is not in the list: fall back to the first one
                            val firstPersonId = respItem[0].personId
                            // indexOfFirst gives -1 when that person id is not in scenePersonIds,
                            // and -1 is then stored in the field and sent to the adapter.
                            val index = activity.scenePersonIds.indexOfFirst { personId -> personId == firstPersonId }
                            activity.selectedSceneIndex = index
                            activity.sceneAdapter.setSelectedIndex(index)
                            // A null person id is stored as an empty string.
                            activity.selectedPersonId = firstPersonId ?: ""
                        } else {
                            if (activity.scenePersonIds.size != respItem.size) {
                                // The adapter receives the index as it stands. Only afterwards is
                                // the field replaced by the matching position in respItem. For
                                // example, index 3 goes to the adapter, and the field then becomes
                                // 1 if the person is second in respItem.
                                activity.sceneAdapter.setSelectedIndex(activity.selectedSceneIndex)
                                activity.selectedSceneIndex = respItem.indexOfFirst { item -> item.personId == activity.selectedPersonId }
                            } else {
                                activity.sceneAdapter.setSelectedIndex(activity.selectedSceneIndex)
                            }
                        }
                        // The dialog receives the full list and the selected person id, so it can
                        // mark that person.
                        activity.unshelveDialog?.setPersonData(1, "", activity.selectedPersonId, respItem)
                        val totalCount = respItem.size
                        Timber.d("totalCount: " + totalCount)
                        if (totalCount > 0) {
                            // Shown under the tag "unshelvePolicyDialog".
                            activity.unshelveDialog?.show(activity.supportFragmentManager, "unshelvePolicyDialog")
                        }
                        // Assigned after show. A scene change in the dialog forwards its sceneId
                        // to the activity's selectSceneById.
                        activity.unshelveDialog?.onClickChange = { _, sceneId -> activity.selectSceneById(sceneId) }
                    } else {
                        // An empty list and a null entity both end in handleNoUser.
                        activity.viewModel.handleNoUser()
                    }
                } else {
                    activity.viewModel.handleNoUser()
                }
            }
        }
    }
}
