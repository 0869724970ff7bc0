/*
 * Forwards each Integer it receives to the progressValue holder of the fragment's view model and
 * returns Unit. Both type values take the identical path, so type has no effect on the result.
 */
package unnamed;

import com.selretix.chanjing.ui.dialog.VideoDownloadDialogFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class VideoDownloadProgressFunction implements Function1 {
    public final int type;
    public final VideoDownloadDialogFragment fragment;

    public VideoDownloadProgressFunction(VideoDownloadDialogFragment videoDownloadDialogFragment, int type) {
        this.type = type;
        this.fragment = videoDownloadDialogFragment;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.type) {
            case 0:
                ((Integer) obj).intValue();
                // setValue receives the boxed Integer itself, so a value such as 42 is stored
                // exactly as given, with no clamping to any range.
                this.fragment.getViewModel().getProgressValue().setValue((Integer) obj);
                return Unit.INSTANCE;
            default:
                ((Integer) obj).intValue();
                this.fragment.getViewModel().getProgressValue().setValue((Integer) obj);
                return Unit.INSTANCE;
        }
    }
}
