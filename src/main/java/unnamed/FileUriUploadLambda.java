/*
 * Receives a Uri from a caller and passes it to FileUploadViewModel.requestUpload, then returns
 * Unit.
 */
package unnamed;

import android.net.Uri;

import com.selretix.chanjing.ui.navigation.comfyui.vm.FileUploadViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class FileUriUploadLambda implements Function1 {
    public final FileUploadViewModel model;
    public final int mode;

    public FileUriUploadLambda(FileUploadViewModel fileUploadViewModel, int mode) {
        this.mode = mode;
        this.model = fileUploadViewModel;
    }

    @Override
    public final Object invoke(Object obj) {
        // The cast happens before the switch, so a non-Uri argument throws ClassCastException
        // whatever the mode.
        Uri uri = (Uri) obj;
        // Every mode, including values outside 0 to 2, runs the same requestUpload call, so the
        // mode has no effect on behavior.
        switch (this.mode) {
            case 0:
                this.model.requestUpload(uri);
                return Unit.INSTANCE;
            case 1:
                this.model.requestUpload(uri);
                return Unit.INSTANCE;
            case 2:
                this.model.requestUpload(uri);
                return Unit.INSTANCE;
            default:
                this.model.requestUpload(uri);
                return Unit.INSTANCE;
        }
    }
}
