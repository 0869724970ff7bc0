/*
 * Carries out the actions of the background-removal panel on a BackgroundRemoveFragment, one
 * action per mode. Click modes receive a View and ignore it. The callback mode receives a Boolean
 * and is passed as mode 4 into the editor view model's setBackgroundRemoved, so the view model can
 * call back into syncUiState. Each switch mode acts only when the panel's checked state differs
 * from the one requested. It then sets forceNoHide, posts a delayed ResourceReleaseTask and
 * reports an event.
 */
package unnamed;

import android.view.View;

import com.selretix.chanjing.app.kit.Report;
import com.selretix.chanjing.entity.report.DBAttributes;
import com.selretix.chanjing.ui.activity.editor.VideoEditorActivity;
import com.selretix.chanjing.ui.dialog.RemoveBackgroundTaskLoadingDialog;
import com.selretix.chanjing.ui.fragment.editor.BackgroundRemoveFragment;
import com.selretix.chanjing.ui.vm.editor.BackgroundRemoveViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class BackgroundRemoveAction implements Function1 {
    // 0: confirm, 1: cancel, 2: switch on, 3: switch off, otherwise: state-change callback
    public final int mode;
    public final BackgroundRemoveFragment fragment;

    public BackgroundRemoveAction(BackgroundRemoveFragment fragment, int mode) {
        this.mode = mode;
        this.fragment = fragment;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.mode) {
            case 0:
                View it = (View) obj;
                BackgroundRemoveFragment backgroundRemoveFragment = this.fragment;
                backgroundRemoveFragment.confirmSelection();
                ((VideoEditorActivity) backgroundRemoveFragment.requireActivity()).closePanel();
                return Unit.INSTANCE;
            case 1:
                View it2 = (View) obj;
                BackgroundRemoveFragment backgroundRemoveFragment2 = this.fragment;
                // Cancel rolls back only if the state changed while the panel was open. For
                // example, entering with initialChecked false and switching on makes it call
                // setBackgroundRemoved with false.
                if (backgroundRemoveFragment2.getEditorViewModel().isBackgroundRemoved() != backgroundRemoveFragment2.initialChecked) {
                    backgroundRemoveFragment2.getEditorViewModel().setBackgroundRemoved(new BackgroundRemoveAction(backgroundRemoveFragment2, 4), backgroundRemoveFragment2.initialChecked);
                }
                // confirming is set before the panel closes, whether or not a rollback happened.
                backgroundRemoveFragment2.confirming = true;
                ((VideoEditorActivity) backgroundRemoveFragment2.requireActivity()).closePanel();
                return Unit.INSTANCE;
            case 2:
                View it3 = (View) obj;
                BackgroundRemoveFragment backgroundRemoveFragment3 = this.fragment;
                BackgroundRemoveViewModel backgroundRemoveViewModel = backgroundRemoveFragment3.viewModel;
                if (backgroundRemoveViewModel == null) {
                    backgroundRemoveViewModel = null;
                }
                // Switch on does nothing when the panel already shows checked, so a repeated tap
                // neither requests again nor reports again.
                if (!((BackgroundRemoveViewModel.UiState) backgroundRemoveViewModel.getUiState().getValue()).isChecked()) {
                    backgroundRemoveFragment3.forceNoHide = true;
                    // Posts ResourceReleaseTask mode 9 on the root view, to run 500 ms later.
                    backgroundRemoveFragment3.binding.getRoot().postDelayed(new ResourceReleaseTask(backgroundRemoveFragment3, 9), 500L);
                    // READY applies removal at once, TASK_REQUIRED starts a matting task, and
                    // PROCESSING and UNAVAILABLE only resync the UI.
                    switch (backgroundRemoveFragment3.getEditorViewModel().getCurrentPersonMattingCapability()) {
                        case READY:
                            backgroundRemoveFragment3.getEditorViewModel().setBackgroundRemoved(new BackgroundRemoveAction(backgroundRemoveFragment3, 4), true);
                            break;
                        case TASK_REQUIRED:
                            if (backgroundRemoveFragment3.getEditorViewModel().startMattingTask()) {
                                // The loading dialog is shown only if no dialog with this tag is
                                // attached to the child fragment manager, which keeps repeated
                                // taps from stacking dialogs.
                                if (backgroundRemoveFragment3.getChildFragmentManager().findFragmentByTag("RemoveBackgroundTaskLoading") == null) {
                                    RemoveBackgroundTaskLoadingDialog.companion.getClass();
                                    new RemoveBackgroundTaskLoadingDialog().show(backgroundRemoveFragment3.getChildFragmentManager(), "RemoveBackgroundTaskLoading");
                                    break;
                                }
                            } else {
                                // If startMattingTask returns false, the UI is resynced instead of
                                // showing the dialog.
                                backgroundRemoveFragment3.syncUiState();
                                break;
                            }
                            break;
                        case PROCESSING:
                        case UNAVAILABLE:
                            backgroundRemoveFragment3.syncUiState();
                            break;
                        default:
                            // An unmatched capability goes to WhenErrors.noBranchMatched; if that
                            // returns, this method returns null and reports nothing.
                            WhenErrors.noBranchMatched();
                            return null;
                    }
                    // Every switch-on that passed the checked test is reported, whichever
                    // capability branch ran, and isPublicVersion picks the edition label.
                    Report instance = Report.Companion.getInstance();
                    String edition = ((Boolean) backgroundRemoveFragment3.isPublicVersion.getValue()).booleanValue() ? "公共" : "定制";
                    instance.reportEvent(new DBAttributes("移除背景面板", "点击", "开启", edition, ""));
                    return Unit.INSTANCE;
                }
                return Unit.INSTANCE;
            case 3:
                View it4 = (View) obj;
                BackgroundRemoveFragment backgroundRemoveFragment4 = this.fragment;
                BackgroundRemoveViewModel backgroundRemoveViewModel2 = backgroundRemoveFragment4.viewModel;
                BackgroundRemoveViewModel backgroundRemoveViewModel3 = backgroundRemoveViewModel2 != null ? backgroundRemoveViewModel2 : null;
                // Switch off does nothing unless the panel is currently checked.
                if (!((BackgroundRemoveViewModel.UiState) backgroundRemoveViewModel3.getUiState().getValue()).isChecked()) {
                    return Unit.INSTANCE;
                }
                backgroundRemoveFragment4.forceNoHide = true;
                backgroundRemoveFragment4.binding.getRoot().postDelayed(new ResourceReleaseTask(backgroundRemoveFragment4, 9), 500L);
                // Turning off needs no capability check and goes straight to setBackgroundRemoved
                // with false.
                backgroundRemoveFragment4.getEditorViewModel().setBackgroundRemoved(new BackgroundRemoveAction(backgroundRemoveFragment4, 4), false);
                Report instance2 = Report.Companion.getInstance();
                String edition2 = ((Boolean) backgroundRemoveFragment4.isPublicVersion.getValue()).booleanValue() ? "公共" : "定制";
                instance2.reportEvent(new DBAttributes("移除背景面板", "点击", "关闭", edition2, ""));
                return Unit.INSTANCE;
            default:
                ((Boolean) obj).getClass();
                // The Boolean argument is only cast, not read, and the UI is resynced from the
                // fragment whatever its value.
                this.fragment.syncUiState();
                return Unit.INSTANCE;
        }
    }
}
