// Stand-in for omrecorder (not served): makes the recorders (wav: a WAV file through AudioRecord).
package omrecorder;

import java.io.File;

public final class OmRecorder {
    private OmRecorder() {
    }

    public static Recorder wav(PullTransport pullTransport, File file) {
        return new Wav(pullTransport, file);
    }
}
