// Stand-in for omrecorder (not served): a recording that can be started, paused, resumed and stopped.
package omrecorder;

import java.io.IOException;

public interface Recorder {
    void startRecording();

    void stopRecording() throws IOException;

    void pauseRecording();

    void resumeRecording();
}
