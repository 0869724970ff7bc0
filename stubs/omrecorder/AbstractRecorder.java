// Stand-in for omrecorder (not served): runs a PullTransport on a background thread into a file;
// pause stops the pulling, resume starts it again, stop ends it and releases the AudioRecord.
package omrecorder;

import android.media.AudioRecord;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;

public abstract class AbstractRecorder implements Recorder {
    protected final PullTransport pullTransport;
    protected final File file;
    private final ExecutorService executor = Executors.newSingleThreadExecutor();
    private OutputStream outputStream;
    private final Runnable recordingTask = new Runnable() {
        @Override
        public void run() {
            try {
                pullTransport.start(outputStream);
            } catch (IOException e) {
                throw new RuntimeException(e);
            }
        }
    };

    protected AbstractRecorder(PullTransport pullTransport, File file) {
        this.pullTransport = pullTransport;
        this.file = file;
    }

    /** Called with the freshly opened output stream before any audio is written. */
    protected void onOpened(OutputStream outputStream) throws IOException {
    }

    @Override
    public void startRecording() {
        try {
            // This stub opens the file again, truncating it, on each startRecording call, so a
            // second start begins an empty file; OmRecorder opens its stream once, in the
            // recorder's constructor.
            outputStream = new FileOutputStream(file);
            onOpened(outputStream);
        } catch (IOException e) {
            throw new RuntimeException("could not build OutputStream from " + file, e);
        }
        executor.submit(recordingTask);
    }

    @Override
    public void pauseRecording() {
        pullTransport.pullableSource().isEnableToBePulled(false);
    }

    @Override
    public void resumeRecording() {
        pullTransport.pullableSource().isEnableToBePulled(true);
        executor.submit(recordingTask);
    }

    @Override
    public void stopRecording() throws IOException {
        pullTransport.stop();
        executor.shutdown();
        try {
            executor.awaitTermination(2, TimeUnit.SECONDS);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
        AudioRecord audioRecord = pullTransport.pullableSource().audioRecord();
        if (audioRecord != null) {
            if (audioRecord.getRecordingState() == AudioRecord.RECORDSTATE_RECORDING) {
                audioRecord.stop();
            }
            audioRecord.release();
        }
        if (outputStream != null) {
            outputStream.flush();
            outputStream.close();
        }
    }
}
