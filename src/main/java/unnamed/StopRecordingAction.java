/*
 * Stops a camera recording when invoked. It stores true in one state, closes the Recording held in
 * a second state if there is one, then calls the callback currently held in a third state. The
 * callback is read from State at call time, so the latest value stored there is the one that runs.
 */
package unnamed;

import androidx.camera.video.Recording;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.State;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

// 停止录制：标记状态、关闭当前 Recording，再调用 onStop()
public final class StopRecordingAction implements kotlin.jvm.functions.Function0 {

    public final int index;
    public final MutableState recordingState;
    public final MutableState recordingRef;
    public final State onStop;

    @Override
    public Object invoke() {
        // Both index values run the same steps. The flag is set before close, so it is already
        // true even if close throws.
        switch (index) {
            case 0: {

                recordingState.setValue(true);
                Recording recording = (Recording) recordingRef.getValue();
                if (recording != null) {
                    recording.close();
                }
                ((Function0) onStop.getValue()).invoke();
                return Unit.INSTANCE;
            }
            default: {

                recordingState.setValue(true);
                Recording recording2 = (Recording) recordingRef.getValue();
                if (recording2 != null) {
                    recording2.close();
                }
                ((Function0) onStop.getValue()).invoke();
                return Unit.INSTANCE;
            }
        }
    }

    public StopRecordingAction(final MutableState recordingState, final MutableState recordingRef, final State onStop, final int index) {
        this.index = index;
        this.recordingState = recordingState;
        this.recordingRef = recordingRef;
        this.onStop = onStop;
    }
}
