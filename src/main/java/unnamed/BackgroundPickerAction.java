package unnamed;

import androidx.activity.result.PickVisualMediaRequestKt;
import androidx.lifecycle.ViewModelProvider;

import com.selretix.chanjing.ui.fragment.editor.BackgroundFragment;
import com.selretix.chanjing.ui.vm.editor.BackgroundViewModel;
import com.selretix.chanjing.ui.vm.editor.VideoEditorViewModel;
import com.hjq.toast.Toaster;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Kind 0 supplies the editor view model; any other kind handles a tap on the upload entry.
 */
public final class BackgroundPickerAction implements Function0 {
    public final int kind;
    public final BackgroundFragment fragment;

    public BackgroundPickerAction(BackgroundFragment backgroundFragment, int kind) {
        this.kind = kind;
        this.fragment = backgroundFragment;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                // Scoped to the activity, so this fragment shares the instance with others in the
                // same activity.
                return (VideoEditorViewModel) new ViewModelProvider(this.fragment.requireActivity()).get(VideoEditorViewModel.class);
            default:
                BackgroundFragment backgroundFragment = this.fragment;
                BackgroundViewModel backgroundViewModel = this.fragment.viewModel;
                if (backgroundViewModel == null) {
                    backgroundViewModel = null;
                }
                // If an uploaded background exists but is not selected, it is reselected and
                // reapplied instead of opening the picker.
                if (!backgroundFragment.uploadAdapter.selected && backgroundViewModel.getUploadedBackgroundInfo() != null) {
                    this.fragment.uploadAdapter.setSelected(true);
                    backgroundViewModel.applyUploadedBackground();
                } else {
                    try {
                        this.fragment.imagePickerLauncher.a(PickVisualMediaRequestKt.a(null, 0, 15), null);
                    } catch (Exception e) {
                        Toaster.show("系统错误：无法打开图片选择");
                    }
                }
                return Unit.INSTANCE;
        }
    }
}
