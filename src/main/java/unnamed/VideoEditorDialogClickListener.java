/*
 * Dialog button listener that ignores the dialog and the button index. Depending on branchIndex,
 * it either invokes the captured TemplateRetryAction or finishes the captured VideoEditorActivity.
 */
package unnamed;

import android.content.DialogInterface;

import com.selretix.chanjing.ui.activity.editor.VideoEditorActivity;

public final class VideoEditorDialogClickListener implements DialogInterface.OnClickListener {
    public final Object target;
    public final int branchIndex;

    public VideoEditorDialogClickListener(final Object target2, final int branchIndex) {
        this.branchIndex = branchIndex;
        this.target = target2;
    }

    @Override
    public final void onClick(final DialogInterface dialogInterface, final int which) {
        switch (this.branchIndex) {
            case 0: {
                ((TemplateRetryAction) this.target).invoke();
                return;
            }
            // Every index other than 0 lands here, so target must then be a VideoEditorActivity or
            // the cast throws.
            default: {
                final VideoEditorActivity videoEditorActivity = (VideoEditorActivity) this.target;
                videoEditorActivity.finish();
                return;
            }
        }
    }
}
