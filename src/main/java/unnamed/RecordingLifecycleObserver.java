/*
 * Keeps caller-owned Compose state in step with the lifecycle of a camera video recording. On each
 * resume it re-checks the required runtime permissions, and on stop it ends any active recording
 * and posts a message. recordingState and audioState are only read here; the other states are only
 * written.
 */
package unnamed;

import android.content.Context;
import android.content.pm.PackageManager;

import androidx.camera.video.Recording;
import androidx.compose.runtime.MutableState;
import androidx.core.content.ContextCompat;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

public final class RecordingLifecycleObserver implements LifecycleEventObserver {
    public final String[] permissions;
    public final Context context;
    public final MutableState permissionState;
    public final MutableState recordingState;
    public final MutableState audioState;
    public final MutableState stoppedFlag;
    public final MutableState messageState;

    public RecordingLifecycleObserver(String[] permissions, Context context, MutableState permissionState, MutableState recordingState, MutableState audioState, MutableState stoppedFlag, MutableState messageState) {
        this.permissions = permissions;
        this.context = context;
        this.permissionState = permissionState;
        this.recordingState = recordingState;
        this.audioState = audioState;
        this.stoppedFlag = stoppedFlag;
        this.messageState = messageState;
    }

    @Override
    public final void onStateChanged(LifecycleOwner source, Lifecycle.Event event) {
        // Granted is true only when every permission returns PERMISSION_GRANTED. An empty
        // permissions array leaves granted true.
        if (event == Lifecycle.Event.ON_RESUME) {
            String[] required = this.permissions;
            // Re-evaluated on every ON_RESUME, so a permission granted or revoked while the app
            // was in the background is picked up. For example, with two permissions where the
            // first is denied, the loop stops at index 0 and false is stored.
            boolean granted = true;
            int length = required.length;
            int i = 0;
            while (true) {
                if (i >= length) {
                    break;
                }
                if (ContextCompat.checkSelfPermission(this.context, required[i]) != PackageManager.PERMISSION_GRANTED) {
                    granted = false;
                    break;
                }
                i++;
            }
            this.permissionState.setValue(Boolean.valueOf(granted));
        }
        if (event == Lifecycle.Event.ON_STOP) {
            MutableState currentRecording = this.recordingState;
            // audioState is read only when recordingState is null, and must then hold a non-null
            // Boolean; with no recording and a false audio state, nothing is changed.
            if (currentRecording.getValue() == null && !((Boolean) this.audioState.getValue()).booleanValue()) {
                return;
            }
            Boolean stopped = Boolean.TRUE;
            this.stoppedFlag.setValue(stopped);
            // The recording is closed, but recordingState keeps its value.
            Recording recording = (Recording) currentRecording.getValue();
            if (recording != null) {
                recording.close();
            }
            this.messageState.setValue("拍摄已中断，请重新录制。");
        }
    }
}
