/*
 * Listens to CameraX recording events and mirrors a recording's progress and outcome into Compose
 * state. Status events update the elapsed duration in milliseconds. A Finalize event clears the
 * error state and marks recording stopped. It then either hands the output file to the current
 * onSaved callback, or, when not yet saved and the result is unusable, stores a failure message.
 * Other event types are ignored.
 */
package unnamed;

import androidx.camera.video.VideoRecordEvent;
import androidx.compose.runtime.MutableLongState;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.State;
import androidx.core.util.Consumer;

import java.io.File;

import kotlin.jvm.functions.Function1;

public final class VideoRecordEventConsumer implements Consumer {
    public final MutableLongState durationState;
    public final File file;
    public final MutableState isSaved;
    public final MutableState recordingState;
    public final MutableState errorState;
    public final State onSaved;
    public final MutableState errorMessage;

    public VideoRecordEventConsumer(File file, MutableLongState mutableLongState, MutableState errorState, MutableState recordingState, MutableState isSaved, State onSaved, MutableState errorMessage) {
        this.file = file;
        this.durationState = mutableLongState;
        this.errorState = errorState;
        this.recordingState = recordingState;
        this.isSaved = isSaved;
        this.onSaved = onSaved;
        this.errorMessage = errorMessage;
    }

    @Override
    public final void accept(Object obj) {
        VideoRecordEvent videoRecordEvent = (VideoRecordEvent) obj;
        if (videoRecordEvent instanceof VideoRecordEvent.Status) {
            // Nanoseconds become milliseconds by integer division: 2,500,000,000 ns gives 2500 ms.
            this.durationState.setLongValue(((VideoRecordEvent.Status) videoRecordEvent).getRecordingStats().getRecordedDurationNanos() / 1000000L);
            return;
        }
        if (videoRecordEvent instanceof VideoRecordEvent.Finalize) {
            this.errorState.setValue(null);
            this.recordingState.setValue(Boolean.FALSE);
            VideoRecordEvent.Finalize finalize = (VideoRecordEvent.Finalize) videoRecordEvent;
            boolean usable = false;
            // Codes 9 and 2 count as usable output, along with no error (0).
            if (finalize.getError() == 0 || finalize.getError() == 9 || finalize.getError() == 2) {
                usable = true;
            }
            // onSaved is read from its State at event time, so the latest callback runs. It is
            // skipped when isSaved is already true.
            if (!((Boolean) this.isSaved.getValue()).booleanValue() && usable) {
                ((Function1) this.onSaved.getValue()).invoke(this.file);
                return;
            }
            // Reached when not yet saved and the result is unusable. When isSaved is true, neither
            // the callback nor the message runs.
            if (!((Boolean) this.isSaved.getValue()).booleanValue()) {
                this.errorMessage.setValue("视频录制失败，请重新拍摄。");
            }
        }
    }
}
