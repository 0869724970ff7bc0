/*
 * Routes a one-argument callback to one of several handlers, chosen by the integer caseIndex fixed
 * at construction, so a single Function1 type can stand for many callbacks. Each case casts
 * receiver to the object it acts on, such as an activity, fragment, dialog, view-model or state
 * flow, and casts p0 to the value that callback delivers. If caseIndex does not match the objects
 * passed, invoke fails with a ClassCastException. Cases 6, 7 and 10 return what their handler
 * produces, and the other handled cases return Unit. Several cases update a MutableStateFlow in a
 * compareAndSet retry loop, so a concurrent writer's update is not overwritten.
 */
package unnamed

import android.graphics.Color
import android.view.View

import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.contentDescription
import androidx.lifecycle.ViewModelLazy
import androidx.lifecycle.compose.LifecycleResumePauseEffectScope

import com.selretix.chanjing.app.kit.LogPrinter
import com.selretix.chanjing.entity.editor.TextStyleOption
import com.selretix.chanjing.entity.template.Template
import com.selretix.chanjing.ext.换造型功能选择页曝光
import com.selretix.chanjing.ext.net.VoiceCloneAudioLogsSaveDto
import com.selretix.chanjing.ext.ui.SpeechHistoryActivity
import com.selretix.chanjing.ext.ui.SpeechSynthesisActivity
import com.selretix.chanjing.ext.rp.SpeechSynthesisRp
import com.selretix.chanjing.ui.dialog.CommonConfirmDialog
import com.selretix.chanjing.ui.dialog.LoadingDialog
import com.selretix.chanjing.ui.fragment.editor.TemplateGalleryFragment
import com.selretix.chanjing.ui.fragment.editor.TextStyleColorFragment
import com.selretix.chanjing.ui.fragment.editor.TextStyleFillFragment
import com.selretix.chanjing.ui.fragment.editor.TextStyleFragment
import com.selretix.chanjing.ui.fragment.editor.TextStyleStrokeFragment
import com.selretix.chanjing.ui.fragment.sub.TeamAssetAudioFragment
import com.selretix.chanjing.ui.fragment.sub.TeamAssetCopyWritingFragment
import com.selretix.chanjing.ui.navigation.dialog.template.TemplateDialogRp
import com.selretix.chanjing.ui.navigation.publicpersonstyleextension.StyleExtensionPauseOrDisposeResult
import com.selretix.chanjing.ui.navigation.publicpersonstyleextension.StyleExtensionReference
import com.selretix.chanjing.ui.navigation.publicpersonstyleextension.StyleExtensionRp
import com.selretix.chanjing.ui.navigation.publicpersonstyleextension.StyleExtensionState
import com.selretix.chanjing.ui.vm.AudioListLoadAction
import com.selretix.chanjing.ui.vm.TeamAssetAudioViewModel
import com.selretix.chanjing.ui.vm.TeamAssetAudioViewState
import com.selretix.chanjing.ui.vm.editor.SubtitleEditorViewModel
import com.selretix.chanjing.ui.vm.editor.TextViewModel
import com.selretix.component.dh.v.dialog.TermsAndConditionsDialog

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.MutableStateFlow

import timber.log.Timber

/**
 * receiver is the object the chosen case acts on. It may be null only where the case casts to a
 * nullable type, as case 11 does. caseIndex selects one branch for the whole life of the instance.
 */
class IndexedLambdaDispatcher(public val receiver: Any?,public val caseIndex: Int) : Function1<Any?, Any?> {
	/**
	 * The expected type of p0 depends on caseIndex: for example, a String in cases 6 and 7 and an
	 * Int in cases 15 and 18.
	 */
	public override fun invoke(p0: Any?): Any? {
		when (this.caseIndex) {
			6 -> {
				// Passes the String to the activity's onPlayingUrlChanged and returns that call's
				// result unchanged.
				return (this.receiver as SpeechHistoryActivity).onPlayingUrlChanged(p0 as String)
			}
			7 -> {
				// Works like case 6, but on SpeechSynthesisActivity.
				return (this.receiver as SpeechSynthesisActivity).onPlayingUrlChanged(p0 as String)
			}
			8 -> {
				// Reading value from the ViewModelLazy resolves the SpeechSynthesisRp.
				// synthesisState becomes 2 only when a non-null response arrives, so a null
				// argument leaves it unchanged.
				if (p0 as VoiceCloneAudioLogsSaveDto.Response? != null) {
					((this.receiver as ViewModelLazy<*>).value as SpeechSynthesisRp).synthesisState.value = 2
				}
				return Unit
			}
			// The argument is ignored, and the LoadingDialog held as receiver is dismissed.
			9 -> {
				(this.receiver as LoadingDialog).dismiss()
				return Unit
			}
			10 -> {
				var rp: StyleExtensionRp  = this.receiver as StyleExtensionRp
				var scope: LifecycleResumePauseEffectScope  = p0 as LifecycleResumePauseEffectScope
				// The submitting flag makes the report fire at most once per rp. The flag is set
				// only when readyDetail is already present, so a call made while readyDetail is
				// null reports nothing and leaves a later call free to report.
				if ((!(rp.submitting)) && (rp.mutableState.value.readyDetail != null)) {
					rp.submitting = true
					rp.report(换造型功能选择页曝光)
				}
				// Runs on every call, whether or not the report fired.
				rp.startPriceIfConfiguring()
				// Hands back a result that holds both the effect scope and rp.
				return StyleExtensionPauseOrDisposeResult(scope, rp)
			}
			11 -> {
				var capturedReferenceState: StyleExtensionReference?  = this.receiver as StyleExtensionReference?
				var semanticsReceiver: SemanticsPropertyReceiver  = p0 as SemanticsPropertyReceiver
				// Only the nullness of the captured reference matters here: null gives the upload
				// label, and any reference gives the replace label.
				semanticsReceiver.contentDescription = if (capturedReferenceState == null) "上传参考图" else "替换参考图"
				return Unit
			}
			15 -> {
				var flow: MutableStateFlow<Any?>  = this.receiver as MutableStateFlow<Any?>
				var value: Int  = p0 as Int
				// Writes the Int straight into the flow. StateFlow skips notifying collectors when
				// the new value equals the current one.
				flow.value = value
				return Unit
			}
			16 -> {
				var fragment: TeamAssetAudioFragment  = this.receiver as TeamAssetAudioFragment
				var state: TeamAssetAudioViewState  = p0 as TeamAssetAudioViewState
				// Pushes the list, playing id, edit mode and selection from one state snapshot
				// into the controller in a single call, so all four come from the same state.
				fragment.controller.updateData(state.audioList, state.playingAudioId, state.isEditMode, state.selectedAudioIds)
				return Unit
			}
			17 -> {
				var viewModel: TeamAssetAudioViewModel  = this.receiver as TeamAssetAudioViewModel
				var state: TeamAssetAudioViewState  = p0 as TeamAssetAudioViewState
				// Load the next page only when more items exist and no load is running
				if ((state.hasMore) && (!state.isLoading)) {
					var isRefresh: Boolean  = false
					// The load action is built with isRefresh false and run through the
					// view-model's runWithState.
					viewModel.runWithState(AudioListLoadAction(isRefresh, viewModel))
				}
				return Unit
			}
			18 -> {
				var fragment: TeamAssetCopyWritingFragment  = this.receiver as TeamAssetCopyWritingFragment
				var size: Int  = p0 as Int
				// Paging is reset before the fetch: isRefresh becomes true, pageNo becomes 1 and
				// the Int argument becomes pageSize, all assigned before obtainRemoteData is
				// called.
				fragment.isRefresh = true
				fragment.pageNo = 1
				fragment.pageSize = size
				fragment.obtainRemoteData()
				return Unit
			}
			19 -> {
				var rp: TemplateDialogRp  = this.receiver as TemplateDialogRp
				// requesting is cleared whether or not err is null. A null err leaves the UI state
				// unchanged.
				var err: Throwable?  = p0 as Throwable?
				rp.requesting = false
				if (err != null) {
					Timber.e(err, "Failed to load templates")
					var uiStateFlow = rp.mutableUiState
					// Retries until compareAndSet succeeds, recomputing from the latest value each
					// time, so a concurrent update is not lost.
					while (true) {
						var prevValue = uiStateFlow.value
						// isFailed is true only when the template list is empty. A failure that
						// happens after some templates loaded leaves this flag false.
						var isFailed: Boolean  = rp.mutableTemplatePage.value.list.isEmpty()
						// The arguments are positional: the first two UiState fields, in
						// declaration order, become false and isFailed.
						var copy: TemplateDialogRp.UiState  = prevValue.copy(false, isFailed)
						if (uiStateFlow.compareAndSet(prevValue, copy)) {
							break
						}
					}
				}
				return Unit
			}
			20 -> {
				var fragment: TemplateGalleryFragment  = this.receiver as TemplateGalleryFragment
				var item: Template  = p0 as Template
				// The dialog only asks for confirmation. The switch itself runs in case 0 of
				// TemplateSwitchConfirm, with fragment and item captured for the confirm callback.
				var builder: CommonConfirmDialog.Builder  = CommonConfirmDialog.Builder(fragment.requireContext())
				builder.title = "确定要切换模版吗？"
				builder.message = "切换模版后，页面样式将会被替换"
				builder.onConfirm = { TemplateSwitchConfirm(fragment, item, 0).invoke() }
				builder.build().show()
				return Unit
			}
			21 -> {
				var dialog: TermsAndConditionsDialog  = this.receiver as TermsAndConditionsDialog
				var view: View  = p0 as View
				// The scope is cancelled first, then the close listener runs, then the dialog is
				// dismissed. Each nullable member is skipped when it is null.
				var coroutineScope: CoroutineScope?  = dialog.scope
				if (coroutineScope != null) {
					coroutineScope.cancel(null)
				}
				var onCloseListener = dialog.onCloseListener
				if (onCloseListener != null) {
					onCloseListener.invoke()
				}
				dialog.dismiss()
				return Unit
			}
			25 -> {
				var fragment: TextStyleColorFragment  = this.receiver as TextStyleColorFragment
				var color: String  = p0 as String
				LogPrinter.logMessage("TextStyleColorFragment - Color selected: " + color)
				// Any exception thrown while applying the color is logged and not rethrown.
				try {
					var styleViewModel = fragment.styleViewModel
					// Only TextViewModel and SubtitleEditorViewModel are handled. For any other
					// view-model type, this case just logs the selection.
					if (styleViewModel is TextViewModel) {
						LogPrinter.logMessage("  Handling color for TextViewModel")
						(fragment.styleViewModel as TextViewModel).setTextColor(color)
					}
					else if (styleViewModel is SubtitleEditorViewModel) {
						LogPrinter.logMessage("  Handling color for SubtitleEditorViewModel")
						var subtitleViewModel: SubtitleEditorViewModel  = fragment.styleViewModel as SubtitleEditorViewModel
						var uiStateFlow = subtitleViewModel.mutableUiState
						// The subtitle color is stored as the raw String, without parsing.
						// syncStateToSubtitleElement runs only after the loop has committed the
						// new state.
						do {
							var prevValue = uiStateFlow.value
							var copy: SubtitleEditorViewModel.UiState  = prevValue.copy(subtitleColor = color)
						} while (!(uiStateFlow.compareAndSet(prevValue, copy)))
						subtitleViewModel.syncStateToSubtitleElement(null)
					}
				} catch (e: Exception) {
					LogPrinter.logError("TextStyleColorFragment - Failed to handle color selection", e)
				}
				return Unit
			}
			26 -> {
				var fragment: TextStyleFillFragment  = this.receiver as TextStyleFillFragment
				var color: String  = p0 as String
				LogPrinter.logMessage("TextStyleFillFragment - Color selected: " + color)
				try {
					// Parsing comes first, so a string that Color.parseColor rejects throws
					// IllegalArgumentException into the catch before any view-model is touched.
					// For example, "#80FF0000" parses to an ARGB int with alpha 0x80.
					var colorInt: Int  = Color.parseColor(color)
					if (fragment.viewModel is TextViewModel) {
						LogPrinter.logMessage("  Handling fill color for TextViewModel")
						(fragment.viewModel as TextViewModel).setFillColor(colorInt)
					}
					else if (fragment.viewModel is SubtitleEditorViewModel) {
						LogPrinter.logMessage("  Handling fill color for SubtitleEditorViewModel")
						var subtitleViewModel: SubtitleEditorViewModel  = fragment.viewModel as SubtitleEditorViewModel
						var uiStateFlow = subtitleViewModel.mutableUiState
						do {
							var prevValue = uiStateFlow.value
							// Unlike case 25, this case stores the parsed int rather than the
							// string.
							var copy: SubtitleEditorViewModel.UiState  = prevValue.copy(subtitleBackgroundColor = colorInt)
						} while (!(uiStateFlow.compareAndSet(prevValue, copy)))
						subtitleViewModel.syncStateToSubtitleElement(null)
					}
				} catch (e: Exception) {
					LogPrinter.logError("TextStyleFillFragment - Failed to handle fill color", e)
				}
				return Unit
			}
			27 -> {
				var fragment: TextStyleFragment  = this.receiver as TextStyleFragment
				var style: TextStyleOption  = p0 as TextStyleOption
				LogPrinter.logMessage("TextStyleFragment.onStyleSelected - style: " + style)
				// The branch is chosen by view-model type. Each branch commits its state first,
				// then calls notifyStyleUpdated, then syncs the element.
				var styleViewModel = fragment.viewModel
				if (styleViewModel is TextViewModel) {
					LogPrinter.logMessage("  Handling style for TextViewModel")
					var textViewModel: TextViewModel  = fragment.viewModel as TextViewModel
					var uiStateFlow = textViewModel.mutableUiState
					LogPrinter.logMessage("TextViewModel.onTextStyleSelected - style: " + style)
					// An empty style resets the text to its default look
					if ((style.textColor.length == 0) && (style.backgroundColor.length == 0) && (style.strokeColor.length == 0) && (style.strokeWidth == 0f)) {
						do {
							var prevValue = uiStateFlow.value
							var copy: TextViewModel.UiState  = prevValue.copy(textColor = "#000000", textSize = 120, textOpacity = 100f, strokeWidth = 0f, strokeColor = 0, fillColor = 0)
						} while (!(uiStateFlow.compareAndSet(prevValue, copy)))
					}
					else {
						do {
							var prevValue = uiStateFlow.value
							// A non-empty style keeps the previous textSize and textOpacity, which
							// only the reset branch sets. Non-empty color strings must be
							// parseable by Color.parseColor, because this case has no catch.
							// Example: textColor "", strokeColor "#FF0000", strokeWidth 2f and
							// backgroundColor "" give textColor "#000000", the parsed stroke
							// color, width 2f and background 0.
							var copy: TextViewModel.UiState  = prevValue.copy(textColor = if (style.textColor.length > 0) style.textColor else "#000000", strokeWidth = style.strokeWidth, strokeColor = if (style.strokeColor.length > 0) Color.parseColor(style.strokeColor) else 0, fillColor = if (style.backgroundColor.length > 0) Color.parseColor(style.backgroundColor) else 0)
						} while (!(uiStateFlow.compareAndSet(prevValue, copy)))
					}
					textViewModel.notifyStyleUpdated(style)
					textViewModel.syncStateToTextElement(null)
				}
				else if (styleViewModel is SubtitleEditorViewModel) {
					LogPrinter.logMessage("  Handling style for SubtitleEditorViewModel")
					var subtitleViewModel: SubtitleEditorViewModel  = fragment.viewModel as SubtitleEditorViewModel
					var uiStateFlow = subtitleViewModel.mutableUiState
					LogPrinter.logMessage("SubtitleEditorViewModel.onSubtitleStyleSelected - style: " + style)
					// An empty style resets the subtitle to its default look
					if ((style.textColor.length == 0) && (style.backgroundColor.length == 0) && (style.strokeColor.length == 0) && (style.strokeWidth == 0f)) {
						do {
							var prevValue = uiStateFlow.value
							// The subtitle defaults differ from the text defaults in case 27's
							// text branch: white text, size 64 and a 6f black stroke, where text
							// resets to black with no stroke.
							var copy: SubtitleEditorViewModel.UiState  = prevValue.copy(subtitleColor = "#FFFFFF", subtitleSize = 64, subtitleOpacity = 100f, subtitleStrokeWidth = 6f, subtitleStrokeColor = Color.BLACK, subtitleBackgroundColor = 0)
						} while (!(uiStateFlow.compareAndSet(prevValue, copy)))
					}
					else {
						do {
							var prevValue = uiStateFlow.value
							// A non-empty style keeps subtitleSize and subtitleOpacity. A style
							// counts as empty only when all four fields are empty or zero, so
							// strokeWidth 3f with strokeColor "" lands here and gives width 3f
							// with stroke color 0, not the default black.
							var copy: SubtitleEditorViewModel.UiState  = prevValue.copy(subtitleColor = if (style.textColor.length > 0) style.textColor else "#FFFFFF", subtitleStrokeWidth = style.strokeWidth, subtitleStrokeColor = if (style.strokeColor.length > 0) Color.parseColor(style.strokeColor) else 0, subtitleBackgroundColor = if (style.backgroundColor.length > 0) Color.parseColor(style.backgroundColor) else 0)
						} while (!(uiStateFlow.compareAndSet(prevValue, copy)))
					}
					// Notify and sync run after the loop commits, so both see the updated state.
					subtitleViewModel.notifyStyleUpdated(style)
					subtitleViewModel.syncStateToSubtitleElement(null)
				}
				else {
					// If the view-model is null, the safe calls yield null, and the log shows
					// "null" as the type name.
					LogPrinter.logError("  Unknown ViewModel type: " + styleViewModel?.javaClass?.simpleName, null)
				}
				return Unit
			}
			28 -> {
				var fragment: TextStyleStrokeFragment  = this.receiver as TextStyleStrokeFragment
				var color: String  = p0 as String
				LogPrinter.logMessage("TextStyleStrokeFragment - Color selected: " + color)
				// strokeColor is stored on the fragment before parsing, so it changes even when
				// parsing fails and the catch logs the error.
				fragment.strokeColor = color
				try {
					var colorInt: Int  = Color.parseColor(color)
					// The width comes from the slider's current value. If strokeSlider is null, !!
					// throws a NullPointerException, and the catch logs that too.
					var strokeWidth: Float  = fragment.strokeSlider!!.value
					if (fragment.viewModel is TextViewModel) {
						LogPrinter.logMessage("  Handling stroke for TextViewModel")
						(fragment.viewModel as TextViewModel).setStroke(strokeWidth, colorInt)
					}
					else if (fragment.viewModel is SubtitleEditorViewModel) {
						LogPrinter.logMessage("  Handling stroke for SubtitleEditorViewModel")
						(fragment.viewModel as SubtitleEditorViewModel).setSubtitleStroke(strokeWidth, colorInt)
					}
				} catch (e: Exception) {
					LogPrinter.logError("TextStyleStrokeFragment - Failed to handle stroke color", e)
				}
				return Unit
			}
			else -> {
				// Any caseIndex without a branch, such as 0 or 12, throws here.
				throw UnsupportedOperationException("library-internal lambda, not dispatched by the app")
			}
		}
	}
}
