/*
 * A supplier that reads one value from the fragment's argument bundle, chosen by variant: the
 * video URL, project id or project name as strings, or the status as an Integer. The string reads
 * never return null, since a missing bundle or key gives an empty string. The arguments are read
 * on each call, so every call reflects the bundle as it is at that moment.
 */
package unnamed;

import android.os.BaseBundle;

import com.selretix.chanjing.ui.dialog.VideoDownloadDialogFragment;

import kotlin.jvm.functions.Function0;

public final class VideoDownloadArgsGetter implements Function0 {
    public final VideoDownloadDialogFragment fragment;
    public final int variant;

    public VideoDownloadArgsGetter(VideoDownloadDialogFragment videoDownloadDialogFragment, int variant) {
        this.variant = variant;
        this.fragment = videoDownloadDialogFragment;
    }

    @Override
    public final Object invoke() {
        switch (this.variant) {
            case 0:
                VideoDownloadDialogFragment this$0 = this.fragment;
                VideoDownloadDialogFragment.Companion companion = VideoDownloadDialogFragment.Companion;
                String string = "";
                BaseBundle arguments = this$0.getArguments();
                // The result is null both when the fragment has no arguments and when the key is
                // absent. In either case the empty-string default is kept.
                String string2 = arguments == null ? null : arguments.getString("videoUrl");
                if (string2 != null) {
                    string = string2;
                }
                return string;
            case 1:
                VideoDownloadDialogFragment this$02 = this.fragment;
                VideoDownloadDialogFragment.Companion companion2 = VideoDownloadDialogFragment.Companion;
                String string3 = "";
                BaseBundle arguments2 = this$02.getArguments();
                String string4 = arguments2 == null ? null : arguments2.getString("projectId");
                if (string4 != null) {
                    string3 = string4;
                }
                return string3;
            case 2:
                VideoDownloadDialogFragment this$03 = this.fragment;
                VideoDownloadDialogFragment.Companion companion3 = VideoDownloadDialogFragment.Companion;
                String string5 = "";
                BaseBundle arguments3 = this$03.getArguments();
                String string6 = arguments3 == null ? null : arguments3.getString("projectName");
                if (string6 != null) {
                    string5 = string6;
                }
                return string5;
            default:
                VideoDownloadDialogFragment this$04 = this.fragment;
                VideoDownloadDialogFragment.Companion companion4 = VideoDownloadDialogFragment.Companion;
                BaseBundle arguments4 = this$04.getArguments();
                // With no bundle the status is 30. With a bundle that lacks the key, getInt
                // returns 0, so these two cases give different values.
                return Integer.valueOf(arguments4 == null ? 30 : arguments4.getInt("status"));
        }
    }
}
