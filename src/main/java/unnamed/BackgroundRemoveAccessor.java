/*
 * A Function0 that supplies one of three values from a captured BackgroundRemoveFragment, chosen
 * by kind: kind 0 gives the view model of the VideoEditorActivity reached through the fragment's
 * sharedViewModel$delegate, kind 1 gives the host activity cast to VideoEditorActivity, and any
 * other kind gives the "publicDm" flag from the fragment arguments.
 */
package unnamed;

import android.os.BaseBundle;

import com.selretix.chanjing.ui.activity.editor.VideoEditorActivity;
import com.selretix.chanjing.ui.fragment.editor.BackgroundRemoveFragment;

import kotlin.jvm.functions.Function0;

public final class BackgroundRemoveAccessor implements Function0 {
    public final int kind;
    public final BackgroundRemoveFragment fragment;

    public BackgroundRemoveAccessor(BackgroundRemoveFragment fragment, int i) {
        this.kind = i;
        this.fragment = fragment;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                return ((VideoEditorActivity) this.fragment.sharedViewModel$delegate.getValue()).getViewModel();
            case 1:
                // requireActivity throws if the fragment is not attached, and the cast fails if
                // the host is another activity type.
                return (VideoEditorActivity) this.fragment.requireActivity();
            default:
                BaseBundle arguments = this.fragment.getArguments();
                // With no arguments bundle the result is false; getBoolean also returns false when
                // the key is missing.
                if (arguments != null) {
                    return Boolean.valueOf(arguments.getBoolean("publicDm"));
                }
                return false;
        }
    }
}
