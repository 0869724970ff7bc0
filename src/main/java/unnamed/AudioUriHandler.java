/*
 * Passes a picked Uri to the audio view model's onMediaPicked as a one-argument callback, and kind
 * decides whether the Uri is screened first.
 */
package unnamed;

import android.net.Uri;

import com.selretix.chanjing.ui.common.ext.CommonExtKt;
import com.selretix.chanjing.ui.navigation.comfyui.vm.AudioInputViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class AudioUriHandler implements Function1 {
    public final int kind;
    public final AudioInputViewModel viewModel;

    public AudioUriHandler(AudioInputViewModel audioInputViewModel, int kind) {
        this.kind = kind;
        this.viewModel = audioInputViewModel;
    }

    @Override
    public final Object invoke(Object obj) {
        AudioInputViewModel audioInputViewModel = this.viewModel;
        // The argument must be a Uri, or this cast throws ClassCastException before either branch
        // runs.
        final Uri uri = (Uri) obj;
        switch (this.kind) {
            case 0:
                audioInputViewModel.onMediaPicked(uri);
                return Unit.INSTANCE;
            // For any kind other than 0, the Uri is dropped when CommonExtKt.isUriUnusable returns
            // true, and onMediaPicked is not called. Kind 0 forwards every Uri without that check.
            default:
                if (!CommonExtKt.isUriUnusable(uri)) {
                    audioInputViewModel.onMediaPicked(uri);
                }
                return Unit.INSTANCE;
        }
    }
}
