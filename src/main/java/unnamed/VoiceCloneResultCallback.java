/*
 * Lets one object serve a VoiceCloneActivity in two roles. As a FragmentResultListener it forwards
 * each fragment result to onGuideDialogResult, and as an ActivityResultCallback it passes the
 * result, cast to a Map, to onPermissionsResult.
 */
package unnamed;

import android.os.Bundle;

import androidx.activity.result.ActivityResultCallback;
import androidx.fragment.app.FragmentResultListener;

import com.selretix.chanjing.ext.ui.VoiceCloneActivity;

import java.util.Map;

public final class VoiceCloneResultCallback implements ActivityResultCallback, FragmentResultListener {
    public final VoiceCloneActivity activity;

    public VoiceCloneResultCallback(VoiceCloneActivity voiceCloneActivity) {
        this.activity = voiceCloneActivity;
    }

    @Override // androidx.fragment.app.FragmentResultListener
    public void d(Bundle bundle, String str) {
        // The result arrives as (bundle, key) but is forwarded as (key, bundle).
        VoiceCloneActivity.onGuideDialogResult(this.activity, str, bundle);
    }

    @Override // androidx.activity.result.ActivityResultCallback
    public void onActivityResult(Object obj) {
        // The result is cast to Map, so this callback only fits a launcher whose output is a Map.
        VoiceCloneActivity.onPermissionsResult(this.activity, (Map) obj);
    }
}
