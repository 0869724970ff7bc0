/*
 * Runs one of two Recorder maintenance steps. taskId 0 tries to start or fail the pending
 * recording; any other value retries initialization with the stored surface request.
 */
package unnamed;

import androidx.camera.core.Logger;
import androidx.camera.core.SurfaceRequest;
import androidx.camera.video.AutoValue_Recorder_RecordingRecord;
import androidx.camera.video.Recorder;
import androidx.camera.video.VideoOutput;

import java.util.Set;

public final class RecorderTask implements Runnable {
    public final int taskId;
    public final Recorder recorder;

    public RecorderTask(Recorder recorder, int i) {
        this.taskId = i;
        this.recorder = recorder;
    }

    @Override // java.lang.Runnable
    public final void run() {
        int i = this.taskId;
        // z is the flag passed to E; it stays false unless a pending recording is actually taken.
        boolean z = false;
        Recorder recorder = this.recorder;
        switch (i) {
            case 0:
                boolean z2 = true;
                Recorder.RecordingRecord recordingRecord = null;
                AutoValue_Recorder_RecordingRecord autoValue_Recorder_RecordingRecord = null;
                int i2 = 0;
                RuntimeException th = null;
                // The state is read and the pending record is taken under lock i, but E and h run
                // only after the lock is released.
                synchronized (recorder.i) {
                    Logger.a("Recorder", "tryServicePendingRecording on state: " + recorder.n);
                    int ordinal = recorder.n.ordinal();
                    // Pending recordings are only serviced in these two states.
                    if (ordinal == 1 || ordinal == 2) {
                        // z2 is false in state ordinal 1 and true in ordinal 2, and it reaches E
                        // only through z.
                        if (ordinal == 1) {
                            z2 = false;
                        }
                        // An inactive source fails the pending record: it is detached from r, v()
                        // runs, and h later gets it with code 4 and the shared error t0. Otherwise
                        // a recording starts only with no active q, no reset flag f0 and a
                        // non-null I.
                        if (recorder.d0 == VideoOutput.SourceState.INACTIVE) {
                            AutoValue_Recorder_RecordingRecord autoValue_Recorder_RecordingRecord2 = recorder.r;
                            recorder.r = null;
                            recorder.v();
                            th = Recorder.t0;
                            autoValue_Recorder_RecordingRecord = autoValue_Recorder_RecordingRecord2;
                            i2 = 4;
                        } else if (recorder.q == null && !recorder.f0) {
                            if (recorder.I != null) {
                                recordingRecord = recorder.o(recorder.n);
                                z = z2;
                            }
                        } else {
                            Logger.g("Recorder", "PendingRecording is not handled, active recording = " + recorder.q + ", need reset flag = " + recorder.f0);
                        }
                    }
                }
                if (recordingRecord != null) {
                    recorder.E(recordingRecord, z);
                    return;
                } else {
                    if (autoValue_Recorder_RecordingRecord != null) {
                        recorder.h(autoValue_Recorder_RecordingRecord, i2, th);
                        return;
                    }
                    return;
                }
            default:
                Set set = Recorder.o0;
                SurfaceRequest surfaceRequest = recorder.B;
                if (surfaceRequest != null) {
                    // Retries initialization with the saved request B and field C, passing false.
                    recorder.f(surfaceRequest, recorder.C, false);
                    return;
                } else {
                    AssertionLog.h("surface request is required to retry initialization.");
                    return;
                }
        }
    }
}
